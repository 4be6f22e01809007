/*
 * Drives the search, reading-history and collections screens under Robolectric against a
 * ServerCore server that each test starts fresh and logs into. setUp starts the server, loads the
 * start data and logs in, in that order. Tests seed the server's home.history and home.favs lists,
 * which are keyed by account.uid, and open screens by tapping. They read back what is listed
 * through titles, which walks the view tree to the visible HomeContentAdapter. Screens load
 * asynchronously, so checks poll with HomeSteps.until and compare both the server's lists and the
 * screen's.
 */
package com.evriro.juzhenmeiti.ui.search;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.ui.home.HomeSteps;
import com.evriro.juzhenmeiti.ui.home.content.HomeContentAdapter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.ServerCore;

/** Searching contents, the reading history (search, delete, clear) and the collections (delete, clear). */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Kept in a field so tests can seed and read the server's home.history and home.favs maps
     * directly.
     */
    ServerCore server;
    ServerCore.Account account;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
        // logIn runs last because it needs the started server and the loaded start data.
        account = HomeSteps.logIn(server);
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    /** The contents listed on the screen (the page shown of its pager, if any). */
    static List<String> titles(Activity a) {
        List<String> out = new ArrayList<>();
        // Walking from the decor view covers every RecyclerView in the window, not only those in
        // the content view.
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A RecyclerView with an adapter ends the walk: its children are never visited, so a list
        // nested inside it is not collected.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            RecyclerView.Adapter<?> ad = ((RecyclerView) v).getAdapter();
            // A WrapAdapter is unwrapped one level, so the HomeContentAdapter it holds is still
            // found.
            if (ad instanceof com.evriro.juzhenmeiti.widget.WrapAdapter) ad = ((com.evriro.juzhenmeiti.widget.WrapAdapter<?>) ad).getAdapter();
            // isShown skips lists in hidden views, such as pager pages not on screen, so only the
            // page shown contributes titles.
            if (ad instanceof HomeContentAdapter && v.isShown()) {
                for (com.evriro.juzhenmeiti.network.bean.HomeClassContentData d : ((HomeContentAdapter) ad).getDataList()) {
                    // A row that has a contract takes its title from the contract's content,
                    // otherwise from its own content.
                    out.add((d.getContract() != null ? d.getContract() : d).getContent().getTitle());
                }
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    static String titlesIn(View v) {
        // A TextView returns its text; a group joins its children's results, each followed by '|'.
        // Callers only use contains on the result, to find the row that holds a title.
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(titlesIn(((ViewGroup) v).getChildAt(i))).append('|');
        return b.toString();
    }

    static void search(Activity searchScreen, String key) {
        EditText box = searchScreen.findViewById(R.id.et_search_content);
        box.setText(key);
        // IME_ACTION_SEARCH runs the search the way the keyboard's search key would, right after
        // the text is set.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static Activity meTab() throws Exception {
        Activity main = HomeSteps.startFromLauncher();
        TestSupport.click(main, R.id.bottom_my);
        // Gives the tab switch 200 ms before the caller taps an item on the me tab.
        TestSupport.idle(200);
        return main;
    }

    @Test
    public void searchFindsTheContentsWithTheKeyInTheTitle() throws Exception {
        Activity main = HomeSteps.startFromLauncher();
        Activity s = TestSupport.tap(main, R.id.tv_home_search, "SearchActivity");
        // nothing found: the empty page
        search(s, "没有这样的标题");
        HomeSteps.until("none found", () -> s.findViewById(R.id.ll_no_message).isShown());
        // The empty page holds no listed contents, so titles finds none.
        assertEquals(0, titles(s).size());
        search(s, "资讯2");
        // 资讯2 and 资讯20..29, newest first
        HomeSteps.until("found", () -> titles(s).size() == 11);
        assertEquals("资讯2", titles(s).get(0));
    }

    @Test
    public void historyIsSearchedDeletedAndCleared() throws Exception {
        // what the user has read, newest first (the stand-in records each content opened)
        server.home.history.put(account.uid, new ArrayList<>(Arrays.asList("c3", "c2", "c1")));
        Activity history = TestSupport.tap(meTab(), R.id.rl_personal_history, "MyHistoryActivity");
        // The history loads asynchronously, so the list is polled until it matches the seeded
        // order, with c3 first.
        HomeSteps.until("history", () -> titles(history).equals(Arrays.asList("资讯3", "资讯2", "资讯1")));

        Activity s = TestSupport.tap(history, R.id.iv_search, "SearchActivity");
        search(s, "资讯2");
        HomeSteps.until("found", () -> titles(s).equals(Arrays.asList("资讯2")));
        // Finishing the search screen returns to the history screen for the edit steps.
        s.finish();

        TestSupport.click(history, R.id.tv_my_history_edit);
        // nothing chosen: nothing to delete
        TestSupport.click(history, R.id.tv_my_history_delete);
        // Delete with no box checked is answered only with the select_collection toast.
        assertEquals(history.getString(R.string.select_collection), TestSupport.toast());
        RecyclerView list = history.findViewById(R.id.rv_my_history_item);
        // The list is laid out so its rows exist as child views before the loop reads them.
        HomeSteps.layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only the row showing 资讯1 is checked, so the deletion should leave c3 and c2.
            if (titlesIn(list.getChildAt(i)).contains("资讯1")) list.getChildAt(i).findViewById(R.id.cb_check_item).performClick();
        }
        TestSupport.click(history, R.id.tv_my_history_delete);
        // Deleting needs the dialog's confirm. The server list is polled because the request
        // completes asynchronously.
        HomeSteps.clickText(HomeSteps.lastDialog(), "删除");
        HomeSteps.until("deleted", () -> server.home.history.get(account.uid).equals(Arrays.asList("c3", "c2")));
        HomeSteps.until("list", () -> titles(history).equals(Arrays.asList("资讯3", "资讯2")));

        // Clearing needs no checked boxes, only its own confirm dialog, and empties both the
        // server list and the screen.
        TestSupport.click(history, R.id.tv_delete_all);
        HomeSteps.clickText(HomeSteps.lastDialog(), "清空");
        HomeSteps.until("cleared", () -> server.home.history.get(account.uid).isEmpty());
        HomeSteps.until("list empty", () -> titles(history).isEmpty());
    }

    @Test
    public void collectionsAreListedDeletedAndCleared() throws Exception {
        server.home.favs.put(account.uid, new ArrayList<>(Arrays.asList("c6", "c5", "c4")));
        Activity collections = TestSupport.tap(meTab(), R.id.rl_personal_collection, "MyCollectionActivity");
        HomeSteps.until("collections", () -> titles(collections).equals(Arrays.asList("资讯6", "资讯5", "资讯4")));

        TestSupport.click(collections, R.id.tv_my_collection_edit);
        RecyclerView list = collections.findViewById(R.id.rv_my_collection_item);
        HomeSteps.layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Here the test is reversed: every row except 资讯5 is checked, so two entries go at
            // once and only c5 remains.
            if (!titlesIn(list.getChildAt(i)).contains("资讯5")) list.getChildAt(i).findViewById(R.id.cb_check_item).performClick();
        }
        TestSupport.click(collections, R.id.tv_delete_collection);
        HomeSteps.clickText(HomeSteps.lastDialog(), "删除");
        HomeSteps.until("deleted", () -> server.home.favs.get(account.uid).equals(Arrays.asList("c5")));
        HomeSteps.until("list", () -> titles(collections).equals(Arrays.asList("资讯5")));
        TestSupport.click(collections, R.id.tv_delete_all);
        HomeSteps.clickText(HomeSteps.lastDialog(), "清空");
        HomeSteps.until("cleared", () -> server.home.favs.get(account.uid).isEmpty());
        HomeSteps.until("list empty", () -> titles(collections).isEmpty());
    }

    @Test
    public void historyListsExactlyTheContentsOpenedNewestFirst() throws Exception {
        Activity main = HomeSteps.startFromLauncher();
        Activity first = HomeSteps.openFromFeed(main, 0, "ContentDetailActivity");
        TestSupport.settle();
        // Finishing the first detail returns to the feed, so the second item is opened from the
        // same main screen.
        first.finish();
        // Feed row 4 is c5, so history should read c5 then c1, newest first.
        HomeSteps.openFromFeed(main, 4, "ContentDetailActivity");
        TestSupport.settle();
        // the feed bound (and preloaded) more rows than the two opened
        assertEquals(Arrays.asList("c5", "c1"), server.home.history.get(account.uid));

        TestSupport.click(main, R.id.bottom_my);
        TestSupport.idle(200);
        Activity history = TestSupport.tap(main, R.id.rl_personal_history, "MyHistoryActivity");
        // The history screen lists the same two contents, in the server's order.
        HomeSteps.until("history", () -> titles(history).equals(Arrays.asList("资讯5", "资讯1")));
    }
}
