// Stand-in for the vendored JiaoZi video player (cn.jzvd, not served under this package): only the members this app calls.
// The standard player UI on Jzvd: cover picture, title and back button, start/pause button, loading
// spinner, bottom bar and thin progress line, retry; each state shows its set of these controls
// (changeUiTo...), and a tap on the video shows or hides the bars while playing or paused.
package com.evriro.juzhenmeiti.widget.jz_video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evriro.juzhenmeiti.R;

public class JzvdStd extends Jzvd {
    public ImageView backButton;
    public ProgressBar bottomProgressBar;
    public ProgressBar loadingProgressBar;
    public TextView titleTextView;
    public ImageView thumbImageView;
    /** The same view as thumbImageView. */
    public ImageView posterImageView;
    public LinearLayout mRetryLayout;

    public JzvdStd(Context context) {
        super(context);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_std;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // No click listener is set on backButton, while JiaoZi's back button leaves full screen.
        backButton = findViewById(R.id.back);
        bottomProgressBar = findViewById(R.id.bottom_progress);
        loadingProgressBar = findViewById(R.id.loading);
        titleTextView = findViewById(R.id.title);
        thumbImageView = findViewById(R.id.thumb);
        posterImageView = thumbImageView;
        mRetryLayout = findViewById(R.id.retry_layout);
        thumbImageView.setOnClickListener(this);
        findViewById(R.id.retry_btn).setOnClickListener(this);
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        super.setUp(jzDataSource, screen);
        titleTextView.setText(jzDataSource.title);
        backButton.setVisibility(screen == SCREEN_FULLSCREEN ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        changeUiToNormal();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        changeUiToPreparing();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        changeUiToPlayingClear();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        changeUiToPauseShow();
    }

    @Override
    public void onStateError() {
        super.onStateError();
        changeUiToError();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        changeUiToComplete();
        bottomProgressBar.setProgress(100);
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        bottomProgressBar.setProgress(progress);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Plays at once, while JiaoZi first asks the user before playing a network URL without
        // Wi-Fi.
        if (id == R.id.thumb && (state == STATE_NORMAL || state == -1)) {
            startVideo();
        } else if (id == R.id.retry_btn) {
            startVideo();
        } else if (id == R.id.surface_container) {
            onClickUiToggle();
        }
    }

    /** A tap on the video: shows the bars when hidden, hides them when shown. */
    public void onClickUiToggle() {
        // The bars stay until the next tap; JiaoZi's JzvdStd also hides them by itself a few
        // seconds after they are shown.
        boolean shown = bottomContainer.getVisibility() == View.VISIBLE;
        if (state == STATE_PLAYING) {
            if (shown) changeUiToPlayingClear();
            else changeUiToPlayingShow();
        } else if (state == STATE_PAUSE) {
            if (shown) changeUiToPauseClear();
            else changeUiToPauseShow();
        }
    }

    public void changeUiToNormal() {
        setAllControlsVisiblity(View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
        updateStartImage();
    }

    public void changeUiToPreparing() {
        setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
    }

    public void changeUiToPlayingShow() {
        setAllControlsVisiblity(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
        updateStartImage();
    }

    public void changeUiToPlayingClear() {
        setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
    }

    public void changeUiToPauseShow() {
        setAllControlsVisiblity(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
        updateStartImage();
    }

    public void changeUiToPauseClear() {
        setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
    }

    public void changeUiToComplete() {
        setAllControlsVisiblity(View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
        updateStartImage();
    }

    public void changeUiToError() {
        setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
    }

    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int thumbImg, int bottomPro, int retryLayout) {
        topContainer.setVisibility(topCon);
        bottomContainer.setVisibility(bottomCon);
        startButton.setVisibility(startBtn);
        loadingProgressBar.setVisibility(loadingPro);
        thumbImageView.setVisibility(thumbImg);
        bottomProgressBar.setVisibility(bottomPro);
        mRetryLayout.setVisibility(retryLayout);
    }

    /** The start button's picture for the state: pause while playing, else play (replay when complete). */
    public void updateStartImage() {
        // Android's built-in icons are used here, while JzvdStd draws its own play, pause and
        // replay pictures.
        startButton.setImageResource(state == STATE_PLAYING ? android.R.drawable.ic_media_pause
                : state == STATE_AUTO_COMPLETE ? android.R.drawable.ic_menu_rotate : android.R.drawable.ic_media_play);
    }
}
