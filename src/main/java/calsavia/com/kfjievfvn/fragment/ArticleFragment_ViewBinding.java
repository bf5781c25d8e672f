/*
 * Connects ArticleFragment to its layout by looking up each required view by id and assigning it,
 * cast to its type, to the matching field.
 */
package calsavia.com.kfjievfvn.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import edcasdho.gha.bnwo.R;

public class ArticleFragment_ViewBinding implements Unbinder {
    @UiThread
    public ArticleFragment_ViewBinding(ArticleFragment target, View source) {
        // Each lookup fails if the view is missing from the layout or has another type.
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // qib6 and qib7 are the alarm and note buttons that ArticleFragment wires up in initView.
        target.qib6 = Utils.findRequiredViewAsType(source, R.id.qib6, "field 'qib6'", QMUIAlphaImageButton.class);
        target.qib7 = Utils.findRequiredViewAsType(source, R.id.qib7, "field 'qib7'", QMUIAlphaImageButton.class);
    }

    @Override
    public void unbind() {
    }
}
