/*
 * Drives the video content screen end to end under Robolectric against a local server. Each test
 * logs a fresh account in, opens content design with a video template and taps through to the
 * content edit screen, then records, picks or plays a video. A recording chains three activities
 * (content, recorder, edit). The test hands their results back by hand with receiveResult in
 * reverse order, as the app would. The server's upload keys are copied before the last step, so
 * the one new upload can be found and parsed as MP4. VoiceOverTest reuses Recording, take, byText
 * and millis.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.network.bean.GetReleaseBean;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.video.record.RecordActivity;
import com.evriro.juzhenmeiti.widget.jz_video.MyJzvdStd;
import com.googlecode.mp4parser.MemoryDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import java.io.File;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowSystemClock;
import server.ServerCore;

/** A video release's content: recording takes with the stand-in camera, trimming a gallery video, and playing the release's video. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    /**
     * Started afresh before each test; the tests read its me.uploads map and baseUrl.
     */
    ServerCore server;

    @Before
    public void setUp() throws Exception {
        // Order matters: the server starts, start data loads and the account is created before
        // logIn, so the login has an account to match.
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
        server.accounts.createAccount("13800138006", "secret123");
        TestSupport.logIn(server, "13800138006", "secret123");
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, passed or failed, so the next test's setUp starts its
        // own server.
        TestSupport.stopStandIn();
    }

    /** The video content screen, opened from content design as a release of a video template opens it. */
    static Activity openVideoContent(GetReleaseBean.GetReleaseData.ContentBean content) throws Exception {
        // templateType "2" opens content design on the video template path, whose content edit
        // control leads to ContentEditVideoActivity.
        Intent design = new Intent().setClassName(RuntimeEnvironment.getApplication(),
                "com.evriro.juzhenmeiti.ui.my.release.detail.content_design.ContentDesignActivity");
        design.putExtra("templateType", "2");
        // With null the screen starts with no video; with a ContentBean it shows that release's
        // video.
        if (content != null) design.putExtra("contentBody", content);
        Activity contentDesign = TestSupport.open(design);
        // Gives content design 500 ms to load before the content edit control is tapped and the
        // video content screen is returned.
        TestSupport.idle(500);
        return TestSupport.tap(contentDesign, R.id.rl_content_edit, "ContentEditVideoActivity");
    }

    static View byText(View root, String text) {
        // Depth-first: a view is checked before its children, and the first TextView whose text
        // equals the given text exactly wins. Returns null when none matches. It reaches dialog
        // buttons, which the tests find by their text rather than by id.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = byText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static void take(Activity record, long millis) {
        // One take: the first click starts recording, the clock is moved on by millis, and the
        // second click stops it. Idling the main looper lets posted work finish. A 3000 ms take
        // yields a 3000 ms video track, as the first test asserts.
        record.findViewById(R.id.capture_layout).performClick();
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
        record.findViewById(R.id.capture_layout).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** A recording from a new video content: 添加视频 → 拍摄 opens the recorder; after the takes, 确定 opens the edit screen. */
    static final class Recording {
        /**
         * content and record stay open for the whole recording; edit and toEdit are set only by
         * confirm, and upload needs them.
         */
        final Activity content, record;
        final Intent toRecord;
        Activity edit;
        Intent toEdit;

        Recording() throws Exception {
            content = openVideoContent(null);
            // Camera, audio and storage permissions are granted before the add-video tap that
            // needs them. nextScreen then waits up to 2000 ms for the intent that the dialog's 拍摄
            // choice starts.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
            content.findViewById(R.id.iv_add_video).performClick();
            byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍摄").performClick();
            toRecord = TestSupport.nextScreen(2000);
            assertEquals(RecordActivity.class.getName(), toRecord.getComponent().getClassName());
            record = TestSupport.open(toRecord);
        }

        Activity confirm() throws Exception {
            // The takes must already be long enough. Too short a take only raises a toast and
            // starts no edit screen (see the second recording in the first test), so nextScreen
            // would time out.
            TestSupport.click(record, R.id.tv_confirm);
            toEdit = TestSupport.nextScreen(2000);
            return edit = TestSupport.open(toEdit);
        }

        /** 确定 on the edit screen: its answer goes back as the app hands it on, through the recorder to the content, which uploads it; the uploaded video. */
        Movie upload(ServerCore server) throws Exception {
            // The upload keys are copied before confirming, so uploaded() can pick out the single
            // new file.
            java.util.Set<String> before = new java.util.HashSet<>(server.me.uploads.keySet());
            TestSupport.click(edit, R.id.tv_confirm);
            assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
            // Results go down the chain by hand: edit's result to record under toEdit, then
            // record's result to content under toRecord. Only after the second step does the
            // content screen upload.
            shadowOf(record).receiveResult(toEdit, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
            assertEquals(Activity.RESULT_OK, shadowOf(record).getResultCode());
            shadowOf(content).receiveResult(toRecord, Activity.RESULT_OK, shadowOf(record).getResultIntent());
            // until polls until a new upload appears; settle lets the screen catch up before the
            // cover's visibility and image are checked.
            TestSupport.until("video uploaded", () -> server.me.uploads.size() > before.size());
            TestSupport.settle();
            assertEquals(View.VISIBLE, content.findViewById(R.id.iv_video_cover).getVisibility());
            TestSupport.until("the video's screenshot shown", () -> ((android.widget.ImageView) content.findViewById(R.id.iv_video_cover)).getDrawable() != null);
            // Parses the new upload's bytes in memory with mp4parser, so an upload that is not MP4
            // fails here.
            return MovieCreator.build(new MemoryDataSourceImpl(uploaded(server, before)));
        }
    }

    /** The file uploaded since the uploads had the keys before. */
    static byte[] uploaded(ServerCore server, java.util.Set<String> before) {
        // Takes the first entry whose key was not in before. get() throws NoSuchElementException
        // if nothing new was uploaded.
        return server.me.uploads.entrySet().stream().filter(e -> !before.contains(e.getKey())).findFirst().get().getValue();
    }

    /** The length of a video's video track in ms. */
    static long millis(Movie movie) {
        // Picks the track with handler "vide", the video track rather than sound, and converts its
        // duration from timescale units to ms. For example, 90000 units at timescale 30000 give
        // 90000*1000/30000 = 3000. Multiplying before dividing keeps the precision in long
        // arithmetic.
        Track video = movie.getTracks().stream().filter(t -> t.getHandler().equals("vide")).findFirst().get();
        return video.getDuration() * 1000 / video.getTrackMetaData().getTimescale();
    }

    @Test
    public void oneTakeOrSeveralJoinedReachTheContentAsItsUploadedVideo() throws Exception {
        // one take goes to the edit screen as it is
        Recording one = new Recording();
        take(one.record, 3000);
        one.confirm();
        assertEquals(3000, millis(one.upload(server)));

        // a short take is not enough; with a second the app joins the takes into video_finish.mp4
        Recording two = new Recording();
        // The recorder's take folder; the counts below are checked against it.
        File dir = two.record.getExternalFilesDir("record");
        take(two.record, 1000);
        TestSupport.click(two.record, R.id.tv_confirm);
        // A 1000 ms take on its own is refused with this toast and the recorder stays open.
        assertEquals("片段过短，请继续录制", TestSupport.toast());
        take(two.record, 2500);
        // After two takes, 1000 and 2500 ms, the folder holds two files.
        assertEquals(2, dir.listFiles().length); // each take's video and sound muxed into one file
        File finish = new File(dir, "video_finish.mp4");
        // A 100000-byte file already at the join's path checks that the new join replaces it
        // whole. Any leftover bytes past the new boxes would throw off the box walk below.
        java.nio.file.Files.write(finish.toPath(), "x".repeat(100_000).getBytes()); // a longer earlier join
        two.confirm();
        assertEquals(finish.getAbsolutePath(), two.toEdit.getStringExtra("videoUrl"));
        java.nio.ByteBuffer join = java.nio.ByteBuffer.wrap(java.nio.file.Files.readAllBytes(finish.toPath()));
        long end = 0;
        while (end < join.limit()) end += join.getInt((int) end); // the join's boxes end where the file ends
        assertEquals(join.limit(), end);
        // The joined upload's video track is 1000 + 2500 = 3500 ms.
        assertEquals(3500, millis(two.upload(server)));
        assertEquals(0, dir.listFiles().length); // the takes and the joined video are deleted once uploaded
    }

    @Test
    public void theReleasesVideoPlaysFromTheVideoStore() throws Exception {
        // The release names its video by id v/clip1.mp4; the player must resolve it under
        // res/res_video/ on the server's base URL.
        GetReleaseBean.GetReleaseData.ContentBean content = com.evriro.juzhenmeiti.utils.JsonUtils.fromJson(
                "{\"title\":\"视频\",\"has_video\":true,\"video\":{\"id\":\"v/clip1.mp4\",\"screenshot\":\"v/clip1.jpg\"}}",
                GetReleaseBean.GetReleaseData.ContentBean.class);
        Activity edit = openVideoContent(content);
        Activity play = TestSupport.tap(edit, R.id.iv_video_cover, "PlayVideoActivity");
        MyJzvdStd player = play.findViewById(R.id.jz_video);
        assertEquals(server.baseUrl() + "res/res_video/v/clip1.mp4", player.jzDataSource.getCurrentUrl().toString());
    }

    /** The device's decoder, which reads every video as 1080x1920 (Robolectric's reads only what it was told of). */
    @Implements(MediaMetadataRetriever.class)
    public static class FullHdDecoder extends ShadowMediaMetadataRetriever {
        @Implementation
        protected String extractMetadata(int keyCode) {
            // Only the width and height keys are answered, with 1080 and 1920. Every other key
            // falls through to Robolectric's shadow.
            return keyCode == MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH ? "1080"
                    : keyCode == MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT ? "1920" : super.extractMetadata(keyCode);
        }
    }

    @Test
    @Config(shadows = FullHdDecoder.class)
    public void aVideoFromTheGalleryIsTrimmedScaledAndUploaded() throws Exception {
        Activity edit = openVideoContent(null);
        // Both the media-read permissions and the storage permissions are granted, so the picker
        // finds the ones it asks for whatever the running SDK.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        edit.findViewById(R.id.iv_add_video).performClick();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // the gallery ignores a tap within 600 ms of the device's start
        byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册中获取").performClick();
        // The gallery's intent is kept so the picked media can be delivered as its result.
        Intent toGallery = TestSupport.next(2000);
        // the user picks a video in the gallery
        File picked = new File(edit.getExternalFilesDir("gallery"), "holiday.mp4");
        // The bytes "a video" are not real MP4; they are what the final assertion expects to see
        // uploaded unchanged.
        java.nio.file.Files.write(picked.toPath(), "a video".getBytes());
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(picked.getAbsolutePath());
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> list = new java.util.ArrayList<>();
        list.add(media);
        // putIntentResult builds the result intent the picture selector library returns, carrying
        // the one picked LocalMedia.
        shadowOf(edit).receiveResult(toGallery, Activity.RESULT_OK, com.luck.picture.lib.basic.PictureSelector.putIntentResult(list));
        Intent toClip = TestSupport.nextScreen(2000);
        // The pick opens the trimming screen with the picked file's path.
        assertEquals(picked.getAbsolutePath(), toClip.getStringExtra("videoUrl"));
        Activity clip = TestSupport.open(toClip);
        // the trimmed range (the stand-in trimmer's copy) is read as 1080x1920, so it is scaled down and then deleted
        byText(clip.findViewById(R.id.trimmer_view), "完成").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        // Only holiday.mp4 remains in the gallery folder: the trimmed copy and its scaled version
        // are gone.
        assertEquals(1, picked.getParentFile().listFiles().length);
        java.util.Set<String> before = new java.util.HashSet<>(server.me.uploads.keySet());
        // The clip's result is delivered to the content screen under toClip, which starts the
        // upload.
        shadowOf(edit).receiveResult(toClip, Activity.RESULT_OK, shadowOf(clip).getResultIntent());
        TestSupport.until("video uploaded", () -> server.me.uploads.size() > before.size());
        // The uploaded bytes equal the picked file's.
        assertEquals("a video", new String(uploaded(server, before)));
    }
}
