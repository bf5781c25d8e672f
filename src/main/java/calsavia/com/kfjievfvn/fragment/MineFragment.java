/*
 * Builds a profile and settings page: a personalized-ad toggle stored through AdPrefs, entries for
 * the privacy, user and ICP screens, and a feedback panel that slides in and out. Clicks on the
 * seven ids listed in @OnClick all reach viewClick, which branches on the view id. The toggle icon
 * is set from AdPrefs in initView and is changed in step with AdPrefs on each tap. The feedback
 * text is cleared both on close and after a confirmed submission.
 */
package calsavia.com.kfjievfvn.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import edcasdho.gha.bnwo.R;

import calsavia.com.kfjievfvn.activity.IcpActivity;
import calsavia.com.kfjievfvn.activity.PrivacyActivity;
import calsavia.com.kfjievfvn.ad.AdFragment;
import calsavia.com.kfjievfvn.ad.AdPrefs;

public class MineFragment extends AdFragment {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.cl_advice)
    ConstraintLayout clAdvice;
    @BindView(R.id.et_des)
    EditText etDes;

    /**
     * Runs when the success dialog's button is pressed. It hides the panel, empties the text field
     * and dismisses the dialog, so the next opening starts blank.
     */
    private void onAdviceConfirm(QMUIDialog dialog, int index) {
        hideAdvicePanel(clAdvice);
        etDes.setText("");
        dialog.dismiss();
    }

    /**
     * Slides the panel up from the bottom over 500 ms and marks it VISIBLE once the animation
     * ends.
     */
    private void showAdvicePanel(View view) {
        QMUIViewHelper.slideIn(view, 500, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        }, true, QMUIDirection.BOTTOM_TO_TOP);
    }

    /**
     * Slides the panel down over 200 ms. The listener does nothing here, and any visibility change
     * is left to the helper call.
     */
    private void hideAdvicePanel(View view) {
        QMUIViewHelper.slideOut(view, 200, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        }, true, QMUIDirection.TOP_TO_BOTTOM);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        topBar.setTitle("我的").setTextColor(Color.WHITE);
        // The icon is chosen from the stored setting each time the view is built, so it matches
        // AdPrefs on entry.
        qib_user_notice.setImageResource(AdPrefs.isAdEnabled() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
    }

    @OnClick({R.id.qib_user_notice, R.id.qib_advice, R.id.qib_private, R.id.qib_user, R.id.tv_icp, R.id.qib_close, R.id.qib_submit})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.qib_user_notice:
                // The toggle reads the current setting, then flips the icon and stores the
                // opposite value, and a toast reports the new state.
                if (AdPrefs.isAdEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdPrefs.setAdEnabled(false);
                    Toast.makeText(activity, "个性化广告已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdPrefs.setAdEnabled(true);
                    Toast.makeText(activity, "个性化广告已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.qib_advice:
                showAdvicePanel(clAdvice);
                break;
            case R.id.qib_submit:
                QMUIDialog.MessageDialogBuilder builder;
                QMUIDialogAction.ActionListener listener;
                // trim makes whitespace-only input count as empty. In that case only a warning
                // dialog appears, and both the panel and the text stay as they were.
                if (etDes.getText().toString().trim().isEmpty()) {
                    builder = new QMUIDialog.MessageDialogBuilder(activity);
                    builder.setMessage("请多写几个字呗~");
                    listener = (dialog, index) -> dialog.dismiss();
                } else {
                    builder = new QMUIDialog.MessageDialogBuilder(activity);
                    builder.setMessage("您的反馈已经提交，我们会尽快查看，谢谢您的反馈！");
                    listener = (dialog, index) -> {
                        onAdviceConfirm(dialog, index);
                    };
                }

                builder.addAction("确定", listener);
                builder.show();
                break;
            case R.id.qib_close:
                etDes.setText("");
                hideAdvicePanel(clAdvice);
                break;
            case R.id.qib_private:
                // The two policy entries open the same activity and differ only in the second
                // argument passed to start.
                PrivacyActivity.start(activity, 0);
                break;
            case R.id.qib_user:
                PrivacyActivity.start(activity, 1);
                break;
            case R.id.tv_icp:
                Intent intent = new Intent(context, IcpActivity.class);
                startActivity(intent);
                break;
        }
    }
}
