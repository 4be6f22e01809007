package com.evriro.juzhenmeiti.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.CheckBox;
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
        LoginActivity login = TestSupport.start(LoginActivity.class, new Intent());
        TestSupport.idle(1500);
        TestSupport.type(login, R.id.et_login_phone, "13800138000");
        TestSupport.type(login, R.id.et_login_password, "secret123");
        TestSupport.type(login, R.id.et_login_verify_code, server.accounts.captchaCode(null));
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        TestSupport.click(login, R.id.tv_login);
        Intent next = TestSupport.next(20000);
        assertNotNull("no screen after login: " + TestSupport.toast(), next);
        assertEquals("com.evriro.juzhenmeiti.ui.account.register.SetAgeActivity", next.getComponent().getClassName());
    }

    @Test
    public void anEmptyPhoneIsRefused() throws Exception {
        LoginActivity login = TestSupport.start(LoginActivity.class, new Intent());
        TestSupport.click(login, R.id.tv_login);
        assertEquals(login.getString(R.string.input_phone), TestSupport.toast());
    }
}
