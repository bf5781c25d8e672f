package calsavia.com.kfjievfvn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import edcasdho.gha.bnwo.R;

@RunWith(RobolectricTestRunner.class)
public class SensorToolsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(SensorManager.class));

    private Sensor addSensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        sensors.addSensor(sensor);
        return sensor;
    }

    private void send(Sensor sensor, float... values) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build());
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void compassShowsDegreesAndDirection() {
        Sensor orientation = addSensor(Sensor.TYPE_ORIENTATION);
        addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        addSensor(Sensor.TYPE_ACCELEROMETER);
        CompassActivity compass = Robolectric.buildActivity(CompassActivity.class).setup().get();
        send(orientation, 45f, 0f, 0f);
        assertEquals("45°东北", text(compass, R.id.tv_compass));
        send(orientation, 350f, 0f, 0f);
        assertEquals("350°北", text(compass, R.id.tv_compass));
        send(orientation, 200f, 0f, 0f);
        assertEquals("200°南", text(compass, R.id.tv_compass));
    }

    private static boolean shows(android.view.View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void withoutSensorsBothToolsSaySo() {
        Robolectric.buildActivity(CompassActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shows(dialog.getWindow().getDecorView(), "未检测到相关的传感器，指南针无法运作！"));
        Robolectric.buildActivity(GradienterActivity.class).setup();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog.getWindow().getDecorView(), "未检测到相关的传感器，水平仪无法运作！"));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void levelShowsTheTiltAngles() {
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        GradienterActivity level = Robolectric.buildActivity(GradienterActivity.class).setup().get();
        // 重力方向：俯仰 30.5°，横滚 20.5°
        double pitch = Math.toRadians(30.5), roll = Math.toRadians(20.5);
        float ay = (float) Math.sin(pitch);
        float ax = (float) (Math.cos(pitch) * Math.sin(roll)), az = (float) (Math.cos(pitch) * Math.cos(roll));
        send(magnetometer, 0f, 40f, -20f);
        send(accelerometer, ax * 9.8f, ay * 9.8f, az * 9.8f);
        assertEquals("30°", text(level, R.id.tv_gradienter1));
        assertEquals("20°", text(level, R.id.tv_gradienter2));
    }

    @Test
    public void flashlightTorchFollowsTaps() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        CameraManager cameras = app.getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", characteristics);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        FlashlightActivity flashlight = Robolectric.buildActivity(FlashlightActivity.class).setup().get();
        ImageView lamp = flashlight.findViewById(R.id.m);
        lamp.performClick();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertEquals(R.mipmap.dz2_5, shadowOf(lamp.getDrawable()).getCreatedFromResId());
        lamp.performClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertEquals(R.mipmap.dz2_4, shadowOf(lamp.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void rulerShowsAndBackCloses() {
        RulerActivity ruler = Robolectric.buildActivity(RulerActivity.class).setup().get();
        assertTrue(((android.view.ViewGroup) ruler.findViewById(R.id.btnBack).getParent()).getChildAt(0)
                instanceof com.ui.view.ruler.CycleRulerView);
        ruler.findViewById(R.id.btnBack).performClick();
        assertTrue(ruler.isFinishing());
    }
}
