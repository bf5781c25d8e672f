/*
 * Assigns DetailActivity's top bar and web view fields by looking up their ids under the inflated
 * root view and casting each view to its field's type; this must run on the UI thread.
 */
package calsavia.com.kfjievfvn.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edcasdho.gha.bnwo.R;

import calsavia.com.kfjievfvn.view.ProgressWebView;

public class DetailActivity_ViewBinding implements Unbinder {

    @UiThread
    public DetailActivity_ViewBinding(DetailActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    }

    /**
     * unbind clears no fields, so the target keeps these view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
