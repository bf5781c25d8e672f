/*
 * Shows one article in a web view. The article's HTML is fetched from its URL, rewritten with
 * Jsoup on a background thread, and handed back to the UI thread for display. initView reads the
 * ArticleModel from the launching intent, sets the title and passes the fetched HTML to loadHtml.
 * loadHtml shows a loading indicator first, and both the success path and the exception path hide
 * it again on the UI thread.
 */
package calsavia.com.kfjievfvn.activity;

import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edcasdho.gha.bnwo.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import com.app.helper.HtmlFetcher;
import calsavia.com.kfjievfvn.ad.AdActivity;
import calsavia.com.kfjievfvn.entity.ArticleModel;
import calsavia.com.kfjievfvn.view.ProgressWebView;

public class DetailActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // Expects a non-null ArticleModel under the "model" extra, because the next line uses it
        // directly.
        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(model.title);
        String html = HtmlFetcher.fetch(model.url);
        loadHtml(html);

    }

    private void loadHtml(final String html) {
        showLoading( "加载中...");
        // Parsing and rewriting run off the UI thread. Views are only touched inside the Runnables
        // posted through topBar, which run on the UI thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document doc = Jsoup.parse(html);

                    // 调整图片样式，使其适应屏幕
                    Elements images = doc.getElementsByTag("img");
                    for (Element image : images) {
                        image.removeAttr("style");
                        // Replacing any inline style with width 100% makes every image span the
                        // full web view width, with the height scaled to keep the aspect ratio.
                        image.attr("width", "100%").attr("height", "auto");
                    }

                    // 不允许链接跳转
                    Elements links = doc.getElementsByTag("a");
                    for (Element link : links) {
                        // With href removed, the link text stays visible but tapping it gives the
                        // web view nothing to open.
                        link.removeAttr("href");
                    }

                    // 移除 reply-read 元素
                    Elements replyReads = doc.getElementsByClass("reply-read");
                    if (replyReads != null) {
                        replyReads.remove();
                    }

                    final String content = doc.html();

                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // With a null base URL, relative URLs in the content resolve against
                            // about:blank rather than the article's site.
                            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }

    private void onBackClick(View view) {
        finish();
    }

}
