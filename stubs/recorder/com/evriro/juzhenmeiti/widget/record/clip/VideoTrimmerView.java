// Stand-in for the video trimmer widget (Android-Video-Trimmer style; not to be had): there is no video
// decoder or encoder here. Only the members this app calls.
package com.evriro.juzhenmeiti.widget.record.clip;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import trim.OnTrimVideoListener;

/**
 * The trimmer: a cancel and a confirm button over the video. With no decoder the whole video is the
 * selected range, so confirming writes the range, a copy of the file, next to it and reports it.
 */
public class VideoTrimmerView extends LinearLayout {
    private OnTrimVideoListener listener;
    private Uri uri;
    public final TextView cancelButton;
    public final TextView finishButton;

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cancelButton = new TextView(context);
        cancelButton.setText("取消");
        finishButton = new TextView(context);
        finishButton.setText("完成");
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        cancelButton.setPadding(pad, pad, pad, pad);
        finishButton.setPadding(pad, pad, pad, pad);
        addView(cancelButton);
        addView(finishButton);
        cancelButton.setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
        });
        finishButton.setOnClickListener(v -> trim());
    }

    public void initVideoByUri(Uri uri) {
        this.uri = uri;
    }

    public void setOnTrimVideoListener(OnTrimVideoListener listener) {
        this.listener = listener;
    }

    private void trim() {
        if (listener == null) return;
        listener.onStartTrim();
        File in = new File(uri.getPath());
        File out = new File(in.getParentFile(), "trim_" + System.currentTimeMillis() + ".mp4");
        try {
            Files.copy(in.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            listener.onFinishTrim(out.getAbsolutePath());
        } catch (IOException e) {
            listener.onTrimFailed();
        }
    }

    public void onVideoPause() {
    }

    public void setRestoreState(boolean restore) {
    }

    public void release() {
    }
}
