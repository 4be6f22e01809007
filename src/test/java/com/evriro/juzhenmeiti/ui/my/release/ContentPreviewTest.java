package com.evriro.juzhenmeiti.ui.my.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import app.dialog.AnswerQuestionDialog;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.ui.home.HomeSteps;
import com.evriro.juzhenmeiti.ui.my.release.detail.build.NewReleaseActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.ServerCore;

/** The content previews of a release, opened from its content design as a user fills it in. */
@RunWith(RobolectricTestRunner.class)
public class ContentPreviewTest {
    @Before
    public void setUp() throws Exception {
        ServerCore server = TestSupport.startStandIn();
        TestSupport.loadStartData();
        TestSupport.member(server, "13800138001", "secret123");
        NewReleaseTest.main = TestSupport.logIn(server, "13800138001", "secret123");
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    /** Answers the screen a row of the content design opens, as that screen would on confirm. */
    static void answer(Activity design, int row, Intent result) throws InterruptedException {
        TestSupport.click(design, row);
        shadowOf(design).receiveResult(TestSupport.next(2000), Activity.RESULT_OK, result);
    }

    /** Fills in the content design of a new release (cover, body, reward) and taps its preview, which opens screen. */
    static Activity preview(Intent cover, Intent reward, String screen) throws Exception {
        NewReleaseActivity release = TestSupport.start(NewReleaseActivity.class, NewReleaseTest.newReleaseFromPublishTab(-1));
        TestSupport.click(release, R.id.rl_release_content);
        Activity design = HomeSteps.start(TestSupport.next(2000));
        answer(design, R.id.rl_cover_type, cover.putExtra("title", "新品发布会").putExtra("coverName", "单图"));
        answer(design, R.id.rl_content_edit, new Intent().putExtra("content", "<p>新品今天发布</p>"));
        answer(design, R.id.rl_reward, reward);
        return TestSupport.tap(design, R.id.tv_content_view, screen);
    }

    @Test
    public void theQuestionPreviewShowsTheQuestion() throws Exception {
        ArrayList<List<String>> options = new ArrayList<>(List.of(List.of("苹果", "1"), List.of("香蕉", "0"), List.of("橘子", "0")));
        Activity preview = preview(new Intent().putExtra("id", 1),
                new Intent().putExtra("reward_type", 1).putExtra("question", "发布会在哪天？").putExtra("option", options), "ContentBrowseActivity");
        TestSupport.click(preview, R.id.rl_reward);
        AnswerQuestionDialog question = HomeSteps.dialog(AnswerQuestionDialog.class);
        assertEquals("发布会在哪天？", ((TextView) question.findViewById(R.id.tv_answer_content)).getText().toString());
    }

    @Test
    public void theEffectiveReadingPreviewOpens() throws Exception {
        Activity preview = preview(new Intent().putExtra("id", 1), new Intent().putExtra("reward_type", 2), "ContentBrowseEffectiveReadingActivity");
        TestSupport.click(preview, R.id.rl_reward);
        assertEquals("预览界面不支持该功能", TestSupport.toast());
        assertFalse(preview.isFinishing());
    }

    @Test
    public void theVideoPreviewShowsTheVideosLength() throws Exception {
        Intent videoCover = new Intent().putExtra("id", 6).putExtra("videoId", "v1").putExtra("videoWidth", 1080)
                .putExtra("videoHeight", 1920).putExtra("duration", 30.0);
        Activity preview = preview(videoCover, new Intent().putExtra("reward_type", 2), "ContentBrowseAdvActivity");
        assertEquals("30S", ((TextView) preview.findViewById(R.id.tv_time)).getText().toString());
    }
}
