/*
 * Binds the seven views of MatterDetailActivity's layout to its package-visible fields by resource
 * ID, looking each one up under source in the constructor.
 */
package calsavia.com.kfjievfvn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edcasdho.gha.bnwo.R;

public class MatterDetailActivity_ViewBinding implements Unbinder {

    @UiThread
    public MatterDetailActivity_ViewBinding(MatterDetailActivity target, View source) {
        // MatterDetailActivity.initView calls methods on every one of these fields. A missing ID
        // or a view of another type therefore throws here, at binding, naming the field from the
        // quoted text, rather than failing later in initView.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.matterContent = Utils.findRequiredViewAsType(source, R.id.matter_content, "field 'matterContent'", TextView.class);
        target.matterBeforeText = Utils.findRequiredViewAsType(source, R.id.matter_before_text, "field 'matterBeforeText'", TextView.class);
        target.matterAfterText = Utils.findRequiredViewAsType(source, R.id.matter_after_text, "field 'matterAfterText'", TextView.class);
        target.matterDayCount = Utils.findRequiredViewAsType(source, R.id.matter_day_count, "field 'matterDayCount'", TextView.class);
        target.matterDate = Utils.findRequiredViewAsType(source, R.id.matter_date, "field 'matterDate'", TextView.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
