/*
 * Lists saved alarms from the database sorted by time, and lets the user add one with a time
 * picker, switch it on or off, or delete it after confirming. Each change is saved through LitePal
 * and then mirrored to the system alarm through ClockReceiver's schedule or cancel, so the stored
 * open flag and the pending system alarm stay in step. Adding posts ClockAddEvent, which this
 * screen receives itself to reload the list. When started with a ring extra, it also shows a
 * dialog whose button posts ClockCloseEvent, which stops the ringing sound.
 */
package calsavia.com.kfjievfvn.activity;

import android.app.TimePickerDialog;
import android.text.TextUtils;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edcasdho.gha.bnwo.R;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import calsavia.com.kfjievfvn.ad.AdActivity;
import calsavia.com.kfjievfvn.adapter.ClockAdapter;
import calsavia.com.kfjievfvn.entity.ClockAddEvent;
import calsavia.com.kfjievfvn.entity.ClockCloseEvent;
import calsavia.com.kfjievfvn.entity.ClockModel;
import calsavia.com.kfjievfvn.receiver.ClockReceiver;
import calsavia.com.kfjievfvn.view.ConfirmDialog;

/**
 * 闹钟: 列表, 添加, 开关, 删除; 响铃时关闭
 */
public class ClockAlarmActivity extends AdActivity {

    private ClockAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clock_alarm;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("闹钟");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.addRightTextButton("添加", R.id.top_bar_right_text).setOnClickListener(v -> showTimePicker());

        adapter = new ClockAdapter();
        // ClockAdapter registers only the switch as a child click view, so the clicked view can be
        // cast to CompoundButton, and isChecked already holds the state after the tap.
        adapter.setOnItemChildClickListener((a, view, position) ->
                onSwitch(adapter.getItem(position), ((CompoundButton) view).isChecked()));
        // Returning true consumes the long press, so it does not also count as a click.
        adapter.setOnItemLongClickListener((a, view, position) -> {
            confirmDelete(adapter.getItem(position));
            return true;
        });
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        loadClocks();

        //闹钟响铃中
        String ring = getIntent().getStringExtra("ring");
        // ring carries the alarm's time text and is set by ClockReceiver when an alarm fires. A
        // normal launch has no such extra and skips the dialog.
        if (!TextUtils.isEmpty(ring)) {
            // The callback ignores the confirm flag, so either button posts the close event and
            // dismisses the dialog.
            ConfirmDialog ringDialog = new ConfirmDialog(context, R.style.CustomDialog, ring + " 的闹钟响了", (dialog, confirm) -> {
                EventBus.getDefault().post(new ClockCloseEvent());
                dialog.dismiss();
            }).withTitle("闹钟");
            // Back and outside taps cannot close the dialog, so the only way out is the button
            // that stops the sound.
            ringDialog.setCancelable(false);
            ringDialog.show();
        }
    }

    private void loadClocks() {
        // Sorted by hour, then minute, so 07:05 comes before 07:30, which comes before 21:00.
        adapter.setList(LitePal.order("hour, minute").find(ClockModel.class));
    }

    private void showTimePicker() {
        Calendar now = Calendar.getInstance();
        new TimePickerDialog(context, (view, hour, minute) -> addClock(hour, minute),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
    }

    /**
     * The clock is saved before it is scheduled, because the pending intent's request code and id
     * extra come from the database id.
     */
    private void addClock(int hour, int minute) {
        ClockModel clock = new ClockModel();
        clock.setHour(hour);
        clock.setMinute(minute);
        clock.setOpen(true);
        clock.save();
        ClockReceiver.schedule(context, clock);
        // The list is refreshed through EventBus: onClockAdd on this activity reloads it.
        EventBus.getDefault().post(new ClockAddEvent());
    }

    private void onSwitch(ClockModel clock, boolean open) {
        clock.setOpen(open);
        // The flag is saved first, so that when the alarm fires, ClockReceiver reads the current
        // open state from the database.
        clock.save();
        if (open) {
            ClockReceiver.schedule(context, clock);
        } else {
            ClockReceiver.cancel(context, clock);
        }
    }

    private void confirmDelete(ClockModel clock) {
        new ConfirmDialog(context, R.style.CustomDialog, "确定删除 " + clock.getTimeText() + " 的闹钟吗?", (dialog, confirm) -> {
            // Only a confirm acts. The system alarm is cancelled first, using the clock's id to
            // match the pending intent that schedule created, and then the row is deleted.
            if (confirm) {
                ClockReceiver.cancel(context, clock);
                clock.delete();
                loadClocks();
                dialog.dismiss();
            }
        }).withTitle("删除闹钟").show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClockAdd(ClockAddEvent event) {
        loadClocks();
    }
}
