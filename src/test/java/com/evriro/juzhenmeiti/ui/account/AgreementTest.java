/*
 * Tests the agreement flows on the login screen against the local server. Each test starts a fresh
 * server, loads params and dictionary, and resets the agreement flags as on a first run, so
 * AgreementDialog appears when LoginActivity starts. One test checks that accepting the dialog
 * still requires the form's own box. The others check that a server agreement time later than the
 * stored agree_change_time brings up AgreeChangeDialog after login. This holds whether the login
 * screen is opened directly or reached from the splash screen.
 */
package com.evriro.juzhenmeiti.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import app.config.ParamsCache;
import app.dialog.AgreeChangeDialog;
import app.dialog.AgreementDialog;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.ui.account.login.LoginActivity;
import com.evriro.juzhenmeiti.ui.main.MainActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.ServerCore;

@RunWith(RobolectricTestRunner.class)
public class AgreementTest {
    /**
     * A fresh server is assigned in setUp; tearDown stops it and resets the app's statics.
     */
    ServerCore server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
        // a first run: nothing agreed yet
        ParamsCache.put("isAgree", false);
        ParamsCache.put("isFirstOpen", true);
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    /** On a first run the login screen shows the agreement; after accepting, the screen's own box must be ticked too. */
    @Test
    public void firstRunAsksToAcceptTheAgreement() throws Exception {
        ParamsCache.remove("agree_change_time");
        LoginActivity login = TestSupport.start(LoginActivity.class, new Intent());
        // The dialog is shown while the screen is set up, so it is the latest one right after
        // start.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(AgreementDialog.class, dialog.getClass());
        dialog.findViewById(R.id.tv_into_app).performClick();
        assertEquals(true, ParamsCache.get("isAgree", false));

        fillLogin(login, "13800138007");
        TestSupport.click(login, R.id.tv_login);
        View hint = login.findViewById(R.id.ll_agree_toast);
        // The dialog's acceptance alone is not enough: with the form's box unticked, the click
        // shows this hint instead of logging in.
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("请先勾选同意后再进行登录", ((TextView) hint.findViewById(R.id.text)).getText().toString());
    }

    /**
     * The version check on the first launch after accepting shows the notice when the server's terms changed
     * after the ones accepted before (agree_change_time); agreeing stores the new time.
     */
    @Test
    public void aChangedAgreementShowsTheNotice() throws Exception {
        ServerCore.Account account = TestSupport.member(server, "13800138008", "secret123");
        // The stored time 1000 is earlier than the server's 2000, so the terms count as changed;
        // only the order of the two numbers matters.
        ParamsCache.put("agree_change_time", 1000L);
        server.home.agreementChangeTs = 2000L;

        LoginActivity login = TestSupport.start(LoginActivity.class, new Intent());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_into_app).performClick();
        fillLogin(login, "13800138008");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        TestSupport.click(login, R.id.tv_login);
        // The member's complete profile sends the login straight on to MainActivity.
        Intent main = TestSupport.next(10000);
        assertEquals(ProfileTest.MAIN, main.getComponent().getClassName());

        TestSupport.start(MainActivity.class, main);
        // The notice comes from a check that MainActivity runs against the server, so the test
        // waits for it instead of looking at once.
        TestSupport.until("the change notice", () -> notice() != null);
        Dialog notice = notice();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.tv_agree).performClick();
        // Agreeing copies the server's time, 2000, into agree_change_time.
        assertEquals(2000L, ParamsCache.get("agree_change_time", 0L));
    }

    private static Dialog notice() {
        // All shown dialogs are searched, because the notice need not be the most recent one.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AgreeChangeDialog) return d;
        }
        return null;
    }

    private void fillLogin(LoginActivity login, String phone) throws InterruptedException {
        // Waits for the captcha and for its answer to be handled, so the code typed matches the
        // one the form holds.
        TestSupport.until("captcha loaded", () -> server.accounts.captchaCode(null) != null);
        TestSupport.settle();
        TestSupport.type(login, R.id.et_login_phone, phone);
        TestSupport.type(login, R.id.et_login_password, "secret123");
        TestSupport.type(login, R.id.et_login_verify_code, server.accounts.captchaCode(null));
    }

    /**
     * A start from the launcher keeps the params and dictionary of the last run, and with them the time of the
     * terms accepted then: the first login's version check shows the notice of the changed terms.
     */
    @Test
    public void aStartKeepsTheAcceptedTermsAndTheLoginShowsTheNoticeOfChangedOnes() throws Exception {
        TestSupport.member(server, "13800138008", "secret123");
        ParamsCache.put("agree_change_time", 1000L);
        server.home.agreementChangeTs = 2000L;

        Intent launcher = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(org.robolectric.RuntimeEnvironment.getApplication().getPackageName());
        // The launcher intent makes the app follow its normal start-up path, from SplashActivity
        // on to the login screen.
        TestSupport.start(com.evriro.juzhenmeiti.ui.splash.SplashActivity.class, launcher);
        Intent toLogin = TestSupport.next(10000);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        LoginActivity login = (LoginActivity) TestSupport.open(toLogin);
        // The agreement dialog appears here too, because setUp reset isAgree to false.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_into_app).performClick();
        fillLogin(login, "13800138008");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        TestSupport.click(login, R.id.tv_login);
        Intent main = TestSupport.next(10000);
        assertEquals(ProfileTest.MAIN, main.getComponent().getClassName());

        TestSupport.start(MainActivity.class, main);
        TestSupport.until("the change notice", () -> notice() != null);
        notice().findViewById(R.id.tv_agree).performClick();
        assertEquals(2000L, ParamsCache.get("agree_change_time", 0L));
    }
}
