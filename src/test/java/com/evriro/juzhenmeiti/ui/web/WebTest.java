/*
 * Robolectric tests that log in against a local ServerCore, go from the "my" tab through settings
 * to the help WebView screen, and then call the page's LMBridge methods directly, as the page's
 * script would. setUp runs in a fixed order: it starts the server, loads the start data, creates
 * the account, logs in, and opens each screen in turn. The tests share the server, the help
 * activity, the WebView's shadow and the bridge. The app's replies to the script are read back by
 * lastMessage, which parses the last JavaScript evaluated on the WebView. tearDown stops the
 * server after each test.
 */
package com.evriro.juzhenmeiti.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import app.dialog.FindInPageDialog;
import app.dialog.PayPasswordDialog;
import app.dialog.WebShareDialog;
import app.util2.WebViewUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.ui.home.HomeSteps;
import com.evriro.juzhenmeiti.utils.jsbridge.LMBridge;
import java.io.File;
import java.nio.file.Files;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;
import server.ServerCore;

/** The help page (settings' help and feedback) in the WebView screen, and its script's calls on the JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {
    /**
     * Started in setUp; the tests seed its uploads, editor packages and sessions, and read them
     * back.
     */
    ServerCore server;
    Activity page;
    /**
     * Shadow of the help screen's WebView, which records the last loaded URL, the extra headers
     * and the last evaluated script.
     */
    ShadowWebView web;
    /**
     * The object registered on the WebView under "LMJSBridge"; the cast fails if a different type
     * was registered.
     */
    LMBridge bridge;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
        // Uses the same phone and password as the logIn call below, and must run before it.
        ServerCore.Account account = TestSupport.member(server, HomeSteps.PHONE, HomeSteps.PW);
        Activity main = TestSupport.open(TestSupport.logIn(server, HomeSteps.PHONE, HomeSteps.PW));
        TestSupport.click(main, R.id.bottom_my);
        Activity settings = TestSupport.tap(main, R.id.rl_personal_setting, "SettingActivity");
        page = TestSupport.tap(settings, R.id.rl_setting_help_and_feedback, "WebViewActivity");
        web = shadowOf((WebView) page.findViewById(R.id.webView));
        // Calling postMessage or registerHandler on this object stands in for the page's script
        // calling the bridge.
        bridge = (LMBridge) web.getJavascriptInterface("LMJSBridge");
    }

    @After
    public void tearDown() {
        // Stopping here lets the next test's setUp start the server again.
        TestSupport.stopStandIn();
    }

    /** The last message the app sent the page's script (JSBridge._dispatchMessageFromNative('...')), as JSON. */
    private JSONObject lastMessage() throws Exception {
        // Takes the text between the first "('" and the last "')", then drops one backslash before
        // each escaped character; for example {\"a\":\"x\\\\y\"} becomes {"a":"x\\y"}, which
        // parses to the value x\y.
        String js = web.getLastEvaluatedJavascript();
        String literal = js.substring(js.indexOf("('") + 2, js.lastIndexOf("')"));
        return new JSONObject(literal.replaceAll("\\\\(.)", "$1"));
    }

    @Test
    public void theHelpPageLoadsAndItsScriptSharesToQqFindsAndCloses() throws Exception {
        String url = server.baseUrl() + "page/faq";
        assertEquals(url, web.getLastLoadedUrl());
        // setUp logs in once, so the first key of sessionsByToken is this session's token, and it
        // must travel as the x-access-token header.
        assertEquals(server.sessionsByToken.keySet().iterator().next(), web.getLastAdditionalHttpHeaders().get("x-access-token"));

        // the page registers its QQ share; QQ (an outside app) is on the phone, and the menu's QQ entry hands it the page
        PackageInfo qq = new PackageInfo();
        // Installs a package with this name so that the share menu finds QQ on the device.
        qq.packageName = "com.tencent.mobileqq";
        qq.applicationInfo = new ApplicationInfo();
        qq.applicationInfo.packageName = qq.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        // The arguments are the handler name, its JSON parameters (the link is the page URL) and a
        // callback id.
        bridge.registerHandler("menu:share:qq", "{\"title\":\"faq\",\"desc\":\"\",\"link\":\"" + url + "\",\"img_url\":\"\"}", "share");
        TestSupport.click(page, R.id.iv_more);
        HomeSteps.clickText(HomeSteps.dialog(WebShareDialog.class).getWindow().getDecorView(), "QQ好友");
        Intent send = TestSupport.next(5000);
        assertEquals("com.tencent.mobileqq", send.getPackage());
        // The text itself is the failure message, so a failing run shows what was actually sent.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).contains(url));

        TestSupport.click(page, R.id.iv_more);
        HomeSteps.clickText(HomeSteps.dialog(WebShareDialog.class).getWindow().getDecorView(), "搜索页面内容");
        assertNotNull(HomeSteps.dialog(FindInPageDialog.class));

        // Expects the activity to finish and the script to get the "closeWindow:ok" reply.
        bridge.postMessage("closeWindow", "{}", "close");
        assertTrue(page.isFinishing());
        assertEquals("closeWindow:ok", lastMessage().getJSONObject("data").getString("errMsg"));
    }

    /** The page uploads an image the bridge downloaded for it; a file of the app's own data is not the page's to upload. */
    @Test
    public void thePageUploadsTheImagesTheBridgeHandedOutOnly() throws Exception {
        // Seeds one upload under "p1", so a successful upload of the downloaded copy takes the
        // count from 1 to 2.
        server.me.uploads.put("p1", "photo".getBytes());
        bridge.postMessage("downloadImage", "{\"serverId\":\"p1\"}", "down");
        // String.valueOf turns a null script into "null", so the wait does not throw before any
        // script has run.
        TestSupport.until("downloaded", () -> String.valueOf(web.getLastEvaluatedJavascript()).contains("downloadImage:ok"));
        String localId = lastMessage().getJSONObject("data").getString("localId");
        bridge.postMessage("uploadImage", "{\"localId\":\"" + localId + "\"}", "up");
        TestSupport.until("uploaded", () -> String.valueOf(web.getLastEvaluatedJavascript()).contains("uploadImage:ok"));
        assertEquals(2, server.me.uploads.size());

        // A file in the app's private files folder that the bridge never handed out.
        File notes = new File(page.getFilesDir(), "notes.txt");
        Files.write(notes.toPath(), "my notes".getBytes());
        bridge.postMessage("uploadImage", "{\"localId\":\"" + notes + "\"}", "up2");
        // A refusal has no fixed text to wait for, so the test idles for 200 ms and then checks.
        TestSupport.idle(200);
        // Matching the callback id makes sure the reply read is the one for this call, not the
        // earlier "up" reply.
        assertEquals("up2", lastMessage().getString("_callbackId"));
        assertNotEquals("uploadImage:ok", lastMessage().getJSONObject("data").optString("errMsg"));
        assertEquals(2, server.me.uploads.size());
    }

    /** The page uploads a voice the bridge recorded (in its audio folder); no other file of the app. */
    @Test
    public void thePageUploadsTheRecordedVoiceOnly() throws Exception {
        // Written where the bridge keeps recordings, in the "audio" external files folder.
        File voice = new File(page.getExternalFilesDir("audio"), "audio_1.mp3");
        Files.write(voice.toPath(), "voice".getBytes());
        bridge.postMessage("uploadVoice", "{\"localId\":\"" + voice + "\"}", "v1");
        TestSupport.until("uploaded", () -> String.valueOf(web.getLastEvaluatedJavascript()).contains("uploadVoice:ok"));
        assertEquals(1, server.me.uploads.size());

        File notes = new File(page.getFilesDir(), "notes.txt");
        Files.write(notes.toPath(), "my notes".getBytes());
        bridge.postMessage("uploadVoice", "{\"localId\":\"" + notes + "\"}", "v2");
        TestSupport.idle(200);
        // optString gives "" when errMsg is missing, so a reply without errMsg also counts as not
        // ok.
        assertNotEquals("uploadVoice:ok", lastMessage().getJSONObject("data").optString("errMsg"));
        assertEquals(1, server.me.uploads.size());
    }

    /** A link to another site opens in the web screen without the user's token; the app's own pages get it (above). */
    @Test
    public void anOutsideLinkGetsNoToken() throws Exception {
        // Opened from the help page; the new screen's WebView must not carry the session token.
        WebViewUtils.openUrl(page, "https://news.example/a.html", false, false);
        Activity other = TestSupport.open(TestSupport.nextScreen(3000));
        ShadowWebView otherWeb = shadowOf((WebView) other.findViewById(R.id.webView));
        assertEquals("https://news.example/a.html", otherWeb.getLastLoadedUrl());
        assertNull(otherWeb.getLastAdditionalHttpHeaders().get("x-access-token"));
    }

    /** A content's web page hands a link of a listed app's scheme to that app, then closes. */
    @Test
    public void anAppLinkOnAContentPageOpensThatApp() throws Exception {
        server.editor.addPackage("wx", "微信");
        // Index 0 is taken to be the package just added.
        server.editor.packages.getJSONObject(0).getJSONArray("schema").add("weixin");
        Uri link = Uri.parse("weixin://dl/business");
        ResolveInfo wx = new ResolveInfo();
        wx.activityInfo = new ActivityInfo();
        wx.activityInfo.packageName = "com.tencent.mm";
        wx.activityInfo.name = "com.tencent.mm.ui.LauncherUI";
        // Makes ACTION_VIEW on this link resolve to an installed activity, so the app can be
        // opened.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, link), wx);
        ARouter.getInstance().build("/app/ContentWebActivity").withString("webUrl", server.baseUrl() + "page/faq").navigation();
        Activity content = TestSupport.open(TestSupport.nextScreen(3000));
        // Lets the content screen finish loading before its WebViewClient is driven.
        TestSupport.settle();
        WebView contentWeb = content.findViewById(R.id.web_content);
        // Acts as if the page navigated to the link, which should send the VIEW intent and finish
        // the screen.
        shadowOf(contentWeb).getWebViewClient().shouldOverrideUrlLoading(contentWeb, link.toString());
        Intent view = TestSupport.next(2000);
        assertNotNull("no app opened", view);
        assertEquals(link, view.getData());
        assertTrue(content.isFinishing());
    }

    /** The text the scanner read for the page reaches the page's script as it was, backslashes and quotes too. */
    @Test
    public void aScannedTextWithBackslashesAndQuotesReachesThePageIntact() throws Exception {
        // needResult 1 asks for the scanned text to be sent back to the script.
        bridge.postMessage("scanQRCode", "{\"needResult\":1}", "scan");
        Intent capture = TestSupport.next(5000);
        // As a Java literal this is C:\temp\a "b", which has two backslashes and two quotes to
        // escape on the way into the script.
        String text = "C:\\temp\\a \"b\"";
        shadowOf(page).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("addr", text));
        // Equality holds only if the app escaped the text and lastMessage's unescaping restores it
        // exactly.
        assertEquals(text, lastMessage().getJSONObject("data").getString("resultStr"));
    }

    /** The bridge says which APIs it has, opens the map screen for a place, and a pay the user closes is not made. */
    @Test
    public void theBridgeChecksApisOpensTheMapAndAClosedPayIsNotMade() throws Exception {
        // Asks about one API the bridge supports and one it does not.
        bridge.postMessage("checkJsApi", "{\"jsApiList\":[\"getBrandWCPayRequest\",\"openBluetooth\"]}", "check");
        TestSupport.idle(100);
        // checkResult is itself a JSON string inside data, so it is parsed a second time.
        JSONObject checked = new JSONObject(lastMessage().getJSONObject("data").getString("checkResult"));
        assertEquals(true, checked.getBoolean("getBrandWCPayRequest"));
        assertEquals(false, checked.getBoolean("openBluetooth"));

        bridge.postMessage("openLocation", "{\"latitude\":30.5,\"longitude\":114.3}", "map");
        Intent map = TestSupport.nextScreen(3000);
        // The greedy ".*\." strips everything up to the last dot, so ".map.MapViewActivity"
        // becomes "MapViewActivity".
        assertEquals("MapViewActivity", map.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        assertEquals(30.5, map.getDoubleExtra("latitude", 0), 0);
        assertEquals("openLocation:ok", lastMessage().getJSONObject("data").getString("errMsg"));

        bridge.postMessage("getBrandWCPayRequest", "{}", "pay");
        PayPasswordDialog pay = HomeSteps.dialog(PayPasswordDialog.class);
        assertNotNull(pay);
        // Closing the pay dialog must answer the "pay" callback with cancel rather than making a
        // payment.
        pay.findViewById(R.id.iv_close).performClick();
        TestSupport.idle(100);
        JSONObject answer = lastMessage();
        assertEquals("pay", answer.getString("_callbackId"));
        assertEquals("getBrandWCPayRequest:cancel", answer.getJSONObject("data").getString("errMsg"));
    }
}
