/*
 * Binds eight views of MemoEditActivity's layout to the activity's fields by resource ID: the top
 * bar, the date text, five edit boxes and the save button. The constructor assigns them directly,
 * so the fields must be visible within the package.
 */
package calsavia.com.kfjievfvn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edcasdho.gha.bnwo.R;

public class MemoEditActivity_ViewBinding implements Unbinder {

    @UiThread
    public MemoEditActivity_ViewBinding(MemoEditActivity target, View source) {
        // Every lookup is required: a missing ID or a view of another class throws at binding
        // time, and the quoted text names the field in the message.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_memo_date, "field 'tvDate'", TextView.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etPlace = Utils.findRequiredViewAsType(source, R.id.et_place, "field 'etPlace'", EditText.class);
        target.etMan = Utils.findRequiredViewAsType(source, R.id.et_man, "field 'etMan'", EditText.class);
        target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
