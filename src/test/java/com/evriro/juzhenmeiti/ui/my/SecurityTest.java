/*
 * Drives the account security screens (login password, phone change and unregistering) and the
 * feedback form against the in-process ServerCore, reading results from the server's account,
 * session and feedback state. Each security flow starts from the me tab through security(), and
 * the flows that change credentials must end on the login screen, which assertGoesToLogin waits
 * for. SMS and captcha codes are read from server.accounts and typed back: TestSupport.until waits
 * for each code to exist, and settle lets the screen finish before typing.
 */
package com.evriro.juzhenmeiti.ui.my;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static com.evriro.juzhenmeiti.TestSupport.nextScreen;
import static com.evriro.juzhenmeiti.TestSupport.tap;
import static com.evriro.juzhenmeiti.TestSupport.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.ServerCore;
import server.ServerCrypto;

/** Account security (login password, phone) and feedback, from the me tab as a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {
    static final String NEW_PW = "newpass456";
    static final String NEW_PHONE = "13900139000";
    ServerCore server;
    ServerCore.Account account;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
        account = TestSupport.member(server, MeTest.PHONE, MeTest.PW);
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    Activity security() throws Exception {
        Activity settings = tap(MeTest.meTab(server), R.id.rl_personal_setting, "SettingActivity");
        return tap(settings, R.id.rl_setting_account_security, "AcountSecurityActivity");
    }

    static void assertGoesToLogin() throws Exception {
        // Waits up to five seconds for the next screen; if none opens, the failure message
        // includes the latest toast to show why.
        Intent next = nextScreen(5000);
        assertNotNull("nothing opened; toast " + TestSupport.toast(), next);
        assertEquals("LoginActivity", next.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
    }

    @Test
    public void changingTheLoginPasswordGivesTheAccountTheNewOne() throws Exception {
        Activity change = tap(security(), R.id.rl_setting_login_password, "ChangeLoginPasswordActivity");
        type(change, R.id.et_original_login_password, MeTest.PW);
        type(change, R.id.et_set_new_login_password, NEW_PW);
        type(change, R.id.et_confirm_new_login_password, NEW_PW);
        TestSupport.click(change, R.id.tv_change_login_password_finish);
        assertGoesToLogin();
        // the stand-in keeps the key password login checks: the phone under the new password
        assertArrayEquals(ServerCrypto.encrypt(MeTest.PHONE, NEW_PW), account.pwKey);
    }

    @Test
    public void aMismatchedOrWrongOldPasswordChangesNothing() throws Exception {
        Activity change = tap(security(), R.id.rl_setting_login_password, "ChangeLoginPasswordActivity");
        type(change, R.id.et_original_login_password, "wrong999");
        type(change, R.id.et_set_new_login_password, NEW_PW);
        type(change, R.id.et_confirm_new_login_password, NEW_PW + "x");
        TestSupport.click(change, R.id.tv_change_login_password_finish);
        // A mismatched confirmation is refused on screen with no_different before the old password
        // is checked anywhere.
        assertEquals(change.getString(R.string.no_different), TestSupport.toast());

        type(change, R.id.et_confirm_new_login_password, NEW_PW);
        TestSupport.click(change, R.id.tv_change_login_password_finish);
        // With matching new passwords the request goes out and the server refuses the wrong old
        // one, so the key still matches the original password.
        TestSupport.until("refused", () -> "原密码错误".equals(TestSupport.toast()));
        assertArrayEquals(ServerCrypto.encrypt(MeTest.PHONE, MeTest.PW), account.pwKey);
    }

    @Test
    public void changingThePhoneMovesTheAccountToTheNewPhone() throws Exception {
        Activity first = tap(security(), R.id.rl_setting_change_phone, "ChangePhoneActivity");
        type(first, R.id.et_original_password, MeTest.PW);
        TestSupport.click(first, R.id.tv_change_phone_send_verify_code);
        // The code goes to the current phone once the account password has been entered.
        TestSupport.until("SMS code to the old phone", () -> server.accounts.smsCode(MeTest.PHONE) != null);
        TestSupport.settle();
        type(first, R.id.et_regist_message_code, server.accounts.smsCode(MeTest.PHONE));

        // This is the captcha already loaded by the login screen. The second screen loads a new
        // one, and waiting until the value differs keeps the old code from being typed.
        String loginCaptcha = server.accounts.captchaCode(null);
        Activity second = tap(first, R.id.tv_change_phone_next_step, "ChangePhoneSecondActivity");
        TestSupport.until("captcha loaded", () -> server.accounts.captchaCode(null) != null
                && !server.accounts.captchaCode(null).equals(loginCaptcha));
        TestSupport.settle();
        type(second, R.id.et_new_phone, NEW_PHONE);
        type(second, R.id.et_img_code, server.accounts.captchaCode(null));
        TestSupport.click(second, R.id.tv_change_phone_send_verify_code);
        TestSupport.until("SMS code to the new phone", () -> server.accounts.smsCode(NEW_PHONE) != null);
        TestSupport.settle();
        // A second SMS code, this time to the new phone, completes the change.
        type(second, R.id.et_message_code, server.accounts.smsCode(NEW_PHONE));
        TestSupport.click(second, R.id.tv_change_phone_finish);
        assertGoesToLogin();
        // The server's own account object now carries the new phone.
        assertEquals(NEW_PHONE, account.phone);
    }

    @Test
    public void feedbackWithTextReachesTheStandIn() throws Exception {
        Activity settings = tap(MeTest.meTab(server), R.id.rl_personal_setting, "SettingActivity");
        Activity help = tap(settings, R.id.rl_setting_help_and_feedback, "WebViewActivity");
        Activity feedback = tap(help, R.id.tv_feedback, "FeedbackActivity");
        type(feedback, R.id.et_feedback_content, "扫码后页面打不开");
        type(feedback, R.id.et_contract, "user@example.com");
        TestSupport.click(feedback, R.id.tv_feedback_submit);
        TestSupport.until("feedback kept", () -> !server.me.feedbacks.isEmpty());
        // The server keeps each submission with the form under feedback and the sender's uid
        // beside it.
        com.alibaba.fastjson.JSONObject f = (com.alibaba.fastjson.JSONObject) server.me.feedbacks.get(0).get("feedback");
        assertEquals("扫码后页面打不开", f.getString("content"));
        assertEquals("user@example.com", f.getString("contact"));
        assertEquals(account.uid, server.me.feedbacks.get(0).getString("uid"));
    }

    @Test
    public void unregisteringWithTheSmsCodeRemovesTheAccountAndEndsItsSessions() throws Exception {
        Activity rules = tap(security(), R.id.rl_unregister_account, "UnregisterAccountActivity");
        Activity confirm = tap(rules, R.id.tv_unregister, "UnregisterSecondStepActivity");
        TestSupport.click(confirm, R.id.tv_get_verify_code);
        TestSupport.until("SMS code sent", () -> server.accounts.smsCode(MeTest.PHONE) != null);
        TestSupport.settle();
        String code = server.accounts.smsCode(MeTest.PHONE);

        // a wrong code is refused and the account stays
        type(confirm, R.id.et_verify_code, code.equals("000000") ? "111111" : "000000");
        TestSupport.click(confirm, R.id.tv_verify);
        // Each attempt is confirmed once more in a dialog before the code is sent.
        MeTest.clickDialogText("坚持注销");
        TestSupport.until("refused", () -> "短信验证码错误".equals(TestSupport.toast()));
        // A wrong code leaves the account in place.
        assertNotNull(server.accountsByUid.get(account.uid));

        type(confirm, R.id.et_verify_code, code);
        TestSupport.click(confirm, R.id.tv_verify);
        MeTest.clickDialogText("坚持注销");
        assertGoesToLogin();
        assertNull(server.accountsByUid.get(account.uid));
        // The right code removes the account and every session, including the one this test logged
        // in with.
        assertTrue(server.sessionsByToken.isEmpty());
    }
}
