package calsavia.com.kfjievfvn.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edcasdho.gha.bnwo.R;

public class SetPersonalizedActivity_ViewBinding implements Unbinder {


    @UiThread
    public SetPersonalizedActivity_ViewBinding(final SetPersonalizedActivity target, View view) {
        target.topBar = c.c(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        View clickView = c.b(view, R.id.qib_personalized_ad, "field 'qibPersonalizedAd' and method 'viewClick'");
        target.qibPersonalizedAd = c.a(clickView, R.id.qib_personalized_ad, "field 'qibPersonalizedAd'", ImageView.class);
        clickView.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.viewClick(view);
            }
        });
    }
}
