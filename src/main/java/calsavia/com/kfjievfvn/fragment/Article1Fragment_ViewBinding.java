/*
 * Binds the fragment's feed container and record list to their resource ids using ButterKnife's
 * lookup helpers. A lookup fails if a view is missing or has the wrong type. unbind releases
 * nothing.
 */
package calsavia.com.kfjievfvn.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edcasdho.gha.bnwo.R;

public class Article1Fragment_ViewBinding implements Unbinder {
    @UiThread
    public Article1Fragment_ViewBinding(Article1Fragment target, View source) {
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
