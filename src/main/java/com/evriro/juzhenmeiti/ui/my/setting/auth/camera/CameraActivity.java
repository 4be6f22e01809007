/*
 * Runs a portrait camera screen that photographs an ID card side, a trademark or a license inside
 * an on-screen guide frame, then hands the cropped picture back to the caller. Nothing is set up
 * until the AUTH_CAMERA permission group is granted. After that, the take_type extra picks the
 * guide image, and the capture button grabs one preview frame from RemoteUrlConfig.getCamera().
 * That frame is decoded, rotated and cropped on a worker thread, and the result buttons are then
 * shown on the UI thread. Confirming writes a JPEG to the external cache and returns its path
 * under image_path with RESULT_OK, while the embedded CameraPreview owns the camera and, between
 * onStart and onStop, autofocuses when the device comes to rest.
 */
package com.evriro.juzhenmeiti.ui.my.setting.auth.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.View;

import androidx.annotation.Nullable;

import bitmap.BitmapUtils;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.single.BaseActivity;
import com.evriro.juzhenmeiti.databinding.ActivityCameraBinding;

import device.RemoteUrlConfig;

import app.lifecycle.ActionListener;
import app.lifecycle.LifecycleHelper;

import com.evriro.juzhenmeiti.base.BasePresenter;

import app.util2.ClickUtil;
import app.util2.LocationPermissionHelper;

import java.io.File;

public class CameraActivity extends BaseActivity<BasePresenter<?>> {
    /**
     * Assigned in getLayoutView; every other method in this class dereferences it without a null
     * check.
     */
    private ActivityCameraBinding binding;

    // 拍照类型：1 身份证正面，2 身份证背面，3 商标，4 横版执照，5 竖版执照
    private int takeType;
    /**
     * Written on the capture worker thread by cropBitmap and read by saveCroppedImage when the OK
     * button is tapped.
     */
    private Bitmap croppedBitmap;

    @Override
    protected BasePresenter<?> createPresenter() {
        return null;
    }

    @Override
    protected View getLayoutView() {
        binding = ActivityCameraBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    public void initView() {
        // rootView is made visible, and the listeners and guide set, only from onGranted, so a
        // denied request leaves the screen without any of them.
        checkCameraPermission();
    }

    private void checkCameraPermission() {
        LocationPermissionHelper.INSTANCE.requestPermissionGroup(mContext, "AUTH_CAMERA", new ActionListener() {
            @Override
            public void onDenied() {
                LifecycleHelper.onDenied(this);
            }

            @Override
            public void onGranted() {
                init();
            }

            @Override
            public void onConfirm() {
                LifecycleHelper.onConfirm(this);
            }
        });
    }

    private void init() {
        binding.rootView.setVisibility(View.VISIBLE);
        // A missing extra gives 0, which matches no guide case and no file name, so tapping OK
        // would then do nothing.
        takeType = getIntent().getIntExtra("take_type", 0);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        updateGuideImage();
        setClickListeners();
    }

    private void setClickListeners() {
        binding.cameraPreview.setOnClickListener(this);
        binding.ivCameraFinish.setOnClickListener(this);
        binding.ivCameraTake.setOnClickListener(this);
        binding.ivCameraResultOk.setOnClickListener(this);
        binding.ivCameraResultCancel.setOnClickListener(this);
        binding.tvChangeRotate.setOnClickListener(this);
    }

    /**
     * Types 1 and 2 turn the result buttons by 90 degrees. Types 3 and 5 hide the bottom crop
     * spacer and show the top one instead. Only type 5 shows the orientation toggle, which later
     * moves between types 5 and 4.
     */
    private void updateGuideImage() {
        switch (takeType) {
            case 1:
                binding.ivCameraResultOk.setRotation(90);
                binding.ivCameraResultCancel.setRotation(90);
                binding.ivCameraCrop.setImageResource(R.mipmap.idcard_frontage);
                break;
            case 2:
                binding.ivCameraResultOk.setRotation(90);
                binding.ivCameraResultCancel.setRotation(90);
                binding.ivCameraCrop.setImageResource(R.mipmap.idcard_back);
                break;
            case 3:
                binding.viewCameraCropBottom.setVisibility(View.GONE);
                binding.viewCameraCropTop.setVisibility(View.VISIBLE);
                binding.ivCameraCrop.setImageResource(R.mipmap.trade_mark);
                break;
            case 5:
                binding.tvChangeRotate.setVisibility(View.VISIBLE);
                binding.viewCameraCropBottom.setVisibility(View.GONE);
                binding.viewCameraCropTop.setVisibility(View.VISIBLE);
                binding.ivCameraCrop.setImageResource(R.mipmap.license_portrait);
                break;
        }
        binding.cameraPreview.setVisibility(View.VISIBLE);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camera_preview:
                // A tap on the preview asks for a single autofocus; it does nothing while the
                // preview is disabled after a capture.
                binding.cameraPreview.triggerAutoFocus();
                break;
            case R.id.iv_camera_finish:
                finish();
                break;
            case R.id.iv_camera_take:
                if (ClickUtil.isFastClick()) {
                    requestPreviewFrame();
                }
                break;
            case R.id.iv_camera_result_ok:
                saveCroppedImage();
                break;
            case R.id.iv_camera_result_cancel:
                // Cancel undoes a capture. The preview view is re-enabled, the holder callback is
                // added back because surfaceDestroyed removes it, and the preview stopped in
                // handlePreviewFrame is restarted.
                binding.cameraPreview.setEnabled(true);
                binding.cameraPreview.registerHolderCallback();
                binding.cameraPreview.startPreview();
                resetToPreview();
                break;
            case R.id.tv_change_rotate:
                // The label text is the only record of the current orientation, so label,
                // takeType, guide image and spacers must change together. Type 4 gets the
                // landscape guide and the later 270-degree turn in cropBitmap; type 5 gets the
                // portrait guide without it.
                if ("切换横板".equals(binding.tvChangeRotate.getText().toString())) {
                    binding.tvChangeRotate.setText("切换竖版");
                    takeType = 4;
                    binding.ivCameraCrop.setImageResource(R.mipmap.license_landscape);
                    binding.tvChangeRotate.setRotation(90);
                    binding.viewCameraCropBottom.setVisibility(View.VISIBLE);
                    binding.viewCameraCropTop.setVisibility(View.GONE);
                } else {
                    binding.tvChangeRotate.setText("切换横板");
                    takeType = 5;
                    binding.ivCameraCrop.setImageResource(R.mipmap.license_portrait);
                    binding.tvChangeRotate.setRotation(0);
                    binding.viewCameraCropBottom.setVisibility(View.GONE);
                    binding.viewCameraCropTop.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    private void requestPreviewFrame() {
        // Disabling the preview stops its tap-to-focus clicks until cancel re-enables it; the
        // one-shot callback delivers just the next frame.
        binding.cameraPreview.setEnabled(false);
        RemoteUrlConfig.getCamera().setOneShotPreviewCallback((data, camera) -> {
            handlePreviewFrame(data, camera);
        });
    }

    private void handlePreviewFrame(byte[] data, Camera camera) {
        // The preview size is read before stopping, and its width and height are what yuvToBitmap
        // uses to decode data.
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = parameters.getPreviewSize();

        // 处理帧数据前停止预览
        camera.stopPreview();

        // Decoding and cropping run off the camera callback, so the captured bytes and size are
        // passed along explicitly.
        new Thread(() -> {
            processPreviewFrame(size, data);
        }).start();
    }

    private void processPreviewFrame(Camera.Size size, byte[] data) {
        Bitmap bitmap = BitmapUtils.yuvToBitmap(data, size.width, size.height);
        cropBitmap(bitmap);
    }

    private void cropBitmap(Bitmap originalBitmap) {
        // The frame is turned 90 degrees to match the portrait preview, which CameraPreview
        // displays rotated by 90 in portrait.
        originalBitmap = BitmapUtils.rotateBitmap(originalBitmap, 90.0F);
        float left = binding.ivCameraCrop.getLeft();
        float top = binding.ivCameraCrop.getTop() + binding.viewCameraCropLeft.getHeight();
        float right = binding.ivCameraCrop.getRight();
        float bottom = binding.ivCameraCrop.getHeight() + top;
        // 裁剪框在预览中的相对位置
        float leftRatio = left / binding.cameraPreview.getWidth();
        // Each ratio maps a preview coordinate onto the bitmap. With a preview 1080 wide, a left
        // edge of 108 gives 0.1, so on a 720-wide bitmap the crop starts at x 72. The crop width
        // is (rightRatio - leftRatio) times the bitmap width, truncated to int.
        float topRatio = top / binding.cameraPreview.getHeight();
        float rightRatio = right / binding.cameraPreview.getWidth();
        float bottomRatio = bottom / binding.cameraPreview.getHeight();
        croppedBitmap = Bitmap.createBitmap(originalBitmap, (int) (originalBitmap.getWidth() * leftRatio), (int) (originalBitmap.getHeight() * topRatio), (int) ((rightRatio - leftRatio) * originalBitmap.getWidth()), (int) ((bottomRatio - topRatio) * originalBitmap.getHeight()));

        // Types 1, 2 and 4 are turned another 270 degrees, 360 in total, which returns them to the
        // frame's original orientation; types 3 and 5 stay portrait.
        if (takeType != 3 && takeType != 5) {
            croppedBitmap = BitmapUtils.rotateBitmap(croppedBitmap, 270.0F);
        }

        // View visibility must change on the UI thread, so the result view is posted there from
        // the worker.
        runOnUiThread(this::showResultView);
    }

    private void showResultView() {
        binding.llCameraOption.setVisibility(View.GONE);
        binding.llCameraResult.setVisibility(View.VISIBLE);
    }

    private void resetToPreview() {
        binding.ivCameraCrop.setVisibility(View.VISIBLE);
        binding.cameraPreview.setVisibility(View.VISIBLE);
        binding.llCameraOption.setVisibility(View.VISIBLE);
        binding.llCameraResult.setVisibility(View.GONE);
        binding.cameraPreview.triggerAutoFocus();
    }

    /**
     * Each type has a fixed file name in the external cache, and types 4 and 5 share one. If no
     * type matches or saving returns false, the activity stays open with no result set.
     */
    private void saveCroppedImage() {
        File file = null;
        if (takeType == 1) {
            file = new File(getExternalCacheDir(), "idCardFrontCrop.jpg");
        } else if (takeType == 2) {
            file = new File(getExternalCacheDir(), "idCardBackCrop.jpg");
        } else if (takeType == 3) {
            file = new File(getExternalCacheDir(), "tradeMark.jpg");
        } else if (takeType == 4 || takeType == 5) {
            file = new File(getExternalCacheDir(), "license.jpg");
        }
        if (file != null && BitmapUtils.saveBitmapToPath(croppedBitmap, file.getAbsolutePath(), Bitmap.CompressFormat.JPEG)) {
            Intent result = new Intent();
            result.putExtra("image_path", file.getAbsolutePath());
            setResult(Activity.RESULT_OK, result);
            finish();
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void initData() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from request 1025 repeats the permission check, so granting it there runs
        // init.
        if (requestCode == 1025) {
            checkCameraPermission();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Starts the accelerometer watch that autofocuses the preview whenever the device settles.
        binding.cameraPreview.startAutoFocusOnStill();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregisters the sensor and drops the still listener, so no autofocus calls arrive while
        // the activity is stopped.
        binding.cameraPreview.stopMotionDetection();
    }
}
