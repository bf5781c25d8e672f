/*
 * Fills a HomeFragment's feed container and list fields from an inflated root view. Each lookup
 * must find its id or it throws.
 */
package calsavia.com.kfjievfvn.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edcasdho.gha.bnwo.R;

public class HomeFragment_ViewBinding implements Unbinder {
    @UiThread
    public HomeFragment_ViewBinding(HomeFragment fragment, View view) {
        fragment.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        fragment.funList = Utils.findRequiredViewAsType(view, R.id.funList, "field 'funList'", RecyclerView.class);
    }

    /**
     * This unbind is empty, so both fields stay assigned afterward.
     */
    @Override
    public void unbind() {
    }
}
