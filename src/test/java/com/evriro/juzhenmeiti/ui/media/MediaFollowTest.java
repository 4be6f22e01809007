/*
 * Robolectric tests for the media tab's follow list and the pages it opens. They cover a media's
 * business page with its contents and notices, the official notices page, background change, the
 * detail's pin and unfollow menu, and the follow, pin and unfollow rules checked by calling the
 * presenters directly. Tests seed places, follows, notices and contents on the test server, then
 * drive the UI by finding views by their shown text and waiting with HomeSteps.until. The
 * presenter tests attach recorder views, Seen and DetailSeen, which turn each callback into a
 * string for comparison. The main field is set by openFollowedPage and by one test directly, and
 * later steps read it.
 */
package com.evriro.juzhenmeiti.ui.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.network.bean.HomeMediaData;
import com.evriro.juzhenmeiti.network.bean.MediaDetailViewData;
import com.evriro.juzhenmeiti.ui.business.media.MediaBusinessActivity;
import com.evriro.juzhenmeiti.ui.business.media.OfficialMediaBusinessActivity;
import com.evriro.juzhenmeiti.ui.home.HomeSteps;
import com.evriro.juzhenmeiti.ui.media.follow.FollowMediaAdapter;
import com.evriro.juzhenmeiti.ui.media.follow.FollowMediaFragment;
import com.evriro.juzhenmeiti.ui.my.media.detail.MediaDetailActivity;
import com.evriro.juzhenmeiti.widget.WrapAdapter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import media.detail.MediaDetailPresenter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.ServerCore;

/** The followed media in the media tab, a media's public page, pinning and unfollowing it from its detail. */
@RunWith(RobolectricTestRunner.class)
public class MediaFollowTest {
    ServerCore server;
    /**
     * The logged-in account; its uid keys this user's follows on the server.
     */
    ServerCore.Account me;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
        me = HomeSteps.logIn(server);
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    /** The view under root showing exactly text, or null. */
    static View findText(View root, String text) {
        // Only a TextView whose whole text equals text and which is shown matches; partial matches
        // and hidden views are skipped.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            // The search is depth-first in child order, and the first match wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the view showing text (its nearest clickable ancestor) in the activity's window. */
    static void tapText(Activity a, String text) throws InterruptedException {
        View root = a.getWindow().getDecorView();
        // The text may arrive asynchronously, so the search waits until it appears.
        HomeSteps.until("\"" + text + "\" is shown", () -> findText(root, text) != null);
        // Climbs while the view is not clickable and its parent is a View; if no ancestor is
        // clickable, the last View reached is clicked.
        View v = findText(root, text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    static FollowMediaFragment followTab(Activity main) {
        // Searches the media tab's fragments for the follow list that already has a view.
        FragmentManager fm = MediaBrowseTest.mediaTab(main);
        for (Fragment f : fm.getFragments()) {
            if (f instanceof FollowMediaFragment && f.getView() != null) return (FollowMediaFragment) f;
        }
        throw new AssertionError("no follow tab");
    }

    static FollowMediaAdapter followList(Activity main) {
        RecyclerView rv = followTab(main).getView().findViewById(R.id.rv_content_list);
        // Unwraps the WrapAdapter to reach the FollowMediaAdapter.
        return (FollowMediaAdapter) ((WrapAdapter<?>) rv.getAdapter()).getAdapter();
    }

    static List<String> names(FollowMediaAdapter adapter) {
        List<String> names = new ArrayList<>();
        // A null media list gives an empty list of names.
        if (adapter.getMediaList() != null) for (HomeMediaData d : adapter.getMediaList()) names.add(d.getPlace().getName());
        return names;
    }

    Activity main;

    /** The launcher, the media tab's follow list, and the page of the followed media named name. */
    Activity openFollowedPage(String name) throws Exception {
        main = HomeSteps.startFromLauncher();
        TestSupport.click(main, R.id.bottom_media);
        FollowMediaAdapter adapter = followList(main);
        HomeSteps.until(name + " is listed", () -> names(adapter).contains(name));
        // Scrolls to the name's index plus one, since the wrapped list has one extra leading row,
        // so the row is laid out before tapText looks for it.
        RecyclerView rv = main.findViewById(R.id.viewpager_media_home_class).findViewById(R.id.rv_content_list);
        rv.scrollToPosition(names(adapter).indexOf(name) + 1);
        tapText(main, name);
        // Takes the next started intent, starts it, and settles before returning the page.
        Activity page = HomeSteps.start(TestSupport.nextScreen(5000));
        TestSupport.settle();
        return page;
    }

    Map<String, JSONObject> myFollows() {
        // This user's follows, keyed by place id; an empty map if the user has none.
        return server.media.follows.getOrDefault(me.uid, Map.of());
    }

    @Test
    public void theFollowTabListsFollowedMediaAndOpensTheirPageWithTheirNotices() throws Exception {
        // Both places belong to "other", but only the first is followed.
        String id = server.media.addPlace("other", 2, "21", "城南会展中心").getString("_id");
        server.media.addPlace("other", 2, "21", "城北体育馆");
        server.media.follow(me.uid, id);
        server.media.addNotice(id, "周末开馆通知");
        // Two contents in class 3 are tied to this place, so its content tab must list exactly 2
        // and not the whole feed.
        for (int i = 0; i < 2; i++) {
            server.HomeApi.Content c = new server.HomeApi.Content();
            c.classId = "3";
            c.title = "开馆活动" + i;
            c.places.add(id);
            server.home.addContent(c);
        }
        Activity page = openFollowedPage("城南会展中心");
        assertEquals(MediaBusinessActivity.class, page.getClass());
        assertEquals("城南会展中心", ((TextView) page.findViewById(R.id.tv_media_name)).getText().toString());
        // The single follow above must show as a follower count of "1".
        HomeSteps.until("its followers counted", () -> "1".equals(((TextView) page.findViewById(R.id.tv_media_follow)).getText().toString()));
        // the content tab lists what was released into this media, not the whole feed; the notices are the next tab
        RecyclerView rv = page.findViewById(R.id.rv_content_list);
        com.evriro.juzhenmeiti.ui.home.content.HomeContentAdapter contents =
                (com.evriro.juzhenmeiti.ui.home.content.HomeContentAdapter) ((WrapAdapter<?>) rv.getAdapter()).getAdapter();
        HomeSteps.until("the media's contents listed", () -> contents.getDataList().size() == 2);
        // The notices sit under the 动态 tab, which must be tapped before they are read.
        tapText(page, "动态");
        assertEquals(List.of("周末开馆通知"), notices(page));
    }

    @Test
    public void aRecreatedMediaPageStillListsItsContents() throws Exception {
        String id = server.media.addPlace("other", 2, "21", "城南会展中心").getString("_id");
        server.media.follow(me.uid, id);
        server.HomeApi.Content c = new server.HomeApi.Content();
        c.classId = "3";
        c.title = "开馆活动";
        c.places.add(id);
        server.home.addContent(c);
        main = HomeSteps.startFromLauncher();
        TestSupport.click(main, R.id.bottom_media);
        HomeSteps.until("the media is listed", () -> names(followList(main)).contains("城南会展中心"));
        tapText(main, "城南会展中心");
        org.robolectric.android.controller.ActivityController<MediaBusinessActivity> page =
                org.robolectric.Robolectric.buildActivity(MediaBusinessActivity.class, TestSupport.nextScreen(5000)).setup();
        TestSupport.settle();
        // the system recreates the page (a rotation): the content tab loads the media's contents again
        page.recreate();
        RecyclerView rv = page.get().findViewById(R.id.rv_content_list);
        com.evriro.juzhenmeiti.ui.home.content.HomeContentAdapter contents =
                (com.evriro.juzhenmeiti.ui.home.content.HomeContentAdapter) ((WrapAdapter<?>) rv.getAdapter()).getAdapter();
        // Waits on the adapter of the recreated page's list, which must load its one content
        // again.
        HomeSteps.until("the media's contents listed", () -> contents.getDataList().size() == 1);
    }

    @Test
    public void anOfficialMediaOpensItsNoticesPage() throws Exception {
        // A place created with 0 and "01", where the other tests use 2 and "21", opens
        // OfficialMediaBusinessActivity.
        String id = server.media.addPlace("other", 0, "01", "平台公告").getString("_id");
        server.media.follow(me.uid, id);
        server.media.addNotice(id, "系统维护通知");
        Activity page = openFollowedPage("平台公告");
        assertEquals(OfficialMediaBusinessActivity.class, page.getClass());
        assertEquals(List.of("系统维护通知"), notices(page));
    }

    @Test
    public void aPullDownAndALoadMoreWithMediaListedEachEndTheirSpinner() throws Exception {
        // Twenty-five follows, so the first page holds 20 and a load-more has 5 left to fetch.
        for (int i = 0; i < 25; i++) server.media.follow(me.uid, server.media.addPlace("other", 2, "21", "场馆" + i).getString("_id"));
        Activity main = HomeSteps.startFromLauncher();
        TestSupport.click(main, R.id.bottom_media);
        HomeSteps.until("the first page listed", () -> names(followList(main)).size() == 20);
        com.codefew.UnaversalRefreshLayout refresh = followTab(main).getView().findViewById(R.id.unaversalRefreshLayout);
        HomeSteps.pull(refresh);
        // The pull's refresh must end before load-more is tried.
        HomeSteps.until("the refresh ended", () -> refresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        // autoLoadMore must report that it started a load; the wait below then needs its spinner
        // to end too.
        assertTrue("load-more is off", refresh.autoLoadMore());
        HomeSteps.until("the load-more ended", () -> refresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
    }

    /** The titles the notices tab of a media's page shows, once it has loaded. */
    static List<String> notices(Activity page) throws InterruptedException {
        RecyclerView rv = page.findViewById(R.id.rv_media_notify_list);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = ((WrapAdapter) rv.getAdapter()).getAdapter();
        // Waits until at least one notice is present.
        HomeSteps.until("the notices loaded", () -> adapter.getItemCount() > 0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row is bound into a new view holder outside the list's layout, so every row can
            // be read even if it is off screen.
            RecyclerView.ViewHolder row = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            titles.add(((TextView) row.itemView.findViewById(R.id.tv_release_notify_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void theOwnerChangesTheBackgroundOfTheirMediaPage() throws Exception {
        // The place is owned by this user, which is why the change-background control must be
        // visible.
        String id = server.media.addPlace(me.uid, 2, "21", "我的会展中心").getString("_id");
        server.media.follow(me.uid, id);
        Activity page = openFollowedPage("我的会展中心");
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_change_bg).getVisibility());
        TestSupport.click(page, R.id.tv_change_bg);
        android.app.Dialog bg = HomeSteps.dialog(app.dialog.MediaBgDialog.class);
        RecyclerView covers = bg.findViewById(R.id.rv_media_bg);
        // Two backgrounds are offered; choosing index 1 must save the cover "cover/place_bg2.png"
        // and close the dialog.
        HomeSteps.until("the backgrounds are shown", () -> covers.getChildCount() == 2);
        covers.getChildAt(1).findViewById(R.id.iv_media_bg).performClick();
        bg.findViewById(R.id.sure).performClick();
        HomeSteps.until("the background is saved", () -> "cover/place_bg2.png".equals(server.media.places.get(id).getString("cover")));
        HomeSteps.until("the dialog closed", () -> !bg.isShowing());
    }

    /** The page's media info opens the media's detail, whose more menu pins and unfollows it. */
    Activity openDetail(String name) throws Exception {
        Activity page = openFollowedPage(name);
        TestSupport.click(page, R.id.cl_media_info);
        Activity detail = HomeSteps.start(TestSupport.nextScreen(5000));
        // Tapping the media info block must open MediaDetailActivity, and its more button must be
        // visible.
        assertEquals(MediaDetailActivity.class, detail.getClass());
        HomeSteps.until("the detail is shown", () -> name.equals(((TextView) detail.findViewById(R.id.tv_media_name)).getText().toString()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_media_more).getVisibility());
        return detail;
    }

    @Test
    public void pinningAMediaFromItsDetail() throws Exception {
        String id = server.media.addPlace("other", 2, "21", "城南会展中心").getString("_id");
        server.media.follow(me.uid, id);
        // The first follow is backdated by 60_000 ms, making the second follow newer, so the list
        // shows 城北体育馆 before 城南会展中心.
        myFollows().get(id).put("created", System.currentTimeMillis() - 60_000);
        server.media.follow(me.uid, server.media.addPlace("other", 2, "21", "城北体育馆").getString("_id"));
        Activity detail = openDetail("城南会展中心");
        assertEquals(List.of("城北体育馆", "城南会展中心"), names(followList(main)));
        TestSupport.click(detail, R.id.iv_media_more);
        // Toasts are cleared so the wait below sees only the pin's answer.
        org.robolectric.shadows.ShadowToast.reset();
        tapText(detail, "置顶");
        HomeSteps.until("the pin is answered", () -> TestSupport.toast() != null);
        assertEquals(1, myFollows().get(id).getIntValue("top"));
        // a pull on the follow tab brings what changed since its last load: the pinned media goes first
        HomeSteps.pull(followTab(main).getView().findViewById(R.id.unaversalRefreshLayout));
        // Once pinned, 城南会展中心 moves ahead of the newer follow.
        HomeSteps.until("pinned first", () -> names(followList(main)).equals(List.of("城南会展中心", "城北体育馆")));
        // the menu now offers the opposite, which unpins it
        TestSupport.click(detail, R.id.iv_media_more);
        tapText(detail, "取消置顶");
        // After unpinning, the server record's top goes back to 0.
        HomeSteps.until("unpinned", () -> myFollows().get(id).getIntValue("top") == 0);
        // closed and started again, the follow tab shows its kept list and brings the unpin since
        app.util2.AppHolder.getInstance().finishAll();
        while (TestSupport.next(50) != null) { } // what the first start still asked for (its permissions)
        Activity again = HomeSteps.startFromLauncher();
        TestSupport.click(again, R.id.bottom_media);
        // With the pin gone, the newer follow is listed first again.
        HomeSteps.until("back in place", () -> names(followList(again)).equals(List.of("城北体育馆", "城南会展中心")));
    }

    @Test
    public void unfollowingAMediaAfterConfirmingReturnsToTheMediaTab() throws Exception {
        String id = server.media.addPlace("other", 2, "21", "城南会展中心").getString("_id");
        server.media.follow(me.uid, id);
        Activity detail = openDetail("城南会展中心");
        TestSupport.click(detail, R.id.iv_media_more);
        tapText(detail, "取消关注");
        // The confirm dialog is found by its 不再关注 button.
        android.app.Dialog confirm = dialogWith("不再关注");
        // the left button keeps the follow
        tapText(confirm, "仍然关注");
        assertFalse(confirm.isShowing());
        // 仍然关注 closes the dialog and keeps the follow on the server.
        assertTrue(myFollows().containsKey(id));
        TestSupport.click(detail, R.id.iv_media_more);
        tapText(detail, "取消关注");
        tapText(dialogWith("不再关注"), "不再关注");
        // Confirming returns to main with flag "media", removes the follow and drops the place's
        // user count to "0".
        assertEquals("media", TestSupport.returnsTo(main).getStringExtra("flag"));
        assertFalse(myFollows().containsKey(id));
        assertEquals("0", server.media.places.get(id).getJSONObject("num").getString("user"));
        // the follow tab drops it
        HomeSteps.until("no longer listed", () -> !names(followList(main)).contains("城南会展中心"));
    }

    /** The showing dialog that shows text. */
    static android.app.Dialog dialogWith(String text) throws InterruptedException {
        // A one-element array lets the lambda store its result; if several dialogs match, the last
        // one in the shown list wins.
        android.app.Dialog[] found = new android.app.Dialog[1];
        HomeSteps.until("a dialog shows \"" + text + "\"", () -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && findText(d.getWindow().getDecorView(), text) != null) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static void tapText(android.app.Dialog d, String text) throws InterruptedException {
        // Unlike the Activity version, this clicks the matching view itself without climbing to a
        // clickable ancestor.
        View root = d.getWindow().getDecorView();
        HomeSteps.until("\"" + text + "\" is shown", () -> findText(root, text) != null);
        findText(root, text).performClick();
    }

    /** What the follow call reports to the media's page. */
    static class Seen implements media.detail.MediaDetailView {
        /**
         * Callbacks are recorded in call order; dismissLoading is left out, so it never ends a
         * wait.
         */
        final List<String> calls = new ArrayList<>();
        @Override public void showMediaDetail(com.evriro.juzhenmeiti.network.bean.MediaDetailBean.DataBean detail) { calls.add("detail"); }
        @Override public void showError(String msg) { calls.add("error " + msg); }
        @Override public void showErrorState(Integer state) { calls.add("state " + state); }
        @Override public void showMediaDetailView(MediaDetailViewData media) { calls.add("view"); }
        @Override public void showFollowSuccess() { calls.add("followed"); }
        @Override public void showFollowMessage(String msg) { calls.add("message " + msg); }
        @Override public void showFollowStatus(String msg) { calls.add("status " + msg); }
        @Override public void showWarning(String msg) { calls.add("warning " + msg); }
        @Override public void dismissLoading() {}
        @Override public void showToast(String msg) { calls.add("toast " + msg); }
    }

    List<String> follow(String id) throws InterruptedException {
        Seen seen = new Seen();
        MediaDetailPresenter presenter = new MediaDetailPresenter();
        // The presenter is attached with the application context and the recorder as its view.
        presenter.attachView(RuntimeEnvironment.getApplication(), seen);
        presenter.follow(id, null, "0,0");
        // Returns the recorder's list as soon as it holds at least one call.
        HomeSteps.until("the follow answered", () -> !seen.calls.isEmpty());
        return seen.calls;
    }

    @Test
    public void followRules() throws Exception {
        String id = server.media.addPlace("other", 2, "21", "城南会展中心").getString("_id");
        JSONObject stopped = server.media.addPlace("other", 2, "21", "旧馆");
        stopped.put("state", 2);
        // a first follow succeeds and reloads the full detail; a second one tells it is followed already
        assertEquals(List.of("followed", "state 0"), follow(id));
        assertEquals(List.of("status 已关注"), follow(id));
        // Following twice still leaves one follow.
        assertEquals(1, myFollows().size());
        // a stopped media warns (the page shows its stop state) and is not followed
        assertEquals(List.of("warning 该媒体已停用"), follow(stopped.getString("_id")));
        // an unknown one shows the server's message
        assertEquals(List.of("message 媒体不存在"), follow("p999"));
        // Neither failed follow added one.
        assertEquals(1, myFollows().size());
    }

    /** What the detail's pin and unfollow calls report to it. */
    static class DetailSeen implements app.mvp.MediaDetailView {
        final List<String> calls = new ArrayList<>();
        /**
         * The pin state is recorded as "pinned true" or "pinned false".
         */
        @Override public void showMediaStatus(boolean enabled) { calls.add("pinned " + enabled); }
        @Override public void showMediaView(String data) {}
        @Override public void showMediaTypes(ArrayList<com.evriro.juzhenmeiti.network.bean.MediasTypeData> data) {}
        @Override public void showError(String msg) { calls.add("error " + msg); }
        @Override public void showSuccess() { calls.add("unfollowed"); }
        @Override public void showReleaseSuccess() {}
        @Override public void showMediaDetail(com.evriro.juzhenmeiti.network.bean.MediaDetailBean.DataBean data) {}
        @Override public void showMediaDetailView(MediaDetailViewData data) {}
        @Override public void dismissLoading() {}
        @Override public void showToast(String msg) { calls.add("toast " + msg); }
    }

    List<String> detailCall(java.util.function.Consumer<app.mvp.MediaPresenter> call) throws InterruptedException {
        DetailSeen seen = new DetailSeen();
        call.accept(new app.mvp.MediaPresenter(RuntimeEnvironment.getApplication(), seen));
        // A call counts as answered only once a toast is recorded; earlier entries such as "pinned
        // true" come back with it, at index 0.
        HomeSteps.until("the call answered", () -> seen.calls.stream().anyMatch(c -> c.startsWith("toast")));
        return seen.calls;
    }

    @Test
    public void pinAndUnfollowRules() throws Exception {
        String id = server.media.addPlace("other", 2, "21", "城南会展中心").getString("_id");
        // not followed: neither pinning nor unfollowing changes anything, the server's message is shown
        assertEquals(List.of("toast 未关注该媒体"), detailCall(p -> p.pinMedia(id)));
        assertEquals(List.of("toast 未关注该媒体"), detailCall(p -> p.removeMedia(id)));
        server.media.follow(me.uid, id);
        assertEquals("pinned true", detailCall(p -> p.pinMedia(id)).get(0));
        assertEquals(1, myFollows().get(id).getIntValue("top"));
        assertEquals("pinned false", detailCall(p -> p.unpinMedia(id)).get(0));
        assertEquals(0, myFollows().get(id).getIntValue("top"));
        assertEquals("unfollowed", detailCall(p -> p.removeMedia(id)).get(0));
        // Unfollowing removes the place from this user's follows.
        assertNull(myFollows().get(id));

        // the follow tab's order: pinned first, then the newest follow; one row per media, the fresh copy kept
        ArrayList<HomeMediaData> rows = new ArrayList<>(List.of(row("p1", "新", "3", 0), row("p2", "置顶", "1", 1),
                row("p3", "旧", "2", 0), row("p1", "新（旧副本）", "3", 0)));
        // The rows are deduped and then sorted again with HomeMediaData's own ordering. The top 1
        // row comes first, then higher order before lower: 置顶, then 新 (order "3"), then 旧 (order
        // "2"). The second p1 row is dropped, leaving 新.
        ArrayList<HomeMediaData> shown = FollowMediaFragment.sortAndDedupe(rows);
        java.util.Collections.sort(shown);
        List<String> order = new ArrayList<>();
        for (HomeMediaData d : shown) order.add(d.getPlace().getName());
        assertEquals(List.of("置顶", "新", "旧"), order);
    }

    /**
     * Builds a follow row with only a place id, a name, an order kept as text and a top flag set.
     */
    static HomeMediaData row(String placeId, String name, String order, int top) {
        com.evriro.juzhenmeiti.network.bean.PlaceBean place = new com.evriro.juzhenmeiti.network.bean.PlaceBean();
        place.set_id(placeId);
        place.setName(name);
        HomeMediaData d = new HomeMediaData();
        d.setPlace(place);
        d.setOrder(order);
        d.setTop(top);
        return d;
    }
}
