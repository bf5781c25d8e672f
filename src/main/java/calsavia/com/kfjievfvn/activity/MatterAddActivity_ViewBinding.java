/*
 * Wires four views of MatterAddActivity's layout into the activity's fields by resource ID. The
 * constructor looks each one up under source and assigns it directly, so those fields cannot be
 * private.
 */
package calsavia.com.kfjievfvn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edcasdho.gha.bnwo.R;

public class MatterAddActivity_ViewBinding implements Unbinder {

    @UiThread
    public MatterAddActivity_ViewBinding(MatterAddActivity target, View source) {
        // Each lookup is required: a missing ID or a view of another type throws, and the quoted
        // text names the field in that error.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_matter_content, "field 'etContent'", EditText.class);
        target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'datePicker'", DatePicker.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
