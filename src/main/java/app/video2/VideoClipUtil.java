/*
 * Video helpers for a trimming screen: layout sizes computed once from the screen width,
 * background thumbnail extraction across a time range, and trimming a video to a start/end window.
 * Trimming first tries an EpEditor clip and falls back to VideoSplitter if that fails, reporting
 * through ClipListener. Clips under three seconds are returned untouched. Frame extraction runs on
 * TaskExecutor and calls the callback from that worker thread once per decoded frame.
 */
package app.video2;

import VideoHandle.EpEditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import app.clip.ClipListener;
import app.function.FrameCallback;
import app.splitter.VideoSplitter;
import app.task.TaskExecutor;
import com.evriro.juzhenmeiti.utils.DensityUtils;
import com.evriro.juzhenmeiti.utils.ScreenUtils;

import com.evriro.juzhenmeiti.application.AppContext;

import VideoHandle.OnEditorListener;
import VideoHandle.EpVideo;

import java.io.File;

public class VideoClipUtil {

    /**
     * These static fields read AppContext.getContext() when the class loads, so that context must
     * be set before the class is first touched.
     */
    private static final int screenWidth = (int) ScreenUtils.getScreenWidth(AppContext.getContext());
    public static final int dpMargin = DensityUtils.dip2px(AppContext.getContext(), 35);
    /**
     * For example, a 1080 px screen at density 3 gives a 105 px margin, so contentWidth is 870 and
     * frameWidth is 870 / 30 = 29 by integer division.
     */
    public static final int contentWidth = screenWidth - dpMargin * 2;
    private static final int frameWidth = (screenWidth - dpMargin * 2) / 30;
    private static final int timelineHeight = DensityUtils.dip2px(AppContext.getContext(), 50);

    public static void extractFrames(
            final Context context, final Uri uri, final int frameCount,
            final long startMs, final long endMs, final FrameCallback<Bitmap, Integer> callback) {
        TaskExecutor.execute(new TaskExecutor.Task("", 0L, "") {
            @Override
            public void run() {
                try {
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    mediaMetadataRetriever.setDataSource(context, uri);
                    // 注意，这里单位是毫秒
                    long interval = (endMs - startMs) / (frameCount - 1);
                    for (long i = 0; i < frameCount; i++) {
                        // The product is multiplied by 1000 because getFrameAtTime takes
                        // microseconds. CLOSEST_SYNC snaps to the nearest keyframe, so nearby
                        // times can return the same image.
                        long frameTime = (startMs + interval * i) * 1000;
                        Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime(frameTime, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        if (bitmap != null) {
                            // Null frames are skipped, so the callback may run fewer than
                            // frameCount times; its second argument is always the interval, not an
                            // index.
                            callback.onFrame(bitmap, (int) interval);
                        }
                    }
                    mediaMetadataRetriever.release();
                } catch (Throwable throwable) {
                    // Failures go to the default uncaught-exception handler; the callback gets no
                    // signal.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }

    public static void trimVideo(final Context context, final String videoPath, final long startTime, final long endTime, final ClipListener listener) {
        // The output name carries the current time in milliseconds, giving a separate file in the
        // app's external "record" directory for each call.
        final String outputPath = context.getExternalFilesDir("record").getAbsolutePath() + File.separator + "video_clip" + System.currentTimeMillis() + ".mp4";
        // onStart fires before the length check, so the short-clip path also reports a start.
        listener.onStart();


        long duration = endTime - startTime;
        // Under 3000 ms no new file is written; the listener gets the input path back.
        if (duration < 3000) {
            listener.onComplete(videoPath);
        } else {
            EpVideo video = new EpVideo(videoPath);
            // EpVideo takes start and duration in seconds.
            video.clip(startTime / 1000f, duration / 1000f);
            EpEditor.exec(video, new EpEditor.OutputOption(outputPath), new OnEditorListener() {
                @Override
                public void onProgress(float progress) {
                }

                @Override
                public void onSuccess() {
                    // On success the listener receives the freshly written output path.
                    listener.onComplete(outputPath);
                }

                @Override
                public void onFailure() {
                    // The fallback reuses the shared splitter instance, giving it a new callback
                    // for this call, and splits with the same window converted to seconds into the
                    // same output file.
                    VideoSplitter videoSplitter = VideoSplitter.getInstance();
                    videoSplitter.setCallback(new VideoSplitter.SplitCallback() {
                        @Override
                        public void onSuccess(boolean flag, double startSeconds, double durationSeconds, double videoCount, File videoFile, File audioFile) {
                            // The listener receives the audio file's path from the splitter
                            // result, not the video file's.
                            listener.onComplete(audioFile.getAbsolutePath());
                        }

                        @Override
                        public void onFailure(int errorCode) {
                            // The listener's onError receives no error code or detail.
                            listener.onError();
                        }
                    });
                    videoSplitter.split(
                            true,
                            startTime / 1000d,
                            (endTime - startTime) / 1000d,
                            new File(videoPath),
                            new File(outputPath)
                    );
                }
            });
        }
    }
}
