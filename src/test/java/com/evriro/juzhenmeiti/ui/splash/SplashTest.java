/*
 * Launches SplashActivity with the package's launch intent and checks where the start leads. With
 * a running ServerCore, the next screen must be LoginActivity, ParamsCache must hold non-empty
 * params and dict_data, and the user service URL must point at the server. With a server stopped
 * before launch, no screen follows and a SplashErrorDialog is left showing. Each test starts its
 * own server, and tearDown stops it.
 */
package com.evriro.juzhenmeiti.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import app.config.AppUrls;
import app.config.ParamsCache;
import app.dialog.SplashErrorDialog;
import com.evriro.juzhenmeiti.TestSupport;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import server.ServerCore;

/** The start: SplashActivity loads params and dictionary from the stand-in, then asks for the next screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    /**
     * Uses the package's real launch intent, so the activity starts as it would from the home
     * screen.
     */
    private static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test
    public void loadsParamsAndDictionaryThenOpensLoginForANewUser() throws Exception {
        ServerCore server = TestSupport.startStandIn();
        TestSupport.start(SplashActivity.class, launcher());
        // Waits up to 10 s for the next activity started; null means the start never went on.
        Intent next = TestSupport.next(10000);
        assertNotNull("the start did not go on", next);
        assertEquals("com.evriro.juzhenmeiti.ui.account.login.LoginActivity", next.getComponent().getClassName());
        // The empty-string default turns a missing key into a failed check instead of a cast of
        // null.
        assertFalse(((String) ParamsCache.get("params", "")).isEmpty());
        assertFalse(((String) ParamsCache.get("dict_data", "")).isEmpty());
        // the params hand out the stand-in's own addresses
        assertTrue(AppUrls.getServiceUrl("user").startsWith(server.baseUrl()));
    }

    @Test
    public void anUnreachableServerShowsTheErrorDialogAndGoesNowhere() throws Exception {
        ServerCore server = TestSupport.startStandIn();
        // Stopping the server right after starting it makes the splash's requests fail.
        server.stop();
        TestSupport.start(SplashActivity.class, launcher());
        // Within 5 s no next screen is started.
        assertNull(TestSupport.next(5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SplashErrorDialog);
        assertTrue(dialog.isShowing());
    }
}
