/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the "type" extra,
 * where 0 means the privacy policy. Both loaders send the same request to api/getPolicyInfo,
 * carrying an id value and the channel id. A response with code 200 loads a remote page built from
 * the returned page URL. Any other code, or any error, loads the matching page bundled in the
 * assets. Once any page finishes loading, the WebViewClient calls the page's setCompany and
 * textModify JavaScript functions with the company and app name strings.
 */
package calsavia.com.kfjievfvn.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLifeScope;

import rx.common.core.observer.HttpObserver;

import edcasdho.gha.bnwo.R;

import http.wrapper.request.HttpClient;
import http.wrapper.request.HttpRequest;

import calsavia.com.kfjievfvn.base.BaseActivity;
import calsavia.com.kfjievfvn.entity.ChannelIdConfig;
import calsavia.com.kfjievfvn.entity.PolicyInfoModel;

/**
 * 隐私政策界面
 */
public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * 开始加载隐私
     */
    private void loadPrivacyPolicy() {
        // The loading indicator is hidden in onNext, onError and onComplete, so it is closed on
        // every outcome.
        showLoading("加载中...");

        // The two loaders differ only in the id value and in the fallback asset.
        HttpRequest req = HttpClient.request("api/getPolicyInfo");
        req.add(
                "umengid", "YOUR_APP_ID"//应用id
        );
        //渠道
        req.add("channelId", ChannelIdConfig.getValue());

        req.asClass(PolicyInfoModel.class).to(RxLifeScope.bind(this)).subscribe(new HttpObserver<PolicyInfoModel>() {
            @Override
            public void onComplete() {
                System.out.println("onComplete");
                hideLoading();
            }

            @Override
            public void onNext(PolicyInfoModel resp) {
                System.out.println("onNext: " + resp);
                hideLoading();
                // Only code 200 uses the server's page URL. Any other code falls back to the
                // bundled privacy policy, so the screen never stays blank.
                if (resp.getCode() == 200) {//请求成功
                    webView.loadUrl("https://policy.example/m/" + resp.getObj().getPageUrl());
                } else {//加载本地
                    webView.loadUrl("file:///android_asset/privacy_policy.html");
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                System.out.println("onError: " + e.getMessage());
                // A network or parse failure falls back to the same bundled page.
                webView.loadUrl("file:///android_asset/privacy_policy.html");
            }
        });
    }

    /**
     * 开始加载用户协议
     */
    private void loadUserAgreement() {
        showLoading("加载中...");

        HttpRequest req = HttpClient.request("api/getPolicyInfo");
        req.add(
                "umengid", "YOUR_APP_ID.UserRule"//应用id
        );
        req.add("channelId", ChannelIdConfig.getValue());
        req.asClass(PolicyInfoModel.class).to(RxLifeScope.bind(this)).subscribe(new HttpObserver<PolicyInfoModel>() {
            @Override
            public void onComplete() {
                System.out.println("onComplete");
                hideLoading();
            }

            @Override
            public void onNext(PolicyInfoModel resp) {
                System.out.println("onNext: " + resp);
                hideLoading();
                // Same rule as the privacy loader, but the fallback is the bundled user agreement.
                if (resp.getCode() == 200) {
                    webView.loadUrl("https://policy.example/m/" + resp.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/user_agreement.html");
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                System.out.println("onError: " + e.getMessage());
                webView.loadUrl("file:///android_asset/user_agreement.html");
            }
        });
    }

    /**
     * 返回
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 开始界面
     *
     * @param type 0 为隐私政策，其他为用户协议
     */
    public static void start(Context context, int type) {
        // type 0 opens the privacy policy; any other value opens the user agreement.
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initView() {
        //    弹出类型
        int type = getIntent().getIntExtra("type", 0);
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be enabled, or the setCompany and textModify calls made after each page
        // load cannot run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Runs after both remote and bundled pages finish loading, so every page shown
                // must define setCompany and textModify. The name is placed inside single quotes
                // to form a JavaScript string argument.
                String jsCode = "setCompany('" + getString(R.string.companyname) + "')";
                // The returned value is ignored; only the effect on the page matters.
                webView.evaluateJavascript(jsCode, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });

                String jsCode2 = "textModify('" + getString(R.string.app_name) + "')";
                webView.evaluateJavascript(jsCode2, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });
        // A missing extra reads as 0, which shows the privacy policy.
        if (type == 0) {
            //隐私政策
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            //用户协议
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }

        // The back button only closes the screen; a request still running is not awaited.
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }
}
