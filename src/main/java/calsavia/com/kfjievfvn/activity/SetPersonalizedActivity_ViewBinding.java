/*
 * Wires the personalization screen: it stores the top bar and an image in SetPersonalizedActivity
 * and routes taps on that image to the activity's viewClick method.
 */
package calsavia.com.kfjievfvn.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edcasdho.gha.bnwo.R;

public class SetPersonalizedActivity_ViewBinding implements Unbinder {


    @UiThread
    public SetPersonalizedActivity_ViewBinding(final SetPersonalizedActivity target, View view) {
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        // The view is fetched once as a plain View, so the same instance can be cast into the
        // field and also receive the click listener.
        View clickView = Utils.findRequiredView(view, R.id.qib_personalized_ad, "field 'qibPersonalizedAd' and method 'viewClick'");
        target.qibPersonalizedAd = Utils.castView(clickView, R.id.qib_personalized_ad, "field 'qibPersonalizedAd'", ImageView.class);
        // Butterknife's debouncing listener ignores a second click that arrives before the main
        // thread has handled the first, so rapid taps reach viewClick once.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
