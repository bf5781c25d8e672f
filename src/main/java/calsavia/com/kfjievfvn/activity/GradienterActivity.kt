/*
 * Shows a bubble level. initView looks up the default accelerometer and magnetic field sensors,
 * and if either is missing it shows a dialog and clears hasSensors, so no listening ever happens.
 * While listening, each event updates the latest reading of one sensor, the pair becomes a
 * rotation matrix and then orientation angles, and pitch and roll go to two labels and the
 * GradienterView. Registration in onResume and removal in onStop both depend on hasSensors.
 */
package calsavia.com.kfjievfvn.activity

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.widget.TextView

import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

import edcasdho.gha.bnwo.R
import calsavia.com.kfjievfvn.ad.AdActivity
import calsavia.com.kfjievfvn.view.GradienterView

class GradienterActivity : AdActivity(), SensorEventListener {
    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    private var magnetometer: Sensor? = null

    /**
     * Stays true until initView stores the result of checkSensors.
     */
    private var hasSensors = true //是否有相关传感器

    /**
     * Each array is replaced by a clone of a new event's values and is never changed in place;
     * both start as zeros until their sensor first reports.
     */
    private var gravity = FloatArray(3)
    private var geomagnetic = FloatArray(3)
    /**
     * These output buffers are reused on every event: rotationMatrix is 3x3 row-major, and
     * orientation holds azimuth, pitch and roll in radians.
     */
    private var rotationMatrix = FloatArray(9)
    private var orientation = FloatArray(3)

    override fun getLayoutId() = R.layout.activity_gradienter

    override fun initView() {
        findViewById<QMUITopBarLayout>(R.id.topBar).apply {
            setTitle("水平仪")
            addLeftBackImageButton().setOnClickListener {
                finish()
            }
        }

        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        magnetometer = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        hasSensors = checkSensors()

        showBannerAd(findViewById(R.id.adContainer),findViewById(R.id.adContainer2))
    }

    // 检测是否有相关传感器
    private fun checkSensors(): Boolean {
        var hasSensors = true
        // Both sensors are needed because the orientation comes from gravity and the geomagnetic
        // field together.
        if (accelerometer == null || magnetometer == null) {
            hasSensors = false

            QMUIDialog.MessageDialogBuilder(this).apply {
                // The dialog closes only through its button, and the screen stays open without
                // readings.
                setCancelable(false)
                setMessage("未检测到相关的传感器，水平仪无法运作！")
                addAction("确认", QMUIDialogAction.ActionListener { dialog, _ -> dialog.dismiss() })
            }.show()
        }

        return hasSensors
    }

    override fun onResume() {
        super.onResume()
        if (hasSensors) {
            sensorManager?.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL)
            sensorManager?.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    override fun onStop() {
        super.onStop()
        if (hasSensors) {
            // One call removes both registrations, because the listener is the same object.
            sensorManager?.unregisterListener(this)
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        when (event?.sensor?.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                // The values are cloned because the framework may reuse SensorEvent objects after
                // this callback returns.
                gravity = event!!.values.clone()
            }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                geomagnetic = event!!.values.clone()
            }
        }
        // This runs on every event, pairing the reading that just arrived with the last one from
        // the other sensor; inclination is null because only rotation is used.
        SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic)
        SensorManager.getOrientation(rotationMatrix, orientation)
        refreshLevel()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    // 移动小气泡和修改自身角度
    @SuppressLint("SetTextI18n")
    private fun refreshLevel() {
        // orientation[1] is pitch and orientation[2] is roll; roll is negated here, while pitch is
        // negated only for its label, e.g. 0.1 rad shows as -5°, since toInt truncates -5.73.
        val xAxis = orientation[1].toDouble()
        val yAxis = -orientation[2].toDouble()
        findViewById<TextView>(R.id.tv_gradienter1).text = "${(-Math.toDegrees(xAxis)).toInt()}°"
        findViewById<TextView>(R.id.tv_gradienter2).text = "${Math.toDegrees(yAxis).toInt()}°"
        // The view gets the negated roll first and the unnegated pitch second.
        findViewById<GradienterView>(R.id.gradienterView).setAngles(yAxis, xAxis)
    }
}
