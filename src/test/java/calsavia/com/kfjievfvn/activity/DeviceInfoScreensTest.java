/*
 * Robolectric tests for the device information screens. ShowPhoneActivity is opened with an
 * integer type extra and only its title TextView is read: type 0 gives CPU data, 1 basic build
 * data and 2 storage of the data partition. Each is compared against what the Robolectric device
 * reports. DeviceDetailActivity is reached through its companion start method and shows a titled
 * list of label and value rows.
 */
package calsavia.com.kfjievfvn.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;

import calsavia.com.kfjievfvn.entity.DeviceInfo;
import edcasdho.gha.bnwo.R;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoScreensTest {

    /**
     * Builds a fresh activity on each call, so each type is read from a separate instance.
     */
    private String showPhone(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowPhoneActivity.class).putExtra("type", type);
        Activity activity = Robolectric.buildActivity(ShowPhoneActivity.class, intent).setup().get();
        return ((TextView) activity.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void storageIsReadFromTheDataPartition() {
        // 1024 块 * 4096 字节 = 4 MB，可用 256 块 -> 已用 75%，3 MB
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1024, 256, 256);
        assertEquals("已用75%\n总内存：4.00 MB\n已用内存：3.00 MB", showPhone(2));
    }

    @Test
    public void basicAndCpuInfoComeFromTheDevice() {
        String basic = showPhone(1);
        assertTrue(basic, basic.contains("型号：" + Build.MODEL));
        assertTrue(basic, basic.contains("API 级别：" + Build.VERSION.SDK_INT));
        String cpu = showPhone(0);
        assertTrue(cpu, cpu.contains("核心数：" + Runtime.getRuntime().availableProcessors()));
    }

    @Test
    public void deviceDetailListsTheRowsWithItsTitle() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // start launches from the host, so the Intent is taken back from the host's shadow and
        // used to build the detail activity.
        DeviceDetailActivity.Companion.start(host, "电池状态", new ArrayList<>(Collections.singletonList(new DeviceInfo("电量", "50%"))));
        Activity activity = Robolectric.buildActivity(DeviceDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        assertEquals("50%", ((TextView) list.getChildAt(0).findViewById(R.id.right)).getText().toString());
        assertEquals("电池状态", ((QMUITopBarLayout) activity.findViewById(R.id.topBar)).getTopBar().getTitle().toString());
    }
}
