package com.evriro.juzhenmeiti.ui.my.release.detail.edit.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.network.bean.GetReleaseBean;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.video.record.RecordActivity;
import com.evriro.juzhenmeiti.widget.jz_video.MyJzvdStd;
import java.io.File;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import server.ServerCore;

/** A video release's content: recording takes with the stand-in camera, and playing the release's video. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    ServerCore server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
        server.accounts.createAccount("13800138006", "secret123");
        TestSupport.logIn(server, "13800138006", "secret123");
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    /** The video content screen, opened from content design as a release of a video template opens it. */
    static Activity openVideoContent(GetReleaseBean.GetReleaseData.ContentBean content) throws Exception {
        Intent design = new Intent().setClassName(RuntimeEnvironment.getApplication(),
                "com.evriro.juzhenmeiti.ui.my.release.detail.content_design.ContentDesignActivity");
        design.putExtra("templateType", "2");
        if (content != null) design.putExtra("contentBody", content);
        Activity contentDesign = TestSupport.open(design);
        TestSupport.idle(500);
        return TestSupport.tap(contentDesign, R.id.rl_content_edit, "ContentEditVideoActivity");
    }

    static View byText(View root, String text) {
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
        record.findViewById(R.id.capture_layout).performClick();
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
        record.findViewById(R.id.capture_layout).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    @Test
    public void aTakeWithTheStandInCameraIsWrittenAndAShortOneIsNotEnough() throws Exception {
        Activity edit = openVideoContent(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        edit.findViewById(R.id.iv_add_video).performClick();
        byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍摄").performClick();
        Intent toRecord = TestSupport.nextScreen(2000);
        assertEquals(RecordActivity.class.getName(), toRecord.getComponent().getClassName());
        Activity record = TestSupport.open(toRecord);

        // a one-second take is too short to go on with
        take(record, 1000);
        File dir = record.getExternalFilesDir("record");
        File[] written = dir.listFiles();
        assertEquals(2, written.length); // the video track and the audio track of the take
        TestSupport.click(record, R.id.tv_confirm);
        assertEquals("片段过短，请继续录制", TestSupport.toast());

        // the stand-in's tracks cannot be muxed (no ffmpeg here): the take is offered again
        assertEquals(View.VISIBLE, record.findViewById(R.id.rl_bottom).getVisibility());
        assertTrue(new File(dir, written[0].getName()).exists());
    }

    @Test
    public void theReleasesVideoPlaysFromTheVideoStore() throws Exception {
        GetReleaseBean.GetReleaseData.ContentBean content = com.evriro.juzhenmeiti.utils.JsonUtils.fromJson(
                "{\"title\":\"视频\",\"has_video\":true,\"video\":{\"id\":\"v/clip1.mp4\",\"screenshot\":\"v/clip1.jpg\"}}",
                GetReleaseBean.GetReleaseData.ContentBean.class);
        Activity edit = openVideoContent(content);
        Activity play = TestSupport.tap(edit, R.id.iv_video_cover, "PlayVideoActivity");
        MyJzvdStd player = play.findViewById(R.id.jz_video);
        assertEquals(server.baseUrl() + "res/res_video/v/clip1.mp4", player.jzDataSource.getCurrentUrl().toString());
    }

    @Test
    public void aVideoFromTheGalleryIsTrimmedButCannotBeMeasuredHere() throws Exception {
        Activity edit = openVideoContent(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        edit.findViewById(R.id.iv_add_video).performClick();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // the gallery ignores a tap within 600 ms of the device's start
        byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册中获取").performClick();
        Intent toGallery = TestSupport.next(2000);
        // the user picks a video in the gallery
        File picked = new File(edit.getExternalFilesDir("gallery"), "holiday.mp4");
        java.nio.file.Files.write(picked.toPath(), "a video".getBytes());
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(picked.getAbsolutePath());
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> list = new java.util.ArrayList<>();
        list.add(media);
        shadowOf(edit).receiveResult(toGallery, Activity.RESULT_OK, com.luck.picture.lib.basic.PictureSelector.putIntentResult(list));
        Intent toClip = TestSupport.nextScreen(2000);
        assertEquals(picked.getAbsolutePath(), toClip.getStringExtra("videoUrl"));
        Activity clip = TestSupport.open(toClip);
        byText(clip.findViewById(R.id.trimmer_view), "完成").performClick();
        TestSupport.idle(200);
        // the trimmed range is written; with no decoder its size cannot be read to compress it
        assertEquals(2, picked.getParentFile().listFiles().length);
        assertEquals("压缩失败", TestSupport.toast());
    }
}
