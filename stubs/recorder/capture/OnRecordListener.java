// Stand-in for the video recorder widgets (JCameraView-style capture bar and camera preview; not to be had):
// camera and microphone are devices that are not rebuilt. Only the members this app calls.
package capture;

/** The camera view's report of a written file: type 1 the video track, type 2 the audio track. */
public interface OnRecordListener {
    void onRecordFinished(int type, String path);
}
