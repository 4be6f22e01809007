// Stand-in for the video trimmer widget (Android-Video-Trimmer style; not to be had): there is no video
// decoder or encoder here. Only the members this app calls.
package trim;

/** The trimmer's report: trimming started, finished with the output file, failed, or was cancelled. */
public interface OnTrimVideoListener {
    void onStartTrim();

    void onFinishTrim(String outUrl);

    void onTrimFailed();

    void onCancel();
}
