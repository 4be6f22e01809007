/*
 * Drives the media tab and the me tab under Robolectric against a ServerCore that each test seeds
 * with places and whose follows it reads back. setUp starts the server, loads the start data and
 * logs in before any screen is launched, and tearDown stops the server, so every test begins with
 * a fresh server and a logged-in account. The static helpers mediaTab and shownNames find the
 * category pager's fragments and read the names in whichever page is resumed; MediaFollowTest and
 * MediaSearchTest reuse both. Lists load asynchronously, so each test waits with HomeSteps.until
 * and then asserts the exact contents.
 */
package com.evriro.juzhenmeiti.ui.media;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.network.bean.MediaDetailViewData;
import com.evriro.juzhenmeiti.network.bean.MediaListData;
import com.evriro.juzhenmeiti.ui.business.media.MediaBusinessActivity;
import com.evriro.juzhenmeiti.ui.scan.CaptureActivity;
import com.evriro.juzhenmeiti.ui.home.HomeSteps;
import com.evriro.juzhenmeiti.ui.media.search.HomeMediaSearchActivity;
import com.evriro.juzhenmeiti.ui.my.media.list.MediaListActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.ServerCore;

/** The media tab: media by category, the media search, scanning a media's QR code; my media from the me tab. */
@RunWith(RobolectricTestRunner.class)
public class MediaBrowseTest {
    /**
     * Set anew in setUp for each test; places are added to it and follows are read from it
     * directly.
     */
    ServerCore server;
    /**
     * The logged-in account; its uid keys the follows map and owns the media the me tab must list.
     */
    ServerCore.Account me;

    @Before
    public void setUp() throws Exception {
        // The server has to run before the start data loads and before logIn, which takes it and
        // returns the account kept in me.
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
        me = HomeSteps.logIn(server);
    }

    @After
    public void tearDown() {
        // Stopping the server here lets the next setUp start from empty state.
        TestSupport.stopStandIn();
    }

    /** The names in the list of the resumed page of a pager held by fm (the page loads when it is resumed). */
    static List<String> shownNames(FragmentManager fm) {
        // Names are gathered from every qualifying fragment without stopping at the first, so the
        // exact-list asserts rely on only one page being resumed at a time.
        List<String> names = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            // A ViewPager keeps neighbouring pages created, so fragments without a view or not
            // resumed are skipped; only the resumed page has loaded its list.
            if (f.getView() == null || !f.isResumed()) continue;
            RecyclerView list = f.getView().findViewById(R.id.rv_content_list);
            // Lists whose adapter is not a BaseQuickAdapter are passed over; the cast below
            // expects every item to be a MediaDetailViewData and throws ClassCastException
            // otherwise.
            if (list == null || !(list.getAdapter() instanceof BaseQuickAdapter)) continue;
            for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) names.add(((MediaDetailViewData) o).getName());
        }
        return names;
    }

    /**
     * Returns the child fragment manager of the HomeMediaFragment, which holds the category pages;
     * throws AssertionError if main's support fragment manager has no such fragment.
     */
    static FragmentManager mediaTab(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeMediaFragment) return f.getChildFragmentManager();
        }
        throw new AssertionError("no media tab");
    }

    @Test
    public void theVenueTabListsTheVenuesOnly() throws Exception {
        // Two places owned by another account: the venue, and one added with a different category,
        // which the venue tab must leave out.
        server.media.addPlace("other", 2, "21", "城南会展中心");
        server.media.addPlace("other", 1, "11", "某自媒体");
        Activity main = HomeSteps.startFromLauncher();
        TestSupport.click(main, R.id.bottom_media);
        ViewPager tabs = main.findViewById(R.id.viewpager_media_home_class);
        // Page 1 of the category pager is the venue tab; switching to it resumes that page, which
        // starts its load.
        tabs.setCurrentItem(1);
        FragmentManager fm = mediaTab(main);
        // The wait only sees that the venue arrived; the exact-list assert that follows is what
        // fails if the other category's place shows too.
        HomeSteps.until("the venue is listed", () -> shownNames(fm).contains("城南会展中心"));
        assertEquals(List.of("城南会展中心"), shownNames(fm));
    }

    @Test
    public void aKeywordFindsTheMediaInItsCategory() throws Exception {
        server.media.addPlace("other", 2, "21", "城南会展中心");
        server.media.addPlace("other", 2, "21", "城北体育馆");
        Activity main = HomeSteps.startFromLauncher();
        TestSupport.click(main, R.id.bottom_media);
        TestSupport.click(main, R.id.iv_media_search);
        // The search button starts an intent; TestSupport.next waits for it and HomeSteps.start
        // launches it, and the screen must be HomeMediaSearchActivity.
        Activity search = HomeSteps.start(TestSupport.next(5000));
        assertEquals(HomeMediaSearchActivity.class, search.getClass());
        ((ViewPager) search.findViewById(R.id.vp_search)).setCurrentItem(1);
        // Gives the switched page time to resume before the search is sent to it.
        TestSupport.idle(200);
        TextView box = search.findViewById(R.id.et_search_content);
        box.setText("城南");
        // Sends the search action the keyboard would send; the resumed page of the search screen's
        // own fragment manager runs the query.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        FragmentManager fm = ((FragmentActivity) search).getSupportFragmentManager();
        HomeSteps.until("the venue is found", () -> shownNames(fm).contains("城南会展中心"));
        // Both places share the category, so the keyword 城南 must find 城南会展中心 and leave out 城北体育馆.
        assertEquals(List.of("城南会展中心"), shownNames(fm));
    }

    @Test
    public void scanningAMediaCodeOpensItsPageToFollowIt() throws Exception {
        // The new place's id is encoded into the QR text below and later checked among my follows.
        String id = server.media.addPlace("other", 2, "21", "城南会展中心").getString("_id");
        // Both location permissions are granted to the application before the launcher starts, so
        // the screens that follow start with them held.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity main = HomeSteps.startFromLauncher();
        TestSupport.click(main, R.id.bottom_media);
        TestSupport.click(main, R.id.iv_media_scan);
        Intent capture = TestSupport.next(5000);
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        // the camera is a device: the scanner hands back the decoded text as CaptureActivity does
        Intent decoded = new Intent().putExtra("addr", server.media.qrText(id));
        // Hands the decoded text to main as the result of the capture intent; main reacts by
        // starting the media's page.
        org.robolectric.Shadows.shadowOf(main).receiveResult(capture, Activity.RESULT_OK, decoded);
        Activity page = HomeSteps.start(TestSupport.next(10000));
        assertEquals(MediaBusinessActivity.class, page.getClass());
        // the media's page follows it on opening (flag_follow) and shows the media with its owner
        HomeSteps.until("followed", () -> server.media.follows.getOrDefault(me.uid, java.util.Map.of()).containsKey(id));
        // The owner shown in tv_media_company is the account name "other" the place was added
        // with.
        HomeSteps.until("its owner is shown", () -> "other".equals(((TextView) page.findViewById(R.id.tv_media_company)).getText().toString()));
    }

    @Test
    public void theMeTabListsMyMedia() throws Exception {
        // One place owned by me and one by another account in the same category; only mine may be
        // listed.
        server.media.addPlace(me.uid, 1, "11", "我的自媒体");
        server.media.addPlace("other", 1, "11", "别人的媒体");
        Activity main = HomeSteps.startFromLauncher();
        TestSupport.click(main, R.id.bottom_my);
        // Lets the me tab settle before its media entry is clicked.
        TestSupport.idle(200);
        TestSupport.click(main, R.id.rl_personal_media);
        Activity list = HomeSteps.start(TestSupport.next(5000));
        assertEquals(MediaListActivity.class, list.getClass());
        RecyclerView rv = list.findViewById(R.id.rv_media_list);
        // Waits until exactly one row is listed; if the other account's media showed as well, the
        // size would never be 1 and the wait would not pass.
        HomeSteps.until("my media listed", () -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);
        // Rows here are MediaListData, whose place carries the name.
        assertEquals("我的自媒体", ((MediaListData) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0)).getPlace().getName());
    }
}
