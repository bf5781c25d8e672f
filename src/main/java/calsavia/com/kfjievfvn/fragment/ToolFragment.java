/*
 * Shows a two-column grid of six tools, the device maker and model, and buttons for battery and
 * phone details, opening each screen only after an ad. Grid taps store the item position and
 * button taps store the view id, both in pendingViewId, then call showAdAndContinue. onAdClosed
 * posts dispatchPendingClick, which starts the matching screen and resets the field to -1. A
 * battery receiver is registered in initView and unregistered in onDestroyView. It keeps
 * batteryHealth current for the battery health detail screen.
 */
package calsavia.com.kfjievfvn.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import edcasdho.gha.bnwo.R;

import java.util.ArrayList;
import java.util.Arrays;

import calsavia.com.kfjievfvn.activity.CalculatorActivity;
import calsavia.com.kfjievfvn.activity.CalenderActivity;
import calsavia.com.kfjievfvn.activity.CameraThermalActivity;
import calsavia.com.kfjievfvn.activity.ClockAlarmActivity;
import calsavia.com.kfjievfvn.activity.CloneActivity;
import calsavia.com.kfjievfvn.activity.DeviceDetailActivity;
import calsavia.com.kfjievfvn.activity.GradienterActivity;
import calsavia.com.kfjievfvn.activity.NoteActivity;
import calsavia.com.kfjievfvn.activity.RingActivity;
import calsavia.com.kfjievfvn.activity.ShowPhoneActivity;
import calsavia.com.kfjievfvn.activity.TimerActivity;
import calsavia.com.kfjievfvn.ad.AdFragment;
import calsavia.com.kfjievfvn.adapter.ChoiceAdapter;
import calsavia.com.kfjievfvn.decoration.GridSpaceItemDecoration;
import calsavia.com.kfjievfvn.entity.DeviceInfo;

public class ToolFragment extends AdFragment {

    @BindView(R.id.funList)
    RecyclerView funList;

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    @BindView(R.id.device_name)
    TextView deviceName;

    private ChoiceAdapter adapter;

    // Holds either a grid item position or a clicked view id.
    private int pendingViewId = -1;

    private Integer[] menuIcons = {
            R.mipmap.home_menu01,
            R.mipmap.home_menu02,
            R.mipmap.home_menu03,
            R.mipmap.home_menu04,
            R.mipmap.home_menu05,
            R.mipmap.home_menu06
    };

    /**
     * Grid position i pairs menuIcons[i] with menuNames[i]. dispatchPendingClick maps the same
     * positions to screens: 0 CloneActivity, 1 CameraThermalActivity, 2 CalenderActivity, 3
     * NoteActivity, 4 ClockAlarmActivity and 5 RingActivity.
     */
    private String[] menuNames = {"换机", "热成像", "日历", "笔记", "闹钟", "铃声"};

    /**
     * Stays null until the first battery broadcast arrives.
     */
    private String batteryHealth;

    // 电池广播（粘性广播，注册时即收到一次）带来电池健康状况，按 BatteryManager.BATTERY_HEALTH_* 取名
    private static final String[] HEALTH_NAMES = {"未知", "未知", "良好", "过热", "损坏", "电压过高", "未知故障", "过冷"};

    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
            // Indexes the table with the reported health constant. A value outside 0 to 7, for
            // example 9, falls back to BATTERY_HEALTH_UNKNOWN (1).
            setBatteryHealth(HEALTH_NAMES[health >= 0 && health < HEALTH_NAMES.length ? health : BatteryManager.BATTERY_HEALTH_UNKNOWN]);
        }
    };

    @Override
    public void onDestroyView() {
        // Pairs with the registration in initView and runs before the superclass tears the view
        // down.
        context.unregisterReceiver(batteryReceiver);
        super.onDestroyView();
    }

    /**
     * A null argument is ignored, so the last known label is kept.
     */
    public void setBatteryHealth(String health) {
        if (health != null)
            batteryHealth = health;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tool;
    }

    @Override
    protected void initView() {
        loadFeedAd(flFeed);

        funList.setLayoutManager(new GridLayoutManager(context, 2));
        // Two columns; the spacing values are converted from dp to pixels for the screen density.
        funList.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(context, 0), QMUIDisplayHelper.dp2px(context, 6)));

        adapter = new ChoiceAdapter(Arrays.asList(menuIcons), menuNames);
        funList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClicked(adapter, view, position));

        // Shows the maker and model joined by ": ".
        deviceName.setText(Build.MANUFACTURER + ": " + Build.MODEL);
        // ACTION_BATTERY_CHANGED is sticky, so the current battery intent is delivered right after
        // registration and batteryHealth is filled without waiting for a change.
        context.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    protected void onAdClosed() {
        // Runs the superclass handling first, then queues the dispatch so it runs after this
        // callback returns.
        super.onAdClosed();
        funList.post(this::dispatchPendingClick);
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        // Stores a grid position, not a view id, in the same field that onClick uses.
        pendingViewId = position;
        showAdAndContinue();
    }

    @OnClick({R.id.qib1, R.id.qib3,R.id.qib2,R.id.qtv_start})
    public void onClick(View v) {
        pendingViewId = v.getId();
        showAdAndContinue();
    }

    private void dispatchPendingClick() {
        if (pendingViewId == -1) return;
        Intent intent;
        // Position 0 is checked before the switch.
        if (pendingViewId == 0) {
            intent = new Intent(getContext(), CloneActivity.class);
            startActivity(intent);
        } else if (pendingViewId == R.id.qtv_start) {
            ShowPhoneActivity.start(context, 1);
        } else {
            // Small values are grid positions; R.id values come from the four buttons bound by
            // onClick.
            switch (pendingViewId) {
                case 6:
                    intent = new Intent(activity, GradienterActivity.class);
                    startActivity(intent);
                    break;
                case 7:
                    intent = new Intent(activity, CalculatorActivity.class);
                    startActivity(intent);
                    break;
                case 3:
                    intent = new Intent(context, NoteActivity.class);
                    intent.putExtra("noteEventStr", "笔记");
                    startActivity(intent);
                    break;
                case 2:
                    intent = new Intent(activity, CalenderActivity.class);
                    startActivity(intent);
                    break;
                case 4:
                    intent = new Intent(activity, ClockAlarmActivity.class);
                    startActivity(intent);
                    break;
                case 5:
                    intent = new Intent(activity, RingActivity.class);
                    startActivity(intent);
                    break;
                case 9:
                    intent = new Intent(activity, TimerActivity.class);
                    startActivity(intent);
                    break;
                case 1:
                case 8:
                    intent = new Intent(activity, CameraThermalActivity.class);
                    startActivity(intent);
                    break;
                case R.id.qib1:
                    showBatteryInfo(1);
                    break;
                case R.id.qib2:
                    showBatteryInfo(3);
                    break;

                case R.id.qib3:
                    ShowPhoneActivity.start(context, 2);
                    break;
            }
        }
        pendingViewId = -1;
    }

    /**
     * Builds a detail list for DeviceDetailActivity. Type 1 adds the charge level, type 3 adds the
     * health label, and any other type leaves the list empty.
     */
    private void showBatteryInfo(int type) {
        BatteryManager battery = (BatteryManager) activity.getSystemService(Context.BATTERY_SERVICE);
        // The capacity property is the remaining charge as a percentage; 85 becomes the text
        // "85%".
        long level = battery.getLongProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);

        ArrayList<DeviceInfo> list = new ArrayList<>();
        switch (type) {
            case 1:
                list.add(new DeviceInfo("电量", level + "%"));
                break;
            case 2:
                break;
            case 3:
                // Uses the latest label stored by batteryReceiver through setBatteryHealth.
                list.add(new DeviceInfo("电池健康", batteryHealth));
                break;
        }
        DeviceDetailActivity.Companion.start(context, "电池状态", list);
    }

}
