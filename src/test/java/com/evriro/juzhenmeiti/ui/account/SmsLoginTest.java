/*
 * Checks SMS-code login, reached from the password screen's message icon. After the captcha and
 * the send step in AccountSteps, the test first types a code that cannot match and expects the
 * error toast. It then types the code the server actually issued and expects to go on to profile
 * completion.
 */
package com.evriro.juzhenmeiti.ui.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.CheckBox;
import app.config.ParamsCache;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.ui.account.login.LoginActivity;
import com.evriro.juzhenmeiti.ui.account.login.sms.SmsLoginActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.ServerCore;

@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {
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

    /** From the password screen to the SMS screen; a wrong code is refused with its message, the sent one logs in. */
    @Test
    public void smsCodeLogsInAndAWrongCodeIsRefused() throws Exception {
        server.accounts.createAccount("13800138001", "secret123");
        LoginActivity login = TestSupport.start(LoginActivity.class, new Intent());
        // The message icon on the password screen leads to SmsLoginActivity.
        TestSupport.click(login, R.id.iv_msg_login);
        Intent open = TestSupport.next(5000);
        assertEquals(SmsLoginActivity.class.getName(), open.getComponent().getClassName());

        SmsLoginActivity sms = AccountSteps.startWithCaptcha(server, SmsLoginActivity.class, open, R.id.et_login_verify_code);
        TestSupport.type(sms, R.id.et_login_phone, "13800138001");
        String code = AccountSteps.sendSms(server, sms, R.id.tv_send_verify_code, "13800138001");
        ((CheckBox) sms.findViewById(R.id.cb_agree)).setChecked(true);

        // The wrong code can never equal the sent one: it is 111111 when 000000 was sent,
        // otherwise 000000.
        TestSupport.type(sms, R.id.et_login_message_code, code.equals("000000") ? "111111" : "000000");
        TestSupport.click(sms, R.id.tv_login);
        assertEquals("短信验证码错误", AccountSteps.toast("短信验证码错误"));

        // Retyping replaces the wrong code on the same screen; the agreement box ticked earlier
        // stays checked.
        TestSupport.type(sms, R.id.et_login_message_code, code);
        TestSupport.click(sms, R.id.tv_login);
        Intent next = TestSupport.next(10000);
        // The account was created without a profile, so a successful SMS login goes on to
        // SetAgeActivity.
        assertEquals("com.evriro.juzhenmeiti.ui.account.register.SetAgeActivity", next.getComponent().getClassName());
    }
}
