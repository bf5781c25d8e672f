/*
 * Robolectric tests cover the alarm list, the alarm receiver, the ring chooser and the timer.
 * Shared fields hold the application, a one-slot array that ShadowMediaPlayer's create listener
 * fills with the newest player, and the shadow AlarmManager whose scheduled alarms are inspected
 * after each action. Alarms are stored as LitePal ClockModel rows, so a clock saved in a test can
 * be looked up by id when the receiver runs.
 */
package calsavia.com.kfjievfvn.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import calsavia.com.kfjievfvn.entity.ClockModel;
import calsavia.com.kfjievfvn.entity.StopAudioEvent;
import calsavia.com.kfjievfvn.receiver.ClockReceiver;
import edcasdho.gha.bnwo.R;

import java.time.Duration;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ClockRingTimerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A one-element array lets the lambdas passed to setCreateListener store the created player.
     * Each test reads it after the code under test has created one.
     */
    private final MediaPlayer[] player = new MediaPlayer[1];
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addSwitchAndDeleteAlarm() {
        ClockAlarmActivity a = Robolectric.buildActivity(ClockAlarmActivity.class).setup().get();
        a.findViewById(R.id.top_bar_right_text).performClick();
        // The top-bar action opens a time picker, and setting 7:30 and confirming must schedule an
        // alarm at that hour and minute.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(alarms.peekNextScheduledAlarm().getTriggerAtMs());
        assertEquals(7, next.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, next.get(Calendar.MINUTE));
        // The trigger must be the next 7:30: later than now and at most one day ahead. For
        // example, a run at 08:00 lands 23.5 hours away.
        long wait = next.getTimeInMillis() - System.currentTimeMillis();
        assertTrue(wait > 0 && wait <= 24 * 3600_000L);

        View item = ((RecyclerView) a.findViewById(R.id.list)).getChildAt(0);
        assertEquals("07:30", ((TextView) item.findViewById(R.id.time)).getText().toString());
        // Switching off must cancel the alarm, and switching on again must schedule exactly one.
        item.findViewById(R.id.sw_open).performClick();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        item.findViewById(R.id.sw_open).performClick();
        assertEquals(1, alarms.getScheduledAlarms().size());

        // A long press opens a confirm dialog. Submitting it must remove the scheduled alarm, the
        // stored row and the list item together.
        item.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertTrue(LitePal.findAll(ClockModel.class).isEmpty());
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.list)).getAdapter().getItemCount());
    }

    @Test
    public void receiverRingsUntilClosed() {
        // Media info for the default alarm sound lets the shadow player start. The receiver gets
        // only the saved clock's id and must start ringing, keep one alarm scheduled, and start an
        // activity whose ring extra is the clock formatted as 06:00.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_ALARM_ALERT_URI),
                new MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((p, s) -> player[0] = p);
        ClockModel clock = new ClockModel();
        clock.setHour(6);
        clock.setOpen(true);
        clock.save();
        new ClockReceiver().onReceive(app, new Intent().putExtra("id", clock.getId()));
        assertEquals(State.STARTED, shadowOf(player[0]).getState());
        assertEquals(1, alarms.getScheduledAlarms().size());

        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals("06:00", shown.getStringExtra("ring"));
        // Passing that intent to the alarm list shows a dialog, and submitting it must release the
        // player, leaving it in END.
        Robolectric.buildActivity(ClockAlarmActivity.class, shown).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertEquals(State.END, shadowOf(player[0]).getState());
    }

    @Test
    public void ringTapPlaysItsAddress() {
        String url = "https://actions.google.com/sounds/v1/alarms/alarm_clock.ogg";
        // The ring list holds five entries. Tapping the first must play its sound address and mark
        // the row as playing, and a posted StopAudioEvent must then release the player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new MediaInfo(30000, 0));
        ShadowMediaPlayer.setCreateListener((p, s) -> player[0] = p);
        RingActivity a = Robolectric.buildActivity(RingActivity.class).setup().get();
        idle();
        RecyclerView list = a.findViewById(R.id.list);
        assertEquals(5, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        idle();
        assertEquals(DataSource.toDataSource(url), shadowOf(player[0]).getDataSource());
        assertEquals(State.STARTED, shadowOf(player[0]).getState());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.playing).getVisibility());
        EventBus.getDefault().post(new StopAudioEvent());
        assertEquals(State.END, shadowOf(player[0]).getState());
    }

    @Test
    public void timerCountsPausesAndResets() {
        TimerActivity a = Robolectric.buildActivity(TimerActivity.class).setup().get();
        TextView time = a.findViewById(R.id.tv_timer);
        View start = a.findViewById(R.id.btn_start);
        start.performClick();
        // The main looper's clock is advanced by hand: running for 1.23 s and then pausing must
        // show 00:01.2x.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1230));
        start.performClick();
        String paused = time.getText().toString();
        assertTrue(paused, paused.matches("00:01\\.2\\d"));
        // Five idle seconds while paused must not change the text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(paused, time.getText().toString());
        start.performClick();
        // Resuming for 61 s adds to the earlier 1.23 s for about 62.23 s. The pattern accepts
        // 01:02.2x or 01:02.3x to allow some slack in the ticks, and reset must return the display
        // to zeros.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        start.performClick();
        assertTrue(time.getText().toString().matches("01:02\\.[23]\\d"));
        a.findViewById(R.id.btn_reset).performClick();
        assertEquals("00:00.00", time.getText().toString());
    }
}
