/*
 * Robolectric tests for the home tab's channel pager and its content lists. They cover channel and
 * page loading, pull-up and pull-down, reward rows, reloads on a re-tap or a pull, and guide
 * dialogs. Each test runs against the test server, which setUp seeds with start data and a
 * logged-in user, and waits for async results with HomeSteps.until. shownFragment and shownList
 * find the visible channel page and unwrap its list adapter; they are public static, so other
 * tests can use them too.
 */
package com.evriro.juzhenmeiti.ui.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.network.bean.HomeClassContentData;
import com.evriro.juzhenmeiti.ui.home.content.HomeContentAdapter;
import com.evriro.juzhenmeiti.widget.WrapAdapter;
import com.codefew.UnaversalRefreshLayout;
import com.codefew.listener.OnRefreshLoadMoreListener;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.HomeApi;
import server.ServerCore;

/** The home feed: the channels from the server, a channel's list, pull to refresh and paging. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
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

    /** The channel page now shown on the home tab. */
    @SuppressWarnings("unchecked")
    public static <T> T shownFragment(Activity main) {
        // The activity's first fragment is taken as the home tab; the channel pages are its child
        // fragments.
        Fragment home = ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0);
        ViewPager classes = main.findViewById(R.id.viewpager_home_class);
        // A page counts as shown when it has a view, is resumed and has the user-visible hint; the
        // first such child is returned.
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f.getView() != null && f.isResumed() && f.getUserVisibleHint()) return (T) f;
        }
        // The pager's current index goes into the failure message to show which page was expected.
        throw new AssertionError("no channel page shown at " + classes.getCurrentItem());
    }

    /** The list of the channel page now shown. */
    public static HomeContentAdapter shownList(Activity main) {
        RecyclerView list = ((Fragment) shownFragment(main)).getView().findViewById(R.id.rv_content_list);
        // The RecyclerView's adapter is a WrapAdapter, so the HomeContentAdapter is taken from
        // inside it.
        return (HomeContentAdapter) ((WrapAdapter<?>) list.getAdapter()).getAdapter();
    }

    @Test
    public void aChannelListsItsContentsRefreshesAndPages() throws Exception {
        Activity main = HomeSteps.startFromLauncher();
        ViewPager classes = main.findViewById(R.id.viewpager_home_class);
        // The start data gives four channels, with 推荐 first.
        HomeSteps.until("channels shown", () -> classes.getAdapter() != null && classes.getAdapter().getCount() == 4);
        assertEquals("推荐", classes.getAdapter().getPageTitle(0));
        HomeSteps.until("first page", () -> shownList(main).getDataList().size() == 20);
        assertEquals("资讯1", shownList(main).getDataList().get(0).getContent().getTitle());

        // the list's pull-up and pull-down (its refresh layout calls the page back)
        OnRefreshLoadMoreListener page = shownFragment(main);
        UnaversalRefreshLayout refresh = ((Fragment) page).getView().findViewById(R.id.unaversalRefreshLayout);
        // The refresh layout's listener is called directly instead of through a gesture.
        page.onLoadMore(refresh);
        // Loading more appends after the first 20 rows: index 20 is 资讯21, and the list grows to
        // 30.
        HomeSteps.until("second page", () -> shownList(main).getDataList().size() == 30);
        assertEquals("资讯21", shownList(main).getDataList().get(20).getContent().getTitle());
        // a pull brings what was published since
        HomeApi.Content c = new HomeApi.Content();
        c.classId = "1";
        c.title = "新发布";
        server.home.addContent(c);
        // Content added after the first load must appear at the top after a refresh.
        page.onRefresh(refresh);
        HomeSteps.until("refreshed", () -> "新发布".equals(shownList(main).getDataList().get(0).getContent().getTitle()));
        // another channel lists only its own contents
        classes.setCurrentItem(1);
        // Channel index 1 lists 16 rows, and its second row is 资讯2.
        HomeSteps.until("channel 资讯", () -> shownList(main).getDataList().size() == 16);
        assertEquals("资讯2", shownList(main).getDataList().get(1).getContent().getTitle());
    }

    @Test
    public void aContentWithARewardQuestionShowsItsRewardInTheFeed() throws Exception {
        Activity main = HomeSteps.startFromLauncher();
        HomeSteps.until("first page", () -> shownList(main).getDataList().size() == 20);
        RecyclerView list = ((Fragment) shownFragment(main)).getView().findViewById(R.id.rv_content_list);
        // The list must be laid out before view holders exist at positions 1 and 3.
        HomeSteps.layOut(list);
        // 资讯1 has a reward question of 1 coin (the row after the list's header); 资讯3 has no reward
        View question = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, question.findViewById(R.id.ll_reward).getVisibility());
        assertEquals("1.0", ((TextView) question.findViewById(R.id.tv_red_envelopes_money)).getText().toString());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ll_reward).getVisibility());
    }

    @Test
    public void theHomeTabReloadsOnEachReTapAndPull() throws Exception {
        Activity main = HomeSteps.startFromLauncher();
        HomeSteps.until("first page", () -> shownList(main).getDataList().size() == 20);
        // One re-tap of the bottom home button and then two pulls. Before each, a content is added
        // whose title carries the kind and the current list size (the first is "新发布tap20"), so
        // each round waits for its own title on top.
        for (String how : new String[] {"tap", "pull", "pull"}) {
            HomeApi.Content c = new HomeApi.Content();
            c.classId = "1";
            c.title = "新发布" + how + shownList(main).getDataList().size();
            server.home.addContent(c);
            // The refresh view is looked up again every round, from whichever page is shown at
            // that moment.
            View refresh = ((Fragment) shownFragment(main)).getView().findViewById(R.id.unaversalRefreshLayout);
            if (how.equals("tap")) {
                TestSupport.click(main, R.id.bottom_home);
            } else {
                HomeSteps.pull(refresh);
            }
            HomeSteps.until(how + " reloads", () -> c.title.equals(shownList(main).getDataList().get(0).getContent().getTitle()));
            // a pull takes only once the layout has settled from the last refresh, which ends after its own animation
            HomeSteps.until(how + " done", () -> ((UnaversalRefreshLayout) refresh).getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        }
    }

    @Test
    public void aGuideShowsOnceWhetherOrNotItsPictureIsCached() throws Exception {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // A 300x400 PNG is put among the server's uploads as guide.png, and the tip's web_url
        // points at it.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(300, 400, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        server.me.uploads.put("guide.png", png.toByteArray());
        com.alibaba.fastjson.JSONObject tip = new com.alibaba.fastjson.JSONObject();
        tip.put("display_id", "g1");
        tip.put("display_close", 3);
        tip.put("web_url", server.baseUrl() + "res/res/guide.png");
        // The tip is stored under key "A"; later the same tip is stored under "1" as well.
        server.home.tips.put("A", tip);
        server.start.switches.put("ads_clspopup_open", 0);
        Activity main = HomeSteps.startFromLauncher();
        HomeSteps.until("guide shown", () -> HomeSteps.dialog(app.dialog.GuideDialog.class) != null);
        TestSupport.idle(1000);
        // After a second of idling, exactly one GuideDialog has been shown.
        assertEquals(1, guidesShown());
        HomeSteps.dialog(app.dialog.GuideDialog.class).findViewById(R.id.iv_close).performClick();
        // 资讯's guide has the same picture, which the image loader now holds in memory
        server.home.tips.put("1", tip);
        ((ViewPager) main.findViewById(R.id.viewpager_home_class)).setCurrentItem(1);
        // Switching to channel index 1 and pulling is what brings that channel's guide.
        HomeSteps.pull(((Fragment) shownFragment(main)).getView().findViewById(R.id.unaversalRefreshLayout));
        HomeSteps.until("cached guide shown", () -> HomeSteps.dialog(app.dialog.GuideDialog.class) != null);
        HomeSteps.dialog(app.dialog.GuideDialog.class).findViewById(R.id.iv_close).performClick();
        // the next page, a pull and a tap of 首页 bring neither guide again
        OnRefreshLoadMoreListener page = shownFragment(main);
        // Load more, a pull and a re-tap, each followed by a second of idling, must leave the
        // total at two.
        page.onLoadMore(((Fragment) page).getView().findViewById(R.id.unaversalRefreshLayout));
        TestSupport.idle(1000);
        HomeSteps.pull(((Fragment) page).getView().findViewById(R.id.unaversalRefreshLayout));
        TestSupport.idle(1000);
        TestSupport.click(main, R.id.bottom_home);
        TestSupport.idle(1000);
        assertEquals(2, guidesShown());
    }

    private static long guidesShown() {
        // Counts every GuideDialog Robolectric recorded as shown, including ones that are already
        // closed.
        return org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof app.dialog.GuideDialog).count();
    }
}
