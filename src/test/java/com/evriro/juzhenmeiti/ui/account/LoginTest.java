/*
 * Checks password login through TestSupport.logIn, and checks that the login screen refuses an
 * empty phone number. Each test gets its own ServerCore, which is started with the start data in
 * setUp and stopped in tearDown.
 */
package com.evriro.juzhenmeiti.ui.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import app.config.ParamsCache;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.ui.account.login.LoginActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.ServerCore;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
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

    @Test
    public void passwordLoginWithCaptchaGoesOnToCompleteTheProfile() throws Exception {
        server.accounts.createAccount("13800138000", "secret123");
        // An account created with no gender or birthday goes on to SetAgeActivity after a
        // successful login.
        Intent next = TestSupport.logIn(server, "13800138000", "secret123");
        assertEquals("com.evriro.juzhenmeiti.ui.account.register.SetAgeActivity", next.getComponent().getClassName());
    }

    @Test
    public void anEmptyPhoneIsRefused() throws Exception {
        LoginActivity login = TestSupport.start(LoginActivity.class, new Intent());
        // Clicking login with nothing typed must show the input_phone toast; the text is read from
        // the activity's own resources, so it matches whatever those resources hold.
        TestSupport.click(login, R.id.tv_login);
        assertEquals(login.getString(R.string.input_phone), TestSupport.toast());
    }
}
