/*
 * Tests how a stored login carries over to later starts of the app. The first test logs in an
 * account with a complete profile, restarts through SplashActivity and lands on MainActivity. It
 * then moves LoginCache's re_exp into the past, and the next start goes to LoginActivity. The
 * second test shortens server tokens to 30 seconds and checks that MainActivity's concurrent
 * requests refresh their tokens rather than sending the user back to login.
 */
package com.evriro.juzhenmeiti.ui.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import app.config.LoginCache;
import app.config.ParamsCache;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.ui.splash.SplashActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.ServerCore;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {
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

    /** After a login the next start goes straight to MainActivity; once the refresh token has expired, to login. */
    @Test
    public void aStartStaysLoggedInUntilTheSessionExpires() throws Exception {
        ServerCore.Account account = server.accounts.createAccount("13800138006", "secret123");
        // Gender and birthday are set beforehand, so this login skips SetAgeActivity and goes to
        // MainActivity.
        account.profile.put("gender", 0);
        account.profile.put("birthday", "1990-01-01");
        assertEquals(ProfileTest.MAIN, TestSupport.logIn(server, "13800138006", "secret123").getComponent().getClassName());

        TestSupport.start(SplashActivity.class, new Intent());
        assertEquals(ProfileTest.MAIN, TestSupport.next(10000).getComponent().getClassName());

        // A re_exp one second before now makes the stored refresh token count as expired on the
        // next start.
        LoginCache.put("re_exp", System.currentTimeMillis() - 1000);
        TestSupport.start(SplashActivity.class, new Intent());
        assertEquals("com.evriro.juzhenmeiti.ui.account.login.LoginActivity",
                TestSupport.next(10000).getComponent().getClassName());
    }

    /**
     * With a token of 30 seconds every request of MainActivity's start refreshes it first, several at once: each
     * refresh is answered with a token of its own, so the user stays logged in and the feed loads.
     */
    @Test
    public void aLoginWithAThirtySecondTokenReachesMainActivityAndStays() throws Exception {
        // Every token the server issues from here on lives 30 seconds.
        server.tokenSeconds = 30;
        // The account must be ready for MainActivity, as the assertion on the login result below
        // expects.
        TestSupport.member(server, "13800138006", "secret123");
        Intent main = TestSupport.logIn(server, "13800138006", "secret123");
        assertEquals(ProfileTest.MAIN, main.getComponent().getClassName());
        android.app.Activity a = TestSupport.open(main);
        com.evriro.juzhenmeiti.ui.home.HomeSteps.until("feed", () ->
                com.evriro.juzhenmeiti.ui.home.HomeFeedTest.shownList(a).getDataList().size() > 0);
        TestSupport.settle();
        // No new screen within 1000 ms after settling means no refresh sent the user back to
        // login.
        assertEquals(null, TestSupport.nextScreen(1000));
        // More than one entry in sessionsByToken shows that the refreshes each received a token of
        // their own.
        org.junit.Assert.assertTrue(server.sessionsByToken.size() > 1);
    }
}
