/*
 * Checks that moving a channel in the channel dialog saves the new order for the user on the
 * server and reorders the home tabs at once. The test opens the dialog from the title's more
 * button and finds it as a child fragment of the home fragment. It switches on sorting, moves an
 * item by calling onItemMoved directly rather than dragging, then confirms and leaves. The
 * server's classOrder map and the ViewPager's titles are compared.
 */
package com.evriro.juzhenmeiti.ui.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.widget.select_label.ChannelDialogFragment;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.ServerCore;

/** Reordering the home channels in the channel dialog: the new order is saved for the user and the tabs show it. */
@RunWith(RobolectricTestRunner.class)
public class ChannelOrderTest {
    ServerCore server;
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

    @Test
    public void aMovedChannelKeepsItsNewPlace() throws Exception {
        Activity main = HomeSteps.startFromLauncher();
        // The dialog lists channels, so they must have loaded first.
        HomeSteps.until("channels", () -> HomeFeedTest.shownList(main).getDataList().size() > 0);
        TestSupport.click(main, R.id.iv_title_more);
        // The home tab's fragment is the activity's first fragment; the channel dialog is shown
        // through its child manager under the tag "CHANNEL".
        Fragment home = ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0);
        HomeSteps.until("channel dialog", () -> home.getChildFragmentManager().findFragmentByTag("CHANNEL") != null);
        TestSupport.idle(100);
        ChannelDialogFragment dialog = (ChannelDialogFragment) home.getChildFragmentManager().findFragmentByTag("CHANNEL");
        android.view.View view = dialog.getDialog().getWindow().getDecorView();
        // onItemMoved only reorders once sort mode is on, so 排序 is tapped first and 完成 after the
        // move.
        HomeSteps.clickText(view, "排序");
        // the heading, the two fixed channels (推荐, 关注), then the movable ones: 资讯 dragged behind 活动
        dialog.onItemMoved(4, 3);
        HomeSteps.clickText(view, "完成");
        view.findViewById(R.id.iv_class_edit_back).performClick();
        // Leaving the dialog sends the order; the wait lasts until the server has an entry for
        // this uid.
        HomeSteps.until("order saved", () -> server.home.classOrder.get(account.uid) != null);
        List<String> order = server.home.classOrder.get(account.uid);
        // Class "2" (活动) now comes before "1" (资讯); the list is the failure message.
        assertTrue(order.toString(), order.indexOf("2") >= 0 && order.indexOf("2") < order.indexOf("1"));
        // the home tabs show the new order at once
        androidx.viewpager.widget.ViewPager tabs = main.findViewById(R.id.viewpager_home_class);
        HomeSteps.until("tabs in the new order", () -> tabTitles(tabs).indexOf("活动") >= 0
                && tabTitles(tabs).indexOf("活动") < tabTitles(tabs).indexOf("资讯"));
    }

    /**
     * Reads every page title from the pager's adapter; String.valueOf turns a null title into
     * "null" instead of throwing.
     */
    static List<String> tabTitles(androidx.viewpager.widget.ViewPager tabs) {
        List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < tabs.getAdapter().getCount(); i++) titles.add(String.valueOf(tabs.getAdapter().getPageTitle(i)));
        return titles;
    }
}
