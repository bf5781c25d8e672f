/*
 * Assigns ImageActivity's list, top bar and banner container fields from the inflated layout. Each
 * lookup throws an exception naming the field if its id is missing or the view has the wrong type.
 */
package calsavia.com.kfjievfvn.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edcasdho.gha.bnwo.R;

public class ImageActivity_ViewBinding implements Unbinder {

    @UiThread
    public ImageActivity_ViewBinding(ImageActivity target, View source) {
        target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        // The banner is bound as a FrameLayout, so a view with this id of any other type fails the
        // cast.
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
