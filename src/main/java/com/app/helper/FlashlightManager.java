/*
 * Turns the torch on or off through the camera service, on the first camera that reports a flash
 * unit, using one shared instance. The listener hears only about a switch that went through. When
 * no camera has a flash or access fails, it is not called.
 */
package com.app.helper;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import calsavia.com.kfjievfvn.App;

/**
 * 手电筒：通过 CameraManager.setTorchMode 开关带闪光灯的摄像头
 */
public class FlashlightManager {

    public interface FlashStateListener {
        void onResult(boolean open);
    }

    private static final FlashlightManager INSTANCE = new FlashlightManager();

    public static FlashlightManager getInstance() {
        return INSTANCE;
    }

    /** 打开（on）或关闭闪光灯，成功后告诉 listener 现在的状态 */
    public void toggleFlash(boolean on, FlashStateListener listener) {
        CameraManager manager = (CameraManager) App.getContext().getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : manager.getCameraIdList()) {
                // FLASH_INFO_AVAILABLE can be null, so Boolean.TRUE.equals treats a missing value
                // as no flash.
                Boolean hasFlash = manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(hasFlash)) {
                    manager.setTorchMode(id, on);
                    // Reports the requested state, not a read-back, as soon as setTorchMode
                    // returns without throwing.
                    if (listener != null) listener.onResult(on);
                    return;
                }
            }
        } catch (CameraAccessException | IllegalArgumentException e) {
            // Errors are only logged and the listener stays silent, so the caller's shown state
            // does not change.
            e.printStackTrace();
        }
    }
}
