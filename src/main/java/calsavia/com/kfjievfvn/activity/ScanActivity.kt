/*
 * Reads a QR code from the camera and returns its text as the "ipAddress" result extra. The system
 * Camera draws into the layout's SurfaceView: surfaceCreated opens it, surfaceDestroyed releases
 * it, and each preview frame is decoded as it arrives. A decoded result sets RESULT_OK and
 * finishes the screen.
 */
package calsavia.com.kfjievfvn.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.hardware.Camera
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.Result
import com.king.zxing.CaptureActivity
import com.king.zxing.util.CodeUtils
import edcasdho.gha.bnwo.R

/** 扫描接收方的二维码，返回其 ipAddress */
class ScanActivity : CaptureActivity(), SurfaceHolder.Callback, Camera.PreviewCallback {

    private var holder: SurfaceHolder? = null
    private var camera: Camera? = null

    override fun getLayoutId() = R.layout.activity_scan

    // zxing-lite 的预览要 CameraX（此构建没有），预览用系统相机，帧交给同一个解码器
    override fun initUI() {
        viewfinderView = findViewById(viewfinderViewId)
        findViewById<SurfaceView>(R.id.surfaceView).holder.addCallback(this)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        this.holder = holder
        startCamera()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        this.holder = null
        // Frame delivery stops before release. Clearing camera lets the next surfaceCreated open
        // it again.
        camera?.setPreviewCallback(null)
        camera?.release()
        camera = null
    }

    override fun startCamera() {
        // Nothing opens before the surface exists or while a camera is already open, so repeated
        // calls never open it twice.
        val holder = holder ?: return
        if (camera != null) return
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 134)
            // Without the permission, this call only asks for it; the camera opens on a later call
            // that finds it granted.
            return
        }
        camera = try {
            Camera.open()
        } catch (e: RuntimeException) {
            null
        }
        camera?.apply {
            setPreviewDisplay(holder)
            setDisplayOrientation(90)
            setPreviewCallback(this@ScanActivity)
            startPreview()
        }
    }

    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        // Frames still arriving after a result has finished the screen are ignored, so the result
        // is set only once.
        if (isFinishing) return
        val size = camera.parameters.previewSize
        // The source reads the first width × height bytes, which are the Y plane of the default
        // NV21 preview format, over the whole frame without mirroring. A null decode means this
        // frame held no code.
        val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
        CodeUtils.parseCodeResult(source, null)?.let { onScanResultCallback(it) }
    }

    /** 把一帧图像交给解码器 */
    fun decode(bitmap: Bitmap): Boolean {
        val result = CodeUtils.parseCodeResult(bitmap) ?: return false
        return onScanResultCallback(result)
    }

    override fun onScanResultCallback(result: Result): Boolean {
        setResult(Activity.RESULT_OK, Intent().putExtra("ipAddress", result.text))
        finish()
        return true
    }
}
