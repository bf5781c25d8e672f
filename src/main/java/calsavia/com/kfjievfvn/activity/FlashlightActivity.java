/*
 * Flashlight screen. Tapping the lamp image asks for the camera permission and, once it is
 * granted, asks FlashlightManager to toggle the light; the image is swapped in the callback.
 * flashOn starts true, is passed to each toggle request, and is inverted in every callback, so it
 * alternates true, false, true across completed toggles. onDestroy issues one more toggle when
 * flashOn is false, that is, after an odd number of completed toggles.
 */
package calsavia.com.kfjievfvn.activity;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;

import com.quexin.pickmedialib.util.PermissionHelper;

import edcasdho.gha.bnwo.R;

import calsavia.com.kfjievfvn.ad.AdActivity;
import com.app.helper.FlashlightManager;

/**
 * 手电筒 页面
 */
public final class FlashlightActivity extends AdActivity {
    private boolean flashOn = true;

    private void toggleFlash() {
        FlashlightManager.getInstance().toggleFlash(flashOn, new FlashlightManager.FlashStateListener() {
            @Override
            public void onResult(boolean open) {
                // The branch depends on flashOn at callback time, not on the open argument. The
                // image resource and the flag always change together.
                if (flashOn) {
                    ((ImageView) findViewById(R.id.m)).setImageResource(R.mipmap.dz2_5);
                    flashOn = false;
                } else {
                    ((ImageView) findViewById(R.id.m)).setImageResource(R.mipmap.dz2_4);
                    flashOn = true;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flashlight;
    }

    @Override
    protected void initView() {
        findViewById(R.id.h).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.m).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                PermissionHelper.requestPermission(
                        FlashlightActivity.this, "手电筒",
                        new PermissionHelper.PermissionCallback() {
                            /**
                             * 权限请求成功
                             */
                            @Override
                            public void onGranted() {
                                toggleFlash();
                            }
                        }, Manifest.permission.CAMERA);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!flashOn) {
            toggleFlash();
        }
    }
}
