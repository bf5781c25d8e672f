/*
 * Robolectric tests of CloneFragment's two role buttons. Each test hosts the fragment in a bare
 * AppCompatActivity, clicks a view, drains the main looper and reads which activity was started.
 * The second test fills the shared static TransmissionState with one media item and an address, so
 * the fragment sees a transfer in progress. It resets that state in finally, so later tests start
 * with an empty list and an empty address.
 */
package calsavia.com.kfjievfvn.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.app.helper.TransmissionState;
import com.quexin.pickmedialib.MediaItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import calsavia.com.kfjievfvn.activity.SendMiddleActivity;
import calsavia.com.kfjievfvn.activity.TransmissionActivity;
import calsavia.com.kfjievfvn.activity.WaitingConnectionActivity;
import edcasdho.gha.bnwo.R;

@RunWith(RobolectricTestRunner.class)
public class CloneFragmentTest {

    private AppCompatActivity host() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CloneFragment()).commitNow();
        return host;
    }

    /**
     * Clicks the view, then idles the main looper so any work posted by the click runs before the
     * next started intent is popped. If nothing was started the intent is null and this throws
     * NullPointerException, so use it only where a screen must open.
     */
    private String next(AppCompatActivity host, int id) {
        host.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void newPhoneReceivesOldPhoneSends() {
        AppCompatActivity host = host();
        assertEquals(WaitingConnectionActivity.class.getName(), next(host, R.id.qib_new));
        // The same host is reused, and getNextStartedActivity consumes intents in order, so each
        // call sees only the intent from its own click.
        assertEquals(SendMiddleActivity.class.getName(), next(host, R.id.iv_old));
    }

    @Test
    public void whileSendingOldPhoneReturnsToTransferAndNewPhoneWaits() {
        TransmissionState.mediaList.add(new MediaItem("/x.jpg"));
        TransmissionState.address = "192.168.1.2";
        try {
            AppCompatActivity host = host();
            assertEquals(TransmissionActivity.class.getName(), next(host, R.id.qib_old));
            // Here no activity is expected, only a toast, so the click is done by hand instead of
            // through next, which would fail on a null intent.
            host.findViewById(R.id.iv_new).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("正在发送中，请稍后...", ShadowToast.getTextOfLatestToast());
        } finally {
            TransmissionState.mediaList.clear();
            TransmissionState.address = "";
        }
    }
}
