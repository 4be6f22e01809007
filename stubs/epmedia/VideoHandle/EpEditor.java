// Stand-in for EpMedia (not served on Maven Central): only the members this app calls.
package VideoHandle;

import android.util.Log;

/**
 * Video editing through ffmpeg. This stand-in carries no ffmpeg binary, so every job fails at
 * once: the listener's onFailure() runs on the caller's thread and no output file is written.
 */
public class EpEditor {
    private static final String TAG = "EpEditor";

    private EpEditor() {
    }

    public static void exec(EpVideo epVideo, OutputOption outputOption, OnEditorListener listener) {
        fail("exec " + epVideo.getVideoPath() + " -> " + outputOption.outPath, listener);
    }

    public static void execCmd(String cmd, long duration, OnEditorListener listener) {
        fail("execCmd " + cmd, listener);
    }

    public static void music(String videoIn, String audioIn, String output, float videoVolume, float audioVolume, OnEditorListener listener) {
        fail("music " + videoIn + " + " + audioIn + " -> " + output, listener);
    }

    private static void fail(String job, OnEditorListener listener) {
        Log.w(TAG, "no ffmpeg available: " + job);
        if (listener != null) {
            listener.onFailure();
        }
    }

    public static class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }
}
