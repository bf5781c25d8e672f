/*
 * Fills the privacy screen's web view and top bar fields from a view tree, each lookup failing
 * with an error naming the field if its id is absent.
 */
package calsavia.com.kfjievfvn.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edcasdho.gha.bnwo.R;

public class PrivacyActivity_ViewBinding implements Unbinder {

  @UiThread
  public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {

    //  隐私政策显示webview
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);

    // 隐私政策显示标题
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
  }

  /**
   * Leaves both fields set after unbinding.
   */
  @Override
  public void unbind() {
  }

}
