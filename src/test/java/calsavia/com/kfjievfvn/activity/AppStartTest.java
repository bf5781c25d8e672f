/*
 * Robolectric checks of start-up and of every registered screen. On first launch the consent
 * dialog must show, agreeing must lead to LauncherActivity, and the next launch must skip the
 * dialog. Refusing must finish without starting anything, and the two links in the dialog text
 * must open PrivacyActivity with different types. The launcher must show a resumed fragment with a
 * view for each of its ten tabs. Every activity in the manifest must build and reach resume with
 * the extras its callers send.
 */
package calsavia.com.kfjievfvn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import edcasdho.gha.bnwo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import calsavia.com.kfjievfvn.entity.ArticleModel;
import calsavia.com.kfjievfvn.entity.DeviceInfo;
import calsavia.com.kfjievfvn.entity.Matter;
import calsavia.com.kfjievfvn.view.PrivacyDialog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstRunAsksConsentThenRemembersIt() {
        // setup() runs create, start, post-create, resume and visible, so the dialog shown during
        // start-up is already the latest one.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        dialog.findViewById(R.id.agree).performClick();
        assertEquals(LauncherActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());

        // Clears the recorded dialogs, so the null below proves that the second launch, made after
        // agreeing, shows no dialog.
        ShadowDialog.reset();
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LauncherActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingClosesTheApp() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.disagree).performClick();
        assertTrue(start.isFinishing());
        // Null means no Intent was recorded at all.
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void privacyLinksOpenThePolicyPages() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        android.widget.TextView message = dialog.findViewById(R.id.message);
        android.text.Spanned text = (android.text.Spanned) message.getText();
        android.text.style.ClickableSpan[] spans = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        assertEquals(2, spans.length);
        for (android.text.style.ClickableSpan span : spans) span.onClick(message);
        // Each call hands back the oldest recorded intent still unread, so these are the two link
        // clicks in span order.
        Intent first = shadowOf(start).getNextStartedActivity();
        Intent second = shadowOf(start).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(PrivacyActivity.class.getName(), second.getComponent().getClassName());
        // With -1 as the default, two intents that both lack the "type" extra would compare equal
        // and fail this check.
        assertFalse(first.getIntExtra("type", -1) == second.getIntExtra("type", -1));
    }

    @Test
    public void everyTabShowsItsFragment() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        TabLayout tabs = launcher.findViewById(R.id.tabs);
        assertEquals(10, tabs.getTabCount());
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            // This is read straight after select(), so the tab's fragment must already be in the
            // container and resumed by then.
            Fragment shown = launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            assertNotNull(shown);
            assertTrue(shown.isResumed());
            assertNotNull(shown.getView());
        }
    }

    /** Every registered screen opens with the extras its callers pass (through their own start methods). */
    @Test
    public void everyRegisteredScreenOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WeatherServerRule.start();
        // A plain Activity serves only as the caller. Robolectric records the intents that the
        // start helpers send through it instead of launching them.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Intent> intents = new HashMap<>();
        PrivacyActivity.start(host, 1);
        ShowPhoneActivity.start(host, 1);
        ArrayList<DeviceInfo> rows = new ArrayList<>();
        rows.add(new DeviceInfo("电量", "80%"));
        DeviceDetailActivity.Companion.start(host, "电池状态", rows);
        ImageActivity.start(host, 3);
        DetailArticleActivity.startWithArticle(host, ArticleModel.getData2().get(0));
        ArrayList<Matter> matters = new ArrayList<>();
        MatterAddActivity.start(host, matters);
        Matter matter = new Matter();
        matter.setMatterContent("生日");
        matter.setTargetDate(new java.util.Date());
        matters.add(matter);
        // MatterDetailActivity.start keeps this unsaved matter in its static fields, so the detail
        // screen shows it without any database row.
        MatterDetailActivity.start(host, matter, matters, 0);
        MemoEditActivity.startForAdd(host, "2024-02-10", "正月初一");
        NoteEditActivity.start(host, null, "默认");
        TransmissionActivity.Launcher.start(host, 1, new ArrayList<>(), "127.0.0.1");
        File photo = File.createTempFile("photo", ".jpg");
        RecognitionActivity.Companion.start(host, photo.getPath());
        // Drains the recorded intents into a map keyed by target class name. A later intent for
        // the same class replaces an earlier one.
        for (Intent intent; (intent = shadowOf(host).getNextStartedActivity()) != null; ) {
            intents.put(intent.getComponent().getClassName(), intent);
        }
        // These three screens get hand-built intents. NoteActivity reads "noteEventStr" as its
        // note type, and the player gets the temporary file's path.
        intents.put(DetailActivity.class.getName(), new Intent().putExtra("model", ArticleModel.getData2().get(1)));
        intents.put(NoteActivity.class.getName(), new Intent().putExtra("noteEventStr", "笔记"));
        intents.put(SimplePlayer.class.getName(), new Intent().putExtra("title", "视频").putExtra("rawId", photo.getPath()));

        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // More than 35 entries are required, so an empty or partial activity list fails instead of
        // passing with no screens checked.
        assertTrue(activities.length > 35);
        for (ActivityInfo info : activities) {
            // asSubclass throws for any registered name that is not an Activity.
            Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
            // Screens without a collected intent start from an empty one. setClassName aims the
            // intent at the screen, and the class name serves as the failure message.
            Intent intent = intents.containsKey(info.name) ? intents.get(info.name) : new Intent();
            intent.setClassName(app, info.name);
            assertNotNull(info.name, Robolectric.buildActivity(type, intent).setup().get().getWindow().getDecorView());
        }
    }
}
