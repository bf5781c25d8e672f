/*
 * Robolectric tests for PrivacyActivity, which shows the privacy policy for type 0 or the user
 * agreement for type 1. The static ApiConfig.baseUrl field is pointed at a local PolicyServer with
 * pages, at an empty one, or at a closed port. The activity then loads either the page URL the
 * server gives or the matching bundled asset page.
 */
package calsavia.com.kfjievfvn.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Collections;

import calsavia.com.kfjievfvn.entity.ApiConfig;
import edcasdho.gha.bnwo.R;
import example.api.PolicyServer;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    /**
     * Set only by the tests that start a server; tearDown stops it so its port is released.
     */
    private PolicyServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    /**
     * Polls the WebView shadow for up to 10 seconds and returns the last loaded URL. It returns
     * null if nothing loaded in time, which makes the caller's assertEquals fail.
     */
    private String open(int type) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("type", type);
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(webView).getLastLoadedUrl() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void knownAppLoadsTheServersPage() throws Exception {
        server = new PolicyServer(PolicyServer.PAGES);
        ApiConfig.baseUrl = server.start(0);
        assertEquals("https://policy.example/m/privacy/YOUR_APP_ID.html", open(0));
        assertEquals("https://policy.example/m/agreement/YOUR_APP_ID.html", open(1));
    }

    @Test
    public void unknownAppFallsBackToTheAsset() throws Exception {
        server = new PolicyServer(Collections.<String, String>emptyMap());
        ApiConfig.baseUrl = server.start(0);
        assertEquals("file:///android_asset/user_agreement.html", open(1));
        assertEquals("file:///android_asset/privacy_policy.html", open(0));
    }

    @Test
    public void serverDownFallsBackToTheAsset() throws Exception {
        // Binding to port 0 picks a free local port, and closing the socket at once leaves an
        // address that refuses connections.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        closed.close();
        ApiConfig.baseUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/m/";
        assertEquals("file:///android_asset/privacy_policy.html", open(0));
    }
}
