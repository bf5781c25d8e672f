/*
 * Robolectric tests of HomeFragment and ToolFragment. Each test calls host to put one fragment in
 * a bare FragmentActivity, stored in the host field. It then clicks tiles in the funList
 * RecyclerView, or fixed buttons, and checks the class and extras of the intent that was started.
 * host must run before clickTile or click. The battery test seeds the shadow BatteryManager's
 * capacity and a sticky ACTION_BATTERY_CHANGED broadcast before clicking, so the fragment's detail
 * rows come from those values.
 */
package calsavia.com.kfjievfvn.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.*;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;

import calsavia.com.kfjievfvn.activity.*;
import calsavia.com.kfjievfvn.entity.DeviceInfo;
import edcasdho.gha.bnwo.R;

@RunWith(RobolectricTestRunner.class)
public class HomeToolFragmentTest {
    private FragmentActivity host;

    private void host(Fragment fragment) {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling lets the RecyclerView lay out, so view holders exist when clickTile looks them
        // up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void opens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private Intent clickTile(int position) {
        RecyclerView list = host.findViewById(R.id.funList);
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, which
        // ends in NullPointerException, so every tested tile (0 to 5) must be on screen.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity();
    }

    private Intent click(int id) {
        host.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void homeTilesOpenTheirScreens() {
        host(new HomeFragment());
        // The array order matches the tile positions, so index i is the screen expected from tile
        // i.
        Class<?>[] screens = {CalculatorActivity.class, TempActivity.class, CalenderActivity.class,
                ClockAlarmActivity.class, RulerActivity.class, CompassActivity.class};
        for (int i = 0; i < screens.length; i++) {
            opens(screens[i], clickTile(i));
        }
    }

    @Test
    public void toolTilesOpenTheirScreens() {
        host(new ToolFragment());
        assertEquals(Build.MANUFACTURER + ": " + Build.MODEL, ((TextView) host.findViewById(R.id.device_name)).getText().toString());
        opens(CloneActivity.class, clickTile(0));
        opens(CameraThermalActivity.class, clickTile(1));
        opens(CalenderActivity.class, clickTile(2));
        Intent note = clickTile(3);
        opens(NoteActivity.class, note);
        // The note tile opens NoteActivity on the "笔记" category, passed in the noteEventStr extra.
        assertEquals("笔记", note.getStringExtra("noteEventStr"));
        opens(ClockAlarmActivity.class, clickTile(4));
        opens(RingActivity.class, clickTile(5));
        // Both buttons open a screen told apart only by the int extra "type", 1 and 2; the default
        // of -1 makes a missing extra fail.
        assertEquals(1, click(R.id.qtv_start).getIntExtra("type", -1));
        assertEquals(2, click(R.id.qib3).getIntExtra("type", -1));
    }

    @Test
    public void batteryLevelAndHealthComeFromTheDevice() {
        host(new ToolFragment());
        BatteryManager battery = host.getSystemService(BatteryManager.class);
        // The capacity of 87 must show as "87%" in the first row of the level screen's dataList.
        shadowOf(battery).setLongProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 87);
        // Sent sticky so the battery state is still delivered when the fragment reads it after
        // this call.
        host.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_OVERHEAT));
        Intent level = click(R.id.qib1);
        opens(DeviceDetailActivity.class, level);
        assertEquals("87%", rows(level).get(0).getRight());
        DeviceInfo health = rows(click(R.id.qib2)).get(0);
        assertEquals("电池健康", health.getLeft());
        // BATTERY_HEALTH_OVERHEAT must map to the text "过热" in the first health row.
        assertEquals("过热", health.getRight());
    }

    @SuppressWarnings("unchecked")
    private static ArrayList<DeviceInfo> rows(Intent intent) {
        return (ArrayList<DeviceInfo>) intent.getSerializableExtra("dataList");
    }
}
