/*
 * Robolectric tests for the wallpaper category and search screens. Both fill an ImageAdapter and
 * open ImagePreviewActivity with the tapped image's path. After each action, idle moves the main
 * looper's clock forward, so work posted with a delay of up to 600 ms has run before the adapter
 * is checked.
 */
package calsavia.com.kfjievfvn.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import calsavia.com.kfjievfvn.adapter.ImageAdapter;
import calsavia.com.kfjievfvn.entity.DataModel;
import cc.shinichi.library.view.ImagePreviewActivity;
import edcasdho.gha.bnwo.R;

@RunWith(RobolectricTestRunner.class)
public class WallpaperScreensTest {

    /**
     * idleFor moves the looper's clock forward, unlike a plain idle, which runs only what is
     * already due.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void categoryShowsItsWallpapersAndPreviewsOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class).putExtra("type", 6);
        ImageActivity activity = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
        idle();
        QMUITopBarLayout topBar = activity.findViewById(R.id.topBar);
        assertEquals("黑白", topBar.getTopBar().getTitle().toString());
        RecyclerView rv = activity.findViewById(R.id.rv1);
        ImageAdapter adapter = (ImageAdapter) rv.getAdapter();
        assertEquals(50, adapter.getItemCount());
        for (DataModel m : adapter.getData()) assertTrue(m.getTitle().contains("黑"));

        // There is no header row, so adapter position 0 is data item 0, and its path is the
        // expected extra.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(adapter.getItem(0).getPath(), preview.getStringExtra(ImagePreviewActivity.EXTRA_IMAGE));
    }

    /**
     * Sets the keyword and sends an Enter key-down, which starts the search; idle then lets the
     * result land.
     */
    private static void enter(SearchActivity activity, String text) {
        EditText search = activity.findViewById(R.id.search);
        search.setText(text);
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    @Test
    public void searchListsMatchesOrTheEmptyView() {
        // One activity and one adapter serve both searches, so the second result replaces the
        // first in the same adapter.
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv1);
        ImageAdapter adapter = (ImageAdapter) rv.getAdapter();

        enter(activity, "风景");
        assertEquals(100, adapter.getData().size());
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(adapter.getItem(1).getPath(),
                shadowOf(activity).getNextStartedActivity().getStringExtra(ImagePreviewActivity.EXTRA_IMAGE));

        // A keyword with no match empties the data, but the adapter still counts one item: the
        // empty view.
        enter(activity, "火星");
        assertTrue(adapter.getData().isEmpty());
        assertTrue(adapter.hasEmptyView());
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void emptyKeywordGivesTheToast() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        enter(activity, "");
        assertEquals("未输入关键词", ShadowToast.getTextOfLatestToast());
    }
}
