/*
 * Connects CalenderFragment to its layout by finding five required views by id and assigning each,
 * cast to its type, to the matching field on the target. These are the calendar widget, date text,
 * add button, list and feed ad container.
 */
package calsavia.com.kfjievfvn.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.necer.calendar.Miui10Calendar;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import edcasdho.gha.bnwo.R;

public class CalenderFragment_ViewBinding implements Unbinder {
    @UiThread
    public CalenderFragment_ViewBinding(CalenderFragment target, View source) {
        // Miui10Calendar comes from the com.necer.calendar library. A lookup fails if the view is
        // missing or has another type.
        target.miui10Calendar = Utils.findRequiredViewAsType(source, R.id.miui10Calendar, "field 'miui10Calendar'", Miui10Calendar.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.qibAdd = Utils.findRequiredViewAsType(source, R.id.qib_add, "field 'qibAdd'", QMUIAlphaImageButton.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // fl_feed is the container that the other fragments here pass to loadFeedAd.
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
