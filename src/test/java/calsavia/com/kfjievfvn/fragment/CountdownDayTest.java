/*
 * Robolectric tests of the countdown feature: the fragment's list, adding a matter in
 * MatterAddActivity, opening and deleting it in MatterDetailActivity, and the DayDiff and
 * MatterDateComparator helpers. The main test drives the whole flow on one hosted fragment. After
 * each child activity finishes it pauses and resumes the host, so the fragment reloads its list
 * from the LitePal database. Dates are built with Joda LocalDate for the app and checked against
 * java.time values computed the same way.
 */
package calsavia.com.kfjievfvn.fragment;

import static calsavia.com.kfjievfvn.activity.CalenderMemoTest.row;
import static calsavia.com.kfjievfvn.activity.CalenderMemoTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import calsavia.com.kfjievfvn.activity.MatterAddActivity;
import calsavia.com.kfjievfvn.activity.MatterDetailActivity;
import calsavia.com.kfjievfvn.entity.Matter;
import edcasdho.gha.bnwo.R;
import util.DayDiff;
import util.MatterDateComparator;

@RunWith(RobolectricTestRunner.class)
public class CountdownDayTest {

    /**
     * Builds an unsaved Matter dated the given number of days from today; a negative count gives a
     * past date and 0 gives today.
     */
    private static Matter matter(String content, int days) {
        Matter matter = new Matter();
        matter.setMatterContent(content);
        matter.setTargetDate(new LocalDate().plusDays(days).toDate());
        return matter;
    }

    @Test
    public void firstMatterThenAddOneAndOpenItsDetail() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = controller.get();
        CountdownDayFragment fragment = new CountdownDayFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();
        // Days from today to the first day of next year; the last day of a year gives 1, and the
        // first day gives 365 or 366.
        long toNewYear = ChronoUnit.DAYS.between(java.time.LocalDate.now(), java.time.LocalDate.now().plusYears(1).withDayOfYear(1));
        assertEquals("元旦", text(root, R.id.matter_content));
        assertEquals("距离", text(root, R.id.matter_before_text));
        assertEquals("还有", text(root, R.id.matter_after_text));
        assertEquals(String.valueOf(toNewYear), text(root, R.id.tv_days));
        RecyclerView rv = root.findViewById(R.id.rv);
        assertEquals(1, rv.getAdapter().getItemCount());

        root.findViewById(R.id.qib_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(MatterAddActivity.class.getName(), intent.getComponent().getClassName());
        MatterAddActivity add = Robolectric.buildActivity(MatterAddActivity.class, intent).setup().get();
        // DatePicker months are zero-based while Joda's getMonthOfYear is 1 to 12, hence the minus
        // one on the following line.
        LocalDate past = new LocalDate().minusDays(3);
        ((EditText) add.findViewById(R.id.et_matter_content)).setText("搬家");
        ((DatePicker) add.findViewById(R.id.date_picker)).updateDate(past.getYear(), past.getMonthOfYear() - 1, past.getDayOfMonth());
        // Saving is expected to finish the activity at once, without idling the looper.
        add.findViewById(R.id.btn_save).performClick();
        assertTrue(add.isFinishing());

        // Pausing and resuming is what makes the fragment re-query; rv still refers to the same
        // list because the fragment's view is not recreated.
        controller.pause().resume();
        assertEquals(2, rv.getAdapter().getItemCount());
        // The row at index 1 is the new matter because the coming 元旦 entry sorts first. Its day
        // count reads "3" rather than "-3", while the after-text switches to "已经过去".
        View pastRow = row(rv, 1); // 已过去的排在后面
        assertEquals("搬家", text(pastRow, R.id.matter_content));
        assertEquals("已经过去", text(pastRow, R.id.matter_after_text));
        assertEquals("3", text(pastRow, R.id.matter_day_count));

        pastRow.performClick();
        // The row click starts the detail screen directly, so no looper idle is needed before
        // reading the intent.
        Intent detailIntent = shadowOf(host).getNextStartedActivity();
        assertEquals(MatterDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        MatterDetailActivity detail = Robolectric.buildActivity(MatterDetailActivity.class, detailIntent).setup().get();
        assertEquals("搬家", text(detail, R.id.matter_content));
        assertEquals("3", text(detail, R.id.matter_day_count));
        // The detail date text contains the target date in yyyy.MM.dd form, for example 2 March
        // shows as its year followed by ".03.02".
        assertTrue(text(detail, R.id.matter_date).contains(past.toString("yyyy.MM.dd")));

        detail.findViewById(R.id.btn_delete).performClick();
        assertTrue(detail.isFinishing());
        controller.pause().resume();
        assertEquals(1, rv.getAdapter().getItemCount());
        // Counting database rows confirms the delete removed the stored row, not only the list
        // item.
        assertEquals(1, LitePal.findAll(Matter.class).size());
        assertEquals("元旦", text(row(rv, 0), R.id.matter_content));

        row(rv, 0).performClick();
        // With the static field cleared, the detail screen rebuilt below can get its matter only
        // from the intent, and it must still show "元旦".
        ReflectionHelpers.setStaticField(MatterDetailActivity.class, "matter", null); // 进程被回收后重建，静态字段已空
        detail = Robolectric.buildActivity(MatterDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("元旦", text(detail, R.id.matter_content));
    }

    @Test
    public void matterWithoutContentIsRefused() {
        // Built with no intent extras and no content typed, so saving must be refused.
        MatterAddActivity add = Robolectric.buildActivity(MatterAddActivity.class).setup().get();
        add.findViewById(R.id.btn_save).performClick();
        assertFalse(add.isFinishing());
        assertEquals("请输入事件内容", ShadowToast.getTextOfLatestToast());
        // A refused save writes no row.
        assertTrue(LitePal.findAll(Matter.class).isEmpty());
    }

    @Test
    public void dayDiffCountsWholeDaysFromToday() {
        java.time.LocalDate today = java.time.LocalDate.now();
        // DayDiff is signed: yesterday gives -1, today gives 0, and a date one year ahead gives
        // 365 or 366, matching java.time's day count.
        assertEquals(-1, DayDiff.getDayDiff(new LocalDate().minusDays(1).toDate()));
        assertEquals(0, DayDiff.getDayDiff(new java.util.Date()));
        assertEquals(ChronoUnit.DAYS.between(today, today.plusYears(1)), DayDiff.getDayDiff(new LocalDate().plusYears(1).toDate()));
    }

    @Test
    public void comingMattersFirstNearestFirstThenPastOnes() {
        List<Matter> matters = new ArrayList<>(Arrays.asList(matter("久远", -40), matter("远方", 30),
                matter("昨天", -1), matter("今天", 0), matter("明天", 1)));
        // Expected order: today and future matters by rising distance (0, 1, 30), then past ones
        // nearest first (-1, then -40).
        Collections.sort(matters, new MatterDateComparator());
        StringBuilder order = new StringBuilder();
        for (Matter m : matters) order.append(m.getMatterContent());
        assertEquals("今天明天远方昨天久远", order.toString());
    }
}
