/*
 * Checks the main screen a logged-in user reaches from the launcher: five tab pages, the bottom
 * bar selecting them, and the update offer. With AppState's firstLaunch set, a newer latestVersion
 * on the server brings an UpdateDialog. The download test follows the offer to the download,
 * reading progress from the notification, until the install Intent. The last test checks that
 * without a newer version no dialog shows.
 */
package com.evriro.juzhenmeiti.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import androidx.viewpager.widget.ViewPager;
import app.dialog.UpdateDialog;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.ui.home.HomeSteps;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.ServerCore;

/** The main screen: the launcher opens it for a logged-in user, with five tabs and the update check. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    ServerCore server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
        HomeSteps.logIn(server);
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    @Test
    public void theLauncherOpensTheFiveTabsAndANewerVersionIsOffered() throws Exception {
        // the first open after the install (the login screen's agreement) asks for the version check
        app.config.AppState.getInstance().firstLaunch = true;
        // The dialog shows this version prefixed with "V".
        server.home.latestVersion = "1.2.0";
        server.home.updateDesc = "修复问题";
        Activity main = HomeSteps.startFromLauncher();
        assertEquals(MainActivity.class, main.getClass());
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        TestSupport.click(main, R.id.bottom_wallet);
        // The wallet button selects page 3 of the five.
        assertEquals(3, pager.getCurrentItem());
        HomeSteps.until("update offered", () -> HomeSteps.dialog(UpdateDialog.class) != null);
        Dialog update = HomeSteps.dialog(UpdateDialog.class);
        assertEquals("V1.2.0", ((android.widget.TextView) update.findViewById(R.id.tv_new_version)).getText().toString());
        // not forced: it can be skipped
        assertTrue(update.findViewById(R.id.tv_no_update).isShown());
    }

    @Test
    public void aFinishedUpdateDownloadAsksToInstallTheApkThroughTheAppsFileProvider() throws Exception {
        app.config.AppState.getInstance().firstLaunch = true;
        server.home.latestVersion = "1.2.0";
        HomeSteps.startFromLauncher();
        HomeSteps.until("update offered", () -> HomeSteps.dialog(UpdateDialog.class) != null);
        // Tapping 立即升级 does not start the download at once; the cost warning below must be
        // accepted.
        HomeSteps.clickText(HomeSteps.dialog(UpdateDialog.class).getWindow().getDecorView(), "立即升级");
        // the host's network is mobile data: the app warns of the cost first
        HomeSteps.clickText(HomeSteps.lastDialog(), "继续");
        // up at once: the download's first report may come with the looper's next message
        assertTrue(HomeSteps.dialog(app.dialog.DownloadProgressDialog.class) != null);
        // the download's reports queue on the main looper: run them one at a time, reading the notification's percent
        org.robolectric.shadows.ShadowLooper looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper());
        // The download reports its percent in the text of notification 100.
        android.app.NotificationManager nm = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
        String percent = "";
        // Runs queued messages one by one, sleeping 20 ms when the queue is empty, for up to 500
        // steps. The loop stops at a percent of 1–99; "0%" and "100%" do not match, so the
        // download was seen in progress.
        for (int i = 0; i < 500 && !percent.matches("[1-9][0-9]?%"); i++) {
            if (looper.isIdle()) Thread.sleep(20); else looper.runOneTask();
            android.app.Notification n = org.robolectric.Shadows.shadowOf(nm).getNotification(100);
            percent = n == null ? "" : String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
        }
        assertTrue(percent, percent.matches("[1-9][0-9]?%"));
        android.content.Intent install;
        do {
            install = TestSupport.next(10000);
        } while (install != null && !android.content.Intent.ACTION_VIEW.equals(install.getAction()));
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        // The APK is handed over as a content URI from the app's file provider, not as a file
        // path.
        assertEquals("com.evriro.juzhenmeiti.file.provider", install.getData().getAuthority());
        // The offer is gone once the install is asked for.
        assertNull(HomeSteps.dialog(UpdateDialog.class));
    }

    @Test
    public void theSameVersionOffersNoUpdate() throws Exception {
        app.config.AppState.getInstance().firstLaunch = true;
        HomeSteps.startFromLauncher();
        // The server's latestVersion is left as the start data sets it; after 1500 ms no offer has
        // appeared.
        TestSupport.idle(1500);
        assertNull(HomeSteps.dialog(UpdateDialog.class));
    }
}
