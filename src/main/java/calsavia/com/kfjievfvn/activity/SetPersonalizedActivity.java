/*
 * Settings screen with one toggle image for the personalized-ad preference kept in AdPrefs.
 * initView picks the open or closed icon from the stored flag. Each tap on the image flips the
 * flag, swaps the icon and saves the new value.
 */
package calsavia.com.kfjievfvn.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edcasdho.gha.bnwo.R;

import calsavia.com.kfjievfvn.ad.AdActivity;
import calsavia.com.kfjievfvn.ad.AdPrefs;

public class SetPersonalizedActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_personalized_ad)
    ImageView qibPersonalizedAd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_personalized;
    }

    @Override
    protected void initView() {
        // TopBar初始化
        topBar.setTitle("设置").setTextColor(Color.BLACK);
        // The left text button is registered under the top_bar_right_image id, and it only closes
        // the screen.
        topBar.addLeftTextButton("返回",
                R.id.top_bar_right_image).setOnClickListener(this::onBackClick);
        int resource = AdPrefs.isPersonalizedAdEnabled() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close;
        qibPersonalizedAd.setImageResource(resource);
    }

    private void onBackClick(View view) {
        finish();
    }

    @OnClick({R.id.qib_personalized_ad})
    public void viewClick(View view) {
        int id = view.getId();
        if (id == R.id.qib_personalized_ad) {
            int resource;
            boolean enabled;
            // The next state comes from the stored flag, not from the icon, so the icon and the
            // preference are both set from one read.
            if (AdPrefs.isPersonalizedAdEnabled()) {
                resource = R.mipmap.icon_set_notice_close;
                enabled = false;
            } else {
                resource = R.mipmap.icon_set_notice_open;
                enabled = true;
            }
            qibPersonalizedAd.setImageResource(resource);
            AdPrefs.setPersonalizedAdEnabled(enabled);
        }
    }
}
