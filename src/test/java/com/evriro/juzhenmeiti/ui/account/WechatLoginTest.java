/*
 * Simulates WeChat sign-in without the WeChat app. The test installs a package under WeChat's
 * name, checks that the login click aims at WeChat's entry screen, and then delivers a
 * SendAuth.Resp through TestSupport as if it came from WXEntryActivity. A first answer for an
 * unknown user leads to BindPhoneActivity. After a phone is bound, a second answer with the same
 * code logs straight in. setUp resets EventBus's default instance so that only screens of the
 * current test receive the answer.
 */
package com.evriro.juzhenmeiti.ui.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.CheckBox;
import app.config.ParamsCache;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.ui.account.login.LoginActivity;
import com.evriro.juzhenmeiti.ui.account.login.third_login.BindPhoneActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import server.ServerCore;

/**
 * WeChat is an outside sign-in service: its app's answer (SendAuth.Resp) comes to the app's WXEntryActivity, which
 * posts it on the EventBus, where the login screen receives it.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatLoginTest {
    /** The WeChat app's screen that takes the app's sign-in request */
    static final String WECHAT = "com.tencent.mm.plugin.base.stub.WXEntryActivity";
    ServerCore server;

    @Before
    public void setUp() throws Exception {
        // EventBus keeps its subscribers in a static that outlives the screens of earlier tests
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With defaultInstance cleared, the next EventBus.getDefault() builds a new bus, so login
        // screens from earlier tests can no longer receive this test's answer.
        bus.set(null, null);
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
        ParamsCache.put("isAgree", true);
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    /**
     * Builds a successful response (errCode 0) carrying the given code; both logins use the same
     * code to play the same WeChat user.
     */
    private static void wechatAnswers(String code) throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        TestSupport.wechatAnswers(resp, "WXEntryActivity");
    }

    /** A new WeChat user binds a phone (an empty phone is refused first), then the same WeChat user logs straight in. */
    @Test
    public void wechatLoginBindsAPhone() throws Exception {
        // A package with WeChat's name is installed in the shadow package manager, so the login
        // click sends its request to WeChat's screen.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);

        // Built with an ActivityController rather than TestSupport.start, so the test can pause,
        // stop and destroy this screen itself later.
        ActivityController<LoginActivity> first = Robolectric.buildActivity(LoginActivity.class).setup();
        ((CheckBox) first.get().findViewById(R.id.cb_agree)).setChecked(true);
        TestSupport.click(first.get(), R.id.iv_wechat_login);
        assertEquals(WECHAT, TestSupport.next(5000).getComponent().getClassName());
        wechatAnswers("wx-user-1");
        Intent open = TestSupport.next(10000);
        // A WeChat user with no bound phone is sent to BindPhoneActivity.
        assertEquals(BindPhoneActivity.class.getName(), open.getComponent().getClassName());

        BindPhoneActivity bind = TestSupport.start(BindPhoneActivity.class, open);
        TestSupport.click(bind, R.id.tv_send_verify_code);
        // Sending a code with the phone field empty is refused before any request is made.
        assertEquals("请输入手机号", TestSupport.toast());
        TestSupport.type(bind, R.id.et_login_phone, "13800138004");
        String code = AccountSteps.sendSms(server, bind, R.id.tv_send_verify_code, "13800138004");
        TestSupport.type(bind, R.id.et_login_message_code, code);
        TestSupport.click(bind, R.id.tv_login);
        Intent next = TestSupport.next(10000);
        assertEquals("com.evriro.juzhenmeiti.ui.account.register.SetAgeActivity", next.getComponent().getClassName());
        first.pause().stop().destroy(); // finished by the login, as the system then destroys it

        // A new login screen receives the same WeChat code; the phone is now bound, so it goes
        // straight past binding to SetAgeActivity.
        LoginActivity login = TestSupport.start(LoginActivity.class, new Intent());
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        TestSupport.click(login, R.id.iv_wechat_login);
        assertEquals(WECHAT, TestSupport.next(5000).getComponent().getClassName());
        wechatAnswers("wx-user-1");
        next = TestSupport.next(10000);
        assertEquals("com.evriro.juzhenmeiti.ui.account.register.SetAgeActivity", next.getComponent().getClassName());
    }
}
