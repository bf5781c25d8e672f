package calsavia.com.kfjievfvn.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.helper.TransmissionState;
import com.quexin.pickmedialib.MediaItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Random;
import java.util.function.BooleanSupplier;

import calsavia.com.kfjievfvn.App;
import calsavia.com.kfjievfvn.view.DialogOld;
import edcasdho.gha.bnwo.R;

@RunWith(RobolectricTestRunner.class)
public class CloneTransferTest {

    @Test
    public void receiverAndSenderExchangeTwoFilesOverSocket() throws Exception {
        // Each test sets a freshly found free port before any screen starts.
        usePort(freePort());
        App app = App.getContext();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WifiInfo wifi = Shadow.newInstanceOf(WifiInfo.class);
        shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifi);

        // 新手机：显示自己的地址二维码并等待接收
        ActivityController<WaitingConnectionActivity> receiverCtl =
                Robolectric.buildActivity(WaitingConnectionActivity.class).setup();
        WaitingConnectionActivity receiver = receiverCtl.get();
        ImageView qr = receiver.findViewById(R.id.imageView);

        // 旧手机：选图片 -> 扫码 -> 传输
        File a = file("a.bin", 200_000), b = file("b.bin", 3);
        SendMiddleActivity sender = Robolectric.buildActivity(SendMiddleActivity.class).setup().get();
        sender.findViewById(R.id.btnImage).performClick();
        ShadowActivity senderShadow = shadowOf(sender);
        Intent pick = senderShadow.getNextStartedActivityForResult().intent;
        Intent picked = new Intent();
        // The picked result holds two items: a file URI for a, and a content URI whose stream
        // holds b's bytes and whose cursor returns a display name. The second file must therefore
        // be saved under that name rather than b.bin.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(a));
        Uri picture = Uri.parse("content://gallery/images/9001"); // 相册里的 beach.png
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        resolver.registerInputStream(picture, new FileInputStream(b));
        // The stub cursor always has a first row and answers any column with the display name.
        resolver.setCursor(picture, new BaseCursor() {
            public boolean moveToFirst() { return true; }
            public String getString(int column) { return "beach.png"; }
            public void close() { }
        });
        clip.addItem(new ClipData.Item(picture));
        picked.setClipData(clip);
        senderShadow.receiveResult(pick, Activity.RESULT_OK, picked);

        // After the pick, the sender must ask to scan. The scanner decodes the receiver's QR
        // bitmap, and its result, carrying the ip address, is handed back to the sender.
        Intent scanIntent = senderShadow.getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), scanIntent.getComponent().getClassName());
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, scanIntent).setup().get();
        assertTrue(scan.decode(((BitmapDrawable) qr.getDrawable()).getBitmap()));
        assertEquals("127.0.0.1", shadowOf(scan).getResultIntent().getStringExtra("ipAddress"));
        senderShadow.receiveResult(scanIntent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());

        // The scan result makes the sender start the transmission screen, which sends in the
        // background; waitFor blocks until the completion dialog shows.
        Intent send = senderShadow.getNextStartedActivity();
        ActivityController<TransmissionActivity> sendCtl = Robolectric.buildActivity(TransmissionActivity.class, send).setup();
        TransmissionActivity transmission = sendCtl.get();
        waitFor(() -> dialogShows("发送完成！"));

        // Both saved copies must match their sources byte for byte, and the receiver must list
        // each saved path. The sender's list must show two successes, with the shared media list
        // emptied.
        File dir = new File(app.getSaveDir());
        assertArrayEquals(Files.readAllBytes(a.toPath()), Files.readAllBytes(new File(dir, "a.bin").toPath()));
        assertArrayEquals(Files.readAllBytes(b.toPath()), Files.readAllBytes(new File(dir, "beach.png").toPath()));
        String received = ((TextView) receiver.findViewById(R.id.tv_waiting_connection)).getText().toString();
        assertTrue(received, received.contains("接收完成：" + new File(dir, "a.bin").getAbsolutePath()));
        assertTrue(received, received.contains("接收完成：" + new File(dir, "beach.png").getAbsolutePath()));
        assertEquals(2, count(transmission.findViewById(R.id.recycler_transmission), "发送成功"));
        assertTrue(TransmissionState.mediaList.isEmpty());
        sendCtl.destroy();
        receiverCtl.destroy();
    }

    @Test
    public void senderWithoutReceiverEndsInFailure() throws Exception {
        // Nothing listens on the fresh port, so sending one 10-byte file must end in the failure
        // dialog and one failed row.
        usePort(freePort());
        App app = App.getContext();
        ArrayList<MediaItem> items = new ArrayList<>();
        items.add(new MediaItem(file("c.bin", 10).getPath()));
        Activity host = Robolectric.buildActivity(SendMiddleActivity.class).setup().get();
        TransmissionActivity.Launcher.start(host, 2, items, "127.0.0.1");
        Intent send = shadowOf(host).getNextStartedActivity();
        ActivityController<TransmissionActivity> sendCtl = Robolectric.buildActivity(TransmissionActivity.class, send).setup();
        waitFor(() -> dialogShows("发送失败！请检查两台设备是否在同一网络下！"));
        assertEquals(1, count(sendCtl.get().findViewById(R.id.recycler_transmission), "发送失败"));
        sendCtl.destroy();
    }

    @Test
    public void cloneScreenOldPhoneChoosesVideosThenScans() throws Exception {
        CloneActivity clone = Robolectric.buildActivity(CloneActivity.class).setup().get();
        clone.findViewById(R.id.qib_old).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue(choice instanceof DialogOld);
        choice.findViewById(R.id.tv_video).performClick();
        Intent pick = shadowOf(clone).getNextStartedActivityForResult().intent;
        assertEquals("video/*", pick.getType());
        shadowOf(clone).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("v.mp4", 5))));
        Intent scan = shadowOf(clone).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
    }

    private static void usePort(int port) {
        System.setProperty("transmission.port", String.valueOf(port));
    }

    /**
     * Binds port 0 so the system picks a free port, then closes the socket and returns that number
     * for the app to bind.
     */
    private static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /**
     * Fills the file from a Random seeded with the size, so contents repeat across runs and differ
     * between sizes.
     */
    private static File file(String name, int size) throws Exception {
        byte[] bytes = new byte[size];
        new Random(size).nextBytes(bytes);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), bytes);
        return f;
    }

    /**
     * True only when the latest dialog exists, is showing, and has a text view in its window with
     * exactly this text.
     */
    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && count(dialog.getWindow().getDecorView(), text) > 0;
    }

    /**
     * Counts, depth first, the text views whose text equals the string exactly. A TextView yields
     * 0 or 1 without visiting any children, and any other non-group view yields 0.
     */
    private static int count(View view, String text) {
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText()) ? 1 : 0;
        int n = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) n += count(((ViewGroup) view).getChildAt(i), text);
        }
        return n;
    }

    /**
     * Polls for up to 20 seconds, idling the main looper before each check so that results posted
     * from worker threads run, and throws AssertionError on timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
