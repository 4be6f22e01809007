/*
 * Robolectric tests for pictures. Each opens a content's detail page from the home feed, calls the
 * page's JavaScript interface the way its script would, and checks that the picture viewer opens
 * at the tapped picture. Before each test the test server is started, start data is loaded and a
 * user logs in; after it the server is stopped. The interfaces are fetched through the WebView
 * shadow and called by reflection on their runtime class, because they are held only as Object.
 */
package com.evriro.juzhenmeiti.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.ui.home.HomeSteps;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import server.HomeApi;
import server.ServerCore;

/** A content's pictures (a rich content's, an article's): the page asks to see one, the viewer shows it among the others. */
@RunWith(RobolectricTestRunner.class)
public class PictureTest {
    ServerCore server;

    @Before
    public void setUp() throws Exception {
        // The server is started first because logIn is given this instance.
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
        HomeSteps.logIn(server);
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    @Test
    public void aPictureOfTheContentOpensInTheViewer() throws Exception {
        HomeApi.Content c = new HomeApi.Content();
        c.classId = "1";
        c.title = "图集";
        // These tests use template "8" for a page that registers LMJSBridge.
        c.template = "8";
        server.home.addContent(c);
        Activity main = HomeSteps.startFromLauncher();
        Activity detail = HomeSteps.openFromFeed(main, 0, "ContentDetailActivity");
        WebView page = detail.findViewById(R.id.webview_content);
        // The bridge must be registered before postMessage can be called on it.
        HomeSteps.until("page bridge", () -> Shadows.shadowOf(page).getJavascriptInterface("LMJSBridge") != null);
        // what the page's script sends when a picture is tapped
        Object bridge = Shadows.shadowOf(page).getJavascriptInterface("LMJSBridge");
        String base = server.baseUrl();
        // cur is a zero-based index into imgs. With three URLs and cur 1, the viewer should open
        // at the second picture and show "2/3".
        bridge.getClass().getMethod("postMessage", String.class, String.class, String.class).invoke(bridge, "preview",
                "{\"imgs\":[\"" + base + "a.png\",\"" + base + "b.png\",\"" + base + "c.png\"],\"cur\":1}", "");
        Intent next = TestSupport.nextScreen(5000);
        assertEquals("com.evriro.juzhenmeiti.ui.detail.picture_view.PictureViewActivity", next.getComponent().getClassName());
        Activity viewer = TestSupport.open(next);
        TextView number = viewer.findViewById(R.id.tv_photo_num);
        assertEquals("2/3", number.getText().toString());
        ((ViewPager) viewer.findViewById(R.id.vp_photo)).setCurrentItem(2);
        assertEquals("3/3", number.getText().toString());
        TestSupport.click(viewer, R.id.iv_back);
        // The back button must finish the viewer.
        assertEquals(true, viewer.isFinishing());
    }

    @Test
    public void tappingAPictureOfAnArticleOpensTheViewerAtIt() throws Exception {
        String base = server.baseUrl();
        HomeApi.Content c = new HomeApi.Content();
        c.classId = "1";
        c.title = "带图的文章";
        // Two pictures sit between the paragraphs, so the page's picture list should hold exactly
        // a.png and b.png, in that order.
        c.body = "<p>一</p><img src=\"" + base + "a.png\"/><p>二</p><img src=\"" + base + "b.png\"/>";
        server.home.addContent(c);
        Activity main = HomeSteps.startFromLauncher();
        Activity detail = HomeSteps.openFromFeed(main, 0, "ContentDetailActivity");
        WebView page = detail.findViewById(R.id.webview_content);
        // Waits until the WebView has been loaded with HTML that contains this article's title.
        HomeSteps.until("article shown", () -> Shadows.shadowOf(page).getLastLoadDataWithBaseURL() != null
                && Shadows.shadowOf(page).getLastLoadDataWithBaseURL().data.contains("带图的文章"));
        // what the article page's script sends when its second picture is tapped: the content's pictures and that one
        String html = Shadows.shadowOf(page).getLastLoadDataWithBaseURL().data;
        // The loaded HTML must contain the script that collects the images under .content and
        // hands them, with the tapped src, to imagelistener.openImage.
        assertTrue(html.contains("document.querySelectorAll('.content img')") && html.contains("window.imagelistener.openImage(s,this.src)"));
        java.util.List<String> pictures = new java.util.ArrayList<>();
        // Matching starts at class="content", so only img tags from the content block onward are
        // collected; here that gives a.png then b.png.
        java.util.regex.Matcher img = java.util.regex.Pattern.compile("<img src=\"([^\"]+)\"").matcher(html.substring(html.indexOf("class=\"content\"")));
        while (img.find()) pictures.add(img.group(1));
        assertEquals(java.util.List.of(base + "a.png", base + "b.png"), pictures);
        Object bridge = Shadows.shadowOf(page).getJavascriptInterface("imagelistener");
        // Passes both URLs, with the second as the tapped one, so the viewer should show "2/2".
        bridge.getClass().getMethod("openImage", String[].class, String.class).invoke(bridge, pictures.toArray(new String[0]), pictures.get(1));
        Intent next = TestSupport.nextScreen(5000);
        assertEquals("com.evriro.juzhenmeiti.ui.detail.picture_view.PictureViewActivity", next.getComponent().getClassName());
        Activity viewer = TestSupport.open(next);
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.tv_photo_num)).getText().toString());
    }

    @Test
    public void aRecreatedViewerStillShowsThePicture() throws Exception {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // A 40x40 PNG is encoded with ImageIO so the viewer has real image bytes to decode.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        server.me.uploads.put("a.png", png.toByteArray());
        HomeApi.Content c = new HomeApi.Content();
        c.classId = "1";
        c.title = "图集";
        c.template = "8";
        server.home.addContent(c);
        Activity detail = HomeSteps.openFromFeed(HomeSteps.startFromLauncher(), 0, "ContentDetailActivity");
        WebView page = detail.findViewById(R.id.webview_content);
        HomeSteps.until("page bridge", () -> Shadows.shadowOf(page).getJavascriptInterface("LMJSBridge") != null);
        Object bridge = Shadows.shadowOf(page).getJavascriptInterface("LMJSBridge");
        bridge.getClass().getMethod("postMessage", String.class, String.class, String.class).invoke(bridge, "preview",
                "{\"imgs\":[\"" + server.baseUrl() + "res/img/a.png\"],\"cur\":0}", "");
        // The viewer is built through an ActivityController from the captured intent so that it
        // can be recreated below.
        ActivityController<?> viewer = Robolectric.buildActivity(
                com.evriro.juzhenmeiti.ui.detail.picture_view.PictureViewActivity.class, TestSupport.nextScreen(5000)).setup();
        // the system recreates the viewer (a rotation): the page shows its picture again
        viewer.recreate();
        // After recreate, viewer.get() returns the new instance; the test passes once its
        // photoview has a drawable.
        HomeSteps.until("the picture shown", () -> ((ImageView) viewer.get().findViewById(R.id.photoview)).getDrawable() != null);
    }
}
