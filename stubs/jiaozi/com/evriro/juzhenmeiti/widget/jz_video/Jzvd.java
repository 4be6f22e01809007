// Stand-in for the vendored JiaoZi video player (cn.jzvd, not served under this package): only the members this app calls.
// A player view: inflates getLayoutId() (see res/layout/jz_layout_std.xml for the view ids), plays
// its JZDataSource with MediaPlayer on a TextureView, and moves through the states NORMAL,
// PREPARING, PLAYING, PAUSE, AUTO_COMPLETE and ERROR, calling the matching onState... hook. One
// player plays at a time (CURRENT_JZVD); the static calls act on it.
package com.evriro.juzhenmeiti.widget.jz_video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evriro.juzhenmeiti.R;

import java.util.Locale;

public abstract class Jzvd extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener {
    public static final int SCREEN_NORMAL = 0;
    public static final int SCREEN_FULLSCREEN = 1;
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 3;
    public static final int STATE_PLAYING = 4;
    public static final int STATE_PAUSE = 5;
    public static final int STATE_AUTO_COMPLETE = 6;
    public static final int STATE_ERROR = 7;
    /** 0: fit inside keeping the ratio, 1: fill the view, 2: fill and crop, 3: the video's own size. */
    public static int VIDEO_IMAGE_DISPLAY_TYPE = 0;
    public static Jzvd CURRENT_JZVD;

    public int state = -1;
    public int screen = SCREEN_NORMAL;
    public JZDataSource jzDataSource;
    /**
     * A MediaPlayer used directly here; in JiaoZi this field is a JZMediaInterface, an engine
     * wrapper that defaults to MediaPlayer through JZMediaSystem.
     */
    public MediaPlayer mediaInterface;
    public ImageView startButton;
    public SeekBar progressBar;
    public TextView currentTimeTextView;
    public TextView totalTimeTextView;
    public ViewGroup textureViewContainer;
    public ViewGroup topContainer;
    public ViewGroup bottomContainer;
    protected TextureView textureView;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private Surface surface;
    private int videoWidth;
    private int videoHeight;
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (state == STATE_PLAYING && mediaInterface != null) {
                long position = mediaInterface.getCurrentPosition();
                long duration = mediaInterface.getDuration();
                onProgress(duration > 0 ? (int) (position * 100 / duration) : 0, position, duration);
                handler.postDelayed(this, 300);
            }
        }
    };

    public Jzvd(Context context) {
        super(context);
        init(context);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    public void init(Context context) {
        if (startButton != null) return;
        View.inflate(context, getLayoutId(), this);
        startButton = findViewById(R.id.start);
        progressBar = findViewById(R.id.bottom_seek_progress);
        currentTimeTextView = findViewById(R.id.current);
        totalTimeTextView = findViewById(R.id.total);
        textureViewContainer = findViewById(R.id.surface_container);
        topContainer = findViewById(R.id.layout_top);
        bottomContainer = findViewById(R.id.layout_bottom);
        startButton.setOnClickListener(this);
        textureViewContainer.setOnClickListener(this);
        textureViewContainer.setOnTouchListener(this);
        progressBar.setOnSeekBarChangeListener(this);
        progressBar.setOnTouchListener(this);
    }

    public void setUp(String url, String title) {
        setUp(new JZDataSource(url, title), SCREEN_NORMAL);
    }

    public void setUp(JZDataSource jzDataSource, int screen) {
        this.jzDataSource = jzDataSource;
        this.screen = screen;
        onStateNormal();
    }

    public void startVideo() {
        if (jzDataSource == null) return;
        if (CURRENT_JZVD != null && CURRENT_JZVD != this) CURRENT_JZVD.reset();
        CURRENT_JZVD = this;
        releasePlayer();
        textureViewContainer.removeAllViews();
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                openPlayer();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        textureViewContainer.addView(textureView, new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
        onStatePreparing();
    }

    private void openPlayer() {
        try {
            mediaInterface = new MediaPlayer();
            mediaInterface.setSurface(surface);
            mediaInterface.setOnPreparedListener(mp -> {
                onPrepared();
                mp.start();
                onStatePlaying();
            });
            mediaInterface.setOnCompletionListener(mp -> onAutoCompletion());
            mediaInterface.setOnErrorListener((mp, what, extra) -> {
                onError(what, extra);
                return true;
            });
            mediaInterface.setOnInfoListener((mp, what, extra) -> {
                onInfo(what, extra);
                return false;
            });
            mediaInterface.setOnVideoSizeChangedListener((mp, w, h) -> onVideoSizeChanged(w, h));
            mediaInterface.setDataSource(String.valueOf(jzDataSource.getCurrentUrl()));
            mediaInterface.prepareAsync();
        } catch (Exception e) {
            onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private void releasePlayer() {
        handler.removeCallbacks(progressTask);
        if (mediaInterface != null) {
            mediaInterface.release();
            mediaInterface = null;
        }
    }

    /** Stops playback and goes back to the NORMAL state. */
    public void reset() {
        releasePlayer();
        if (textureViewContainer != null) textureViewContainer.removeAllViews();
        onStateNormal();
        if (CURRENT_JZVD == this) CURRENT_JZVD = null;
    }

    public void onVideoSizeChanged(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        if (textureView == null || width == 0 || height == 0) return;
        int vw = getWidth(), vh = getHeight();
        float scale;
        switch (VIDEO_IMAGE_DISPLAY_TYPE) {
            case 1:
                textureView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
                return;
            case 2:
                scale = Math.max(vw / (float) width, vh / (float) height);
                break;
            case 3:
                scale = 1f;
                break;
            default:
                scale = Math.min(vw / (float) width, vh / (float) height);
        }
        textureView.setLayoutParams(new FrameLayout.LayoutParams((int) (width * scale), (int) (height * scale), Gravity.CENTER));
    }

    public void onStateNormal() {
        state = STATE_NORMAL;
        handler.removeCallbacks(progressTask);
    }

    public void onStatePreparing() {
        state = STATE_PREPARING;
    }

    public void onPrepared() {
        state = STATE_PREPARED;
    }

    public void onStatePlaying() {
        state = STATE_PLAYING;
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    public void onStatePause() {
        state = STATE_PAUSE;
        handler.removeCallbacks(progressTask);
    }

    public void onStateError() {
        state = STATE_ERROR;
        handler.removeCallbacks(progressTask);
    }

    public void onStateAutoComplete() {
        state = STATE_AUTO_COMPLETE;
        handler.removeCallbacks(progressTask);
        progressBar.setProgress(100);
        currentTimeTextView.setText(totalTimeTextView.getText());
    }

    public void onAutoCompletion() {
        onStateAutoComplete();
    }

    public void onInfo(int what, int extra) {
    }

    public void onError(int what, int extra) {
        releasePlayer();
        onStateError();
    }

    public void onProgress(int progress, long position, long duration) {
        progressBar.setProgress(progress);
        currentTimeTextView.setText(stringForTime(position));
        totalTimeTextView.setText(stringForTime(duration));
    }

    public static String stringForTime(long timeMs) {
        long seconds = Math.max(0, timeMs) / 1000;
        return seconds >= 3600
                ? String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.start) return;
        if (state == STATE_NORMAL || state == STATE_ERROR || state == STATE_AUTO_COMPLETE || state == -1) {
            startVideo();
        } else if (state == STATE_PLAYING) {
            mediaInterface.pause();
            onStatePause();
        } else if (state == STATE_PAUSE) {
            mediaInterface.start();
            onStatePlaying();
        }
    }

    /**
     * Always false, so no gesture is handled; JiaoZi uses drags on the video to seek and to change
     * volume or brightness.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        handler.removeCallbacks(progressTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mediaInterface != null && (state == STATE_PLAYING || state == STATE_PAUSE)) {
            mediaInterface.seekTo((int) ((long) seekBar.getProgress() * mediaInterface.getDuration() / 100));
            if (state == STATE_PLAYING) handler.post(progressTask);
        }
    }

    /**
     * Empty, so the time labels do not follow a drag of the seek bar; JiaoZi shows the time under
     * the finger while the user drags.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    public static void releaseAllVideos() {
        if (CURRENT_JZVD != null) CURRENT_JZVD.reset();
    }

    /** Pauses the playing player. */
    public static void pauseVideo() {
        if (CURRENT_JZVD != null && CURRENT_JZVD.state == STATE_PLAYING && CURRENT_JZVD.mediaInterface != null) {
            CURRENT_JZVD.mediaInterface.pause();
            CURRENT_JZVD.onStatePause();
        }
    }

    /** Pauses the current player (when the screen goes away); the same as pauseVideo(). */
    public static void goOnPlayOnPause() {
        pauseVideo();
    }

    /** Handles the back key for a full-screen player; this player has no full screen, so false. */
    public static boolean backPress() {
        return false;
    }

    public static void setVideoImageDisplayType(int type) {
        VIDEO_IMAGE_DISPLAY_TYPE = type;
        if (CURRENT_JZVD != null) CURRENT_JZVD.onVideoSizeChanged(CURRENT_JZVD.videoWidth, CURRENT_JZVD.videoHeight);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (CURRENT_JZVD == this) reset();
    }
}
