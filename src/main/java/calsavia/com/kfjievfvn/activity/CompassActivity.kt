/*
 * Shows a compass screen. On setup it finds the orientation sensor and checks that the
 * orientation, magnetic-field and accelerometer sensors all exist; if any is missing it shows a
 * dismissable dialog and turns updates off. While resumed, it turns the compass image against each
 * orientation reading and writes the whole degrees with a direction label. The hasSensors flag set
 * in initView gates registering in onResume and unregistering in onStop, so initView has to run
 * first for readings to arrive.
 */
package calsavia.com.kfjievfvn.activity

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import edcasdho.gha.bnwo.R
import calsavia.com.kfjievfvn.ad.AdActivity

class CompassActivity : AdActivity(), SensorEventListener {
    private var sensorManager: SensorManager? = null
    private var orientationSensor: Sensor? = null
    /**
     * Holds the previous rotation angle, which is the negated azimuth, so each animation starts
     * where the last one ended.
     */
    private var lastAzimuth = 0f
    private var hasSensors = true

    /**
     * Returns false and shows the dialog when any of the three sensors is missing, even though
     * only the orientation sensor is registered later.
     */
    private fun checkSensors(): Boolean {
        if (orientationSensor == null || sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null || sensorManager?.getDefaultSensor(
                Sensor.TYPE_ACCELEROMETER
            ) == null
        ) {
            QMUIDialog.MessageDialogBuilder(this).apply {
                setTitle("提示")
                setMessage("未检测到相关的传感器，指南针无法运作！")
                addAction("确认", DialogDismissListener
                )
            }.create()
                .show()
            return false
        }
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_compass
    }

    override fun initView() {
        val topBar = findViewById<QMUITopBarLayout>(R.id.topBar)
        topBar.setTitle("指南针")
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        orientationSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION)
        // Stored so the lifecycle callbacks skip the listener calls when the sensors are missing.
        hasSensors = checkSensors()
        showBannerAd(findViewById(R.id.bannerView),findViewById(R.id.bannerView2))

    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onResume() {
        super.onResume()
        if (hasSensors) {
            sensorManager?.registerListener(
                this,
                orientationSensor, SensorManager.SENSOR_DELAY_NORMAL
            )
        }

    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event != null && event.sensor != null && event.sensor.type == Sensor.TYPE_ORIENTATION) {
            val azimuth = event.values[0]
            // The image turns against the heading so its north mark keeps pointing north: an
            // azimuth of 45 rotates it to -45 degrees about its own centre.
            val rotateDegree = -azimuth
            val rotateAnimation = RotateAnimation(
                lastAzimuth,
                rotateDegree,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f
            )
            rotateAnimation.duration = 200
            findViewById<ImageView>(R.id.iv_compass).startAnimation(rotateAnimation)
            lastAzimuth = rotateDegree
            val stringBuilder = StringBuilder()
            stringBuilder.append(azimuth.toInt()).append("°")
            // Uses 60-degree bands around the four main points (north covers 330 to 30 inclusive)
            // and 30-degree open bands between them; 45 gives the northeast label, and only
            // readings above 300 and below 330 reach the final else.
            val direction = if (azimuth >= 330 || azimuth <= 30) "北" else if (azimuth > 30 && azimuth < 60) "东北" else if (azimuth >= 60 && azimuth <= 120) "东" else if (azimuth > 120 && azimuth < 150) "东南" else if (azimuth >= 150 && azimuth <= 210) "南" else if (azimuth > 210 && azimuth < 240) "西南" else if (azimuth >= 240 && azimuth <= 300) "西" else "西北"

            findViewById<TextView>(R.id.tv_compass).text = stringBuilder.append(direction).toString()

        }
    }

    /**
     * Stateless listener shared by the dialog's only button; it just closes the dialog.
     */
    private object DialogDismissListener :
        QMUIDialogAction.ActionListener {
        override fun onClick(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
        }
    }

    override fun onStop() {
        super.onStop()
        if (hasSensors) {
            sensorManager?.unregisterListener(this)
        }
    }
}
