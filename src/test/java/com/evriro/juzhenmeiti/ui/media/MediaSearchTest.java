package com.evriro.juzhenmeiti.ui.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.ui.home.HomeSteps;
import com.evriro.juzhenmeiti.ui.media.search.BaseHomeMediaSearchFragment;
import com.evriro.juzhenmeiti.ui.media.search.HomeMediaSearchActivity;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import server.ServerCore;

/** The media search screen: a keyword searches the category tab in view, however the user got to it. */
@RunWith(RobolectricTestRunner.class)
public class MediaSearchTest {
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
    public void eachTabSearchedAfterSwitchingShowsItsOwnMedia() throws Exception {
        // The five places are added with four different kind arguments, so each tab's result is
        // only the 城北 place added under that kind.
        server.media.addPlace("other", 2, "21", "城南会展中心");
        server.media.addPlace("other", 2, "21", "城北体育馆");
        server.media.addPlace("other", 1, "11", "城北自媒体");
        server.media.addPlace("other", 3, "31", "城北论坛");
        server.media.addPlace("other", 4, "41", "城北商会");
        Activity main = HomeSteps.startFromLauncher();
        TestSupport.click(main, R.id.bottom_media);
        Activity search = TestSupport.tap(main, R.id.iv_media_search, "HomeMediaSearchActivity");
        ViewPager tabs = search.findViewById(R.id.vp_search);
        FragmentManager fm = ((FragmentActivity) search).getSupportFragmentManager();
        // 场所, 自媒体, 会务活动, 商协会, then back to 场所
        String[] keys = {"城北", "城北", "城北", "城北", "城南"};
        int[] pages = {1, 2, 3, 4, 1};
        String[] found = {"城北体育馆", "城北自媒体", "城北论坛", "城北商会", "城南会展中心"};
        for (int i = 0; i < pages.length; i++) {
            tabs.setCurrentItem(pages[i]);
            // Lets the page switch finish before typing, so the search goes to the newly shown
            // tab.
            TestSupport.idle(200);
            // The box is looked up again each step; its text is replaced and not appended to.
            TextView box = search.findViewById(R.id.et_search_content);
            box.setText(keys[i]);
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            String name = found[i];
            // Requires the whole shown list to equal the one name, so results left over from an
            // earlier tab fail the check.
            HomeSteps.until(name + " found", () -> MediaBrowseTest.shownNames(fm).equals(List.of(name)));
        }
        assertEquals(List.of("城南会展中心"), MediaBrowseTest.shownNames(fm));
    }

    @Test
    public void aNewKeywordLoadsMoreAfterTheLastSearchRanOut() throws Exception {
        server.media.addPlace("other", 2, "21", "城北体育馆");
        // 21 城南 places are more than one page of 20, so the 城南 search can still load more.
        for (int i = 0; i < 21; i++) server.media.addPlace("other", 2, "21", "城南场馆" + i);
        Activity main = HomeSteps.startFromLauncher();
        TestSupport.click(main, R.id.bottom_media);
        Activity search = TestSupport.tap(main, R.id.iv_media_search, "HomeMediaSearchActivity");
        ((ViewPager) search.findViewById(R.id.vp_search)).setCurrentItem(1);
        TestSupport.idle(200);
        FragmentManager fm = ((FragmentActivity) search).getSupportFragmentManager();
        // The 城北 search finds one place, which is short of a full page, so the list has no more to
        // load.
        search("城北", search, fm, 1);
        BaseHomeMediaSearchFragment tab = (BaseHomeMediaSearchFragment) fm.getFragments().stream()
                .filter(f -> f instanceof BaseHomeMediaSearchFragment && f.isResumed()).findFirst().get();
        com.codefew.UnaversalRefreshLayout refresh = tab.getView().findViewById(R.id.unaversalRefreshLayout);
        // onLoadMore is called directly on the resumed search tab, and the looper is idled so its
        // answer is handled before the check.
        tab.onLoadMore(refresh);
        TestSupport.settle();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // After a search with nothing more to load, auto load-more is off.
        assertFalse("the search ran out", refresh.autoLoadMore());
        // The new keyword shows its first 20 of 21, so one more remains and load-more must be on
        // again.
        search("城南", search, fm, 20);
        assertTrue("load-more is off", refresh.autoLoadMore());
    }

    @Test
    public void aRecreatedSearchScreenSearchesTheCategoryOfItsTab() throws Exception {
        server.media.addPlace("other", 2, "21", "城南会展中心");
        server.media.addPlace("other", 1, "11", "城南自媒体");
        Activity main = HomeSteps.startFromLauncher();
        TestSupport.click(main, R.id.bottom_media);
        TestSupport.click(main, R.id.iv_media_search);
        ActivityController<HomeMediaSearchActivity> screen =
                Robolectric.buildActivity(HomeMediaSearchActivity.class, TestSupport.nextScreen(5000)).setup();
        ((ViewPager) screen.get().findViewById(R.id.vp_search)).setCurrentItem(1);
        TestSupport.idle(200);
        // the system recreates the screen (a rotation): the venue tab is shown again and searches venues
        screen.recreate();
        TestSupport.idle(200);
        // The fragment manager is read from the recreated activity, since the earlier one is gone
        // after recreate.
        FragmentManager fm = screen.get().getSupportFragmentManager();
        search("城南", screen.get(), fm, 1);
        assertEquals(List.of("城南会展中心"), MediaBrowseTest.shownNames(fm));
    }

    /** Searches key in the tab in view and waits until count media are shown. */
    static void search(String key, Activity search, FragmentManager fm, int count) throws InterruptedException {
        TextView box = search.findViewById(R.id.et_search_content);
        box.setText(key);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Both the count and the prefix must hold, so a stale list of the same size from another
        // keyword does not pass.
        HomeSteps.until(key + " found", () -> MediaBrowseTest.shownNames(fm).size() == count
                && MediaBrowseTest.shownNames(fm).stream().allMatch(n -> n.startsWith(key)));
    }
}
