package calsavia.com.kfjievfvn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.Arrays;

import calsavia.com.kfjievfvn.entity.DeviceInfo;
import edcasdho.gha.bnwo.R;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoScreensTest {

    private String showPhone(int type) {
        Context app = RuntimeEnvironment.getApplication();
        ShowPhoneActivity activity = Robolectric.buildActivity(ShowPhoneActivity.class,
                new android.content.Intent(app, ShowPhoneActivity.class).putExtra("type", type)).setup().get();
        return ((TextView) activity.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void storageIsReadFromTheDataPartition() {
        // 1024 块 * 4096 字节 = 4 MB，可用 256 块 -> 已用 75%，3 MB
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1024, 256, 256);
        String text = showPhone(2);
        assertEquals("已用75%\n总内存：4.00 MB\n已用内存：3.00 MB", text);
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
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        DeviceDetailActivity.Companion.start(host, "电池状态",
                new ArrayList<>(Arrays.asList(new DeviceInfo("电量", "50%"))));
        android.content.Intent started = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        DeviceDetailActivity activity = Robolectric.buildActivity(DeviceDetailActivity.class, started).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        TextView right = list.getChildAt(0).findViewById(R.id.right);
        assertEquals("50%", right.getText().toString());
        assertEquals("电池状态", ((com.qmuiteam.qmui.widget.QMUITopBarLayout) activity.findViewById(R.id.topBar)).getTopBar().getTitle().toString());
    }
}
