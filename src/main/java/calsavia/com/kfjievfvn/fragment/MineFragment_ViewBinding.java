/*
 * Binds MineFragment's views by id. It finds each required view, casts it to its field type and
 * assigns it to the fragment's package-visible field. A DebouncingOnClickListener is set on each
 * of the seven clickable ids, and each one forwards to viewClick. Utils.findRequiredView throws
 * when an id is missing from the layout, and its message uses the descriptive string. unbind does
 * nothing, so the fields and listeners stay in place afterwards.
 */
package calsavia.com.kfjievfvn.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edcasdho.gha.bnwo.R;

public class MineFragment_ViewBinding implements Unbinder {
    @UiThread
    public MineFragment_ViewBinding(MineFragment fragment, View view) {
        fragment.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        // qib_user_notice is both a field and a click target. It is looked up once as a plain
        // View, cast for the field, and then given the listener.
        View userNoticeView = Utils.findRequiredView(view, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        fragment.qib_user_notice = Utils.castView(userNoticeView, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        // The debouncing listener collapses rapid repeated taps into a single viewClick call.
        userNoticeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.viewClick(clicked);
            }
        });
        // These two views are only stored and receive no listener.
        fragment.clAdvice = Utils.findRequiredViewAsType(view, R.id.cl_advice, "field 'clAdvice'", ConstraintLayout.class);
        fragment.etDes = Utils.findRequiredViewAsType(view, R.id.et_des, "field 'etDes'", EditText.class);
        // The views that are only click targets are not kept in any field; they just get the
        // forwarding listener.
        Utils.findRequiredView(view, R.id.qib_advice, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.viewClick(clicked);
            }
        });
        Utils.findRequiredView(view, R.id.qib_private, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.viewClick(clicked);
            }
        });
        Utils.findRequiredView(view, R.id.qib_user, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.viewClick(clicked);
            }
        });
        Utils.findRequiredView(view, R.id.tv_icp, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.viewClick(clicked);
            }
        });
        Utils.findRequiredView(view, R.id.qib_close, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.viewClick(clicked);
            }
        });
        Utils.findRequiredView(view, R.id.qib_submit, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.viewClick(clicked);
            }
        });
    }

    /**
     * Empty, so the fragment keeps its view references and the listeners stay attached after
     * unbinding.
     */
    @Override
    public void unbind() {
    }
}
