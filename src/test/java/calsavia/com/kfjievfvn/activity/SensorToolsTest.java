/*
 * Robolectric tests for the compass, level, flashlight and ruler screens. Sensors are created with
 * ShadowSensor and registered on the sensor manager shadow before the activity is built, because
 * the no-sensor test shows the activities check for sensors at setup. Readings are then pushed to
 * the registered listeners with send, and the tests read the resulting text or dialog.
 */
package calsavia.com.kfjievfvn.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.hardware.*;
import android.hardware.camera2.*;
import android.view.*;
import android.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import edcasdho.gha.bnwo.R;

@RunWith(RobolectricTestRunner.class)
public class SensorToolsTest {
    private final ShadowSensorManager sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class));

    private Sensor sensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        sensors.addSensor(sensor);
        return sensor;
    }

    /**
     * Builds one SensorEvent with the given values and delivers it through the shadow straight
     * away, so the text can be asserted on the next line.
     */
    private void send(Sensor sensor, float... values) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Searches a view tree depth-first for any TextView whose text contains the given string. The
     * loop condition stops at once for views that are not ViewGroups.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void compassShowsDegreesAndDirection() {
        Sensor orientation = sensor(Sensor.TYPE_ORIENTATION);
        sensor(Sensor.TYPE_MAGNETIC_FIELD);
        sensor(Sensor.TYPE_ACCELEROMETER);
        CompassActivity compass = Robolectric.buildActivity(CompassActivity.class).setup().get();
        // The first value is the azimuth in degrees. The three cases put 45 in northeast, 350,
        // just under a full turn, back in north, and 200 in south.
        send(orientation, 45f, 0f, 0f);
        assertEquals("45°东北", text(compass, R.id.tv_compass));
        send(orientation, 350f, 0f, 0f);
        assertEquals("350°北", text(compass, R.id.tv_compass));
        send(orientation, 200f, 0f, 0f);
        assertEquals("200°南", text(compass, R.id.tv_compass));
    }

    @Test
    public void withoutSensorsBothToolsSaySo() {
        // No sensor is registered in this test, so both activities must open a dialog saying the
        // tool cannot work.
        Robolectric.buildActivity(CompassActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shows(dialog.getWindow().getDecorView(), "未检测到相关的传感器，指南针无法运作！"));
        Robolectric.buildActivity(GradienterActivity.class).setup();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shows(dialog.getWindow().getDecorView(), "未检测到相关的传感器，水平仪无法运作！"));
    }

    @Test
    public void levelShowsTheTiltAngles() {
        Sensor accelerometer = sensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = sensor(Sensor.TYPE_MAGNETIC_FIELD);
        GradienterActivity level = Robolectric.buildActivity(GradienterActivity.class).setup().get();
        // 重力方向：俯仰 30.5°，横滚 20.5°
        double pitch = Math.toRadians(30.5), roll = Math.toRadians(20.5);
        // The magnetic reading is sent before the gravity reading, so both sensors have delivered
        // a value when the accelerometer event arrives.
        send(magnetometer, 0f, 40f, -20f);
        // Gravity of 9.8 is split by pitch and roll. The half-degree angles mean the display must
        // not round up, because 31° and 21° would fail.
        send(accelerometer, (float) (9.8 * Math.cos(pitch) * Math.sin(roll)), (float) (9.8 * Math.sin(pitch)),
                (float) (9.8 * Math.cos(pitch) * Math.cos(roll)));
        assertEquals("30°", text(level, R.id.tv_gradienter1));
        assertEquals("20°", text(level, R.id.tv_gradienter2));
    }

    @Test
    public void flashlightTorchFollowsTaps() {
        // One camera with id "0" that reports a flash, plus the CAMERA permission, lets the
        // activity drive the torch through CameraManager.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        CameraManager cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", characteristics);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        FlashlightActivity flashlight = Robolectric.buildActivity(FlashlightActivity.class).setup().get();
        ImageView lamp = flashlight.findViewById(R.id.m);
        // Each tap toggles the torch mode of that camera and swaps the image resource shown by the
        // tapped view.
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
        View back = ruler.findViewById(R.id.btnBack);
        assertTrue(((ViewGroup) back.getParent()).getChildAt(0) instanceof com.ui.view.ruler.CycleRulerView);
        back.performClick();
        assertTrue(ruler.isFinishing());
    }
}
