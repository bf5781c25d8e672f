/*
 * Copies views from an inflated layout into a calendar screen's fields, looking each one up by
 * resource id and expected type. All lookups happen once, in the constructor, so the fields are
 * ready when it returns.
 */
package calsavia.com.kfjievfvn.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.necer.calendar.Miui10Calendar;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edcasdho.gha.bnwo.R;

public class CalenderActivity_ViewBinding implements Unbinder {

    @UiThread
    public CalenderActivity_ViewBinding(CalenderActivity target, View source) {

        // Each lookup fails with an exception if the id is absent from source or the view has
        // another type; the quoted text names the field in that message.
        target.miui10Calendar = Utils.findRequiredViewAsType(source, R.id.miui10Calendar, "field 'miui10Calendar'", Miui10Calendar.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.qibAdd = Utils.findRequiredViewAsType(source, R.id.qib_add, "field 'qibAdd'", QMUIAlphaImageButton.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    }

    /**
     * Leaves the target's fields assigned.
     */
    @Override
    public void unbind() {
    }
}
