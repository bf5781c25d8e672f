/*
 * Robolectric tests that open the article detail screens and read back the HTML their WebView was
 * given. Each test puts an article object into an Intent extra, passes it to loadedPage, and looks
 * for a phrase from that article in the returned markup. The page is loaded off the main thread,
 * so loadedPage polls the WebView shadow while it drains the main looper.
 */
package calsavia.com.kfjievfvn.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import calsavia.com.kfjievfvn.entity.ArticleModel;
import calsavia.com.kfjievfvn.entity.DataModel;
import edcasdho.gha.bnwo.R;

@RunWith(RobolectricTestRunner.class)
public class DetailArticleActivityTest {

    /**
     * Returns the data of the last loadDataWithBaseURL call and waits up to 10 seconds for it. The
     * sleep gives loading work off the main thread time to post, and each idle runs what was
     * posted; without the idle the loop would never see the load.
     */
    static String loadedPage(Class<? extends Activity> cls, Intent intent) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.webView));
        long end = System.currentTimeMillis() + 10000;
        while (web.getLastLoadDataWithBaseURL() == null) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return web.getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void opensAnArticleFromTheAssets() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailArticleActivity.class)
                .putExtra("articleModel", ArticleModel.getData2().get(7));
        String page = loadedPage(DetailArticleActivity.class, intent);
        assertTrue(page.contains("技巧五：签约后持续服务"));
    }

    @Test
    public void opensADataModelArticleWithoutLinks() throws Exception {
        // The content holds an anchor, and the assertions require its text to stay while the href
        // attribute is gone.
        DataModel model = new DataModel("标题", null, null, "<p>正文 <a href=\"http://x.cn\">链接</a></p>");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailArticleActivity.class).putExtra("model", model);
        String page = loadedPage(DetailArticleActivity.class, intent);
        assertTrue(page.contains("正文"));
        assertTrue(page.contains("链接"));
        assertFalse(page.contains("href"));
    }

    @Test
    public void detailActivityShowsTheArticlePage() throws Exception {
        // DetailActivity takes the article under the model key, the same key DetailArticleActivity
        // uses for a DataModel.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("model", ArticleModel.getData2().get(0));
        assertTrue(loadedPage(DetailActivity.class, intent).contains("招商的第一步是明确项目定位"));
    }
}
