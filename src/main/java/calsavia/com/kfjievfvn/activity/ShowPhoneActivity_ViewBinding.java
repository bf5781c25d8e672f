/*
 * Butter Knife binding that looks up the title and topBar views by id in the given root and stores
 * them in the activity's fields; a missing view or one of the wrong type makes the lookup throw.
 */
package calsavia.com.kfjievfvn.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edcasdho.gha.bnwo.R;

public class ShowPhoneActivity_ViewBinding implements Unbinder {
    @UiThread
    public ShowPhoneActivity_ViewBinding(ShowPhoneActivity target, View source) {
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
