/*
 * Displays HTML in a web view from one of two sources: a DataModel whose content is already HTML,
 * or an ArticleModel whose url names a file in the app's assets. The static start methods store
 * the model under the "model" or "articleModel" extra. initView checks both extras and calls
 * loadHtml for each one present, so if both were set the page would be loaded twice and the
 * article's title would be set last. loadHtml rewrites the document with Jsoup on a worker thread
 * and posts the result to the UI thread, where a viewport tag is added before display.
 */
package calsavia.com.kfjievfvn.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edcasdho.gha.bnwo.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import calsavia.com.kfjievfvn.App;
import calsavia.com.kfjievfvn.ad.AdActivity;
import calsavia.com.kfjievfvn.entity.ArticleModel;
import calsavia.com.kfjievfvn.entity.DataModel;
import calsavia.com.kfjievfvn.view.ProgressWebView;

public class DetailArticleActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private DataModel data;
    private ArticleModel article;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        data = (DataModel) getIntent().getSerializableExtra("model");
        if (data != null) {
            topBar.setTitle(data.getTitle());
            loadHtml(data.getContent());
        }

        article = (ArticleModel) getIntent().getSerializableExtra("articleModel");
        if (article != null) {
            topBar.setTitle(article.title);
            // readAssetFile runs on the calling thread, so the asset is fully read before loadHtml
            // starts its worker thread.
            loadHtml(readAssetFile(article.url));
        }
    }

    private void loadHtml(final String html) {
        showLoading( "加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document doc = Jsoup.parse(html);

                    // 调整图片样式，使其适应屏幕
                    Elements images = doc.getElementsByTag("img");
                    // Removing the inline style, width and height and then applying max-width:100%
                    // lets a wide image shrink to the screen while a smaller image keeps its
                    // natural size. height:auto keeps the aspect ratio.
                    for (Element image : images) {
                        image.removeAttr("style");
                        image.removeAttr("width");
                        image.removeAttr("height");
                        image.attr("style", "max-width:100%; height:auto; display:block;");
                    }

                    // 不允许链接跳转
                    Elements links = doc.getElementsByTag("a");
                    for (Element link : links) {
                        link.removeAttr("href");
                    }

                    // toString on a Jsoup Document returns the full outer HTML, including the head
                    // element that Jsoup.parse always creates, so a closing head tag exists for
                    // the viewport insertion.
                    final String content = doc.toString();

                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            String viewportTag = "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">";
                            // (?i) makes the match case-insensitive, and replaceFirst inserts the
                            // viewport meta once, just before the first closing head tag. This
                            // makes the page lay out at the device width.
                            String modifiedHtml = content.replaceFirst("(?i)</head>", viewportTag + "</head>");
                            webView.loadDataWithBaseURL(null, modifiedHtml, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    // A parse failure is only logged; nothing is posted to the UI thread in this
                    // case.
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public static void startWithData(Context context, DataModel data) {
        Intent intent = new Intent(context, DetailArticleActivity.class);
        intent.putExtra("model", data);
        context.startActivity(intent);
    }

    public static void startWithArticle(Context context, ArticleModel article) {
        Intent intent = new Intent(context, DetailArticleActivity.class);
        intent.putExtra("articleModel", article);
        context.startActivity(intent);
    }

    /**
     * Reads an asset file line by line and appends '\n' after each line, so a file without a
     * trailing newline gains one. On any failure the stack trace is printed and whatever was read
     * so far is returned, which is an empty string if opening failed. try-with-resources closes
     * the reader.
     */
    public static String readAssetFile(String url) {
        StringBuffer sb = new StringBuffer();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(App.getContext().getAssets().open(url)))) {
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    private void onBackClick(View view) {
        finish();
    }

}
