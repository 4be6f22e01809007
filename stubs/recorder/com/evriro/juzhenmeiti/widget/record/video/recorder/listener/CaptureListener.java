// Stand-in for the video recorder widgets (JCameraView-style capture bar and camera preview; not to be had):
// camera and microphone are devices that are not rebuilt. Only the members this app calls.
package com.evriro.juzhenmeiti.widget.record.video.recorder.listener;

/** What the capture bar reports: a take started, ended (with its length in ms), zoom and errors. */
public interface CaptureListener {
    void recordStart();

    void recordEnd(long time);

    void recordZoom(float zoom);

    void recordError();
}
