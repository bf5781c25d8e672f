/*
 * Robolectric tests for two settings screens: submitting feedback and the personalised-ad switch.
 * The feedback test clicks submit three times on one activity and drains the main looper after
 * each click, so toasts and finish calls have happened before they are checked.
 */
package calsavia.com.kfjievfvn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import edcasdho.gha.bnwo.R;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void emptyFeedbackIsRefusedFilledOneThanksAndCloses() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.edit_phone)).setText("13800000000");
        activity.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        ((EditText) activity.findViewById(R.id.edit_des)).setText("希望加个深色模式");
        activity.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("反馈成功，根据您提出的问题，我们会尽快给您解决，感谢您的支持！", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void personalizedSwitchIsRemembered() {
        SetPersonalizedActivity activity = Robolectric.buildActivity(SetPersonalizedActivity.class).setup().get();
        ImageView switchView = activity.findViewById(R.id.qib_personalized_ad);
        // The resource id the drawable was created from shows the switch state, and the switch
        // starts on the open icon.
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(switchView.getDrawable()).getCreatedFromResId());
        switchView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A second, new activity instance must show the closed icon, so the click's state has to
        // be kept somewhere that outlives the first instance.
        activity = Robolectric.buildActivity(SetPersonalizedActivity.class).setup().get();
        switchView = activity.findViewById(R.id.qib_personalized_ad);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(switchView.getDrawable()).getCreatedFromResId());
    }
}
