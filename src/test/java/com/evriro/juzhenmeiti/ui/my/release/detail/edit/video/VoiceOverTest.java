/*
 * Tests the voice-over screen reached from the video edit screen. Each test records a 3 s video
 * with VideoTest.Recording, confirms it to reach the edit screen, and opens AudioRecordActivity
 * from the dubbing control. Voice takes use VideoTest.take and are written to the activity's audio
 * files folder. A confirmed take returns its WAV path as recordUrl, and the test hands that result
 * back to the edit screen with receiveResult. One test follows a take through delete, a second
 * take and upload of the mixed video; the other checks that retry and back ask before a take is
 * deleted.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.video.audio_record.AudioRecordActivity;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Voice-over: on the video edit screen the user records takes over the video (the microphone is Robolectric's AudioRecord). */
@RunWith(RobolectricTestRunner.class)
public class VoiceOverTest {
    server.ServerCore server;
    /**
     * Set by openVoiceOver: the recorder chain, its edit screen and the intent that reopens
     * voice-over, so a test can reach all three.
     */
    VideoTest.Recording recording;
    Activity edit;
    Intent toVoiceOver;

    @Before
    public void setUp() throws Exception {
        // Same start as VideoTest.setUp, with its own account.
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
        server.accounts.createAccount("13800138007", "secret123");
        TestSupport.logIn(server, "13800138007", "secret123");
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    /** A 3 s take with the stand-in camera, confirmed, opens the video edit screen; its dubbing control opens the voice-over. */
    Activity openVoiceOver() throws Exception {
        recording = new VideoTest.Recording();
        VideoTest.take(recording.record, 3000);
        edit = recording.confirm();
        // tv_record is the edit screen's dubbing control. The intent is kept so voice-over can be
        // reopened and its results delivered under it.
        TestSupport.click(edit, R.id.tv_record);
        toVoiceOver = TestSupport.nextScreen(2000);
        assertEquals(AudioRecordActivity.class.getName(), toVoiceOver.getComponent().getClassName());
        return TestSupport.open(toVoiceOver);
    }

    /** The discard question is shown; its right-hand button ("确定") is tapped. */
    static void confirmDiscard() {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(VideoTest.byText(root, "确定放弃当前配音吗？"));
        // The button row is found through the 取消 button's parent, and its last child is taken as
        // the confirm button, so this depends on that row's order.
        ViewGroup buttons = (ViewGroup) VideoTest.byText(root, "取消").getParent();
        buttons.getChildAt(buttons.getChildCount() - 1).performClick();
    }

    @Test
    public void aConfirmedTakeGivesTheEditScreenItsWavAndItsMixIsUploaded() throws Exception {
        Activity voice = openVoiceOver();
        // A 2000 ms voice take over the 3000 ms video.
        VideoTest.take(voice, 2000);
        TestSupport.click(voice, R.id.tv_confirm);
        assertTrue(voice.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(voice).getResultCode());
        Intent result = shadowOf(voice).getResultIntent();
        File wav = new File(result.getStringExtra("recordUrl"));
        byte[] head = Files.readAllBytes(wav.toPath());
        // A WAV file begins with RIFF at offset 0 and WAVE at offset 8.
        assertEquals("RIFF", new String(head, 0, 4));
        assertEquals("WAVE", new String(head, 8, 4));

        shadowOf(edit).receiveResult(toVoiceOver, Activity.RESULT_OK, result);
        // the dubbing control now offers to record again or delete; deleting removes the file the screen was given
        TestSupport.click(edit, R.id.tv_record);
        // With a voice-over held, the dubbing control offers a dialog; 删除 deletes the WAV file.
        VideoTest.byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除").performClick();
        assertFalse(wav.exists());

        // a new take, confirmed on the edit screen, is mixed over the video (the stand-in ffmpeg keeps the video as it
        // is); the mix reaches the content's upload and the take is deleted
        Activity again = TestSupport.open(toVoiceOver);
        VideoTest.take(again, 2000);
        TestSupport.click(again, R.id.tv_confirm);
        Intent second = shadowOf(again).getResultIntent();
        shadowOf(edit).receiveResult(toVoiceOver, Activity.RESULT_OK, second);
        // The mixed video keeps the 3000 ms video track of the original take.
        assertEquals(3000, VideoTest.millis(recording.upload(server)));
        assertTrue(shadowOf(recording.record).getResultIntent().getStringExtra("videoUrl").endsWith("video_merge.mp4"));
        assertFalse(new File(second.getStringExtra("recordUrl")).exists());
    }

    @Test
    public void takesAreDiscardedOnlyAfterAsking() throws Exception {
        Activity voice = openVoiceOver();
        // Each take's file goes into this folder; the counts below are checked against it.
        File dir = voice.getExternalFilesDir("audio");
        // with no take, back leaves at once
        Activity fresh = TestSupport.open(toVoiceOver);
        TestSupport.click(fresh, R.id.iv_video_record_back);
        assertTrue(fresh.isFinishing());

        // retry: asked, then the take is deleted and confirm/retry hide
        VideoTest.take(voice, 1000);
        // One take leaves one file and shows the confirm/retry row.
        assertEquals(1, dir.listFiles().length);
        assertEquals(View.VISIBLE, voice.findViewById(R.id.ll_record_operation).getVisibility());
        TestSupport.click(voice, R.id.tv_retry_record);
        confirmDiscard();
        assertEquals(0, dir.listFiles().length);
        assertEquals(View.GONE, voice.findViewById(R.id.ll_record_operation).getVisibility());

        // back with a take: asked, then the take is deleted and the screen closes
        VideoTest.take(voice, 1000);
        // With a take held, back does not finish the screen until the discard question is
        // confirmed.
        voice.onBackPressed();
        assertFalse(voice.isFinishing());
        confirmDiscard();
        assertTrue(voice.isFinishing());
        assertEquals(0, dir.listFiles().length);
    }
}
