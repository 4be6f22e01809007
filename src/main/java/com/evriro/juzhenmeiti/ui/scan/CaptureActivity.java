/*
 * Reads a QR code from the camera or decodes one from a gallery image, then either submits the
 * text or returns it to the caller. The "flag" extra picks the route. "home", which is also the
 * default when the extra is empty, sends the text to HomeScanPresenter, and ScanHandler dispatches
 * the reply. Any other value returns the text as the "addr" result. Camera scanning is set up only
 * when the cached "re_exp" time is still in the future and "features" is non-empty; otherwise the
 * login screen opens and this activity finishes. The activity forwards its lifecycle and touch
 * events to CaptureManager.
 */
package com.evriro.juzhenmeiti.ui.scan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.single.BaseActivity;
import com.evriro.juzhenmeiti.databinding.ZxlCaptureBinding;
import com.evriro.juzhenmeiti.network.bean.HomeScanBean;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.config.LoginCache;

import app.media2.ImageEngineFactory;
import app.media2.LubanCompressEngine;

import app.scan.ScanHandler;

import app.scan2.HomeScanPresenter;
import app.scan2.ScanView;

import app.util2.CommonUtils;
import app.util2.FileUtils;
import app.util2.LocationPermissionHelper;

import com.alibaba.android.arouter.launcher.ARouter;

import com.hjq.permissions.XXPermissions;

import app.statusbar.StatusBarHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import capture.CaptureManager;
import capture.OnScanResultCallback;

import decode.QrCodeDecoder;

@Route(path = "/app/CaptureActivity")
public class CaptureActivity extends BaseActivity<HomeScanPresenter> implements OnScanResultCallback, ScanView {
    private ZxlCaptureBinding binding;

    /**
     * Stays null when initView redirected to login; the lifecycle hooks check for that.
     */
    private CaptureManager captureManager;

    private GestureDetector gestureDetector;


    private String flag;

    /**
     * Asks for the camera permission group; the callback is empty, so nothing further runs here
     * once it is granted.
     */
    private void requestCameraPermission() {
        LocationPermissionHelper.INSTANCE.requestPermissionGroup(hostContext, "CAMERA", () -> {
        });
    }

    @Override
    public void initData() {
        flag = getIntent().getStringExtra("flag");
        if(TextUtils.isEmpty(flag)){
            flag = "home";
        }
        RelativeLayout titleLayout = findViewById(R.id.rl_scan_title);
        // Moves the title bar below the status bar, because setStatusBar lets the content draw
        // underneath it.
        FrameLayout.LayoutParams layParams = (FrameLayout.LayoutParams) titleLayout.getLayoutParams();
        int statusBarHeight = CommonUtils.getStatusBarHeight(hostContext);
        layParams.topMargin = statusBarHeight;
        titleLayout.setLayoutParams(layParams);
    }

    @Override
    protected View getLayoutView() {
        binding = ZxlCaptureBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zxl_capture;
    }

    @Override
    public boolean onScanResult(String addr) {
        if ("home".equals(flag)) {
            showLoading();
            presenter.submitScan(addr, "0,0");
        } else {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("addr", addr);
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        }
        return true;
    }


    @Override
    public void initView() {
        // "re_exp" defaults to 0, so with nothing cached isExp is false. isExp is true only when
        // the stored time is later than now: a value 1000 ms ahead gives now minus stored = -1000,
        // which is below 0.
        long retTime = (long) LoginCache.get("re_exp", 0L);
        String features = (String) LoginCache.get("features", "");

        boolean isExp = System.currentTimeMillis() - retTime < 0L;

        if (isExp && !TextUtils.isEmpty(features)) {

            // Only QR_CODE is decoded from the camera. This activity receives the results, and a
            // beep plays on each hit.
            captureManager = new CaptureManager(this, binding.surfaceView, binding.viewfinderView, binding.torchIcon);

            Collection<BarcodeFormat> decodeFormats = new ArrayList<>();
            decodeFormats.add(BarcodeFormat.QR_CODE);
            captureManager.setDecodeFormats(decodeFormats);

            captureManager.setOnScanResultCallback(this);
            captureManager.setPlayBeep(true);
            captureManager.onCreate();

            // The scanner is set up even without camera permission; the request follows
            // afterwards.
            if (!XXPermissions.isGranted(hostContext, Manifest.permission.CAMERA)) {
                requestCameraPermission();
            }
        } else {
            ARouter.getInstance().build("/app/LoginActivity").withString("flag", "capture").navigation();
            finish();
        }
    }

    @Override
    public void initListener() {
        binding.backIcon.setOnClickListener(this);
        binding.selectPhotoIcon.setOnClickListener(this);

        /* 双击缩放 */
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double taps reach this listener only because onTouchEvent passes every event to
                // gestureDetector.
                captureManager.zoomIn();
                return super.onDoubleTap(e);
            }
        });
    }

    @Override
    protected void setStatusBar() {
        // The transparent bar and layout flags let the camera preview fill the area under the
        // status bar, which initData offsets the title bar for.
        StatusBarHelper.setFullScreenTransparent(this);
        // 内容延伸到状态栏下方
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    public void showError(String msg) {
        // Both submission failures and other presenter errors close the scanner after the toast.
        showToast(msg);
        dismissLoading();
        finish();
    }

    @Override
    public void showScanResult(HomeScanBean.HomeScanData scanData, String content) {
        dismissLoading();
        // The server reply is dispatched under the "scan" source tag, and then the scanner closes.
        ScanHandler.handleScan(this, "scan", scanData);
        finish();
    }

    @Override
    protected HomeScanPresenter createPresenter() {
        return new HomeScanPresenter(this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK return early; for request 1025 the camera permission is asked for
        // again.
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == 1025) {
                requestCameraPermission();
            }
            return;
        }
        switch (requestCode) {
            // 相册选图返回
            case 188: {
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                if (selectList != null && selectList.size() > 0) {
                    // Prefers the compressed file path, falling back to the real path when no
                    // compressed file was produced.
                    String path = TextUtils.isEmpty(selectList.get(0).getCompressPath()) ? selectList.get(0).getRealPath() : selectList.get(0).getCompressPath();
                    String realPath = FileUtils.resolveContentPath(hostContext, path);
                    try {
                        // Tries three decoders in turn: QR only, then general codes, then plain
                        // text. The first non-empty result goes through onScanResult, so gallery
                        // images follow the same home or return route as camera scans.
                        Result result = QrCodeDecoder.decodeQrCode(realPath);
                        if (result == null) {

                            result = QrCodeDecoder.decodeCode(realPath);
                            if (result == null) {
                                String text = QrCodeDecoder.decodeToText(realPath);
                                if (!TextUtils.isEmpty(text)) {
                                    onScanResult(text);
                                } else {
                                    showToast("未识别到二维码");
                                }
                            } else {
                                onScanResult(result.getText());
                            }
                        } else {
                            onScanResult(result.getText());
                        }
                        // Removes the resolved file once decoding finishes; if a decoder throws,
                        // control jumps to the catch and this step is skipped.
                        FileUtils.deleteFile(realPath);
                    } catch (Exception e) {
                        showToast("未识别到二维码");
                    }
                }
                break;
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_scan_back) {
            finish();
        } else if (id == R.id.iv_select_photo) {
            // The gallery opens only from the storage permission callback.
            LocationPermissionHelper.INSTANCE.requestPermissionGroup(hostContext, "STORAGE", this::openGallery);
        }
    }

    @SuppressLint("CheckResult")
    private void openGallery() {
        // Opens a single-image picker with four columns and no camera tile. It returns right after
        // one pick and compresses the image with LubanCompressEngine(128). Request code 188
        // matches the case in onActivityResult.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageSpanCount(4)
                .setImageEngine(ImageEngineFactory.create())
                .setSelectionMode(1)
                .isPreviewImage(true)
                .isSelectZoomAnim(true)
                .isDisplayCamera(false)
                .isDirectReturnSingle(true)
                .setCompressEngine(new LubanCompressEngine(128))
                .forResult(188);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // captureManager is null after a redirect to login, hence the null checks in each
        // lifecycle hook.
        if (captureManager != null) {
            captureManager.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (captureManager != null) {
            captureManager.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (captureManager != null) {
            captureManager.onResume();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch events go to the capture manager first, then to the gesture detector for
        // double-tap zoom.
        captureManager.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

}
