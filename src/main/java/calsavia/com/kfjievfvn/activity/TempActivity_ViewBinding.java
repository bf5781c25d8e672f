/*
 * Binds the temperature screen: several text labels, the Thermograph view, a location label and
 * the top bar are looked up in the layout and assigned to TempActivity's fields.
 */
package calsavia.com.kfjievfvn.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edcasdho.gha.bnwo.R;

import calsavia.com.kfjievfvn.view.Thermograph;

public class TempActivity_ViewBinding implements Unbinder {
    @UiThread
    public TempActivity_ViewBinding(TempActivity target, View source) {
        // All six lookups must succeed, because a missing id or a wrong view type throws during
        // construction, so the activity never works with a partly filled set of fields.
        target.tvWd = Utils.findRequiredViewAsType(source, R.id.tv_wd, "field 'tvWd'", TextView.class);
        target.tv_sd = Utils.findRequiredViewAsType(source, R.id.tv_sd, "field 'tv_sd'", TextView.class);
        target.tv_fd = Utils.findRequiredViewAsType(source, R.id.tv_sfd, "field 'tv_fd'", TextView.class);
        target.tempView = Utils.findRequiredViewAsType(source, R.id.temp_view, "field 'tempView'", Thermograph.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
