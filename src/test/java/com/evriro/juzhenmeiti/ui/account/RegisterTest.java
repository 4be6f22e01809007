/*
 * Covers registration from the login screen's link, and the client-side password rule. The first
 * test runs the captcha, the SMS code and the agreement checkbox before confirming, then checks
 * that the new credentials log in. The second test proves a letters-only password stops the SMS
 * request before anything reaches the server, so no code is stored for the phone.
 */
package com.evriro.juzhenmeiti.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.CheckBox;
import app.config.ParamsCache;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.ui.account.login.LoginActivity;
import com.evriro.juzhenmeiti.ui.account.register.RegisterActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.ServerCore;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    ServerCore server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
        ParamsCache.put("isAgree", true);
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    /** Register from the login screen's link, then log in with the new password. */
    @Test
    public void registerThenLogIn() throws Exception {
        LoginActivity login = TestSupport.start(LoginActivity.class, new Intent());
        TestSupport.click(login, R.id.tv_go_register);
        Intent open = TestSupport.next(5000);
        assertEquals(RegisterActivity.class.getName(), open.getComponent().getClassName());

        RegisterActivity reg = AccountSteps.startWithCaptcha(server, RegisterActivity.class, open, R.id.et_register_verify_code);
        TestSupport.type(reg, R.id.et_register_phone, "13800138002");
        TestSupport.type(reg, R.id.et_register_password, "abc123");
        String code = AccountSteps.sendSms(server, reg, R.id.tv_register_send_verify_code, "13800138002");
        TestSupport.type(reg, R.id.et_regist_message_code, code);
        ((CheckBox) reg.findViewById(R.id.cb_agree)).setChecked(true);
        TestSupport.click(reg, R.id.tv_register_confirm);
        Intent next = TestSupport.next(10000);
        // A fresh account has no profile, so registration goes on to SetAgeActivity.
        assertEquals("com.evriro.juzhenmeiti.ui.account.register.SetAgeActivity", next.getComponent().getClassName());

        next = TestSupport.logIn(server, "13800138002", "abc123");
        // Logging in again with the registered password reaches the same screen, which shows the
        // server kept the account and its password.
        assertEquals("com.evriro.juzhenmeiti.ui.account.register.SetAgeActivity", next.getComponent().getClassName());
    }

    /** A password of letters only breaks the password rule; the SMS code is not sent. */
    @Test
    public void aPasswordWithoutDigitsIsRefused() throws Exception {
        // Started with an empty Intent rather than through the login link, since only the send
        // step is under test.
        RegisterActivity reg = AccountSteps.startWithCaptcha(server, RegisterActivity.class, new Intent(), R.id.et_register_verify_code);
        TestSupport.type(reg, R.id.et_register_phone, "13800138002");
        TestSupport.type(reg, R.id.et_register_password, "abcdefg");
        TestSupport.click(reg, R.id.tv_register_send_verify_code);
        // The input_password_regex toast appears on the send click, so the password is checked
        // before any code is requested.
        assertEquals(reg.getString(R.string.input_password_regex), TestSupport.toast());
        // Allows 200 ms for any request the click might have sent to arrive; a null SMS code for
        // the phone then means none was issued.
        TestSupport.idle(200);
        assertNull(server.accounts.smsCode("13800138002"));
    }
}
