/*
 * Opens the URL stored in the icp_url string resource in a web view with JavaScript, DOM storage
 * and zoom enabled, under a fixed top-bar title. Both the right top-bar button and the system back
 * action go through doOnBackPressed. It steps back through the web view's history and closes the
 * screen only when there is no earlier page.
 */
package calsavia.com.kfjievfvn.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edcasdho.gha.bnwo.R;

import calsavia.com.kfjievfvn.App;
import calsavia.com.kfjievfvn.ad.AdActivity;
import calsavia.com.kfjievfvn.view.ProgressWebView;

public class IcpActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;

    private WebSettings webSettings;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_icp;
    }

    @Override
    protected void initView() {
        topBar.addRightTextButton("返回", R.id.top_bar_right_image).setOnClickListener(this::onBackClick);

        // enableSlowWholeDocumentDraw exists from API 21 on. It makes the web view draw the whole
        // page, not just the visible part.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        topBar.setTitle("ICP/IP地址/域名信息备案管理系统").setTextColor(Color.BLACK);
        webSettings = webView.getSettings();

        // webSettings must be assigned before this call, because configureWebSettings reads the
        // field.
        configureWebSettings();
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(App.getContext().getString(R.string.icp_url));

    }

    private void configureWebSettings() {
        //设置编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        //设置UA
        webSettings.setUserAgentString("User-Agent:Android");
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //自动打开新页面
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setDomStorageEnabled(true);//支持DOMStorage
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);

        webSettings.setAllowFileAccess(true);
        webSettings.setSavePassword(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);

        // 自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Together with NARROW_COLUMNS, a wide viewport makes the web view honour the page's
        // viewport meta tag instead of using the screen width directly.
        webSettings.setUseWideViewPort(true);
    }

    @Override
    protected void doOnBackPressed() {
        super.doOnBackPressed();
        // The null check covers the case where webView has not been bound.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    private void onBackClick(View view) {
        doOnBackPressed();
    }

}
