/*
 * Camera screen whose photos, or a picture taken from the gallery, are handed to
 * RecognitionActivity. The camera field stays null until both camera and storage permission are
 * granted. Until then every button only shows a "please authorise first" tip, and a permission
 * prompt replaces the preview. The controller is built in three places: in initView when
 * permissions are already granted, in the prompt's grant callback, and in
 * turnSystemPermissionBack. A taken photo comes back through onPhotoSaved or onPhotoError. A
 * successful photo or pick starts RecognitionActivity with the file path and finishes this screen.
 * onDestroy releases the camera and stops its background thread.
 */
package calsavia.com.kfjievfvn.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickMediaConfig;
import com.quexin.pickmedialib.PickMediaResult;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.util.PermissionHelper;

import kotlin.Unit;

import com.hjq.permissions.XXPermissions;

import calsavia.com.kfjievfvn.App;
import edcasdho.gha.bnwo.R;
import calsavia.com.kfjievfvn.ad.AdActivity;
import com.app.view.camera.CameraController;
import com.app.view.camera.CameraFocusView;

/**
 * 拍摄照片界面
 */
@SuppressLint("all")
public final class PhotographActivity extends AdActivity implements CameraController.PhotoListener {

    /**
     * 相册默认界面
     */
    private ActivityResultLauncher<PickMediaConfig> pickLauncher;

    /**
     * 自定义相机
     */
    private CameraController camera;

    /**
     * Both permissions are required; either one missing leaves the camera unbuilt.
     */
    private boolean hasPermissions() {
        return XXPermissions.isGranted(context, Manifest.permission.CAMERA)
                && XXPermissions.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Wires the switch, focus and shutter controls. Each listener reads the camera field at event
     * time, so it sees a controller created after registration.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setListeners() {
        QMUIAlphaImageButton qib_switch = findViewById(R.id.qib_switch);
        //前后置摄像头切换
        qib_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (camera == null) {
                    showTip(view, "请先授权");
                } else {
                    camera.switchCamera();
                }

            }
        });
        //相机对焦功能
        CameraFocusView cameraFocusView = findViewById(R.id.camera_focus_view);
        cameraFocusView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN starts focusing. Returning true for every event consumes the
                // whole gesture, so MOVE and UP events also land here and are ignored.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (camera == null) {
                        showTip(v, "请先授权");
                    } else {
                        // Draws the focus frame at the touch point at once, before the camera has
                        // actually focused.
                        cameraFocusView.focusAt(event.getX(), event.getY());
                        // 对焦完成后重置对焦框
                        camera.focusAt(cameraFocusView.getWidth(), cameraFocusView.getHeight(), event.getX(), event.getY(), () -> {
                            cameraFocusView.resetFocus();
                            return Unit.INSTANCE;
                        });
                    }
                }

                return true;
            }
        });
        //拍照
        QMUIAlphaImageButton qib_take_photo = findViewById(R.id.qib_take_photo);
        qib_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (camera == null) {
                    showTip(view, "请先授权");
                } else {
                    // The result arrives later through onPhotoSaved or onPhotoError, not from this
                    // call.
                    camera.takePicture();
                }

            }
        });
        //前后置摄像头切换
        this.findViewById(R.id.qib_switch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (camera != null) {
                    camera.switchCamera();
                } else {
                    showTip(view, "请先授权");
                }

            }
        });
        //拍照
        this.findViewById(R.id.qib_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (camera != null) {
                    camera.takePicture();
                } else {
                    showTip(view, "请先授权");
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photograph;
    }

    @Override
    protected void initView() {
        //返回上一界面
        ((QMUITopBarLayout) this.findViewById(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotographActivity.this.finish();
            }
        });
        //获取图库结果
        this.pickLauncher = this.registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<PickMediaResult>() {
            @Override
            public void onActivityResult(PickMediaResult result) {
                if (result.isSuccess()) {
                    // Only the first picked item is passed on.
                    RecognitionActivity.Companion.start(PhotographActivity.this, result.getResultData().get(0).getPath());
                    PhotographActivity.this.finish();
                }
            }
        });
        this.findViewById(R.id.qib_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gallery is also gated on the camera existing, so picking is only offered
                // after permissions are granted.
                if (camera == null) {
                    showTip(view, "请先授权");
                } else {
                    if (pickLauncher != null) {
                        PickMediaConfig config = new PickMediaConfig();
                        config.image();
                        pickLauncher.launch(config);
                    }
                }

            }
        });
        //闪光
        this.findViewById(R.id.qib_flash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QMUIAlphaImageButton flashButton = PhotographActivity.this.findViewById(R.id.qib_flash);
                boolean flashOn;
                if (camera != null) {
                    // The button shows the state that setFlash returns, not the requested one. If
                    // the camera refuses, or does not exist, the button stays off.
                    flashOn = camera.setFlash(!flashButton.isSelected());
                } else {
                    flashOn = false;
                }

                flashButton.setSelected(flashOn);
                // Picks the icon from the selected state that was just stored, keeping the icon
                // and the state in step.
                if (flashButton.isSelected()) {
                    flashButton.setImageResource(R.mipmap.ic_photograph_flash);
                } else {
                    flashButton.setImageResource(R.mipmap.ic_photograph_flash_f);
                }

            }
        });
        // Runs before the camera exists, which works because each listener checks the field only
        // at click time.
        this.setListeners();
        //检测是否已获取相机权限和存储权限
        if (this.hasPermissions()) {
            TextureView texture_view = this.findViewById(R.id.texture_view);
            texture_view.setVisibility(View.VISIBLE);
            TextView tv_permission = this.findViewById(R.id.tv_permission);
            tv_permission.setVisibility(View.GONE);
            // The controller draws into the texture view and reports photo results back to this
            // activity.
            this.camera = new CameraController(this, texture_view);
            this.camera.setListener(this);
        } else {
            TextView tv_permission = this.findViewById(R.id.tv_permission);
            tv_permission.setVisibility(View.VISIBLE);
        }

        // Tapping the prompt asks for both permissions with the rationale string, and builds the
        // camera only if they are granted.
        this.findViewById(R.id.tv_permission).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionHelper.requestPermission(activity,
                        App.getContext().getString(R.string.permission_camera_storage),
                        new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                // Repeats the preview setup from initView, because the grant can
                                // arrive after initView has finished.
                                TextureView texture_view = PhotographActivity.this.findViewById(R.id.texture_view);
                                texture_view.setVisibility(View.VISIBLE);
                                TextView tv_permission = PhotographActivity.this.findViewById(R.id.tv_permission);
                                tv_permission.setVisibility(View.GONE);
                                PhotographActivity.this.camera = new CameraController(PhotographActivity.this, texture_view);
                                PhotographActivity.this.camera.setListener(PhotographActivity.this);

                            }
                        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
    }

    @Override
    protected void turnSystemPermissionBack() {
        super.turnSystemPermissionBack();
        // Checks the permissions again on this callback and builds the camera if both are now
        // granted.
        if (this.hasPermissions()) {
            TextureView texture_view = this.findViewById(R.id.texture_view);
            texture_view.setVisibility(View.VISIBLE);
            TextView tv_permission = this.findViewById(R.id.tv_permission);
            tv_permission.setVisibility(View.GONE);
            this.camera = new CameraController(this, texture_view);
            this.camera.setListener(this);
        }

    }

    @Override
    public void onPhotoError() {
        // Shows the error tip anchored to the top bar.
        showTip(this.findViewById(R.id.topBar), "拍摄异常！");
    }

    @Override
    public void onPhotoSaved(String path) {
        // The saved file's path goes to recognition, and this screen closes.
        RecognitionActivity.Companion.start(this, path);
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // The camera is released before its background thread is stopped. When permission was
        // never granted, camera is null and nothing is done.
        super.onDestroy();
        if (camera != null) {
            camera.releaseCamera();
            camera.stopBackgroundThread();
        }

    }
}
