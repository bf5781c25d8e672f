package calsavia.com.kfjievfvn.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.necer.calendar.Miui10Calendar;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edcasdho.gha.bnwo.R;

public class CalenderActivity_ViewBinding implements Unbinder {

    @UiThread
    public CalenderActivity_ViewBinding(CalenderActivity target, View source) {

        target.miui10Calendar = c.c(source, R.id.miui10Calendar, "field 'miui10Calendar'", Miui10Calendar.class);
        target.tvDate = c.c(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.qibAdd = c.c(source, R.id.qib_add, "field 'qibAdd'", QMUIAlphaImageButton.class);
        target.rv = c.c(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.topBar = c.c(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    }
}
