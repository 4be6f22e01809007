package com.evriro.juzhenmeiti.widget.jz_video;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import app.config.AppState;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.utils.NetworkUtils;

import dialog2.ConfirmDialog2;

/**
 * Player view that can ask before playing over a non-WIFI network, reports progress and completion
 * to a PlayFinishListener, and can hide controls in single-video mode.
 */
public class MyJzvdStd extends JzvdStd {

    private boolean singleVideo;
    private PlayFinishListener playFinishListener;
    private Context context;
    private ConfirmDialog2 mobileDataDialog;

    public interface PlayFinishListener {
        void onPlayFinish();

        void onPlayProgress(int curProgress);

        void start();
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_std;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        this.context = context;
    }

    public void showMobileDataDialog() {
        mobileDataDialog = new ConfirmDialog2(context);
        mobileDataDialog
                .setTitle("温馨提示")
                .setContent("您正在使用非WIFI网络，继续播放将产生流量费用!")
                .setStyle(1)
                .setButtonCount(2)
                .setButtonTexts("取消", "继续")
                .show();
        // Taps outside the dialog do not close it, so only one of the two buttons can dismiss it.
        mobileDataDialog.setCanceledOnTouchOutside(false);
        mobileDataDialog.setOnButtonClickListeners(this::onCancelMobilePlay,this::onConfirmMobilePlay);
    }

    private void onCancelMobilePlay() {
        mobileDataDialog.dismiss();
    }
    private void onConfirmMobilePlay() {
        mobileDataDialog.dismiss();
        // When paused the existing player is resumed; in any other state startVideo() runs again
        // and the flag set there skips the dialog.
        if (state == STATE_PAUSE) {
            mediaInterface.start();
            this.onStatePlaying();
        } else {
            this.startVideo();
        }
    }

    @Override
    public void startVideo() {
        // ask once before playing over a non-WIFI network
        if (AppState.getInstance().networkPromptShown || !NetworkUtils.isMobileNetwork(context)) {
            super.startVideo();
        } else {
            showMobileDataDialog();
            // The flag is set only when the dialog is shown, so it is asked once while AppState
            // keeps it; later calls to startVideo() play without asking.
            AppState.getInstance().networkPromptShown = true;
        }
        // start() fires whether playback began or the dialog is still open, so a listener cannot
        // treat it as proof that playback is running.
        if (playFinishListener != null) {
            playFinishListener.start();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        v.getId();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // On auto-complete the shared player is released and this view is set up again from the
        // same source, then the state is set back to auto-complete before updateStartImage().
        if (state == STATE_AUTO_COMPLETE) {
            Jzvd.releaseAllVideos();
            setUp((String) jzDataSource.getCurrentUrl(), "");
            state = STATE_AUTO_COMPLETE;
            updateStartImage();
        }
    }

    public void setPlayFinishListener(PlayFinishListener playFinishListener) {
        this.playFinishListener = playFinishListener;
    }


    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        if (playFinishListener != null) {
            // Reports the remaining time in whole seconds, not the progress value; for example
            // duration 90500 and position 30000 give 60.
            playFinishListener.onPlayProgress((int) ((duration - position) / 1000));
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        if (playFinishListener != null) {
            playFinishListener.onPlayFinish();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        super.onTouch(v, event);
        if (v.getId() == R.id.bottom_seek_progress) {
            event.getAction();
        }
        // Always returns false, so the touch is never reported as consumed.
        return false;
    }


    @Override
    public void onError(int state, int urlMapIndex) {
        super.onError(state, urlMapIndex);
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE,
                    INVISIBLE, INVISIBLE, INVISIBLE);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,
                    INVISIBLE, INVISIBLE, INVISIBLE);

        }
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
    }

    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
    }

    @Override
    public void changeUiToPauseShow() {
        // In single-video mode, and only in the normal or fullscreen screen, the control set is
        // reduced to the third of the seven views passed to setAllControlsVisiblity.
        if (singleVideo) {
            if (screen == SCREEN_NORMAL || screen == SCREEN_FULLSCREEN) {
                setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE,
                        View.VISIBLE, View.INVISIBLE,
                        View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
            }
        } else {
            super.changeUiToPauseShow();
        }
    }

    @Override
    public void changeUiToPauseClear() {
        // Unlike the other overrides this never calls super, so for any other screen nothing is
        // changed.
        if (screen == SCREEN_NORMAL || screen == SCREEN_FULLSCREEN) {
            setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE,
                    INVISIBLE, INVISIBLE,
                    INVISIBLE, INVISIBLE, INVISIBLE);
        }
    }

    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
    }

    @Override
    public void setUp(JZDataSource jzDataSorce, int screen) {
        super.setUp(jzDataSorce, screen);
        // The back button is shown only when the screen passed in is fullscreen.
        if (screen == SCREEN_FULLSCREEN) {
            backButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(INVISIBLE);

        }
    }

    public void setSingleVideo(boolean singleVideo) {
        this.singleVideo = singleVideo;
    }

    @Override
    public void onClickUiToggle() {
        // In single-video mode Jzvd.goOnPlayOnPause() replaces the default toggle.
        if (singleVideo) {
            Jzvd.goOnPlayOnPause();
        } else {
            super.onClickUiToggle();
        }
    }
}
