/*
 * Robolectric tests for the article tab fragments and ArticleAdapter. host attaches each fragment
 * to a bare FragmentActivity. The fragment's RecyclerView rows fill in their text asynchronously,
 * and await polls the main looper until that is done. Taps are checked through the Intent the
 * activity records. One test binds a single row twice in quick succession to check that text
 * arriving late for the first article is not shown once the row holds the second.
 */
package calsavia.com.kfjievfvn.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import calsavia.com.kfjievfvn.activity.ClockAlarmActivity;
import calsavia.com.kfjievfvn.activity.DetailArticleActivity;
import calsavia.com.kfjievfvn.activity.NoteActivity;
import calsavia.com.kfjievfvn.adapter.ArticleAdapter;
import calsavia.com.kfjievfvn.entity.ArticleModel;
import calsavia.com.kfjievfvn.entity.DataModel;
import edcasdho.gha.bnwo.R;

/**
 * The very tall screen lets the article list lay out all 16 rows at once, so a view holder exists
 * for every position that des reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ArticleTabsTest {

    /**
     * Adds the fragment to the activity's content view with commitNow, so its view exists on
     * return, then runs anything the fragment posted.
     */
    static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Checks the condition every 20 ms for up to 10 seconds and idles the main looper between
     * checks, so results posted from other threads are applied.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Throws if the row at position i is not laid out, because the holder is then null.
     */
    static String des(RecyclerView rv, int i) {
        return ((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.des)).getText().toString();
    }

    @Test
    public void listShowsArticlesWithTheirTextAndOpensOne() throws Exception {
        ArticleFragment fragment = new ArticleFragment();
        FragmentActivity activity = host(fragment);
        RecyclerView rv = fragment.getView().findViewById(R.id.rv);
        assertEquals(16, rv.getAdapter().getItemCount());
        // Rows are bound before their text is loaded, so every description is waited for, not just
        // the first.
        await(() -> {
            for (int i = 0; i < 16; i++) if (des(rv, i).isEmpty()) return false;
            return true;
        });
        assertTrue(des(rv, 0).startsWith("招商的第一步是明确项目定位"));
        assertTrue(des(rv, 15).startsWith("招商话术的思路可以概括为"));

        rv.findViewHolderForAdapterPosition(3).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailArticleActivity.class.getName(), next.getComponent().getClassName());
        ArticleModel model = (ArticleModel) next.getSerializableExtra("articleModel");
        assertEquals("招商无敌话术", model.title);
    }

    @Test
    public void rowReusedBeforeItsTextArrivesShowsOnlyTheNewArticle() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Two articles are read from asset text files and bound in turn to one holder outside any
        // fragment.
        ArticleAdapter adapter = new ArticleAdapter(Arrays.asList(new ArticleModel("一", "a1/t.txt"), new ArticleModel("二", "a1/t1.txt")));
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        Glide.with(activity);
        BaseViewHolder holder = adapter.createViewHolder(rv, 0);
        activity.setContentView(holder.itemView);
        shadowOf(Looper.getMainLooper()).idle();
        TextView des = holder.itemView.findViewById(R.id.des);
        adapter.bindViewHolder(holder, 0);
        // Joining every thread whose class is named ContentLoader means the first article's text
        // is already produced when the row is rebound. The main looper has not run yet, so
        // anything that loader posted is still pending.
        for (Thread loader : Thread.getAllStackTraces().keySet()) {
            if (loader.getClass().getSimpleName().equals("ContentLoader")) loader.join();
        }
        adapter.bindViewHolder(holder, 1); // 第一篇的文字送到前，这一行已换成第二篇
        // Running the pending work now must not put the first article's text into the rebound row.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(des.getText().toString().startsWith("招商的第一步"));
        await(() -> des.length() > 0);
        assertTrue(des.getText().toString().startsWith("招商并不神秘"));
    }

    @Test
    public void shortcutsOpenAlarmAndNote() {
        ArticleFragment fragment = new ArticleFragment();
        FragmentActivity activity = host(fragment);
        fragment.getView().findViewById(R.id.qib6).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ClockAlarmActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        fragment.getView().findViewById(R.id.qib7).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent note = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), note.getComponent().getClassName());
        // The note shortcut passes its event label in the noteEventStr extra.
        assertEquals("会议记录", note.getStringExtra("noteEventStr"));
    }

    @Test
    public void article1GridOpensItsArticle() throws Exception {
        Article1Fragment fragment = new Article1Fragment();
        FragmentActivity activity = host(fragment);
        RecyclerView rv = fragment.getView().findViewById(R.id.rv);
        // The grid's items arrive asynchronously, so the test waits for both the item count and a
        // laid-out first row.
        await(() -> rv.getAdapter().getItemCount() > 0 && rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals(6, rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailArticleActivity.class.getName(), next.getComponent().getClassName());
        DataModel model = (DataModel) next.getSerializableExtra("model");
        assertEquals("早睡早起的几个小办法", model.getTitle());
        assertTrue(model.getContent().contains("每天固定时间上床和起床"));
    }
}
