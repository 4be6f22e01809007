// Stand-in for the video recorder widgets (JCameraView-style capture bar and camera preview; not to be had):
// camera and microphone are devices that are not rebuilt. Only the members this app calls.
package com.evriro.juzhenmeiti.widget.record.video.recorder.ui;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import capture.OnRecordListener;

import com.coremedia.iso.boxes.SampleDescriptionBox;
import com.coremedia.iso.boxes.sampleentry.VisualSampleEntry;
import com.googlecode.mp4parser.authoring.AbstractTrack;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Sample;
import com.googlecode.mp4parser.authoring.SampleImpl;
import com.googlecode.mp4parser.authoring.TrackMetaData;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The camera preview and recorder. With no camera or microphone here, a take writes the two files
 * it was given: the video as an MP4 of the take's length whose one video track holds blank frames
 * (one byte each, 10 a second), the audio as a plain marker of its length in place of sound; and
 * reports them as the recorder would: the video (type 1), then the audio (type 2). Focusing fails.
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
        writeVideo(videoPath, length);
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

    private static void writeVideo(String path, long millis) {
        List<Sample> samples = new ArrayList<>();
        long[] durations = new long[(int) Math.max(1, (millis + 99) / 100)];
        for (int i = 0; i < durations.length; i++) {
            durations[i] = Math.min(100, millis - i * 100L);
            samples.add(new SampleImpl(ByteBuffer.wrap(new byte[1])));
        }
        VisualSampleEntry entry = new VisualSampleEntry(VisualSampleEntry.TYPE3);
        entry.setDataReferenceIndex(1);
        entry.setWidth(720);
        entry.setHeight(1280);
        SampleDescriptionBox description = new SampleDescriptionBox();
        description.addBox(entry);
        TrackMetaData meta = new TrackMetaData();
        meta.setTimescale(1000);
        meta.setWidth(720);
        meta.setHeight(1280);
        Movie movie = new Movie();
        movie.addTrack(new AbstractTrack("camera") {
            public SampleDescriptionBox getSampleDescriptionBox() { return description; }
            public long[] getSampleDurations() { return durations; }
            public TrackMetaData getTrackMetaData() { return meta; }
            public String getHandler() { return "vide"; }
            public List<Sample> getSamples() { return samples; }
            public void close() { }
        });
        try (FileOutputStream out = new FileOutputStream(path)) {
            new DefaultMp4Builder().build(movie).writeContainer(out.getChannel());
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
