/*
 * Drives the phone-clone entry screen, where the user picks the new phone to receive or the old
 * phone to send. A tap only records the side in pendingAction (1 for new, 2 for old) and calls
 * showAdAndContinue. onAdClosed then chooses a screen from the shared TransmissionState. A
 * non-empty media list together with a non-empty address counts as a send in progress, and a
 * receiveState of 1 counts as a receive in progress.
 */
package calsavia.com.kfjievfvn.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import edcasdho.gha.bnwo.R;

import calsavia.com.kfjievfvn.activity.SendMiddleActivity;
import calsavia.com.kfjievfvn.activity.TransmissionActivity;
import calsavia.com.kfjievfvn.activity.WaitingConnectionActivity;
import calsavia.com.kfjievfvn.ad.AdFragment;
import com.app.helper.TransmissionState;

public class CloneFragment extends AdFragment {
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    private int pendingAction = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clone;
    }

    @Override
    protected void initView() {
        loadFeedAd(flFeed);
    }

    @Override
    protected void onAdClosed() {
        // No side was chosen, so the ad close needs no navigation.
        if (pendingAction == -1) {
            return;
        }
        Intent intent;
        switch (pendingAction) {
            case 1: // 新手机
                // A send is already in progress, so this phone is not taken to the waiting screen.
                if (!TransmissionState.mediaList.isEmpty() && !TransmissionState.address.isEmpty()) {
                    Toast.makeText(activity, "正在发送中，请稍后...", Toast.LENGTH_SHORT).show();
                } else {
                    intent = new Intent(activity, WaitingConnectionActivity.class);
                    startActivity(intent);
                }
                break;
            case 2: // 旧手机
                // With a send in progress, the old phone returns to the transfer screen. Otherwise
                // a receiveState of 1 blocks starting a new send.
                if (!TransmissionState.mediaList.isEmpty() && !TransmissionState.address.isEmpty()) {
                    intent = new Intent(activity, TransmissionActivity.class);
                    startActivity(intent);
                } else if (TransmissionState.receiveState == 1) {
                    Toast.makeText(activity, "正在接收中，请稍后...", Toast.LENGTH_SHORT).show();
                } else {
                    intent = new Intent(activity, SendMiddleActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    @OnClick({R.id.qib_new, R.id.qib_old, R.id.iv_old, R.id.iv_new})
    public void onClick(View view) {
        // The qib and iv views of each side map to the same action, with old as 2 and new as 1.
        switch (view.getId()) {
            case R.id.qib_old:
                // 旧手机打开发送中间页面
                pendingAction = 2;
                break;
            case R.id.qib_new:
                // 新手机打开接收中间页面
                pendingAction = 1;
                break;
            case R.id.iv_old:
                // 旧手机
                pendingAction = 2;
                break;
            case R.id.iv_new:
                // 新手机
                pendingAction = 1;
                break;
        }
        // 展示广告
        showAdAndContinue();
    }
}
