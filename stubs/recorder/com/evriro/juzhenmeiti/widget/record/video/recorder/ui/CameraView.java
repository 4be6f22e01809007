// Stand-in for the video recorder widgets (JCameraView-style capture bar and camera preview; not to be had):
// camera and microphone are devices that are not rebuilt. Only the members this app calls.
package com.evriro.juzhenmeiti.widget.record.video.recorder.ui;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import capture.OnRecordListener;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The camera preview and recorder. With no camera or microphone here, a take writes the two files
 * it was given with a plain marker of its length in place of frames and sound, and reports them as
 * the recorder would: the video track (type 1), then the audio track (type 2). Focusing fails.
 */
public class CameraView extends FrameLayout {
    public interface FocusCallback {
        void onFocus(boolean success, Camera camera);
    }

    private OnRecordListener onRecordListener;
    private String videoPath;
    private String audioPath;
    private long startedAt = -1;
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRecordListener(OnRecordListener onRecordListener) {
        this.onRecordListener = onRecordListener;
    }

    public void setSavePath(String videoPath, String audioPath) {
        this.videoPath = videoPath;
        this.audioPath = audioPath;
    }

    public void startRecord() {
        startedAt = android.os.SystemClock.uptimeMillis();
    }

    public void stopRecord() {
        if (startedAt < 0) return;
        long length = android.os.SystemClock.uptimeMillis() - startedAt;
        startedAt = -1;
        write(videoPath, "video " + length + "ms");
        write(audioPath, "audio " + length + "ms");
        if (onRecordListener != null) {
            onRecordListener.onRecordFinished(1, videoPath);
            onRecordListener.onRecordFinished(2, audioPath);
        }
    }

    private static void write(String path, String content) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setZoom(float zoom) {
    }

    public void switchCamera() {
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    public int getCameraId() {
        return cameraId;
    }

    public void handleFocus(Point point, FocusCallback callback) {
        callback.onFocus(false, null);
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
