/*
 * Previews a video on a surface with an optional recorded voice track, lets the user change the
 * two volumes, and returns the chosen video path as the activity result. When the surface is
 * created, the MediaPlayer is prepared asynchronously and, if a recording path exists, the
 * recording is loaded into a one-stream SoundPool. Both are released when the surface is
 * destroyed. Recording happens in another screen opened for result with request code 1, and the
 * path it returns sets recordUrl and hasRecorded. On confirm with a recording, EpEditor.music
 * mixes the video and the recording at the current volumes into one file before the result is set.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.video.video_edit;

import VideoHandle.EpEditor;

import app.dialog.VoiceDialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.util2.CommonUtils;
import com.evriro.juzhenmeiti.utils.DensityUtils;
import app.util2.FileUtils;
import app.util2.MediaSaver;
import com.evriro.juzhenmeiti.utils.ScreenUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.single.BaseActivity;
import com.evriro.juzhenmeiti.databinding.ActivityVideoEditBinding;
import com.evriro.juzhenmeiti.ui.dialog.ActionSheetDialog;

import VideoHandle.OnEditorListener;

import com.alibaba.android.arouter.launcher.ARouter;

import com.evriro.juzhenmeiti.base.BasePresenter;

import app.statusbar.StatusBarHelper;

import java.io.File;
import java.io.IOException;

/**
 * 点击配音界面时，隐藏除配音区域外其它区域
 * 点击空白处，配音区域隐藏，其它区域显示
 */
@Route(path = "/app/VideoEditActivity")
public class VideoEditActivity extends BaseActivity<BasePresenter> implements SurfaceHolder.Callback {

    private String videoUrl;
    private MediaPlayer mediaPlayer;
    /**
     * Kept in the 0..1 range that MediaPlayer.setVolume expects; derived from the dialog's
     * progress divided by 100, so progress 50 gives 0.5f, and also passed to the merge on confirm.
     */
    private float playerVolume = 0.5f;
    /**
     * Volume of the recorded voice, used both for SoundPool playback and as the voice level in the
     * merge; same 0..1 scale as playerVolume.
     */
    private float soundVolume = 0.5f;
    /**
     * Id returned by SoundPool.play, needed later to change the volume of the stream that is
     * already playing.
     */
    private int streamId;
    private SoundPool soundPool;
    /**
     * Sample id returned by SoundPool.load; play() needs it to start the recording again.
     */
    private int soundId;
    /**
     * Path of the recording returned by the recorder screen; an empty or null value means there is
     * no voice track, so confirm skips the merge.
     */
    private String recordUrl;
    //是否有录过音的标志
    private boolean hasRecorded;
    private ActivityVideoEditBinding binding;
    private VoiceDialog soundDialog;

    @Override
    public void initData() {
        // The status bar is drawn over the content (see setStatusBar), so the title bar is pushed
        // down by the status bar height plus 14dp.
        ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) binding.clVideoEditTitle.getLayoutParams();
        titleParams.topMargin = CommonUtils.getStatusBarHeight(hostContext) + DensityUtils.dp(hostContext, 14);
        binding.clVideoEditTitle.setLayoutParams(titleParams);
        int navigationOffset = CommonUtils.getNavigationOffset(hostContext);
        // The bottom panel is lifted only when there is a navigation offset; otherwise it keeps
        // its layout margin.
        if (navigationOffset > 0) {
            ConstraintLayout.LayoutParams bottomParams = (ConstraintLayout.LayoutParams) binding.clEditBottom.getLayoutParams();
            bottomParams.bottomMargin = navigationOffset + DensityUtils.dp(hostContext, 10);
            binding.clEditBottom.setLayoutParams(bottomParams);
        }
    }

    @Override
    protected View getLayoutView() {
        binding = ActivityVideoEditBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_edit;
    }

    @Override
    public void initView() {
        // This path is used by the player, the merge and the recorder screen, so it must be read
        // before the surface callback fires.
        videoUrl = getIntent().getStringExtra("videoUrl");
    }

    @Override
    public void initListener() {
        binding.tvConfirm.setOnClickListener(this);
        binding.ivVideoEditBack.setOnClickListener(this);
        binding.tvChangeSound.setOnClickListener(this);
        binding.tvRecord.setOnClickListener(this);
        // Registering the surface callback is what starts playback, because the player can only be
        // attached once the surface exists.
        binding.videoPreview.getHolder().addCallback(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarHelper.setFullScreenTransparent(this);
        // Lays content out behind the status bar, which is why initData adds the status bar height
        // to the title margin.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches openRecorder, so only results from the recorder screen update the
        // recording state.
        if (resultCode == RESULT_OK && requestCode == 1) {
            recordUrl = data.getStringExtra("recordUrl");
            // The checked icon marks that a recording exists, and hasRecorded makes the next
            // record tap show the re-record/delete sheet.
            Drawable drawable = getResources().getDrawable(R.mipmap.record_check);
            binding.tvRecord.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            hasRecorded = true;
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Read once so that the merge callback uses the value from the moment of the tap.
                boolean saveGallery = binding.cbSaveGallery.isChecked();
                // With no recording there is nothing to mix; the result is the original path, or
                // the gallery copy's path when saving returns a non-empty path.
                if (TextUtils.isEmpty(recordUrl)) {
                    String savedPath = saveGallery ? MediaSaver.saveImage(this, "mp4", new File(videoUrl), true) : "";
                    Intent noSoundIntent = new Intent();
                    noSoundIntent.putExtra("videoUrl", TextUtils.isEmpty(savedPath) ? videoUrl : savedPath);
                    noSoundIntent.putExtra("isSaveGallery", saveGallery);
                    setResult(RESULT_OK, noSoundIntent);
                }else {
                    // The merge output has a fixed name in the app's "record" folder, so each
                    // merge writes over the previous one.
                    String fileName = getExternalFilesDir("record").getAbsolutePath() + File.separator + "video_merge.mp4";
                showLoading();
                // The two preview volumes are passed to the merge so that the output matches what
                // the user heard; the loading indicator stays up until one of the callbacks
                // dismisses it.
                EpEditor.music(videoUrl, recordUrl, fileName, playerVolume, soundVolume, new OnEditorListener() {
                    @Override
                    public void onSuccess() {
                        dismissLoading();
                        String savedPath = saveGallery ? MediaSaver.saveImage(VideoEditActivity.this, "mp4", new File(fileName), true) : "";
                        // The recording file is removed once the merge has succeeded, because its
                        // audio now lives in the merged file.
                        FileUtils.deleteFile(recordUrl);
                        Intent intent = new Intent();
                        intent.putExtra("videoUrl", TextUtils.isEmpty(savedPath) ? fileName : savedPath);
                        intent.putExtra("isSaveGallery", saveGallery);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onFailure() {
                        // On failure only the loading indicator is dismissed; no result is set and
                        // the screen stays open.
                        dismissLoading();
                    }

                    @Override
                    public void onProgress(float progress) {

                    }
                });
                break;
            }
            case R.id.iv_video_edit_back:
                finish();
                break;
            case R.id.tv_record:
                // Once a recording exists, tapping record offers re-record or delete instead of
                // opening the recorder directly.
                if (hasRecorded) {
                    ActionSheetDialog dialog = new ActionSheetDialog(hostContext).build();
                    dialog.addItem("重录", ActionSheetDialog.SheetItemColor.Black, this::reRecord);
                    dialog.addItem("删除", ActionSheetDialog.SheetItemColor.Black, this::deleteRecord);
                    dialog.show();
                } else {
                    openRecorder();
                }
                break;
            case R.id.tv_change_sound:
                // The dialog and its listeners are created once and reused, so later taps only
                // show it again.
                if (soundDialog == null) {
                    soundDialog = new VoiceDialog(hostContext);
                    soundDialog.setListener(new VoiceDialog.OnSeekChangeListener() {
                        @Override
                        public void onPrimaryProgress(int progress) {
                            // Example: progress 30 gives 0.3f, applied to both channels of the
                            // video's own sound.
                            playerVolume = (float) progress / 100;
                            mediaPlayer.setVolume(playerVolume, playerVolume);
                        }

                        @Override
                        public void onSecondaryProgress(int progress) {
                            // Without a loaded recording there is no stream to adjust, so
                            // soundVolume stays unchanged.
                            if (soundPool != null) {
                                soundVolume = (float) progress / 100;
                                soundPool.setVolume(streamId, soundVolume, soundVolume);
                            }
                        }
                    });
                    // Showing the dialog hides the bottom panel and dismissing it brings the panel
                    // back, which gives the behaviour described in the class comment.
                    soundDialog.setOnShowListener(VideoEditActivity.this::hideVolumePanel);
                    soundDialog.setOnDismissListener(VideoEditActivity.this::showVolumePanel);
                }
                soundDialog.show();
                // Called after show(), passing the current recording path and voice volume to the
                // dialog.
                soundDialog.setData(recordUrl, soundVolume);
                break;
        }
    }

    private void showVolumePanel(DialogInterface dialog) {
        binding.clEditBottom.setVisibility(View.VISIBLE);
    }

    private void reRecord(int index) {
        openRecorder();
    }

    /**
     * Clearing recordUrl to an empty string makes confirm take the no-merge path, and releasing
     * the pool stops the voice from replaying when the video loops.
     */
    private void deleteRecord(int index) {
        FileUtils.deleteFile(recordUrl);
        recordUrl = "";
        Drawable drawable = getResources().getDrawable(R.mipmap.sound);
        binding.tvRecord.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        hasRecorded = false;
        releaseSoundPool();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Set to null after release so that later null checks skip the released player and a
            // new one is created on the next surface.
            mediaPlayer = null;
        }
    }

    private void releaseSoundPool() {
        if (soundPool != null) {
            soundPool.release();
            // Set to null after release so the volume listener and the completion handler stop
            // using the released pool.
            soundPool = null;
        }
    }

    private void openRecorder() {
        // Opened for result with request code 1, which onActivityResult checks to pick up the
        // recording path.
        ARouter.getInstance().build("/app/AudioRecordActivity")
                .withString("videoUrl", videoUrl)
                .navigation(this, 1);
    }


    /**
     * Runs from the video size callback, so the player is set and the video dimensions are known.
     * screenRatio is the short side over the long side in either orientation; on a 1080x2340
     * portrait screen it is about 0.46.
     */
    public void updateVideoLayout() {
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();
        int w = getResources().getDisplayMetrics().widthPixels;
        int h = getResources().getDisplayMetrics().heightPixels;
        float screenRatio;
        if (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT) {
            screenRatio = (float) w / h;
        } else {
            screenRatio = (float) h / w;
        }
        int height = h;
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.contentLayout);
        constraintSet.clear(binding.videoPreview.getId());
        constraintSet.connect(binding.videoPreview.getId(), ConstraintSet.LEFT, binding.contentLayout.getId(), ConstraintSet.LEFT);
        constraintSet.connect(binding.videoPreview.getId(), ConstraintSet.TOP, binding.contentLayout.getId(), ConstraintSet.TOP);
        constraintSet.connect(binding.videoPreview.getId(), ConstraintSet.RIGHT, binding.contentLayout.getId(), ConstraintSet.RIGHT);
        // A wide video gets a height of w times screenRatio, about 498px on a 1080x2340 screen,
        // and is held between top and bottom. A tall video with a known orientation gets a 16:9
        // height, for example 1080 becomes 1920, anchored at the top.
        if (videoWidth > videoHeight) {
            height = (int) (w * screenRatio);
            constraintSet.connect(binding.videoPreview.getId(), ConstraintSet.BOTTOM, binding.contentLayout.getId(), ConstraintSet.BOTTOM);
        } else if (getResources().getConfiguration().orientation
                != Configuration.ORIENTATION_UNDEFINED) {
            height = (int) (w * 16f / 9f);
        } else {
            w = (int) (h * screenRatio);
            constraintSet.connect(binding.videoPreview.getId(), ConstraintSet.BOTTOM, binding.contentLayout.getId(), ConstraintSet.BOTTOM);
        }
        constraintSet.applyTo(binding.contentLayout);
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) binding.videoPreview.getLayoutParams();
        // On screens taller than 16:9 with a preview taller than it is wide, the preview is moved
        // below the status bar.
        if (ScreenUtils.getScreenRatio(hostContext) > 16f / 9f && w < height) {
            layoutParams.topMargin = CommonUtils.getStatusBarHeight(hostContext);
        }
        layoutParams.width = w;
        layoutParams.height = height;

        binding.videoPreview.setLayoutParams(layoutParams);
    }

    private void prepareMediaPlayer(SurfaceHolder holder) {
        try {
            // An existing player is reset to the idle state so setDataSource can be called on it
            // again.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            } else {
                mediaPlayer.reset();
            }

            mediaPlayer.setDisplay(holder);
            mediaPlayer.setDataSource(videoUrl);
            mediaPlayer.setVolume(playerVolume, playerVolume);
            mediaPlayer.setOnPreparedListener(this::onPlayerPrepared);
            mediaPlayer.setOnCompletionListener(this::onPlaybackCompleted);
            mediaPlayer.setOnVideoSizeChangedListener(this::onVideoSizeChanged);
            // Looping is off because onPlaybackCompleted restarts the video itself and replays the
            // voice at the same moment.
            mediaPlayer.setLooping(false);
            // Preparation is asynchronous; playback starts in onPlayerPrepared. If setup throws
            // one of the caught exceptions, no listener fires and nothing plays.
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException e) {
        }
    }

    private void loadSound() {
        // The pool is built only when a recording exists; everything else that touches it checks
        // for null first.
        if (!TextUtils.isEmpty(recordUrl)) {
            SoundPool.Builder builder = new SoundPool.Builder();
            // One stream is enough because only the single recording is ever played.
            int maxStreams = 1;
            builder.setMaxStreams(maxStreams);
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
            soundId = soundPool.load(recordUrl, 1);
            soundPool.setOnLoadCompleteListener(this::onSoundLoaded);
        }
    }

    /**
     * Starts the video as soon as it is prepared; the voice starts on its own in onSoundLoaded.
     */
    private void onPlayerPrepared(MediaPlayer mediaPlayer) {
        this.mediaPlayer.start();
    }

    /**
     * Replays the video and plays the voice once from its start, so the two start together again
     * on each cycle.
     */
    private void onPlaybackCompleted(MediaPlayer mediaPlayer) {
        this.mediaPlayer.start();
        if (soundPool != null) {
            streamId = soundPool.play(soundId, soundVolume, soundVolume, 1, 0, 1);
        }
    }

    private void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        updateVideoLayout();
    }

    private void onSoundLoaded(android.media.SoundPool soundPool, int sampleId, int status) {
        // Status 0 means the sample loaded; it then plays once at the current voice volume with
        // priority 1 and normal rate.
        if (status == 0) {
            streamId = soundPool.play(soundId, soundVolume, soundVolume, 1, 0, 1);
        }
    }

    private void hideVolumePanel(DialogInterface dialog) {
        binding.clEditBottom.setVisibility(View.GONE);
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // The player and the voice pool are rebuilt each time the surface is created, which pairs
        // with their release in surfaceDestroyed.
        prepareMediaPlayer(holder);
        loadSound();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        releasePlayer();
        releaseSoundPool();
    }
}
