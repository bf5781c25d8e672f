/*
 * Looks up the note editor's title bar, title and content inputs, time label, add image and banner
 * container in a view tree and stores each in a field of the activity.
 */
package calsavia.com.kfjievfvn.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edcasdho.gha.bnwo.R;

public class NoteEditActivity_ViewBinding implements Unbinder {
  /**
   * Source must already hold the inflated layout; a missing id, such as title for et_title, fails
   * construction with an error naming the field.
   */
  @UiThread
  //初始化绑定
  public NoteEditActivity_ViewBinding(NoteEditActivity target, View source) {

    //获取标题栏
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    //获取事项名称
    target.et_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'et_title'", EditText.class);
    // 获取事项内容
    target.et_content = Utils.findRequiredViewAsType(source, R.id.content, "field 'et_content'", EditText.class);
    // 获取时间
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // 获取图片
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", ImageView.class);
    // 获取Banner广告
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  /**
   * Clears nothing, so the activity keeps its view references after this call.
   */
  @Override
  public void unbind() {
  }

}
