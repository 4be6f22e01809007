/*
 * Records a voice-over while a chosen video plays silently, then returns the recorded audio's
 * path. A MediaPlayer plays the video muted and looping on the VideoView's surface. It is prepared
 * when that surface appears and released when the surface goes away. Holding the capture control
 * posts a delayed message to the handler, which resumes playback and starts a new AudioRecorder
 * segment; releasing the control pauses both. Retry and back ask before deleting segments, and
 * confirm merges them into one file returned as "recordUrl".
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.video.video_record;

import app.util2.CommonUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.BasePresenter;
import com.evriro.juzhenmeiti.base.BaseActivity;
import com.evriro.juzhenmeiti.ui.my.setting.auth.camera.util.FilePathHelper;
import com.evriro.juzhenmeiti.utils.ScreenUtils;
import com.evriro.juzhenmeiti.utils.DensityUtils;
import app.statusbar.StatusBarHelper;
import com.evriro.juzhenmeiti.widget.dialog.CommonDialog;
import com.evriro.juzhenmeiti.widget.dialog.DialogAction;
import com.evriro.juzhenmeiti.widget.record.video.recorder.CaptureLayout;
import com.evriro.juzhenmeiti.widget.record.video.recorder.listener.CaptureListener;
import com.evriro.juzhenmeiti.widget.record.widget.AudioRecorder;

import java.io.IOException;

public class VideoRecordActivity extends BaseActivity implements SurfaceHolder.Callback{

    private ConstraintLayout titleLayout;

    private VideoView previewView;

    private CaptureLayout captureLayout;

    private RelativeLayout bottomLayout;

    private TextView confirmView;

    private TextView retryView;

    private ImageView backView;

    private ImageView recordView;

    private String videoUrl;

    /**
     * Non-null only between preparePlayer and releasePlayer, which is why each use checks it
     * first.
     */
    private MediaPlayer mediaPlayer;

    private AudioRecorder audioRecorder;

    /**
     * Message 1 resumes the video and opens a new recording segment, and message 2 pauses the
     * video and stops the recorder. recordEnd drops a pending message 1, and onDestroy drops every
     * pending message.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (mediaPlayer != null) {
                        mediaPlayer.start(); // 播放视频
                    }
                    audioRecorder.reset();
                    // Each segment gets its own file named by the current time in milliseconds, so
                    // one take does not overwrite another.
                    audioRecorder.setOutputPath(FilePathHelper.getFilePath(context, "audioRecorder", System.currentTimeMillis() + ".wav"));
                    audioRecorder.prepare();
                    audioRecorder.start();
                    break;
                case 2:
                    if (mediaPlayer != null) {
                        mediaPlayer.pause(); // 暂停视频
                    }
                    audioRecorder.stop();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        titleLayout = findViewById(R.id.cl_video_record_title);
        previewView = findViewById(R.id.video_preview);
        captureLayout = findViewById(R.id.capture_layout);
        bottomLayout = findViewById(R.id.rl_bottom);
        retryView = findViewById(R.id.tv_retry_record);
        confirmView = findViewById(R.id.tv_confirm);
        backView = findViewById(R.id.iv_video_record_back);
        recordView = findViewById(R.id.iv_record);
        ConstraintLayout.LayoutParams titleLayoutParams = (ConstraintLayout.LayoutParams) titleLayout.getLayoutParams();
        // setStatusBar lets content draw under the status bar on Android M and later, so the title
        // is pushed down by the status bar height plus 14dp.
        titleLayoutParams.topMargin = CommonUtils.getStatusBarHeight(context) + DensityUtils.dp2px(context, 14);
        titleLayout.setLayoutParams(titleLayoutParams);
        // 获取屏幕尺寸
        double[] screens = ScreenUtils.getScreenSize(context);
        // Margins change only when screens[0]/screens[1] exceeds 16:9. Example: screens 2400 and
        // 1080, a status bar of 80px and 10dp as 30px. 2400/1080 ≈ 2.22 > 1.78, so the bottom
        // margin is 2400 − 80 − 1080×16/9 (1920) + 30 = 430.
        if (screens[0]/screens[1] > 16f/9f) {
            // 设置视频播放位置
            ConstraintLayout.LayoutParams previewLayoutParams = (ConstraintLayout.LayoutParams) previewView.getLayoutParams();
            previewLayoutParams.topMargin = CommonUtils.getStatusBarHeight(context);
            previewView.setLayoutParams(previewLayoutParams);
            // 设置录制位置
            ConstraintLayout.LayoutParams recordLayoutParams = (ConstraintLayout.LayoutParams) captureLayout.getLayoutParams();
            recordLayoutParams.bottomMargin = (int) (screens[0] - CommonUtils.getStatusBarHeight(context) - (screens[1] * 16.0 / 9.0)+ DensityUtils.dp2px(context, 10));
            captureLayout.setLayoutParams(recordLayoutParams);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_record;
    }

    @Override
    public void initListener() {
        backView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        retryView.setOnClickListener(this);
        previewView.getHolder().addCallback(this);

        captureLayout.setCaptureListener(new CaptureListener() {
            @Override
            public void recordStart() {
                // Because of the 500 ms delay, a press released sooner never starts playback or
                // recording: recordEnd removes the message before it fires.
                handler.sendEmptyMessageDelayed(1, 500);
                bottomLayout.setVisibility(View.GONE);
                recordView.setVisibility(View.GONE);
            }

            @Override
            public void recordZoom(float zoom) {}

            @Override
            public void recordError() {}

            @Override
            public void recordEnd(long time) {
                handler.removeMessages(1);
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }
                audioRecorder.stop();
                bottomLayout.setVisibility(View.VISIBLE);
                recordView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarHelper.setFullScreenTransparent(this);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    public void loadData() {
        // The same path feeds both the duration lookup and the player's data source.
        videoUrl = getIntent().getStringExtra("videoUrl");
        audioRecorder = AudioRecorder.create(context);
        captureLayout.setDrawOutsideColor(false);

        // The duration is in milliseconds (0 if it cannot be read) and becomes the capture length
        // of captureLayout.
        int videoTime = getVideoDuration(videoUrl);

        captureLayout.setDuration(videoTime);
    }

    /**
     * 获取视频时长
     * @param videoUrl 视频地址
     * @return 视频时长，获取失败时为 0
     */
    public static int getVideoDuration(String videoUrl) {
        // Any failure yields 0, including a missing duration entry that makes parseInt throw; a
        // stored "15000", for example, returns 15000.
        try {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(videoUrl);
            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return Integer.parseInt(duration);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void onBackPressed() {
        // If at least one segment has been recorded, leaving goes through the discard dialog;
        // otherwise default back handling runs.
        if (audioRecorder.getSegments().size() > 0) {
            showDiscardDialog(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_video_record_back: // 返回
                if (audioRecorder.getSegments().size() > 0) {
                    showDiscardDialog(true);
                } else {
                    finish();
                }
                break;
            case R.id.tv_retry_record: // 重录
                // Retry always asks for confirmation, even when no segment has been recorded yet.
                showDiscardDialog(false);
                break;
            case R.id.tv_confirm: // 确定
                // Merges the recorded takes into one file and returns its path as the voice-over
                // result.
                String path = audioRecorder.mergeSegments(context);
                Intent intent = new Intent();
                intent.putExtra("recordUrl", path);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        preparePlayer(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        //视图销毁的时候，释放MediaPlayer对象。
        releasePlayer();
    }

    private void preparePlayer(SurfaceHolder holder) {
        try {
            // A player left from an earlier surface is reset, not recreated; releasePlayer nulls
            // the field, so a released player is never reset here.
            if (mediaPlayer == null)
                mediaPlayer = new MediaPlayer();
            else
                mediaPlayer.reset();// 重置
            mediaPlayer.setDisplay(holder);// 指定播放的位置
            mediaPlayer.setDataSource(videoUrl);// 设置视频源
            mediaPlayer.setVolume(0, 0);
            // Set before the synchronous prepare() so that it runs; starting and then pausing at
            // once leaves the player paused, ready for the handler's start().
            mediaPlayer.setOnPreparedListener(mp -> {
                mediaPlayer.start(); // 开始播放
                mediaPlayer.pause(); // 暂停播放
            });
            mediaPlayer.setLooping(true);// 设置循环播放
            mediaPlayer.prepare();

        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private void releasePlayer() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.release();
        // With the field null, later handler and listener calls skip the player, and
        // surfaceCreated builds a new one.
        mediaPlayer = null;
    }

    @Override
    protected void onDestroy() {
        // Drops a pending delayed start so it cannot run after the activity is gone; the null
        // check covers destruction before loadData created the recorder.
        handler.removeCallbacksAndMessages(null);
        if (audioRecorder != null) {
            audioRecorder.stop();
        }
        super.onDestroy();
    }

    /**
     * 展示放弃当前配音弹框
     * @param isBack 点击返回，还是重录
     */
    private void showDiscardDialog(boolean isBack) {
        CommonDialog dialog = new CommonDialog(context)
                .showTitle(true)
                .title("温馨提示")
                .dimEnabled(true)
                .content("确定放弃当前配音吗？")
                .contentGravity(1)
                .btnNum(2)
                .btnText(new String[]{"取消", "确定"})
                .setButtonTextColors(Color.parseColor("#151518"), Color.parseColor("#151518"));
        dialog.show();
        // Actions match the button texts by index: the first only dismisses, and the second
        // deletes every recorded segment.
        dialog.setButtonActions(new DialogAction[]{() -> {
            // 取消
            dialog.dismiss();
        }, () -> {
            // 确定
            audioRecorder.deleteSegments();
            // The back branch ends the screen with finish(); on retry the dialog is closed, the
            // video rewinds to 0, the capture control resets and the confirm bar is hidden again.
            if (isBack) {
                finish();
            } else {
                dialog.dismiss();
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(0);
                }
                captureLayout.resetCapture();
                bottomLayout.setVisibility(View.GONE);
            }
        }});
    }
}
