/*
 * Robolectric tests drive the calendar screen, its fragment and the memo editor end to end. A day
 * cell is clicked by its date tag, the add button's launch intent is taken from the shadow
 * activity and replayed into a real MemoEditActivity, and the memo list is then checked after a
 * pause/resume cycle. Shared helpers flush the main looper, read a TextView's text by id, and
 * force a RecyclerView layout so that a row's view holder exists. Two further tests check the
 * lunar month and day text that CalendarUtil gives for fixed dates, and that a date in January
 * 1900 throws.
 */
package calsavia.com.kfjievfvn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.necer.entity.Lunar;
import com.necer.utils.CalendarUtil;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import calsavia.com.kfjievfvn.fragment.CalenderFragment;
import edcasdho.gha.bnwo.R;

@RunWith(RobolectricTestRunner.class)
public class CalenderMemoTest {
    /**
     * Day 15 of the current month keeps the target inside the month shown on open, which the first
     * assertion ties to today, whatever day the tests run. dayKey is the ISO form, used both as
     * the cell's view tag and as the date extra.
     */
    private final LocalDate day = new LocalDate().withDayOfMonth(15);
    private final String dayKey = day.toString("yyyy-MM-dd");

    /**
     * Runs the tasks already queued on the paused main looper, so posted follow-up work happens
     * before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Measures and lays out the list at a fixed 480x2000 size first, because without a layout pass
     * the RecyclerView has no view holders and findViewHolderForAdapterPosition returns null. The
     * 2000-pixel height leaves room for the few rows these tests add.
     */
    public static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Checks that the intent targets MemoEditActivity, starts it with that intent, fills in the
     * title, the place and a fixed content, and clicks save. Callers read isFinishing on the
     * returned activity to learn whether the save was accepted.
     */
    private MemoEditActivity openEditor(Intent intent, String title, String place) {
        assertEquals(MemoEditActivity.class.getName(), intent.getComponent().getClassName());
        MemoEditActivity edit = Robolectric.buildActivity(MemoEditActivity.class, intent).setup().get();
        ((EditText) edit.findViewById(R.id.et_title)).setText(title);
        ((EditText) edit.findViewById(R.id.et_place)).setText(place);
        ((EditText) edit.findViewById(R.id.et_content)).setText("带上资料");
        edit.findViewById(R.id.btn_save).performClick();
        return edit;
    }

    @Test
    public void addMemoForCheckedDayThenEditIt() {
        ActivityController<CalenderActivity> controller = Robolectric.buildActivity(CalenderActivity.class).setup();
        CalenderActivity calender = controller.get();
        idle();
        // Before any click the header shows today in the year-month-day Chinese format, and
        // clicking the tagged cell must move it to day 15.
        assertEquals(new LocalDate().toString("yyyy年MM月dd日"), text(calender, R.id.tv_date));
        calender.findViewById(R.id.miui10Calendar).findViewWithTag(dayKey).performClick();
        assertEquals(day.toString("yyyy年MM月dd日"), text(calender, R.id.tv_date));

        calender.findViewById(R.id.qib_add).performClick();
        idle();
        // The add button must launch the editor with the checked day's ISO date and its lunar
        // month-plus-day text, worked out here with the same CalendarUtil call.
        Intent intent = shadowOf(calender).getNextStartedActivity();
        Lunar lunar = CalendarUtil.getCalendarDate(day).lunar;
        assertEquals(dayKey, intent.getStringExtra("date"));
        assertEquals(lunar.lunarMonthStr + lunar.lunarDayStr, intent.getStringExtra("dateLunar"));
        assertTrue(openEditor(intent, "开会", "会议室").isFinishing());

        // After the pause/resume cycle, one list item shows that the saved memo is stored for that
        // day.
        controller.pause().resume();
        RecyclerView rv = calender.findViewById(R.id.rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        View item = row(rv, 0);
        assertEquals("开会", text(item, R.id.title));
        assertEquals("农历 " + lunar.lunarMonthStr + lunar.lunarDayStr, text(item, R.id.dateLunar));

        // Clicking the row opens the editor for that memo. Saving with a new title must replace
        // the memo rather than add a second one, so the count stays at one.
        item.performClick();
        idle();
        Intent editIntent = shadowOf(calender).getNextStartedActivity();
        MemoEditActivity edit = openEditor(editIntent, "改期开会", "二楼");
        assertTrue(edit.isFinishing());
        controller.pause().resume();
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("改期开会", text(row(rv, 0), R.id.title));

        // A fresh activity shows the day that now has a memo: the cell's second child, its lunar
        // line, is expected to hold empty text drawn in red.
        CalenderActivity again = Robolectric.buildActivity(CalenderActivity.class).setup().get();
        ViewGroup cell = again.findViewById(R.id.miui10Calendar).findViewWithTag(dayKey);
        TextView lunarView = (TextView) cell.getChildAt(1);
        assertEquals("", lunarView.getText().toString());
        assertEquals(Color.RED, lunarView.getCurrentTextColor());
    }

    @Test
    public void tabListsTheDaysMemosNewestFirst() {
        // The fragment is hosted in a plain FragmentActivity and committed with commitNow so that
        // its view exists before the clicks. Here the date header shows the ISO key rather than
        // the Chinese format.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = controller.get();
        CalenderFragment fragment = new CalenderFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        View root = fragment.getView();
        root.findViewById(R.id.miui10Calendar).findViewWithTag(dayKey).performClick();
        assertEquals(dayKey, text(root, R.id.tv_date));
        // Two memos are saved in order. After resume the list must put the second one at position
        // 0, which means the fragment lists a day's memos newest first.
        for (String title : new String[]{"第一件", "第二件"}) {
            root.findViewById(R.id.qib_add).performClick();
            idle();
            openEditor(shadowOf(host).getNextStartedActivity(), title, "家");
        }
        controller.pause().resume();
        RecyclerView rv = root.findViewById(R.id.rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("第二件", text(row(rv, 0), R.id.title));
        assertEquals("第一件", text(row(rv, 1), R.id.title));
    }

    @Test
    public void memoWithoutTitleIsRefused() {
        // The editor is started directly with hand-built extras. A title made only of spaces must
        // keep it open with a prompt toast, and the header joins the date, two spaces, the lunar
        // label and the lunar text.
        Intent intent = new Intent().putExtra("date", dayKey).putExtra("dateLunar", "冬月初一");
        intent.setClassName("edcasdho.gha.bnwo", MemoEditActivity.class.getName());
        MemoEditActivity edit = openEditor(intent, "  ", "家");
        assertFalse(edit.isFinishing());
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        assertEquals(dayKey + "  农历 冬月初一", text(edit, R.id.tv_memo_date));
    }

    @Test
    public void lunarTextOfKnownDates() {
        // Each pair is an ISO date and its expected lunar month-plus-day text, covering new-year
        // days, leap months and dates in 1901 and 2099. The date is passed as the assertion
        // message, so a failure names the date.
        String[][] known = {{"2024-02-10", "正月初一"}, {"2024-09-17", "八月十五"}, {"2023-03-22", "闰二月初一"},
                {"2020-05-23", "闰四月初一"}, {"2025-01-28", "腊月廿九"}, {"1901-02-19", "正月初一"}, {"2099-01-21", "正月初一"}};
        for (String[] k : known) {
            Lunar lunar = CalendarUtil.getCalendarDate(LocalDate.parse(k[0])).lunar;
            assertEquals(k[0], k[1], lunar.lunarMonthStr + lunar.lunarDayStr);
        }
    }

    /**
     * A date in January 1900, earlier than every date checked above, must make getCalendarDate
     * throw IllegalArgumentException.
     */
    @Test(expected = IllegalArgumentException.class)
    public void lunarBeforeTheTableIsRefused() {
        CalendarUtil.getCalendarDate(new LocalDate(1900, 1, 30));
    }
}
