/*
 * Connects NoteFragment's layout to its fields and click handler. The constructor looks up each
 * required view by id in source, casts it where a field needs it and stores it on target. It
 * attaches a debouncing listener that forwards to target.onClick on the eight clickable views. The
 * ids are fl_feed, tp1 to tp6, qib1, qib2 and tv_num to tv_num6, and each one must exist in source
 * or construction fails.
 */
package calsavia.com.kfjievfvn.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import edcasdho.gha.bnwo.R;

public class NoteFragment_ViewBinding implements Unbinder {
    @UiThread
    public NoteFragment_ViewBinding(final NoteFragment target, View source) {
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted description is used in that error message.
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        // tp1 is both a field and a click target, so the view is looked up once, cast for the
        // field, and then given the listener.
        View tp1View = Utils.findRequiredView(source, R.id.tp1, "field 'tp1' and method 'onClick'");
        target.tp1 = Utils.castView(tp1View, R.id.tp1, "field 'tp1'", ImageView.class);
        // The debouncing listener drops a click that arrives before an earlier click's re-enable
        // has run on the main thread, so a fast double tap reaches onClick once.
        tp1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The six counters are fields only and get no listeners.
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
        target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tvNum3'", TextView.class);
        target.tvNum4 = Utils.findRequiredViewAsType(source, R.id.tv_num4, "field 'tvNum4'", TextView.class);
        target.tvNum5 = Utils.findRequiredViewAsType(source, R.id.tv_num5, "field 'tvNum5'", TextView.class);
        target.tvNum6 = Utils.findRequiredViewAsType(source, R.id.tv_num6, "field 'tvNum6'", TextView.class);
        View qib1View = Utils.findRequiredView(source, R.id.qib1, "field 'qib1' and method 'onClick'");
        target.qib1 = Utils.castView(qib1View, R.id.qib1, "field 'qib1'", ImageView.class);
        qib1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View qib2View = Utils.findRequiredView(source, R.id.qib2, "field 'qib2' and method 'onClick'");
        target.qib2 = Utils.castView(qib2View, R.id.qib2, "field 'qib2'", ImageView.class);
        qib2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // tp2 to tp6 are not fields; the looked-up view is used only to attach the listener and is
        // not kept.
        Utils.findRequiredView(source, R.id.tp2, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        Utils.findRequiredView(source, R.id.tp3, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        Utils.findRequiredView(source, R.id.tp4, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        Utils.findRequiredView(source, R.id.tp5, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        Utils.findRequiredView(source, R.id.tp6, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Leaves the target's fields and the attached listeners in place.
     */
    @Override
    public void unbind() {
    }
}
