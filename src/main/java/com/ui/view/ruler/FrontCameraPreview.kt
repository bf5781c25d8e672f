/*
 * Opens the first front-facing camera through camera2 and streams its preview into the given
 * TextureView. Callers must call setup first: it finds the camera, starts a background handler
 * thread, picks a buffer size and installs callbacks. After that, callbacks drive the work: the
 * surface becoming available opens the camera, onOpened builds a preview request and a session,
 * and onConfigured starts the repeating request. The nullable fields carry each stage's result to
 * the next, and release tears them down in reverse order and stops the thread.
 */
package com.ui.view.ruler

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.view.Surface
import android.view.TextureView
import androidx.annotation.RequiresApi
import calsavia.com.kfjievfvn.base.BaseActivity

/**
 * Des: 相机预览
 */
class FrontCameraPreview(private val activity: BaseActivity, private val textureView: TextureView) {

    /**
     * The three lateinit fields are assigned only in setup, so reading any of them before setup
     * throws.
     */
    private lateinit var cameraManager: CameraManager
    private lateinit var handler: Handler
    /**
     * Starts as the view's own dimensions and is replaced only by a wider 16:9 output size.
     */
    private lateinit var size: Size
    /**
     * Stays null unless setup finds a front lens; chooseOutputSize and openCamera dereference it
     * with !!.
     */
    private var cameraId: String? = null
    private var cameraDevice: CameraDevice? = null
    private var surface: Surface? = null
    private var requestBuilder: CaptureRequest.Builder? = null
    private var captureSession: CameraCaptureSession? = null
    /**
     * The three callback fields are built in setupCallbacks and nulled in release.
     */
    private var deviceStateCallback: CameraDevice.StateCallback? = null
    private var sessionStateCallback: CameraCaptureSession.StateCallback? = null
    private var captureCallback: CameraCaptureSession.CaptureCallback? = null

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private fun chooseOutputSize() {
        try {
            val characteristics =
                cameraManager.getCameraCharacteristics(cameraId!!)
            val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            val sizes = map!!.getOutputSizes(
                SurfaceTexture::class.java
            )
            // Keep the widest 16:9 output size
            for (outputSize in sizes) {
                // 1920x1080 gives the same float as 16f/9f and passes; 1440x1080 gives about 1.33
                // and is skipped.
                if (outputSize.width.toFloat() / outputSize.height == 16f / 9f) {
                    // Width is compared against the current pick, which starts at the view width:
                    // with a 1080-wide view and sizes 1280x720 then 1920x1080, both replace it in
                    // turn.
                    if (size.width < outputSize.width) {
                        size = outputSize
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs even if the size lookup failed, so the preview still opens with the view-sized
        // buffer.
        setupCallbacks()
    }

    private fun setupCallbacks() {
        // The camera is opened only from this listener, once the SurfaceTexture exists to receive
        // frames.
        textureView.setSurfaceTextureListener(object : TextureView.SurfaceTextureListener {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                openCamera()
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {

            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

            }
        })
        deviceStateCallback = object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) {
                cameraDevice = camera
                try {
                    val surfaceTexture = textureView.getSurfaceTexture()
                    // Matches the buffer to the chosen stream size so camera frames are not
                    // rescaled to an unsupported size.
                    surfaceTexture?.setDefaultBufferSize(size.width, size.height)
                    surface = Surface(surfaceTexture)
                    requestBuilder = cameraDevice!!.createCaptureRequest(
                        CameraDevice.TEMPLATE_PREVIEW
                    )
                    requestBuilder!!.set(
                        CaptureRequest.CONTROL_AF_MODE,
                        CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
                    )
                    requestBuilder!!.set(
                        CaptureRequest.CONTROL_AE_MODE,
                        CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH
                    )
                    requestBuilder!!.addTarget(surface!!)
                    // The session result arrives on the handler thread at sessionStateCallback,
                    // which starts the preview.
                    cameraDevice!!.createCaptureSession(
                        listOf(surface),
                        sessionStateCallback!!,
                        handler
                    )
                } catch (e: CameraAccessException) {
                    e.printStackTrace()
                }
            }

            override fun onDisconnected(camera: CameraDevice) {
                camera.close()
            }

            override fun onError(camera: CameraDevice, error: Int) {
                camera.close()
                // Closing first means the device must be reopened via setup to retry.
                activity.showToast("打开相机失败！")
            }
        }
        sessionStateCallback = object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(session: CameraCaptureSession) {
                captureSession = session
                startRepeatingRequest()
            }

            override fun onConfigureFailed(session: CameraCaptureSession) {
                activity.showToast("打开相机失败！")
            }
        }
        // Kept so startRepeatingRequest can pass it to setRepeatingRequest.
        captureCallback = EmptyCaptureCallback()
    }

    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private fun openCamera() {
        try {
            // The result arrives at deviceStateCallback on the handler thread. The lint
            // suppression means the camera permission must already be granted; a SecurityException
            // lands in the catch and shows a toast.
            cameraManager.openCamera(cameraId!!, deviceStateCallback!!, handler)
        } catch (e: Exception) {
            e.printStackTrace()
            activity.showToast("打开相机失败！")
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private fun startRepeatingRequest() {
        try {
            // Guards against a call before onConfigured has stored the session.
            if (captureSession == null) {
                return
            }
            val request =
                requestBuilder!!.build()
            // Frames keep flowing into the surface until stopRepeating or the session is closed.
            captureSession!!.setRepeatingRequest(request, captureCallback, handler)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private fun stopRepeating() {
        try {
            if (captureSession != null) {
                captureSession!!.stopRepeating()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    fun release() {
        try {
            // The session is stopped and closed before its target surface is released, so no
            // capture still writes to it.
            if (captureSession != null) {
                stopRepeating()
                captureSession?.abortCaptures()
                captureSession?.close()
                captureSession = null
            }
            if (requestBuilder != null && surface != null) {
                requestBuilder!!.removeTarget(surface!!)
                requestBuilder = null
                surface!!.release()
                surface = null
            }
            // Calls the listener's destroyed callback directly, since the view will not do so
            // here.
            if (textureView.getSurfaceTextureListener() != null) {
                textureView.getSurfaceTextureListener()
                    ?.onSurfaceTextureDestroyed(textureView.getSurfaceTexture()!!)
            }
            deviceStateCallback = null
            sessionStateCallback = null
            captureCallback = null
            // Drops queued camera work before the looper is quit below.
            handler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The finally block closes the device and ends the thread even when teardown above
            // throws.
            cameraDevice?.close()
            if (this::handler.isInitialized) handler.looper.quitSafely()
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    fun setup() {
        cameraManager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Before layout this is 0x0, so any 16:9 size found later will replace it.
        size = Size(textureView.width, textureView.height)
        try {
            for (id in cameraManager.cameraIdList) {
                val characteristics = cameraManager.getCameraCharacteristics(id)
                val facing = characteristics.get(CameraCharacteristics.LENS_FACING)
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    cameraId = id
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returning here leaves handler uninitialized and no thread started.
        if (cameraId == null || cameraId!!.isEmpty()) {
            activity.showToast("此设备不支持前摄像头！")
            return
        }
        // The thread must be running before chooseOutputSize installs callbacks that post to its
        // handler.
        val handlerThread = HandlerThread("Photograph")
        handlerThread.start()
        handler = Handler(handlerThread.getLooper())
        chooseOutputSize()
    }
}
