/*
 * Exercises a content page's actions against the server's home data, for an account logged in
 * through HomeSteps. setUp keeps the Account so its favourites can be looked up by uid.
 * openArticle and report are shared helpers: the first test collects, takes back, shares to QQ and
 * reports, and the second checks what the report screen refuses.
 */
package com.evriro.juzhenmeiti.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import app.dialog.ShareDialog;
import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.ui.home.HomeSteps;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import server.ServerCore;

/** On a content's page: collecting it and taking it back, sharing it (QQ is a stand-in), reporting it. */
@RunWith(RobolectricTestRunner.class)
public class ContentActionsTest {
    ServerCore server;
    /**
     * Kept for its uid, which is the key of server.home.favs.
     */
    ServerCore.Account account;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
        account = HomeSteps.logIn(server);
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    /** The first content of the feed, opened from the launcher, once its page has loaded. */
    static Activity openArticle() throws Exception {
        Activity main = HomeSteps.startFromLauncher();
        // Feed index 0 is the article; the later checks show its content id is c1.
        Activity detail = HomeSteps.openFromFeed(main, 0, "ContentDetailActivity");
        // contentData being set marks the page as loaded, and only then are its buttons clicked.
        HomeSteps.until("page loaded", () -> ((BaseContentDetailActivity) detail).contentData != null);
        return detail;
    }

    /** Its more menu's report entry, followed to the report screen. */
    static Activity report(Activity detail) throws Exception {
        TestSupport.click(detail, R.id.iv_detail_more);
        // The report entry sits in the same ShareDialog that the more button opens.
        HomeSteps.clickText(HomeSteps.dialog(ShareDialog.class).getWindow().getDecorView(), "举报");
        Intent next = TestSupport.nextScreen(5000);
        assertEquals("com.evriro.juzhenmeiti.ui.detail.tip_off.TipOffActivity", next.getComponent().getClassName());
        return TestSupport.open(next);
    }

    @Test
    public void collectUncollectShareAndReport() throws Exception {
        Activity detail = openArticle();
        TestSupport.click(detail, R.id.iv_collection);
        // Waits for both the server's favourite set and the screen's own status, so the next click
        // starts from the collected state.
        HomeSteps.until("collected", () -> server.home.favs.get(account.uid).contains("c1")
                && ((BaseContentDetailActivity) detail).userStatus.isFavs());
        TestSupport.click(detail, R.id.iv_collection);
        // A second click on the same button takes the favourite back on the server.
        HomeSteps.until("taken back", () -> !server.home.favs.get(account.uid).contains("c1"));

        // QQ (an outside app) is on the phone: the share hands it the content's link
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        qq.applicationInfo = new ApplicationInfo();
        qq.applicationInfo.packageName = qq.packageName;
        // A package with QQ's name is installed, so the share dialog's QQ entry has an app to send
        // to.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        TestSupport.click(detail, R.id.iv_share);
        HomeSteps.clickText(HomeSteps.dialog(ShareDialog.class).getWindow().getDecorView(), "QQ好友");
        Intent send = TestSupport.next(5000);
        assertEquals("com.tencent.mobileqq", send.getPackage());
        // The share intent is addressed to QQ's package, and its text must hold the share path for
        // c1; the text doubles as the failure message.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).contains("page/share/c1"));

        Activity tipOff = report(detail);
        HomeSteps.clickText(tipOff.getWindow().getDecorView(), "虚假广告");
        TestSupport.click(tipOff, R.id.btn_submit);
        // Submitting stores exactly one complaint and closes the report screen.
        HomeSteps.until("reported and closed", () -> server.home.complaints.size() == 1 && tipOff.isFinishing());
        JSONObject c = server.home.complaints.get(0);
        // The complaint carries the content id as id and the chosen type's label as info.
        assertEquals("c1", c.getString("id"));
        assertEquals("虚假广告", c.getString("info"));
    }

    @Test
    public void aReportNeedsATypeAndOtherIssuesADescription() throws Exception {
        Activity tipOff = report(openArticle());
        // Submitting with no type chosen is refused first.
        TestSupport.click(tipOff, R.id.btn_submit);
        assertEquals("请选择类别", TestSupport.toast());
        // The other-issues type needs a description as well.
        HomeSteps.clickText(tipOff.getWindow().getDecorView(), "其它问题，我要投诉");
        TestSupport.click(tipOff, R.id.btn_submit);
        assertEquals("请输入描述", TestSupport.toast());
        TestSupport.type(tipOff, R.id.et_tip_off_dec, "标题与正文不符");
        TestSupport.click(tipOff, R.id.btn_submit);
        HomeSteps.until("reported", () -> server.home.complaints.size() == 1);
        assertEquals("标题与正文不符", server.home.complaints.get(0).getString("info"));
        // With a typed description, info holds that text, infoid is -1, and id is still filled.
        assertEquals("-1", server.home.complaints.get(0).getString("infoid"));
        assertFalse(server.home.complaints.get(0).getString("id").isEmpty());
    }
}
