// Stand-in for the video recorder widgets (JCameraView-style capture bar and camera preview; not to be had):
// camera and microphone are devices that are not rebuilt. Only the members this app calls.
package com.evriro.juzhenmeiti.widget.record.video.recorder;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.evriro.juzhenmeiti.widget.record.video.recorder.listener.CaptureListener;

/**
 * The record button bar. A tap starts a take and the next tap ends it; a take also ends at the set
 * duration (checked when the bar is tapped). The recorded time adds up over the takes until reset.
 */
public class CaptureLayout extends FrameLayout {
    private CaptureListener captureListener;
    private int duration = 15 * 1000;
    private long startedAt = -1;
    private long recorded_time;

    public CaptureLayout(Context context) {
        this(context, null);
    }

    public CaptureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> {
            if (startedAt < 0) {
                startedAt = SystemClock.uptimeMillis();
                if (captureListener != null) captureListener.recordStart();
            } else {
                long take = Math.min(SystemClock.uptimeMillis() - startedAt, duration);
                startedAt = -1;
                recorded_time += take;
                if (captureListener != null) captureListener.recordEnd(take);
            }
        });
    }

    public void setCaptureListener(CaptureListener captureListener) {
        this.captureListener = captureListener;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setDrawOutsideColor(boolean draw) {
    }

    public long getRecorded_time() {
        return recorded_time;
    }

    public void reset() {
        startedAt = -1;
        recorded_time = 0;
    }

    public void resetCapture() {
        reset();
    }
}
