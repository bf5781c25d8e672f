/*
 * Runs the whole app start as one Robolectric test that asserts nothing and only prints. The
 * weather, policy and recognition servers are started with port 0, and their URLs are stored in
 * the system properties and the ApiConfig field. Then the privacy dialog's agree button is
 * clicked. The Intent that StartActivity then fires is used to build LauncherActivity, and each
 * tab is selected in turn before the text of its fragment container is printed.
 */
package calsavia.com.kfjievfvn.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import com.baidu.aip.imageclassify.RecognitionServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import edcasdho.gha.bnwo.R;

import example.api.PolicyServer;

import calsavia.com.kfjievfvn.entity.ApiConfig;

/**
 * The app's start under Robolectric (README: `mvn -q test -Dtest=StartApp`): the stand-in servers
 * on 127.0.0.1 and the app's settings pointed at them, StartActivity, the privacy dialog agreed to,
 * then LauncherActivity; prints what each screen and tab shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        WeatherServerRule.start();
        ApiConfig.baseUrl = new PolicyServer(PolicyServer.PAGES).start(0);
        System.setProperty("recognition.baseUrl", new RecognitionServer().start(0));
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        print("StartActivity: privacy dialog", dialog.getWindow().getDecorView());
        dialog.findViewById(R.id.agree).performClick();

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
        TabLayout tabs = launcher.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The container is read after each select, so each printout shows what that tab
            // displays.
            tabs.getTabAt(i).select();
            print("LauncherActivity: tab " + tabs.getTabAt(i).getText(), launcher.findViewById(R.id.fragment_container));
        }
    }

    private static void print(String title, View root) {
        System.out.println("== " + title);
        printTexts(root);
    }

    /**
     * Prints non-empty TextView texts depth-first, and skips an invisible or gone view together
     * with its whole subtree.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
