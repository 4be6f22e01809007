// Stand-in for EpMedia (not served on Maven Central): only the members this app calls.
package VideoHandle;

/** A video input, optionally clipped to a start time and a duration (seconds). */
public class EpVideo {
    private final String videoPath;
    private float clipStart;
    private float clipDuration;
    private boolean clip;

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    public EpVideo clip(float start, float duration) {
        this.clipStart = start;
        this.clipDuration = duration;
        this.clip = true;
        return this;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
