/*
 * Connects a WeatherActivity to the views in a given root view. The constructor looks up each view
 * by resource id, checks its type and stores it in a field of the activity, and routes clicks on
 * the title text to the activity's onClick. All lookups happen once, in the constructor, so the
 * root must already hold the inflated layout when it runs.
 */
package calsavia.com.kfjievfvn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edcasdho.gha.bnwo.R;

public class WeatherActivity_ViewBinding implements Unbinder {

    @UiThread
    public WeatherActivity_ViewBinding(WeatherActivity target,View view) {

        // The title is fetched as a plain View first because it is used twice: it is cast for the
        // field, then given a listener. The description string appears in the exception thrown if
        // the id is absent.
        View title = Utils.findRequiredView(view, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
        target.tvTitle = Utils.castView(title, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The debouncing listener drops clicks that arrive before the main thread re-enables it,
        // so a rapid double tap reaches onClick once.
        title.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // Each call both finds and casts. A missing id or a view of another class stops binding
        // with an exception, and any later fields stay unset.
        target.tvQy = Utils.findRequiredViewAsType(view, R.id.tv_qy, "field 'tvQy'", TextView.class);
        target.tvSd = Utils.findRequiredViewAsType(view, R.id.tv_sd, "field 'tvSd'", TextView.class);
        target.tvFk = Utils.findRequiredViewAsType(view, R.id.tv_fk, "field 'tvFk'", TextView.class);
        target.tvTq = Utils.findRequiredViewAsType(view, R.id.tv_tq, "field 'tvTq'", TextView.class);

        target.day5 = Utils.findRequiredViewAsType(view, R.id.day_5, "field 'day5'", RecyclerView.class);
        target.dateWeather = Utils.findRequiredViewAsType(view, R.id.date_weather, "field 'dateWeather'", RecyclerView.class);
        target.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTemp = Utils.findRequiredViewAsType(view, R.id.tv_temp, "field 'tvTemp'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(view, R.id.iv, "field 'iv'", ImageView.class);

        target.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);

        target.tv1 = Utils.findRequiredViewAsType(view, R.id.tv1, "field 'tv1'", TextView.class);
        target.iv1 = Utils.findRequiredViewAsType(view, R.id.iv1, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(view, R.id.iv2, "field 'iv2'", ImageView.class);
        target.iv3 = Utils.findRequiredViewAsType(view, R.id.iv3, "field 'iv3'", ImageView.class);
        target.iv4 = Utils.findRequiredViewAsType(view, R.id.iv4, "field 'iv4'", ImageView.class);
    }

    /**
     * Does nothing, so the fields set above keep their views after this is called.
     */
    @Override
    public void unbind() {
    }
}
