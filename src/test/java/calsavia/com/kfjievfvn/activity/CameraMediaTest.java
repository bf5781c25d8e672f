/*
 * Robolectric tests cover the photo, recognition, video and camera screens. Camera hardware is
 * faked through ShadowCameraManager, with characteristics that carry a facing value and, where
 * needed, orientation and output sizes. Camera work on background handlers is flushed by idling
 * their loopers, which are reached by reflection into private fields. The recognition test starts
 * a local RecognitionServer and points the app at it through a system property, then stops the
 * server to check the failure path. Video playback uses ShadowMediaPlayer, with media info
 * registered for the address before the player is created.
 */
package calsavia.com.kfjievfvn.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.TextureView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.aip.imageclassify.RecognitionServer;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import calsavia.com.kfjievfvn.App;
import com.app.view.camera.CameraController;
import edcasdho.gha.bnwo.R;

@RunWith(RobolectricTestRunner.class)
public class CameraMediaTest {

    /**
     * Builds empty camera characteristics through the shadow and sets only LENS_FACING, which is
     * enough for code that picks a camera by facing.
     */
    private static CameraCharacteristics lens(int facing) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ((ShadowCameraCharacteristics) Shadow.extract(characteristics)).set(CameraCharacteristics.LENS_FACING, facing);
        return characteristics;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts the recognition screen for the given intent and polls for up to 10 seconds while the
     * status still reads the in-progress text. Each round idles the main looper so that results
     * posted from the request thread reach the views. It returns the status text followed by each
     * result row, joined with '|', so one string comparison checks both.
     */
    private static String recognize(Intent intent) throws InterruptedException {
        RecognitionActivity activity = Robolectric.buildActivity(RecognitionActivity.class, intent).setup().get();
        TextView status = activity.findViewById(R.id.tv_status);
        for (long end = System.currentTimeMillis() + 10000; "识别中...".contentEquals(status.getText()) && System.currentTimeMillis() < end; ) {
            idle();
            Thread.sleep(20);
        }
        StringBuilder shown = new StringBuilder(status.getText());
        LinearLayout list = activity.findViewById(R.id.ll_result);
        for (int i = 0; i < list.getChildCount(); i++) shown.append('|').append(((TextView) list.getChildAt(i)).getText());
        return shown.toString();
    }

    @Test
    public void albumPhotoGoesToRecognitionWhichNamesItsColours() throws Exception {
        // A first screen started without storage permission shows a permission prompt. Clicking it
        // records a request, and granting exactly the requested permissions lets the next instance
        // show the camera preview.
        PhotographActivity unauthorized = Robolectric.buildActivity(PhotographActivity.class).setup().get();
        unauthorized.findViewById(R.id.tv_permission).performClick();
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(shadowOf(unauthorized).getLastRequestedPermission().requestedPermissions);
        // The 120x80 image is 90 columns red and 30 columns blue, so the expected colour shares
        // are 90/120 = 75% and 30/120 = 25%.
        BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.RED);
        g.fillRect(0, 0, 90, 80);
        g.setColor(Color.BLUE);
        g.fillRect(90, 0, 30, 80);
        // The image is written into the app's save directory so that the path returned from the
        // album pick points at a readable file.
        File file = new File(App.getContext().getSaveDir(), "photo.png");
        ImageIO.write(image, "png", file);

        PhotographActivity activity = Robolectric.buildActivity(PhotographActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.texture_view).getVisibility());
        activity.findViewById(R.id.qib_album).performClick();
        // The album button's pick request is answered with the file's URI. The screen must then
        // pass the absolute path as the path extra to the next activity and finish itself.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(file.getAbsolutePath(), next.getStringExtra("path"));
        assertTrue(activity.isFinishing());

        // start(0) binds any free port and returns the base address, which is handed to the app
        // through the recognition.baseUrl property.
        RecognitionServer server = new RecognitionServer();
        System.setProperty("recognition.baseUrl", server.start(0));
        try {
            assertEquals("识别结果|红色    75%|蓝色    25%", recognize(next));
        } finally {
            server.stop();
        }
        // After stop the property still points at the closed server, so a second run of the same
        // intent must show the network-failure message with no result rows.
        assertEquals("识别失败，请检查网络后重试", recognize(next));
    }

    @Test
    public void simplePlayerPlaysTheAddressWithTitleAndBackLeavesFullScreenFirst() {
        String url = "https://media.example/demo.mp4";
        // Registering 60 seconds of media info for the address lets the shadow player prepare and
        // start. The create listener captures the player's shadow so that its data source and
        // state can be checked.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        AtomicReference<ShadowMediaPlayer> created = new AtomicReference<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created.set(shadow));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimplePlayer.class).putExtra("title", "演示视频").putExtra("rawId", url);
        SimplePlayer activity = Robolectric.buildActivity(SimplePlayer.class, intent).setup().get();
        idle();
        assertEquals(DataSource.toDataSource(url), created.get().getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, created.get().getState());
        assertEquals("演示视频", ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTopBar().getTitle().toString());

        // Back must first leave full screen and keep the activity open; only the second back
        // finishes it.
        NiceVideoPlayer player = activity.findViewById(R.id.video_player);
        player.enterFullScreen();
        activity.onBackPressed();
        assertFalse(player.isFullScreen());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thermalScreenAsksForTheCameraAndStartsThePreview() {
        // Without camera permission the screen must request CAMERA first.
        CameraThermalActivity activity = Robolectric.buildActivity(CameraThermalActivity.class).setup().get();
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // After permission is granted, a screen with no cameras must toast that no front camera
        // exists. Adding only a back camera must give that toast again, for two toasts in total.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Robolectric.buildActivity(CameraThermalActivity.class).setup();
        assertEquals("此设备不支持前摄像头！", ShadowToast.getTextOfLatestToast());

        ShadowCameraManager cameras = shadowOf((CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE));
        cameras.addCamera("0", lens(CameraCharacteristics.LENS_FACING_BACK));
        Robolectric.buildActivity(CameraThermalActivity.class).setup();
        assertEquals(2, ShadowToast.shownToastCount());

        // Once a front camera with id 1 exists, the surface callback is fired by hand with a
        // 1080x1920 size. The preview helper's handler looper is then idled so the camera open
        // completes, and the opened device must be the front one.
        cameras.addCamera("1", lens(CameraCharacteristics.LENS_FACING_FRONT));
        ActivityController<CameraThermalActivity> thermal = Robolectric.buildActivity(CameraThermalActivity.class).setup();
        TextureView view = thermal.get().findViewById(R.id.texture_view);
        SurfaceTexture texture = new SurfaceTexture(0);
        view.setSurfaceTexture(texture);
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 1080, 1920);
        Object preview = ReflectionHelpers.getField(thermal.get(), "preview");
        shadowOf(((Handler) ReflectionHelpers.getField(preview, "handler")).getLooper()).idle();
        CameraDevice device = ReflectionHelpers.getField(preview, "cameraDevice");
        assertEquals("1", device.getId());
        // Destroying the activity must close the device, which makes createCaptureRequest throw
        // IllegalStateException.
        thermal.destroy();
        assertThrows(IllegalStateException.class, () -> device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW));
    }

    @Test
    public void photographCameraNeedsItsLensPicksASupportedSizeAndKeepsPreviewingAfterAShot() {
        // The back camera reports a 90-degree sensor and two output sizes. At first only a front
        // camera is registered, so the surface callback must toast that no camera is available,
        // showing that this screen needs the back lens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowCameraManager cameras = shadowOf((CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE));
        CameraCharacteristics back = lens(CameraCharacteristics.LENS_FACING_BACK);
        ShadowCameraCharacteristics backShadow = Shadow.extract(back);
        backShadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        backShadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(new Size(3840, 2160)).addOutputSize(new Size(1280, 720)).build());
        cameras.addCamera("1", lens(CameraCharacteristics.LENS_FACING_FRONT));
        PhotographActivity activity = Robolectric.buildActivity(PhotographActivity.class).setup().get();
        ((TextureView) activity.findViewById(R.id.texture_view)).getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 1920);
        assertEquals("没有可用相机", ShadowToast.getTextOfLatestToast());

        // With the back camera added, idling the controller's background looper lets the open
        // finish. From the two sizes, 3840x2160 must be chosen for the 1080x1920 view.
        cameras.addCamera("0", back);
        activity = Robolectric.buildActivity(PhotographActivity.class).setup().get();
        TextureView view = activity.findViewById(R.id.texture_view);
        SurfaceTexture texture = new SurfaceTexture(0);
        view.setSurfaceTexture(texture);
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 1080, 1920);
        CameraController camera = ReflectionHelpers.getField(activity, "camera");
        shadowOf(((Handler) ReflectionHelpers.getField(camera, "backgroundHandler")).getLooper()).idle();
        assertEquals(new Size(3840, 2160), ReflectionHelpers.getField(camera, "previewSize"));
        Object previewRequest = ReflectionHelpers.getField(camera, "previewRequestBuilder");
        assertNotNull(previewRequest);
        // Taking a photo must leave the same preview request builder in place, so the existing
        // preview setup is kept after the shot.
        activity.findViewById(R.id.qib_take_photo).performClick();
        assertSame(previewRequest, ReflectionHelpers.getField(camera, "previewRequestBuilder"));
    }
}
