/*
 * Shows a live camera2 preview in a TextureView and saves still JPEGs to files. When the view's
 * surface becomes available, setUpCameraOutputs picks the camera that matches lensFacing, sizes
 * the preview and an ImageReader, and opens the device. onOpened then builds the preview session,
 * and onConfigured starts the repeating preview request. focusAt, setFlash and lockFocus each edit
 * the shared previewRequestBuilder and call updatePreview to resend it. takePicture sends a single
 * still capture to the ImageReader, whose listener writes the bytes on a worker thread and reports
 * through PhotoListener on the UI thread.
 */
package com.app.view.camera

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.MeteringRectangle
import android.media.ImageReader
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.view.Surface
import android.view.TextureView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.quexin.pickmedialib.FileNameUtils
import com.quexin.pickmedialib.MediaUtils

import java.io.FileOutputStream

import kotlin.concurrent.thread

import calsavia.com.kfjievfvn.App

/**
 * Building an instance starts the camera thread and installs the surface listener, so the camera
 * opens only after the TextureView's surface exists, not in the constructor.
 */
class CameraController(
    private val activity: Activity,
    private val textureView: TextureView
) {
    /**
     * Set on every setUpCameraOutputs call; openCamera reads it, so openCamera must not run before
     * setUpCameraOutputs.
     */
    private lateinit var cameraManager: CameraManager
    private var imageReader: ImageReader? = null
    private var cameraDevice: CameraDevice? = null
    private var previewRequestBuilder: CaptureRequest.Builder? = null
    private var captureSession: CameraCaptureSession? = null
    /**
     * Holds the last camera whose facing matched lensFacing; it is left unchanged when a later
     * search finds no match.
     */
    private lateinit var characteristics: CameraCharacteristics
    /**
     * Sensor mounting angle in degrees, passed unchanged as the JPEG orientation of each still
     * capture.
     */
    private var sensorOrientation: Int = 0
    private var listener: PhotoListener? = null

    /**
     * Target resolution whose 16:9 ratio and 1920 width steer chooseBestSize; it is also the
     * fallback result.
     */
    private val defaultSize = Size(1920, 1080)
    /**
     * Used by computeFocusRect to map touch coordinates, so it must be set before focusAt is
     * called.
     */
    private var previewSize: Size = Size(1920, 1080)
    /**
     * Stays "0" until setUpCameraOutputs finds a camera facing lensFacing.
     */
    private var cameraId: String = "0"
    private var lensFacing: Int = CameraCharacteristics.LENS_FACING_BACK
    /**
     * takePicture does nothing while this is false; captureCallback sets it true after each
     * completed preview frame.
     */
    private var previewReady: Boolean = true

    /**
     * All camera, session and ImageReader callbacks run on this thread, which starts as soon as
     * the object is built.
     */
    private val backgroundThread = HandlerThread("CameraThread").apply { start() }
    private val backgroundHandler = Handler(backgroundThread.looper)

    init {
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                // The preview surface must exist before outputs are set up, because
                // createPreviewSession wraps textureView.surfaceTexture.
                setUpCameraOutputs()
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // Returning true lets the view release the SurfaceTexture, so the camera is closed
                // first to stop frames going to it.
                releaseCamera()
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }
    }

    /**
     * The reader holds at most one image, so the image is closed right after its bytes are copied;
     * this lets the next capture be acquired while the file write is still running.
     */
    private val imageListener = ImageReader.OnImageAvailableListener { r ->
        val image = r.acquireNextImage()
        val buffer = image.planes[0].buffer
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)
        image.close()

        // Write the JPEG data on a separate thread and report the result on the UI thread
        thread {
            try {
                // The path is built on the worker thread; any failure here or in the write is
                // reported as onPhotoError.
                val fileName = "${App.getContext().getSaveDir()}/${FileNameUtils.createFileName()}"
                FileOutputStream(fileName).use {
                    it.write(bytes)
                    it.flush()
                }
                // The path is passed to MediaUtils.notifyNewFile only after the file is flushed
                // and closed.
                MediaUtils.notifyNewFile(activity, fileName)
                activity.runOnUiThread {
                    listener?.onPhotoSaved(fileName)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                activity.runOnUiThread {
                    listener?.onPhotoError()
                }
            }
        }
    }

    /**
     * Undoes a tap-to-focus: it cancels the AF trigger (and, on API 23 and above, the AE
     * precapture trigger), restores continuous-picture AF and auto-flash AE, and then resends the
     * preview so these values repeat on every frame.
     */
    private fun lockFocus() {
        previewRequestBuilder?.set(
            CaptureRequest.CONTROL_AF_TRIGGER,
            CaptureRequest.CONTROL_AF_TRIGGER_CANCEL
        )
        // The AE precapture cancel constant exists only from API 23, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            previewRequestBuilder?.set(
                CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_CANCEL
            )
        }
        previewRequestBuilder?.set(
            CaptureRequest.CONTROL_AF_MODE,
            CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
        )
        previewRequestBuilder?.set(
            CaptureRequest.CONTROL_AE_MODE,
            CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH
        )
        updatePreview()
    }

    private fun createPreviewSession(camera: CameraDevice) {
        // The builder is kept in a field so focus and flash changes can later change the same
        // request and resend it.
        previewRequestBuilder = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
        val texture = Surface(textureView.surfaceTexture)
        previewRequestBuilder?.apply {
            addTarget(texture)
            set(
                CaptureRequest.CONTROL_AE_MODE,
                CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH
            )
            set(
                CaptureRequest.CONTROL_AF_MODE,
                CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
            )
        }
        // Both the preview surface and the JPEG reader surface are declared here, because a
        // session accepts only requests that target surfaces it was configured with.
        camera.createCaptureSession(
            listOf(
                texture,
                imageReader?.surface
            ), object : CameraCaptureSession.StateCallback() {
                override fun onConfigureFailed(session: CameraCaptureSession) {
                    System.out.println("开启预览会话失败！")
                }

                override fun onConfigured(session: CameraCaptureSession) {
                    // A session exists only after this callback; until then, updatePreview and
                    // takePicture see a null captureSession and do nothing or show a toast.
                    captureSession = session
                    updatePreview()
                }
            }, backgroundHandler
        )
    }

    // Picks a size with the same aspect ratio as the default size
    private fun chooseBestSize(choices: List<Size>): Size {
        // Gives 1920 / 1080 ≈ 1.778; an option matches when its ratio is within 0.001 of this.
        val aspectRatio = defaultSize.width.toFloat() / defaultSize.height
        var bestSize: Size = defaultSize
        // Example with 16:9 choices 3840x2160, 2560x1440 and 1280x720: 1280 is too small, 3840
        // replaces the default, and 2560 then replaces 3840. An exact 1920-wide match returns the
        // default at once. Empty input or no 16:9 option returns 1920x1080 unchanged.
        for (option in choices) {
            val ratio = option.width.toFloat() / option.height
            if (Math.abs(ratio - aspectRatio) < 0.001) {
                if (option.width == defaultSize.width) {
                    bestSize = defaultSize
                    break
                }
                if (option.width > defaultSize.width && (bestSize == defaultSize || option.width < bestSize.width)) {
                    bestSize = option
                }
            }
        }
        System.out.println("getBestSize: ${bestSize.width}, ${bestSize.height}")
        return bestSize
    }

    // Maps a touch point on the view to a small region in preview coordinates
    private fun computeFocusRect(width: Int, height: Int, x: Float, y: Float): Rect {
        // The touch axes are swapped: view x, scaled by previewHeight / viewWidth, becomes rawY,
        // and view y, scaled by previewWidth / viewHeight, becomes rawX. Example: view 1080x1920,
        // preview 1920x1080, touch (540, 960) gives rawX 960 and rawY 540. With a crop height of
        // 1080 and 10dp = 30px, the result is Rect(960, 540, 990, 570).
        val dh = previewSize.height
        val dw = previewSize.width
        val rawY = (dh.toFloat() / width * x)
        val rawX = (dw.toFloat() / height * y)
        // Both !! operators throw if the session or the crop region is missing; focusAt catches
        // this.
        val rect = previewRequestBuilder!!.get(CaptureRequest.SCALER_CROP_REGION)
        // Half the difference between the crop-region height and the preview height, added to move
        // the region down by that offset.
        val deltaY = (rect!!.height() - previewSize.height) / 2
        val len = QMUIDisplayHelper.dp2px(activity, 10).toFloat()
        val left = rawX
        val right = rawX + len
        val top = rawY.toInt() + deltaY
        val bottom = rawY + deltaY + len
        return Rect(left.toInt(), top, right.toInt(), bottom.toInt())
    }

    private fun setUpCameraOutputs() {
        cameraManager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val cameraList = cameraManager.cameraIdList
        if (cameraList.isEmpty()) {
            Toast.makeText(activity, "没有可用相机", Toast.LENGTH_SHORT).show()
            return
        }

        for (id in cameraList) {
            // 相机参数
            val characteristics = cameraManager.getCameraCharacteristics(id)
            // The first camera whose LENS_FACING equals lensFacing wins; cameras that report no
            // facing are skipped.
            val facing: Int? = characteristics.get(CameraCharacteristics.LENS_FACING)
            if (facing != null && facing == lensFacing) {
                cameraId = id
                this.characteristics = characteristics
                break
            }
        }
        // This only catches the case where no camera has ever matched, because after the first
        // match the lateinit field stays set.
        if (!this::characteristics.isInitialized) {
            Toast.makeText(activity, "没有可用相机", Toast.LENGTH_SHORT).show()
            return
        }
        sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)!!

        val map =
            characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)

        // A missing stream map gives empty lists, which makes chooseBestSize fall back to
        // 1920x1080.
        val jpegChoices = map?.getOutputSizes(ImageFormat.JPEG)?.toList() ?: emptyList()
        val imageSize = chooseBestSize(jpegChoices)

        val previewChoices = map?.getOutputSizes(SurfaceTexture::class.java)?.toList() ?: emptyList()
        previewSize = chooseBestSize(previewChoices)

        // The SurfaceTexture buffer is resized so the preview frames match the chosen preview size
        // rather than the view size.
        textureView.surfaceTexture?.setDefaultBufferSize(previewSize.width, previewSize.height)

        // maxImages is 1, which is why imageListener closes each image at once.
        imageReader =
            ImageReader.newInstance(imageSize.width, imageSize.height, ImageFormat.JPEG, 1)
                .apply { setOnImageAvailableListener(imageListener, backgroundHandler) }

        openCamera()
    }

    private fun openCamera() {
        // Without the CAMERA permission, a toast is shown and no camera is opened; the ImageReader
        // created just before stays open until releaseCamera.
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Toast.makeText(activity, "没有相机权限！", Toast.LENGTH_SHORT).show()
            return
        }

        cameraManager.openCamera(cameraId, object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) {
                System.out.println("onOpened")
                // Storing the device here is what lets takePicture run; both failure callbacks
                // clear it again.
                cameraDevice = camera
                createPreviewSession(camera)
            }

            override fun onDisconnected(camera: CameraDevice) {
                System.out.println("onDisconnected")
                camera.close()
                cameraDevice = null
            }

            override fun onError(camera: CameraDevice, error: Int) {
                System.out.println("onError $error")
                camera.close()
                cameraDevice = null
                Toast.makeText(activity, "打开相机失败！$error", Toast.LENGTH_SHORT).show()
            }
        }, backgroundHandler)
    }

    fun getActivity(): Activity = activity

    /**
     * Closes the session, then the device, then the reader, and nulls each one so later calls see
     * a released state; calling it twice is harmless because of the null checks.
     */
    fun releaseCamera() {
        captureSession?.close()
        captureSession = null
        cameraDevice?.close()
        cameraDevice = null
        imageReader?.close()
        imageReader = null
    }

    /**
     * quitSafely ends the looper after pending messages, so camera callbacks cannot be delivered
     * afterward; call releaseCamera first, and do not reopen the camera after this.
     */
    fun stopBackgroundThread() {
        backgroundThread.quitSafely()
    }

    /**
     * Sets one metering rectangle for both AF and AE, switches to single-shot auto focus, starts
     * the AF and AE triggers, and sends one capture. When that capture completes, fails, or
     * throws, onComplete runs and then lockFocus restores continuous focus. The callbacks run on
     * the camera thread, but the catch path runs on the caller's thread.
     */
    fun focusAt(width: Int, height: Int, x: Float, y: Float, onComplete: () -> Unit) {
        try {
            val focusRect = computeFocusRect(width, height, x, y)
            previewRequestBuilder?.set(
                CaptureRequest.CONTROL_AF_REGIONS,
                arrayOf(MeteringRectangle(focusRect, MeteringRectangle.METERING_WEIGHT_MAX))
            )
            previewRequestBuilder?.set(
                CaptureRequest.CONTROL_AE_REGIONS,
                arrayOf(MeteringRectangle(focusRect, MeteringRectangle.METERING_WEIGHT_MAX))
            )
            previewRequestBuilder?.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO)
            previewRequestBuilder?.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START)
            previewRequestBuilder?.set(
                CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START
            )
            updatePreview()
            captureSession?.capture(previewRequestBuilder!!.build(), object : CameraCaptureSession.CaptureCallback() {
                override fun onCaptureCompleted(
                    session: CameraCaptureSession,
                    request: CaptureRequest,
                    result: TotalCaptureResult
                ) {
                    super.onCaptureCompleted(session, request, result)
                    onComplete()
                    lockFocus()
                }

                override fun onCaptureFailed(
                    session: CameraCaptureSession,
                    request: CaptureRequest,
                    failure: CaptureFailure
                ) {
                    super.onCaptureFailed(session, request, failure)
                    onComplete()
                    lockFocus()
                }
            }, backgroundHandler)
        } catch (e: Exception) {
            e.printStackTrace()
            onComplete()
            lockFocus()
        }
    }

    /**
     * The front camera is never given a torch: the call returns false and changes nothing.
     * Otherwise the return value is the requested state.
     */
    fun setFlash(flash: Boolean): Boolean {
        if (lensFacing == CameraCharacteristics.LENS_FACING_FRONT) {
            return false
        }
        if (flash) {
            // Torch mode needs plain AE_MODE_ON, because the auto-flash AE modes take control of
            // the flash and override FLASH_MODE.
            previewRequestBuilder?.set(
                CaptureRequest.CONTROL_AE_MODE,
                CaptureRequest.CONTROL_AE_MODE_ON
            )
            previewRequestBuilder?.set(
                CaptureRequest.FLASH_MODE,
                CaptureRequest.FLASH_MODE_TORCH
            )
        } else {
            previewRequestBuilder?.set(
                CaptureRequest.CONTROL_AE_MODE,
                CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH
            )
            previewRequestBuilder?.set(
                CaptureRequest.FLASH_MODE,
                CaptureRequest.FLASH_MODE_OFF
            )
        }
        updatePreview()
        return flash
    }

    /**
     * The listener is called on the UI thread, through runOnUiThread.
     */
    fun setListener(listener: PhotoListener) {
        this.listener = listener
    }

    /**
     * Rebuilds the request from the shared builder and replaces the repeating preview request. A
     * null session does nothing; a null builder throws and is caught.
     */
    fun updatePreview() {
        try {
            captureSession?.setRepeatingRequest(
                previewRequestBuilder!!.build(),
                captureCallback,
                backgroundHandler
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Flips between back and front, then reruns the full setup, which creates a new reader and
     * opens the other camera on the existing surface.
     */
    fun switchCamera() {
        lensFacing =
            if (lensFacing == CameraCharacteristics.LENS_FACING_BACK) CameraCharacteristics.LENS_FACING_FRONT else CameraCharacteristics.LENS_FACING_BACK
        releaseCamera()
        setUpCameraOutputs()
    }

    fun takePicture() {
        // Quietly does nothing if no device is open, the preview surface is gone, or previewReady
        // is false.
        val camera = cameraDevice ?: return
        if (!textureView.isAvailable) return
        if (!previewReady) {
            return
        }
        val captureRequestBuilder = camera.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE).apply {
            // Only the reader surface is targeted, so the still image goes to imageListener and
            // not to the preview.
            addTarget(imageReader!!.surface)
            set(
                CaptureRequest.CONTROL_AF_MODE,
                CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
            )
            set(
                CaptureRequest.CONTROL_AE_MODE,
                CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH
            )
            set(CaptureRequest.JPEG_ORIENTATION, sensorOrientation)
        }
        if (captureSession != null) {
            // The callback is null, so capture metadata is discarded; the saved file is reported
            // only through imageListener.
            captureSession!!.capture(
                captureRequestBuilder.build(),
                null,
                backgroundHandler
            )
        } else {
            Toast.makeText(activity, "拍照异常！", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Attached to every repeating preview request through updatePreview; each completed frame
     * marks the preview as ready for takePicture.
     */
    private val captureCallback = object : CameraCaptureSession.CaptureCallback() {

        override fun onCaptureCompleted(
            session: CameraCaptureSession,
            request: CaptureRequest,
            result: TotalCaptureResult
        ) {
            super.onCaptureCompleted(session, request, result)
            previewReady = true
        }

        override fun onCaptureFailed(
            session: CameraCaptureSession,
            request: CaptureRequest,
            failure: CaptureFailure
        ) {
            super.onCaptureFailed(session, request, failure)
            System.out.println("onCaptureFailed: 开启预览失败！")
        }
    }

    interface PhotoListener {
        fun onPhotoSaved(path: String)
        fun onPhotoError()
    }
}
