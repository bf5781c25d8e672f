/*
 * Binds the three views DetailArticleActivity uses. Each lookup in the constructor finds the view
 * by id under source, casts it to the field's type, and throws if the view is absent. unbind is
 * empty, so the target's fields keep their references after unbinding.
 */
package calsavia.com.kfjievfvn.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edcasdho.gha.bnwo.R;

import calsavia.com.kfjievfvn.view.ProgressWebView;

public class DetailArticleActivity_ViewBinding implements Unbinder {

    @UiThread
    public DetailArticleActivity_ViewBinding(DetailArticleActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    }

    @Override
    public void unbind() {
    }
}
