/*
 * Robolectric tests of MineFragment. start hosts a fresh fragment in a new AppCompatActivity and
 * returns its view, so calling it twice in one test stands for a second app start. The tests cover
 * the notice switch icon, which must persist across starts, the advice panel, whose submit button
 * shows dialogs, and links that open screens with a type extra or load the ICP page. Dialog
 * contents are located by their visible text.
 */
package calsavia.com.kfjievfvn.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import calsavia.com.kfjievfvn.activity.IcpActivity;
import edcasdho.gha.bnwo.R;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private static View start() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MineFragment fragment = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int icon(View root) {
        // Compares resource ids, not images: the shadow reports which resource the drawable was
        // created from.
        return shadowOf(((ImageView) root.findViewById(R.id.qib_user_notice)).getDrawable()).getCreatedFromResId();
    }

    private static View find(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case, so
        // the first match is returned, or null when there is none.
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void adSwitchIsRememberedAcrossStarts() {
        View root = start();
        assertEquals(R.mipmap.icon_set_notice_open, icon(root));
        click(root, R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, icon(root));
        // A new fragment in a new activity still shows the closed icon, so the switch state is
        // stored outside the fragment instance.
        assertEquals(R.mipmap.icon_set_notice_close, icon(start()));
    }

    @Test
    public void adviceEmptyAsksForMoreThenThanksClosesThePanel() {
        View root = start();
        click(root, R.id.qib_advice);
        assertEquals(View.VISIBLE, root.findViewById(R.id.cl_advice).getVisibility());
        // Submitting with an empty description shows a prompt dialog instead of accepting it.
        click(root, R.id.qib_submit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog, "请多写几个字呗~"));
        find(dialog, "确定").performClick();

        EditText des = root.findViewById(R.id.et_des);
        des.setText("希望增加更多工具");
        click(root, R.id.qib_submit);
        dialog = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog, "您的反馈已经提交，我们会尽快查看，谢谢您的反馈！"));
        find(dialog, "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the thanks dialog clears the typed text right away.
        assertEquals("", des.getText().toString());
        // The panel hides only after a delay, so the looper clock is advanced one second before
        // checking GONE.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.GONE, root.findViewById(R.id.cl_advice).getVisibility());
    }

    @Test
    public void linksOpenPrivacyAgreementAndIcp() {
        View root = start();
        AppCompatActivity host = (AppCompatActivity) root.getContext();
        click(root, R.id.qib_private);
        // The privacy link and the user agreement open with type 0 and 1; the default of -1 makes
        // a missing extra fail.
        assertEquals(0, shadowOf(host).getNextStartedActivity().getIntExtra("type", -1));
        click(root, R.id.qib_user);
        assertEquals(1, shadowOf(host).getNextStartedActivity().getIntExtra("type", -1));
        click(root, R.id.tv_icp);
        IcpActivity icp = Robolectric.buildActivity(IcpActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // IcpActivity is built from the intent that the click started, and its WebView must load
        // the icp_url string resource.
        assertEquals(icp.getString(R.string.icp_url), shadowOf((WebView) icp.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
