/*
 * A camera2 capture callback that overrides nothing, so its inherited handlers do nothing.
 */
package com.ui.view.ruler

import android.hardware.camera2.CameraCaptureSession
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Camera2 needs API 21, and only this module can construct this callback.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
class EmptyCaptureCallback internal constructor() : CameraCaptureSession.CaptureCallback()
