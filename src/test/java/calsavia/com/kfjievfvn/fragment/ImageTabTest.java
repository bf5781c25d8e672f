/*
 * Robolectric test of ImageFragment that reuses host and await from ArticleTabsTest. It waits
 * until the image grid has items and a laid-out first row, then checks the item count, the first
 * title and the banner size. Finally it clicks a grid item and a category button and inspects the
 * two started intents. The w400dp-h2400dp qualifier makes the screen tall, so grid row 2 and the
 * qib6 button are laid out and can be clicked.
 */
package calsavia.com.kfjievfvn.fragment;

import static calsavia.com.kfjievfvn.fragment.ArticleTabsTest.await;
import static calsavia.com.kfjievfvn.fragment.ArticleTabsTest.host;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import calsavia.com.kfjievfvn.activity.ImageActivity;
import calsavia.com.kfjievfvn.adapter.ImageAdapter;
import cc.shinichi.library.view.ImagePreviewActivity;
import edcasdho.gha.bnwo.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ImageTabTest {

    @Test
    public void gridBannerCategoriesAndPreview() throws Exception {
        ImageFragment fragment = new ImageFragment();
        FragmentActivity activity = host(fragment);
        RecyclerView rv = fragment.getView().findViewById(R.id.rv);
        // Waits until the adapter has data and row 0 is laid out; reading the counts earlier would
        // see an empty grid.
        await(() -> rv.getAdapter().getItemCount() > 0 && rv.findViewHolderForAdapterPosition(0) != null);
        ImageAdapter adapter = (ImageAdapter) rv.getAdapter();
        assertEquals(90, adapter.getItemCount());
        assertTrue(adapter.getItem(0).getTitle().contains("星空"));
        Banner banner = fragment.getView().findViewById(R.id.banner);
        assertEquals(5, banner.getRealCount());

        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview receives the clicked item's content as its image extra, the value that
        // ImagePreview's start puts under EXTRA_IMAGE.
        assertEquals(adapter.getItem(2).getContent(), preview.getStringExtra(ImagePreviewActivity.EXTRA_IMAGE));

        fragment.getView().findViewById(R.id.qib6).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent category = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), category.getComponent().getClassName());
        // The category button opens ImageActivity with type 6; the default of 0 makes a missing
        // extra fail.
        assertEquals(6, category.getIntExtra("type", 0));
    }
}
