/*
 * Records a voice-over while the source video plays muted behind it. The intent's "videoUrl" sets
 * the capture bar's length and, once the SurfaceView's surface exists, is played silently on a
 * loop. Start and end events from the capture bar are posted to a main-looper handler as messages
 * 1 and 2. Message 1 resumes the video and starts a fresh WAV segment, and message 2 pauses the
 * video and stops the recorder, so picture and voice advance together. Confirm merges the segments
 * and returns the merged path as "recordUrl". Back and retry ask before deleting recorded
 * segments.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.video.audio_record;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.single.BaseActivity;
import com.evriro.juzhenmeiti.databinding.ActivityVideoRecordBinding;
import com.evriro.juzhenmeiti.widget.record.widget.AudioRecorder;

import com.evriro.juzhenmeiti.base.BasePresenter;

import dialog2.ConfirmDialog2;

import app.util2.CommonUtils;
import com.evriro.juzhenmeiti.utils.DensityUtils;
import com.evriro.juzhenmeiti.utils.ScreenUtils;

import com.evriro.juzhenmeiti.widget.record.video.recorder.listener.CaptureListener;

import app.statusbar.StatusBarHelper;

import java.io.File;
import java.io.IOException;

@Route(path = "/app/AudioRecordActivity")
public class AudioRecordActivity extends BaseActivity implements SurfaceHolder.Callback {
    /**
     * Assigned in getLayoutView; every other method reaches the views through this field.
     */
    private ActivityVideoRecordBinding binding;

    /**
     * Created in initView; its segment list decides whether leaving needs a confirmation, and it
     * is merged on confirm.
     */
    private AudioRecorder audioRecorder;
    /**
     * Read from the "videoUrl" extra and used both to measure the duration and as the player's
     * data source.
     */
    private String videoPath;
    /**
     * Stays null until surfaceCreated, and goes back to null when the surface is destroyed or
     * preparation fails, so every use checks for null first.
     */
    private MediaPlayer mediaPlayer;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // 继续
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                    }
                    // Each resume resets the recorder and gives it a new file, named with the
                    // current milliseconds, in the app's external "audio" directory. This way
                    // every start/stop pair writes its own .wav file.
                    audioRecorder.reset();
                    audioRecorder.setOutputPath(getExternalFilesDir("audio").getAbsolutePath() + File.separator + "audio_" + System.currentTimeMillis() + ".wav");
                    audioRecorder.prepare();
                    audioRecorder.start();
                    break;
                case 2:
                    // 暂停
                    if (mediaPlayer != null) {
                        // Pausing the video as well as stopping the recorder keeps the video
                        // position equal to the total recorded voice time, so the next message 1
                        // resumes both in step.
                        mediaPlayer.pause();
                    }
                    audioRecorder.stop();
                    break;
            }
        }
    };

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_record;
    }

    @Override
    protected View getLayoutView() {
        binding = ActivityVideoRecordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void setStatusBar() {
        StatusBarHelper.setFullScreenTransparent(this);
        // Lets the layout draw under the status bar; initData then moves the top bar and surface
        // down by the status bar height.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    public void initView() {
        videoPath = getIntent().getStringExtra("videoUrl");
        audioRecorder = AudioRecorder.create(hostContext);
        binding.captureLayout.setDrawOutsideColor(false);
        // The bar's length is the video length in milliseconds, or 0 when getVideoDuration cannot
        // read it.
        binding.captureLayout.setDuration(getVideoDuration(videoPath));
    }

    @Override
    public void initData() {
        ConstraintLayout.MarginLayoutParams topParams = (ConstraintLayout.LayoutParams) binding.clTop.getLayoutParams();
        // The top bar sits below the status bar plus 14dp, because the window draws under the
        // status bar.
        topParams.topMargin = CommonUtils.getStatusBarHeight(hostContext) + DensityUtils.dp2px(hostContext, 14);
        binding.clTop.setLayoutParams(topParams);

        double[] screenSize = ScreenUtils.getScreenSize(hostContext);
        double widthPixel = screenSize[0];
        double heightPixel = screenSize[1];
        // 屏幕比例大于16:9时
        if (widthPixel / heightPixel > (16f / 9f)) {
            ConstraintLayout.MarginLayoutParams surfaceParams = (ConstraintLayout.LayoutParams) binding.surfaceView.getLayoutParams();
            surfaceParams.topMargin = CommonUtils.getStatusBarHeight(hostContext);
            binding.surfaceView.setLayoutParams(surfaceParams);

            // Example: with 2400 and 1080 and an 80px status bar, bottomSpace = 2400 − 80 −
            // 1080·16/9 (1920) = 400. The capture bar then gets a bottom margin of 400px plus
            // 10dp.
            double bottomSpace = widthPixel - CommonUtils.getStatusBarHeight(hostContext) - (heightPixel * 16 / 9);
            ConstraintLayout.MarginLayoutParams captureParams = (ConstraintLayout.LayoutParams) binding.captureLayout.getLayoutParams();
            captureParams.bottomMargin = (int) (bottomSpace + DensityUtils.dp2px(hostContext, 10));
            binding.captureLayout.setLayoutParams(captureParams);
        }
    }

    @Override
    public void initListener() {
        binding.ivVideoRecordBack.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.tvRetryRecord.setOnClickListener(this);

        // The player is created only from surfaceCreated, so playback cannot start before a
        // surface exists.
        binding.surfaceView.getHolder().addCallback(this);

        binding.captureLayout.setCaptureListener(new CaptureListener() {
            @Override
            public void recordError() {

            }

            @Override
            public void recordStart() {
                // Posting instead of calling directly runs the player and recorder work on the
                // main looper, in the order the events arrive.
                handler.sendEmptyMessage(1);
                binding.llRecordOperation.setVisibility(View.GONE);
                binding.tvRecordTip.setVisibility(View.GONE);
            }

            @Override
            public void recordEnd(long recorded_time) {
                handler.sendEmptyMessage(2);
                binding.llRecordOperation.setVisibility(View.VISIBLE);
                binding.tvRecordTip.setVisibility(View.VISIBLE);
            }

            @Override
            public void recordZoom(float zoom) {

            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_video_record_back:
                // Recorded segments count as unsaved work, so a dialog appears instead of closing
                // at once.
                if (audioRecorder.getSegments().size() > 0) {
                    showDiscardDialog(true);
                    return;
                }
                finish();
                break;
            case R.id.tv_retry_record:
                showDiscardDialog(false);
                break;
            case R.id.tv_confirm:
                // The merged file's path goes back to the caller under "recordUrl" with RESULT_OK.
                String path = audioRecorder.mergeSegments(hostContext);
                Intent intent = new Intent();
                intent.putExtra("recordUrl", path);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back icon, so the system back key also asks before throwing segments
        // away.
        if (audioRecorder.getSegments().size() > 0) {
            showDiscardDialog(true);
            return;
        }
        super.onBackPressed();
    }

    /**
     * On confirm the segment files are deleted. With isFinish true the screen closes. With false,
     * the video rewinds, the capture bar resets and the operation row hides, so the next take
     * starts from the video's beginning. The cancel button only dismisses.
     */
    private void showDiscardDialog(boolean isFinish) {
        ConfirmDialog2 confirmDialog2 = new ConfirmDialog2(hostContext);
        confirmDialog2.setMessage("确定放弃当前配音吗？").setMode(1).setButtonCount(2).setButtonTexts("取消", "确定").setButtonColors(Color.parseColor("#151518"), Color.parseColor("#151518")).show();
        confirmDialog2.setOnButtonClickListeners(confirmDialog2::dismiss, () -> {
            audioRecorder.deleteSegments();
            if (isFinish) {
                finish();
            } else {
                confirmDialog2.dismiss();
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(0);
                }
                binding.captureLayout.reset();
                binding.llRecordOperation.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Returns the duration metadata in milliseconds. Any exception, such as a null or unreadable
     * path or a missing key making parseInt fail, yields 0.
     */
    public static int getVideoDuration(String videoPath) {
        int duration;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath);
            duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            duration = 0;
        }
        return duration;
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder surfaceHolder) {
        // The player's life follows the surface: it is built here and released in
        // surfaceDestroyed.
        initPlayer(surfaceHolder);
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder surfaceHolder) {
        releasePlayer();
    }

    /**
     * Reuses an existing player through reset, or creates one. It is set to loop, so the video
     * repeats for takes longer than the clip.
     */
    private void initPlayer(SurfaceHolder surfaceHolder) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            } else {
                mediaPlayer.reset();
            }
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setDataSource(videoPath);

            // Muted so the clip's own sound does not play while the voice is being recorded.
            mediaPlayer.setVolume(0f, 0f);

            mediaPlayer.setOnPreparedListener(this::primePlayer);
            mediaPlayer.setLooping(true);
            // prepare is synchronous, so the prepared listener runs before this returns. On an
            // error the player is released and mediaPlayer is left null.
            mediaPlayer.prepare();
        } catch (IOException | IllegalArgumentException e) {
            releasePlayer();
        }
    }

    /**
     * Starting and then pausing at once shows the first frame and leaves the player paused at
     * position 0. Playback then begins only with message 1. It works on the field, not on the
     * parameter.
     */
    private void primePlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer.start();
        this.mediaPlayer.pause();
    }

    /**
     * Safe to call repeatedly; clearing the field makes later null checks skip the player.
     */
    private void releasePlayer() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.release();
        mediaPlayer = null;
    }

    @Override
    protected void onDestroy() {
        // Drops pending start/stop messages so none runs after destruction, then stops any
        // recording in progress.
        handler.removeCallbacksAndMessages(null);
        if (audioRecorder != null) {
            audioRecorder.stop();
        }
        super.onDestroy();
    }

}
