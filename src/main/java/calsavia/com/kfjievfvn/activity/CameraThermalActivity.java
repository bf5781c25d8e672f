/*
 * Shows a live camera preview on a TextureView. The preview starts only after the camera
 * permission is granted and is released when the screen is destroyed.
 */
package calsavia.com.kfjievfvn.activity;

import android.Manifest;
import android.view.TextureView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.util.PermissionHelper;
import com.ui.view.ruler.FrontCameraPreview;

import edcasdho.gha.bnwo.R;

import calsavia.com.kfjievfvn.ad.AdActivity;

/**
 * 热成像相机: 相机预览叠加伪彩色层
 */
public class CameraThermalActivity extends AdActivity {
    private FrontCameraPreview preview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_thermal;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("热成像相机");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        TextureView textureView = findViewById(R.id.texture_view);
        // The preview is created inside the grant callback, so if the permission is refused,
        // preview stays null and nothing is set up.
        PermissionHelper.requestPermission(this, "热成像需要使用相机", () -> {
            preview = new FrontCameraPreview(this, textureView);
            preview.setup();
        }, Manifest.permission.CAMERA);
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where permission was never granted and setup never ran.
        if (preview != null) preview.release();
        super.onDestroy();
    }
}
