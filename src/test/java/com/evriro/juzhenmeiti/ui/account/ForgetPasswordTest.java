/*
 * Drives the password-reset flow end to end under Robolectric, with a fresh ServerCore for each
 * test. setUp starts the server, loads the start data and sets isAgree before any screen opens,
 * and tearDown stops the server, so no account carries over between tests. The test reaches
 * ForgetPasswordActivity through the login screen's link and passes the captcha and SMS steps in
 * AccountSteps. It then proves a wrong SMS code is refused, resets the password, and logs in with
 * the new one.
 */
package com.evriro.juzhenmeiti.ui.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import app.config.ParamsCache;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.ui.account.forget_password.ForgetPasswordActivity;
import com.evriro.juzhenmeiti.ui.account.login.LoginActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.ServerCore;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {
    ServerCore server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
        // Put into ParamsCache before any screen is started, so every screen in the test reads it
        // from its first launch.
        ParamsCache.put("isAgree", true);
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    /** Reset from the login screen's link; a wrong SMS code is refused; the new password then logs in. */
    @Test
    public void resetThePasswordThenLogInWithTheNewOne() throws Exception {
        server.accounts.createAccount("13800138003", "old123");
        LoginActivity login = TestSupport.start(LoginActivity.class, new Intent());
        TestSupport.click(login, R.id.tv_forgot_password);
        // next waits up to 5000 ms for the intent the click fires, and that intent is then handed
        // to startWithCaptcha to build the reset screen.
        Intent open = TestSupport.next(5000);
        assertEquals(ForgetPasswordActivity.class.getName(), open.getComponent().getClassName());

        ForgetPasswordActivity forget = AccountSteps.startWithCaptcha(server, ForgetPasswordActivity.class, open,
                R.id.et_forget_password_verify_code);
        TestSupport.type(forget, R.id.et_forget_password_phone, "13800138003");
        TestSupport.type(forget, R.id.et_forget_password_password, "new456");
        String code = AccountSteps.sendSms(server, forget, R.id.tv_forget_password_send_verify_code, "13800138003");

        // Picks a code that surely differs from the one sent: if the server sent 000000 the wrong
        // code is 111111, otherwise it is 000000.
        TestSupport.type(forget, R.id.et_forget_password_message_code, code.equals("000000") ? "111111" : "000000");
        TestSupport.click(forget, R.id.tv_forget_password_finish);
        // AccountSteps.toast is given the expected message, and its result is compared with the
        // same text.
        assertEquals("短信验证码错误", AccountSteps.toast("短信验证码错误"));

        TestSupport.type(forget, R.id.et_forget_password_message_code, code);
        TestSupport.click(forget, R.id.tv_forget_password_finish);
        // The screen finishing itself is the signal that the reset has completed, so the new
        // password is tried only after this.
        TestSupport.until("reset done", forget::isFinishing);

        // The new password logs in; the account still has no gender or birthday, so login goes on
        // to SetAgeActivity rather than MainActivity.
        Intent next = TestSupport.logIn(server, "13800138003", "new456");
        assertEquals("com.evriro.juzhenmeiti.ui.account.register.SetAgeActivity", next.getComponent().getClassName());
    }
}
