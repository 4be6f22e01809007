/*
 * Opens each kind of content the way the home feed's item click does, through
 * ScanHandler.buildContentPostcard. The test then checks which detail screen starts, and that it
 * shows the right title. shows searches the screen's view tree, including the HTML last loaded
 * into a WebView, because an article's title is only in its page. Feed items 0 to 3 are an
 * article, an effective-reading item, a video and a form, in that order.
 */
package com.evriro.juzhenmeiti.ui.detail;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import app.scan.ScanHandler;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.network.bean.HomeClassContentData;
import com.evriro.juzhenmeiti.ui.home.HomeFeedTest;
import com.evriro.juzhenmeiti.ui.home.HomeSteps;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import server.ServerCore;

/** Content detail opened from the home feed, as the feed opens it: article, effective reading, video, form. */
@RunWith(RobolectricTestRunner.class)
public class ContentDetailTest {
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

    /**
     * Depth-first walk that returns true at the first view showing the text: either a WebView
     * whose last loaded data contains it, or a TextView whose text does. It returns false when
     * nothing matches, including for an empty group.
     */
    static boolean shows(View v, String text) {
        // an article's title is in the page its web view loads
        if (v instanceof WebView) {
            // Only the last loadDataWithBaseURL call is looked at; null means the web view has
            // loaded no data yet.
            org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL page = Shadows.shadowOf((WebView) v).getLastLoadDataWithBaseURL();
            if (page != null && page.data.contains(text)) return true;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void eachKindOfContentOpensItsOwnDetailScreen() throws Exception {
        Activity main = HomeSteps.startFromLauncher();
        // Waits until the list holds 20 items, so indexes 0 to 3 used below are all present.
        HomeSteps.until("feed", () -> HomeFeedTest.shownList(main).getDataList().size() == 20);
        List<HomeClassContentData> feed = HomeFeedTest.shownList(main).getDataList();
        // the form (its button sliding with the page) shows its own title
        server.home.contents.get(feed.get(3).get_id()).form.getJSONObject("button").put("style", 2);
        // The form's title is taken from the server's form data, while the other titles come from
        // the feed items.
        String[] titles = {feed.get(0).getContent().getTitle(), feed.get(1).getContent().getTitle(),
                feed.get(2).getContent().getTitle(), server.home.contents.get(feed.get(3).get_id()).form.getString("title")};
        String[] screens = {"answer.ContentDetailActivity", "effective_reading.ContentDetaiEffectiveReadingActivity",
                "video.ads.VideoAdsActivity", "table.ContentDetailTableActivity"};
        // Each pass pairs feed item i with screens[i] and titles[i].
        for (int i = 0; i < screens.length; i++) {
            // what the feed's item click runs
            ScanHandler.buildContentPostcard(feed.get(i)).withString("flag", "home").navigation();
            Intent next = TestSupport.next(5000);
            assertEquals("com.evriro.juzhenmeiti.ui.detail." + screens[i], next.getComponent().getClassName());
            Activity detail = HomeSteps.start(next);
            String title = titles[i];
            // The title is copied into an effectively final local so that the lambda can capture
            // it.
            HomeSteps.until(title + " shown", () -> shows(detail.getWindow().getDecorView(), title));
            detail.finish();
        }
    }
}
