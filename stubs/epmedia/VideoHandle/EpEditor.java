// Stand-in for EpMedia (not served on Maven Central): only the members this app calls.
package VideoHandle;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Video editing through ffmpeg. This stand-in carries no ffmpeg: a job writes its output file as a
 * copy of its input video, unchanged (nothing is clipped, scaled, re-encoded or mixed), then the
 * listener's onSuccess() runs on the caller's thread; onFailure() only if the copy cannot be made.
 */
public class EpEditor {
    private static final String TAG = "EpEditor";

    private EpEditor() {
    }

    public static void exec(EpVideo epVideo, OutputOption outputOption, OnEditorListener listener) {
        copy(epVideo.getVideoPath(), outputOption.outPath, listener);
    }

    /** The input is the argument after -i, the output the last argument. */
    public static void execCmd(String cmd, long duration, OnEditorListener listener) {
        // The duration argument is never read and onProgress is never called here, while EpMedia
        // uses the duration to report progress through onProgress as ffmpeg runs.
        String[] args = cmd.trim().split("\\s+");
        copy(args[java.util.Arrays.asList(args).indexOf("-i") + 1], args[args.length - 1], listener);
    }

    public static void music(String videoIn, String audioIn, String output, float videoVolume, float audioVolume, OnEditorListener listener) {
        copy(videoIn, output, listener);
    }

    private static void copy(String input, String output, OnEditorListener listener) {
        try {
            Files.copy(new File(input).toPath(), new File(output).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot copy " + input + " -> " + output, e);
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public static class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }
}
