package calsavia.com.kfjievfvn.activity;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.quexin.pickmedialib.util.PermissionHelper;

import edcasdho.gha.bnwo.R;

import java.util.HashMap;

import calsavia.com.kfjievfvn.ad.AdActivity;
import com.app.helper.FlashlightManager;

/**
 * 手电筒 页面
 */
public final class FlashlightActivity extends AdActivity {
    private boolean flashOn = true;

    private HashMap viewCache;

    private void toggleFlash() {
        FlashlightManager.getInstance().toggleFlash(flashOn, new FlashlightManager.FlashStateListener() {
            @Override
            public final void onResult(boolean open) {
                if (flashOn) {
                    ((ImageView) findCachedView(R.id.m)).setImageResource(R.mipmap.dz2_5);
                    flashOn = false;
                } else {
                    ((ImageView) findCachedView(R.id.m)).setImageResource(R.mipmap.dz2_4);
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
        ((QMUIAlphaImageButton) findCachedView(R.id.h)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                FlashlightActivity.this.finish();
            }
        });
        ((ImageView) findCachedView(R.id.m)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                PermissionHelper.requestPermission(
                        FlashlightActivity.this, "手电筒",
                        new PermissionHelper.PermissionCallback() {
                            /**
                             * 权限请求成功
                             */
                            @Override
                            public final void onGranted() {
                                toggleFlash();
                            }
                        }, Manifest.permission.CAMERA);
            }
        });
    }

    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!flashOn) {
            toggleFlash();
        }
    }
}
