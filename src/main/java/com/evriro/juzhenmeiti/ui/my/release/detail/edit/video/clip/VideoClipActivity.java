/*
 * Trims the video passed as "videoUrl", then may downscale the result before returning it. The
 * trimmer view does the cutting and reports through OnTrimVideoListener. onFinishTrim hands the
 * output to processVideo on the UI thread. processVideo reads the video's size and either returns
 * the file unchanged or runs an ffmpeg scale command through EpEditor, which retries with a
 * smaller divisor on failure. The final path returns as "videoUrl" with RESULT_OK. An empty input
 * closes the screen at once.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.video.clip;

import VideoHandle.EpEditor;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import VideoHandle.OnEditorListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.single.BaseActivity;
import com.evriro.juzhenmeiti.databinding.ActivityVideoClipBinding;

import com.evriro.juzhenmeiti.base.BasePresenter;

import app.statusbar.StatusBarHelper;

import app.util2.FileUtils;

import java.io.File;

import trim.OnTrimVideoListener;

@Route(path = "/app/VideoClipActivity")
public class VideoClipActivity extends BaseActivity implements OnTrimVideoListener {
    private ActivityVideoClipBinding binding;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_clip;
    }

    @Override
    protected View getLayoutView() {
        binding = ActivityVideoClipBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void setStatusBar() {
        StatusBarHelper.setFullScreenTranslucent(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    public void initView() {
        String videoPath = getIntent().getStringExtra("videoUrl");
        if (!TextUtils.isEmpty(videoPath)) {
            // The path string is parsed as a Uri for the trimmer.
            binding.trimmerView.initVideoByUri(Uri.parse(videoPath));
        } else {
            finish();
        }
    }

    @Override
    public void initListener() {
        binding.trimmerView.setOnTrimVideoListener(this);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onStartTrim() {
        // The loading indicator shown here is dismissed on every ending path: direct return,
        // compression success, final compression failure, read failure and trim failure.
        showLoading();
    }

    @Override
    public void onFinishTrim(String outUrl) {
        // 对剪辑后的视频进行压缩
        runOnUiThread(() -> {
            processVideo(outUrl);
        });
    }

    /**
     * "-y" overwrites the output, and "scale=iw/N:-1" divides the width by N while -1 keeps the
     * aspect ratio. Example: 1080×1920 with scale 3 gives 360×640. Each attempt writes a new
     * timestamped file in the app's external "record" directory.
     */
    private void compressVideo(String videoUrl, int scale) {
        String outputPath = getExternalFilesDir("record").getAbsolutePath() + File.separator + "video_compress" + System.currentTimeMillis() + ".mp4";
        String command = "-y -i " + videoUrl + " -vf scale=iw/" + scale + ":-1 -preset superfast " + outputPath;
        // A one-element array lets the anonymous listener lower the divisor, since captured locals
        // cannot be reassigned.
        int[] finalScale = {scale};
        EpEditor.execCmd(command, 0, new OnEditorListener() {
            @Override
            public void onSuccess() {
                // On success the trimmed intermediate is deleted and only the compressed file is
                // returned.
                FileUtils.deleteFile(videoUrl);
                dismissLoading();
                Intent intent = new Intent();
                intent.putExtra("videoUrl", outputPath);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onProgress(float v) {

            }

            @Override
            public void onFailure() {
                runOnUiThread(() -> {
                    // Retries with the next smaller divisor while it stays above 1. Example: a
                    // start of 3 tries 3, then 2, then gives up. A start of 2 fails straight to
                    // the toast.
                    finalScale[0] -= 1;
                    if (finalScale[0] > 1) {
                        compressVideo(videoUrl, finalScale[0]);
                    } else {
                        showToast("压缩失败");
                        dismissLoading();
                    }
                });
            }
        });
    }

    /**
     * factor = smaller side / 360, using integer division. Example: 1080 gives 3 (compress with
     * 3), 720 gives 2 (compress with 2), and 540 gives 1 (return as is). Sizes of 360 or less are
     * also returned as is, so only a smaller side of 720 or more is compressed. The scale of 2 set
     * in the other branches is never used.
     */
    private void processVideo(String outUrl) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        boolean compress = false;
        int scale;
        try {
            retriever.setDataSource(outUrl);

            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            // Missing metadata makes parseInt throw, which lands in the catch below and shows the
            // failure toast.
            if (Math.min(Integer.parseInt(height), Integer.parseInt(width)) > 360) {
                int factor = Math.min(Integer.parseInt(height), Integer.parseInt(width)) / 360;
                if (factor != 1) {
                    scale = factor;
                    compress = true;
                } else {
                    compress = false;
                    scale = 2;
                }
            } else {
                scale = 2;
            }

            if (compress) {
                compressVideo(outUrl, scale);
            } else {
                dismissLoading();
                Intent intent = new Intent();
                intent.putExtra("videoUrl", outUrl);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        } catch (Exception e) {
            showToast("压缩失败");
            dismissLoading();
        } finally {
            try {
                // Release runs whatever happened above, and its own exceptions are swallowed.
                retriever.release();
            } catch (Exception e) {
                // ignored
            }

        }
    }

    private void showTrimFailed() {
        showToast("裁剪失败");
    }

    @Override
    public void onTrimFailed() {
        // Dismissed directly here; only the toast is posted to the UI thread.
        dismissLoading();
        runOnUiThread(this::showTrimFailed);
    }


    @Override
    protected void onPause() {
        super.onPause();
        binding.trimmerView.onVideoPause();
        binding.trimmerView.setRestoreState(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.trimmerView.release();
    }

    @Override
    public void onCancel() {
        // Cancelling releases the trimmer and closes without setting a result.
        binding.trimmerView.release();
        finish();
    }
}
