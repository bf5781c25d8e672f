package calsavia.com.kfjievfvn.ad;

import android.view.ViewGroup;

import calsavia.com.kfjievfvn.base.BaseActivity;

/**
 * Stand-in for the ad service: it shows no ad, and the
 * after-ad hook runs at once so that the screen's pending action is carried out.
 */
public abstract class AdActivity extends BaseActivity {

    /**
     * onAdClosed runs at once, before this returns, so callers must not rely on it coming later.
     */
    protected void showAdAndContinue() {
        onAdClosed();
    }

    protected void onAdClosed() {
    }

    protected void showBannerAd(ViewGroup container, ViewGroup container2) {
    }
}
