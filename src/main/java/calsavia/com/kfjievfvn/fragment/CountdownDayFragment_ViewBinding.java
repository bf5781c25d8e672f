/*
 * Attaches views from an inflated countdown layout to a CountdownDayFragment by looking each id up
 * under the given root view. All binding happens in the constructor, so the layout must already be
 * inflated.
 */
package calsavia.com.kfjievfvn.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import edcasdho.gha.bnwo.R;

public class CountdownDayFragment_ViewBinding implements Unbinder {
    /**
     * Each lookup searches below view by id and casts the match. A missing id or a view of another
     * type throws an exception that names the field, so no field is left null.
     */
    @UiThread
    public CountdownDayFragment_ViewBinding(CountdownDayFragment fragment, View view) {
        fragment.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        fragment.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        fragment.qibAdd = Utils.findRequiredViewAsType(view, R.id.qib_add, "field 'qibAdd'", QMUIAlphaImageButton.class);
        fragment.tvDays = Utils.findRequiredViewAsType(view, R.id.tv_days, "field 'tvDays'", TextView.class);
        fragment.tvDate = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        fragment.matterBeforeText = Utils.findRequiredViewAsType(view, R.id.matter_before_text, "field 'matterBeforeText'", TextView.class);
        fragment.matterContent = Utils.findRequiredViewAsType(view, R.id.matter_content, "field 'matterContent'", TextView.class);
        fragment.matterAfterText = Utils.findRequiredViewAsType(view, R.id.matter_after_text, "field 'matterAfterText'", TextView.class);
    }

    /**
     * Nothing is cleared here, so the fragment's fields keep their views after unbinding.
     */
    @Override
    public void unbind() {
    }
}
