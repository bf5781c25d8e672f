/*
 * Runs the alarm flow. schedule sets a wake-up alarm at the next occurrence of the clock's hour
 * and minute, exact when allowed and inexact otherwise, and cancel removes it. Both build the same
 * PendingIntent keyed by the clock id, which is how cancel finds the alarm that schedule set. When
 * the alarm fires, onReceive reloads the clock, re-arms it for the next day, starts a looping
 * alarm sound held in a static player, and opens ClockAlarmActivity with the ring extra. The sound
 * stops when a ClockCloseEvent reaches the receiver registered at that moment.
 */
package calsavia.com.kfjievfvn.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Build;

import java.io.IOException;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import calsavia.com.kfjievfvn.activity.ClockAlarmActivity;
import calsavia.com.kfjievfvn.entity.ClockCloseEvent;
import calsavia.com.kfjievfvn.entity.ClockModel;

/**
 * 闹钟到点: 响铃直到关闭(ClockCloseEvent), 并排好第二天的同一时刻
 */
public class ClockReceiver extends BroadcastReceiver {
    /**
     * Static so the sound outlives the onReceive call. Null means nothing is ringing, and both
     * ring and onClockClose check it under the class lock.
     */
    private static MediaPlayer player;

    /**
     * 用 AlarmManager 排好闹钟的下一次时刻
     */
    public static void schedule(Context context, ClockModel clock) {
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, clock.getHour());
        next.set(Calendar.MINUTE, clock.getMinute());
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // A time that has already passed today, or is exactly now, moves to tomorrow. At 08:00, a
        // 07:30 clock is set for 07:30 the next day, while a 09:00 clock stays on today.
        if (next.getTimeInMillis() <= System.currentTimeMillis()) {
            next.add(Calendar.DAY_OF_YEAR, 1);
        }
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // From Android 12 on, exact alarms can be disallowed, so set is used in that case and the
        // system may deliver the alarm later than asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !manager.canScheduleExactAlarms()) {
            manager.set(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), operation(context, clock));
        } else {
            manager.setExact(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), operation(context, clock));
        }
    }

    public static void cancel(Context context, ClockModel clock) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        manager.cancel(operation(context, clock));
    }

    private static PendingIntent operation(Context context, ClockModel clock) {
        Intent intent = new Intent(context, ClockReceiver.class).putExtra("id", clock.getId());
        // The request code comes from the clock id, so each clock gets its own pending intent, and
        // cancel matches it by the same code. FLAG_UPDATE_CURRENT refreshes the id extra on an
        // existing match.
        return PendingIntent.getBroadcast(context, (int) clock.getId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The row is read again instead of relying on the intent, so a clock switched off or
        // deleted after scheduling neither rings nor is re-armed.
        ClockModel clock = LitePal.where("id = ?", String.valueOf(intent.getLongExtra("id", 0)))
                .findFirst(ClockModel.class);
        if (clock == null || !clock.isOpen()) {
            return;
        }
        // The clock is re-armed before ringing. The current time is now at or past today's alarm
        // minute, so schedule moves it to the same minute tomorrow.
        schedule(context, clock);
        ring(context);
        // Registers this receiver instance so the dialog's close event reaches onClockClose. The
        // check avoids registering the same instance twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //显示关闭闹钟的对话框
        context.startActivity(new Intent(context, ClockAlarmActivity.class)
                .putExtra("ring", clock.getTimeText())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static synchronized void ring(Context context) {
        // A second alarm that fires while one is ringing keeps the existing sound.
        if (player != null) {
            return;
        }
        player = new MediaPlayer();
        try {
            player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build());
            player.setDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
            player.setLooping(true);
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            player.release();
            player = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClockClose(ClockCloseEvent event) {
        synchronized (ClockReceiver.class) {
            if (player != null) {
                player.stop();
                player.release();
                player = null;
            }
        }
        // Unregisters after the first close, so each fired alarm relies on the registration made
        // in its own onReceive.
        EventBus.getDefault().unregister(this);
    }
}
