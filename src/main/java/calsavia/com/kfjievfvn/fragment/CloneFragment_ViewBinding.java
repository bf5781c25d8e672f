/*
 * Connects CloneFragment to its layout by binding the feed ad container and routing clicks on four
 * views to the single onClick handler.
 */
package calsavia.com.kfjievfvn.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import edcasdho.gha.bnwo.R;

public class CloneFragment_ViewBinding implements Unbinder {
    @UiThread
    public CloneFragment_ViewBinding(CloneFragment target, View source) {
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        // Each listener is a DebouncingOnClickListener, so quick repeat taps are dropped before
        // onClick runs.
        Utils.findRequiredView(source, R.id.qib_new, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed through so that onClick can switch on its id.
                target.onClick(clickedView);
            }
        });
        Utils.findRequiredView(source, R.id.qib_old, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The iv_old and iv_new images share onClick with the buttons, giving two tap targets per
        // side.
        Utils.findRequiredView(source, R.id.iv_old, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        Utils.findRequiredView(source, R.id.iv_new, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * The listeners and fields set in the constructor are left in place here.
     */
    @Override
    public void unbind() {
    }
}
