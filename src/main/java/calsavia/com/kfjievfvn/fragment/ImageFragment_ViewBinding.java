/*
 * Attaches eight TextViews, a RecyclerView, a Banner and a feed container from an inflated image
 * layout to an ImageFragment. The constructor does every lookup at once, and the fragment's fields
 * are ready only after it returns.
 */
package calsavia.com.kfjievfvn.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import edcasdho.gha.bnwo.R;

public class ImageFragment_ViewBinding implements Unbinder {
    /**
     * Lookups run in the listed order. The first id that is absent, or that has a view of the
     * wrong type, throws an exception that names that field.
     */
    @UiThread
    public ImageFragment_ViewBinding(ImageFragment fragment, View view) {
        fragment.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        fragment.qib1 = Utils.findRequiredViewAsType(view, R.id.qib1, "field 'qib1'", TextView.class);
        fragment.qib2 = Utils.findRequiredViewAsType(view, R.id.qib2, "field 'qib2'", TextView.class);
        fragment.qib3 = Utils.findRequiredViewAsType(view, R.id.qib3, "field 'qib3'", TextView.class);
        fragment.qib4 = Utils.findRequiredViewAsType(view, R.id.qib4, "field 'qib4'", TextView.class);
        fragment.qib5 = Utils.findRequiredViewAsType(view, R.id.qib5, "field 'qib5'", TextView.class);
        fragment.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        // The banner view must be the Banner class itself or a subclass, or the cast check fails.
        fragment.banner = Utils.findRequiredViewAsType(view, R.id.banner, "field 'banner'", Banner.class);
        fragment.qib6 = Utils.findRequiredViewAsType(view, R.id.qib6, "field 'qib6'", TextView.class);
        fragment.qib7 = Utils.findRequiredViewAsType(view, R.id.qib7, "field 'qib7'", TextView.class);
        fragment.qib8 = Utils.findRequiredViewAsType(view, R.id.qib8, "field 'qib8'", TextView.class);
    }

    /**
     * Releases nothing, so every bound field keeps its view reference.
     */
    @Override
    public void unbind() {
    }
}
