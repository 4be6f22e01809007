/*
 * Records a 15 s or 30 s clip in one or more takes, with a camera preview, tap-to-focus and a tab
 * that picks the limit. Each take writes a separate video file and AAC audio file. Once the camera
 * view has reported both through onRecordFinished, EpEditor combines them into one mp4, which is
 * added to segments, and the raw pair is deleted. Confirm sends the single segment, or an
 * Mp4Merger result, to the edit screen with request code 1. That screen's OK result is forwarded
 * to this activity's caller together with "isSaveGallery". Back and retake ask before deleting
 * segments.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.video.record;

import VideoHandle.EpEditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Camera;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import VideoHandle.OnEditorListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.single.BaseActivity;
import com.evriro.juzhenmeiti.databinding.ActivityRecordBinding;
import com.evriro.juzhenmeiti.widget.record.widget.CameraTabView;
import com.evriro.juzhenmeiti.widget.record.widget.Mp4Merger;

import com.evriro.juzhenmeiti.base.BasePresenter;

import dialog2.ConfirmDialog2;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util2.CommonUtils;
import com.evriro.juzhenmeiti.utils.DensityUtils;
import app.util2.FileUtils;
import com.evriro.juzhenmeiti.utils.ScreenUtils;

import com.evriro.juzhenmeiti.widget.record.video.recorder.listener.CaptureListener;
import capture.OnRecordListener;

import app.statusbar.StatusBarHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/RecordActivity")
public class RecordActivity extends BaseActivity implements View.OnTouchListener, OnRecordListener {
    /**
     * Display size in pixels, filled in initData and used by onTouch to map touches into focus
     * coordinates.
     */
    public int screenWidth;
    public int screenHeight;
    private ActivityRecordBinding binding;
    /**
     * Paths of the combined takes in recording order. They are created in initView, deleted on
     * discard, and deleted after editing unless the edited result is one of them.
     */
    private List<String> segments;

    /**
     * Raw file paths of the current take. Both must be non-empty before they are combined, and
     * both are reset to "" afterwards.
     */
    private String videoPath;
    private String audioPath;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    protected View getLayoutView() {
        binding = ActivityRecordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void setStatusBar() {
        StatusBarHelper.setFullScreenTransparent(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    public void initView() {
        segments = new ArrayList<>();
        // The first tab starts selected, matching the 15 s duration set in initData.
        binding.tlCameraTab.addTab(binding.tlCameraTab.newTab().setText("15秒视频"), true);
        binding.tlCameraTab.addTab(binding.tlCameraTab.newTab().setText("30秒视频"));
        binding.captureLayout.setDrawOutsideColor(true);
    }

    @Override
    public void initData() {
        DisplayMetrics metric = getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = metric.widthPixels;
        screenHeight = metric.heightPixels;

        // The default 15000 ms matches tab 0; onTabSelected changes it later.
        binding.captureLayout.setDuration(15 * 1000);
        binding.cameraView.setOnRecordListener(this);


        double[] screenSize = ScreenUtils.getScreenSize(hostContext);
        double widthPixel = screenSize[0];
        double heightPixel = screenSize[1];
        int navigationBarHeight = CommonUtils.getNavigationBarHeight(hostContext);
        int statusBarHeight = CommonUtils.getStatusBarHeight(hostContext);
        ConstraintLayout.MarginLayoutParams titleParams = (ConstraintLayout.LayoutParams) binding.rlVideoTitle.getLayoutParams();
        titleParams.topMargin = statusBarHeight + DensityUtils.dp2px(hostContext, 14);
        binding.rlVideoTitle.setLayoutParams(titleParams);
        // 屏幕比例大于16:9时
        if (widthPixel / heightPixel > (16f / 9f)) {
            ConstraintLayout.MarginLayoutParams cameraParams = (ConstraintLayout.LayoutParams) binding.cameraView.getLayoutParams();
            cameraParams.topMargin = statusBarHeight;
            binding.cameraView.setLayoutParams(cameraParams);

            // Worked example: with bottomSpace 400px and a 100px navigation bar, bottom = 300. If
            // 10dp is 30px, 300 is not below 130, so the else branch sets the margin to 300 − 45dp
            // + 100, which equals bottomSpace − 45dp.
            double bottomSpace = widthPixel - CommonUtils.getStatusBarHeight(hostContext) - (heightPixel * 16 / 9);
            int bottom = (int) bottomSpace - navigationBarHeight;
            // A small remaining space falls back to keeping the view 10dp above the navigation
            // bar.
            if (bottom < navigationBarHeight + DensityUtils.dp2px(hostContext, 10)) {
                ConstraintLayout.MarginLayoutParams viewParams = (ConstraintLayout.LayoutParams) binding.view.getLayoutParams();
                viewParams.bottomMargin = navigationBarHeight + DensityUtils.dp2px(hostContext, 10);
                binding.view.setLayoutParams(viewParams);
            } else {
                ConstraintLayout.MarginLayoutParams viewParams = (ConstraintLayout.LayoutParams) binding.view.getLayoutParams();
                viewParams.bottomMargin = bottom - DensityUtils.dp2px(hostContext, 45) + navigationBarHeight;
                binding.view.setLayoutParams(viewParams);
            }
        } else {

            // For screens at or under the ratio, the view and capture bar are placed above the
            // navigation bar, by 10dp and 40dp.
            ConstraintLayout.MarginLayoutParams viewParams = (ConstraintLayout.LayoutParams) binding.view.getLayoutParams();
            viewParams.bottomMargin = navigationBarHeight + DensityUtils.dp2px(hostContext, 10);
            binding.view.setLayoutParams(viewParams);

            ConstraintLayout.MarginLayoutParams captureParams = (ConstraintLayout.LayoutParams) binding.captureLayout.getLayoutParams();
            captureParams.bottomMargin = navigationBarHeight + DensityUtils.dp2px(hostContext, 40);
            binding.captureLayout.setLayoutParams(captureParams);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListener() {
        // Touches on the preview go to onTouch for tap-to-focus.
        binding.cameraView.setOnTouchListener(this);
        binding.imageSwitch.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.rephotoText.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);


        binding.captureLayout.setCaptureListener(new CaptureListener() {
            @Override
            public void recordError() {
            }

            @Override
            public void recordStart() {
                // Tab, helper view and bottom row hide while recording; the bottom row comes back
                // once the take has been combined.
                binding.rlBottom.setVisibility(View.GONE);
                binding.tlCameraTab.setVisibility(View.GONE);
                binding.view.setVisibility(View.GONE);

                // Both paths use the current milliseconds, so each take gets its own pair in the
                // app's external "record" directory.
                String videoPath = getExternalFilesDir("record").getAbsolutePath() + File.separator + "video_" + System.currentTimeMillis() + ".mp4";
                String audioPath = getExternalFilesDir("record").getAbsolutePath() + File.separator + "audio_" + System.currentTimeMillis() + ".aac";
                binding.cameraView.setSavePath(videoPath, audioPath);
                binding.cameraView.startRecord();
            }

            @Override
            public void recordEnd(long recorded_time) {
                // The files arrive later, through onRecordFinished.
                binding.cameraView.stopRecord();
            }

            @Override
            public void recordZoom(float zoom) {
                binding.cameraView.setZoom(zoom);
            }
        });

        binding.tlCameraTab.setIndicateCenter(true);
        binding.tlCameraTab.setScrollAutoSelected(true);

        binding.tlCameraTab.addOnTabSelectedListener(new CameraTabView.OnTabSelectedListener() {
            @Override
            public void onTabReselected(CameraTabView.Tab tab) {
            }

            @Override
            public void onTabUnselected(CameraTabView.Tab tab) {
            }

            @Override
            public void onTabSelected(CameraTabView.Tab tab) {
                // Tab 0 means 15000 ms; any other tab means 30000 ms.
                if (tab.getPosition() == 0) {
                    binding.captureLayout.setDuration(15 * 1000);
                } else {
                    binding.captureLayout.setDuration(30 * 1000);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The same rule applies to the back icon: kept segments require confirmation before
        // leaving.
        if (segments != null && segments.size() > 0) {
            showDiscardDialog(true);
            return;
        }
        super.onBackPressed();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (segments.size() > 0) {
                    showDiscardDialog(true);
                    return;
                }
                finish();
                break;
            case R.id.tv_confirm:
                // Rejects confirmation when the capture bar shows under 3000 ms, or when no take
                // has been combined into segments yet.
                if ((binding.captureLayout.getRecorded_time() < 3 * 1000) || segments.isEmpty()) {
                    showToast("片段过短，请继续录制");
                    return;
                }
                finishRecording();


                break;
            case R.id.image_switch:
                binding.cameraView.switchCamera();
                break;
            case R.id.tv_rephoto:
                showDiscardDialog(false);
                break;
        }
    }

    private void showDiscardDialog(boolean isFinish) {
        ConfirmDialog2 confirmDialog2 = new ConfirmDialog2(hostContext);
        confirmDialog2.setMessage("确定要放弃编辑这段视频吗？").setMode(1).setButtonCount(2)
                .setButtonTexts("取消", "确定").setButtonColors(Color.parseColor("#151518"), Color.parseColor("#151518")).show();
        // The first listener is cancel; the second deletes every segment file and empties the list
        // before closing or resetting the controls for a new recording.
        confirmDialog2.setOnButtonClickListeners(confirmDialog2::dismiss, () -> {
            confirmDialog2.dismiss();
            FileUtils.deleteFiles(segments);
            segments.clear();
            if (isFinish) {
                finish();
            } else {
                binding.tlCameraTab.setVisibility(View.VISIBLE);
                binding.view.setVisibility(View.VISIBLE);
                binding.captureLayout.reset();
                binding.rlBottom.setVisibility(View.GONE);
                segments.clear();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.cameraView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.cameraView.onPause();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // With the front camera, focus is skipped and the event is not consumed.
        if (binding.cameraView.getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            //获取点击坐标
            float x = event.getRawX();
            float y = event.getRawY();

            // Swaps the axes and flips x, a quarter turn. Example: on 1080×2400, a touch at (270,
            // 600) maps to (1080·600/2400, (1080−270)·2400/1080) = (270, 1800).
            Point point = new Point((int) (screenWidth * y / screenHeight), (int) ((screenWidth - x) * screenHeight / screenWidth));
            binding.cameraView.handleFocus(point, (success, camera) -> {
                if (success) {
                    binding.recorderFocusIv.focusSuccess();//聚焦成功
                } else {
                    binding.recorderFocusIv.focusFailed();
                    //聚焦失败
                }
            });
            // The indicator is placed at the raw touch point before the focus result arrives; the
            // callback then marks success or failure.
            binding.recorderFocusIv.setFocusPoint(new Point((int) x, (int) y));
        }
        // With the back camera, every touch event is consumed.
        return true;
    }

    @Override
    public void onRecordFinished(int type, String path) {
        // Type 1 carries the video and type 2 the audio, in either order. Nothing happens until
        // both paths are set.
        if (type == 1) {
            videoPath = path;
        } else if (type == 2) {
            audioPath = path;
        }
        if (TextUtils.isEmpty(videoPath) || TextUtils.isEmpty(audioPath)) {
            return;
        }
        String videoUrl = getExternalFilesDir("record").getAbsolutePath() + File.separator + "video_merge" + System.currentTimeMillis() + ".mp4";
        // Combines the take's video and audio into a new timestamped mp4, with both volumes at
        // 1.0.
        EpEditor.music(videoPath, audioPath, videoUrl, 1.0f, 1.0f, new OnEditorListener() {
            @Override
            public void onFailure() {
                // A failed combine clears the paths so the next take starts fresh, and shows the
                // bottom row again.
                videoPath = "";
                audioPath = "";
                runOnUiThread(() -> {
                    binding.rlBottom.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void onSuccess() {
                dismissLoading();
                FileUtils.deleteFile(videoPath);
                FileUtils.deleteFile(audioPath);

                segments.add(videoUrl);

                // The paths are cleared so the next take waits for both of its files again. On
                // failure they are cleared too, and the raw files are not deleted.
                videoPath = "";
                audioPath = "";

                runOnUiThread(() -> {
                    binding.rlBottom.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void onProgress(float v) {

            }
        });
    }

    private void finishRecording() {
        // A single take goes to editing unchanged; several are merged first.
        if (segments.size() == 1) {
            openVideoEdit(segments.get(0));
        } else {
            // The merged file always has this fixed name in the "record" directory.
            String finalUrl = getExternalFilesDir("record").getAbsolutePath() + File.separator + "video_finish.mp4";
            Mp4Merger mp4Merger = new Mp4Merger(hostContext, segments);
            mp4Merger.setListener(new Mp4Merger.MergeListener() {
                @Override
                public void start() {

                }

                @Override
                public void onFinished() {
                    openVideoEdit(finalUrl);
                }
            });
            mp4Merger.merge(finalUrl);
        }
    }

    private void openVideoEdit(String videoUrl) {
        // Request code 1 is the one onActivityResult handles.
        ARouter.getInstance().build("/app/VideoEditActivity").withString("videoUrl", videoUrl).navigation(this, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled. In that case data is read without a null check.
        if (resultCode == Activity.RESULT_OK) {
            String videoUrl = data.getStringExtra("videoUrl");
            switch (requestCode) {
                case 1:
                    // 多于一段，或仅一段且与返回的视频不同时，删除片段
                    if (segments.size() > 1 || (segments.size() == 1 && !videoUrl.equals(segments.get(0)))) {
                        FileUtils.deleteFiles(segments);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("videoUrl", videoUrl);
                    // The edit screen's gallery flag is passed on, defaulting to false.
                    intent.putExtra("isSaveGallery", data.getBooleanExtra("isSaveGallery", false));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    break;
            }
        }
    }

}
