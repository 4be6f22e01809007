/*
 * Checks the reading reward on the feed's first content (id "c1", a one-coin question): a right
 * answer pays, while no answer, a wrong answer or an already claimed reward pays nothing. The
 * question helper keeps tapping the reward entry until the AnswerQuestionDialog shows.
 * server.home.earned holds each uid's coins and rewarded holds the content ids each uid has used
 * its chance on. The feed's second item opens the effective-reading screen, whose reward waits for
 * the page to be read.
 */
package com.evriro.juzhenmeiti.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import app.dialog.AnswerQuestionDialog;
import app.dialog.GetRewardDialog;
import app.dialog.RewardDismissDialog;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.ui.home.HomeSteps;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.ServerCore;

/** The reading reward: answering a content's question and claiming the reward. */
@RunWith(RobolectricTestRunner.class)
public class RewardTest {
    ServerCore server;
    ServerCore.Account account;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
        // The account is kept for its uid, the key of the server's earned and rewarded maps.
        account = HomeSteps.logIn(server);
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    @Test
    public void aRightAnswerEarnsTheReward() throws Exception {
        Activity main = HomeSteps.startFromLauncher();
        Activity detail = HomeSteps.openFromFeed(main, 0, "ContentDetailActivity");
        AnswerQuestionDialog question = question(detail);
        assertEquals("正文说的是第几条资讯？", ((TextView) question.findViewById(R.id.tv_answer_content)).getText().toString());
        ((RadioButton) question.findViewById(R.id.rb_option_a)).setChecked(true);
        question.findViewById(R.id.tv_submit_answer).performClick();
        HomeSteps.until("reward shown", () -> HomeSteps.dialog(GetRewardDialog.class) != null);
        // One coin, matching the reward the feed shows for this content.
        assertEquals(1.0, server.home.earned.get(account.uid), 0);
        // The claim also marks c1 as used, the same mark a wrong answer leaves.
        assertTrue(server.home.rewarded.get(account.uid).contains("c1"));
    }

    /** The question's dialog, from the reward entry of the feed's first content. */
    static AnswerQuestionDialog question(Activity detail) throws Exception {
        HomeSteps.until("reward entry", () -> detail.findViewById(R.id.rl_reward).getVisibility() == View.VISIBLE);
        // the entry shows before the question has come; until then a tap only toasts
        HomeSteps.until("the question", () -> {
            // Taps only while no question dialog shows, so later rounds of the wait do not open a
            // second dialog or toast again.
            if (HomeSteps.dialog(AnswerQuestionDialog.class) == null) TestSupport.click(detail, R.id.rl_reward);
            return HomeSteps.dialog(AnswerQuestionDialog.class) != null;
        });
        return HomeSteps.dialog(AnswerQuestionDialog.class);
    }

    @Test
    public void noAnswerAWrongOneOrAClaimedRewardEarnNothing() throws Exception {
        Activity main = HomeSteps.startFromLauncher();
        Activity detail = HomeSteps.openFromFeed(main, 0, "ContentDetailActivity");
        AnswerQuestionDialog question = question(detail);
        // Submitting with no option checked only toasts; nothing reaches the server.
        question.findViewById(R.id.tv_submit_answer).performClick();
        assertEquals("请选择答案", TestSupport.toast());
        // a wrong answer uses the chance up
        ((RadioButton) question.findViewById(R.id.rb_option_b)).setChecked(true);
        question.findViewById(R.id.tv_submit_answer).performClick();
        HomeSteps.until("missed shown", () -> HomeSteps.dialog(RewardDismissDialog.class) != null);
        // A wrong answer records c1 but creates no earned entry at all, so the value is null
        // rather than 0.
        assertTrue(server.home.rewarded.get(account.uid).contains("c1"));
        assertEquals(null, server.home.earned.get(account.uid));

        // a reward claimed elsewhere meanwhile (another phone) is not paid twice
        server.home.rewarded.get(account.uid).clear();
        detail.finish();
        Activity again = HomeSteps.openFromFeed(main, 0, "ContentDetailActivity");
        AnswerQuestionDialog second = question(again);
        // The mark is put back only after the dialog showed, as a claim made between showing and
        // submitting would be.
        server.home.rewarded.get(account.uid).add("c1");
        ((RadioButton) second.findViewById(R.id.rb_option_a)).setChecked(true);
        second.findViewById(R.id.tv_submit_answer).performClick();
        HomeSteps.until("refused", () -> "已领取过奖赏".equals(TestSupport.toast()));
        // On the refusal the app hides the reward entry.
        assertEquals(View.GONE, again.findViewById(R.id.rl_reward).getVisibility());
        assertEquals(null, server.home.earned.get(account.uid));
    }

    @Test
    public void anEffectiveReadingRewardWaitsUntilThePageIsRead() throws Exception {
        Activity main = HomeSteps.startFromLauncher();
        // Item 1 opens a different detail screen from item 0.
        Activity detail = HomeSteps.openFromFeed(main, 1, "ContentDetaiEffectiveReadingActivity");
        HomeSteps.until("reward entry", () -> detail.findViewById(R.id.rl_reward).getVisibility() == View.VISIBLE);
        TestSupport.click(detail, R.id.rl_reward);
        assertEquals("看完才能领赏哦!", TestSupport.toast());
        TestSupport.idle(300);
        // rewarded has no list for the uid at all, so the early tap sent no claim.
        assertEquals(null, server.home.rewarded.get(account.uid));
    }
}
