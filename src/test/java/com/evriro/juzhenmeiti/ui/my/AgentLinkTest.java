/*
 * Tests the me tab's agent screens: the list of media the account is agent of, creating a put link
 * from those media, a link's media list, remark and deletion, paging through links, and opening a
 * media's detail from either list. setUp gives another account three places, makes me agent of a
 * running cinema and of a place with state 1, and leaves the third unrelated, so each list can be
 * checked for what it must show and what it must leave out. Links are put into and read from
 * server.clients.links directly, and the screens are reached through MeTest.meTab and
 * TestSupport.tap.
 */
package com.evriro.juzhenmeiti.ui.my;

import static com.evriro.juzhenmeiti.TestSupport.open;
import static com.evriro.juzhenmeiti.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.ServerCore;

/** Acting as an agent: the media one is agent of, creating a put link from them and the list of put links. */
@RunWith(RobolectricTestRunner.class)
public class AgentLinkTest {
    ServerCore server;
    ServerCore.Account me;
    /**
     * The running place me is agent of; its id is what a newly created link must carry.
     */
    JSONObject cinema;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
        me = TestSupport.member(server, MeTest.PHONE, MeTest.PW);
        ServerCore.Account owner = server.accounts.createAccount("13900000009", "secret456");
        cinema = server.media.addPlace(owner.uid, 2, "1", "星光影院");
        server.clients.addAgent(cinema.getString("_id"), me.uid);
        JSONObject stopped = server.media.addPlace(owner.uid, 2, "1", "停业茶馆");
        // A place me is agent of but with state 1; the create screen must leave it out while the
        // cinema shows.
        stopped.put("state", 1);
        server.clients.addAgent(stopped.getString("_id"), me.uid);
        // A place me is not agent of, which the agent list must not show.
        server.media.addPlace(owner.uid, 2, "1", "别家酒店");
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    @Test
    public void createAPutLinkFromTheMediaIAmAgentOf() throws Exception {
        Activity agent = tap(MeTest.meTab(server), R.id.rl_personal_agent, "MyAgentActivity");
        // The agent list loads after the screen opens, so it is given time before rows are looked
        // up.
        TestSupport.idle(800);
        View agentList = agent.findViewById(R.id.rv_agent_list);
        assertNotNull(ClientsTest.row(agentList, "星光影院"));
        assertNull(ClientsTest.row(agentList, "别家酒店"));

        Activity links = tap(agent, R.id.ll_release_link, "PutLinkActivity");
        TestSupport.idle(800);
        Activity create = tap(links, R.id.rb_create_link, "CreateAgentLinkActivity");
        TestSupport.idle(1000);
        // the first tab lists the running venues one is agent of
        View media = create.findViewById(R.id.rv_media_data);
        assertNull(ClientsTest.row(media, "停业茶馆"));
        // rl_select in the row selects the media for the link; tapping the row's layout instead
        // opens its detail, as the last test does.
        ClientsTest.item(media, "星光影院").findViewById(R.id.rl_select).performClick();
        // the list sits in its refresh layout; the confirm button is beside that
        ((View) media.getParent().getParent()).findViewById(R.id.tv_confirm).performClick();
        // the open list of links gets the return and reloads
        TestSupport.returnsTo(links);

        // Exactly one link is stored: named for one venue, type 1, place_type 2, with the cinema
        // as its only place.
        assertEquals(1, server.clients.links.size());
        JSONObject link = server.clients.links.values().iterator().next();
        assertEquals("1个场所", link.getString("name"));
        assertEquals(1, link.getIntValue("type"));
        assertEquals(2, link.getIntValue("place_type"));
        assertEquals(cinema.getString("_id"), link.getJSONArray("place").getString(0));
        assertNotNull(ClientsTest.row(links.findViewById(R.id.rv_link_list), "1个场所"));
    }

    @Test
    public void aPutLinkTakesARemarkAndIsDeleted() throws Exception {
        // new JSONObject(true) builds fastjson's ordered form, keeping the fields in insertion
        // order.
        JSONObject link = new JSONObject(true);
        link.put("_id", "L1");
        link.put("owner", me.uid);
        link.put("name", "1个场所");
        link.put("desc", "");
        link.put("place", new com.alibaba.fastjson.JSONArray());
        link.getJSONArray("place").add(cinema.getString("_id"));
        link.put("type", 1);
        link.put("place_type", 2);
        link.put("created", 1L);
        link.put("timestamp", 1L);
        // Put straight into the server's links, so the list screen loads it on opening.
        server.clients.links.put("L1", link);
        Activity agent = tap(MeTest.meTab(server), R.id.rl_personal_agent, "MyAgentActivity");
        Activity links = tap(agent, R.id.ll_release_link, "PutLinkActivity");
        TestSupport.idle(800);
        View list = links.findViewById(R.id.rv_link_list);

        ClientsTest.item(list, "1个场所").findViewById(R.id.iv_more).performClick();
        // The row's more button opens a menu dialog; 媒体列表 starts the screen listing the link's
        // media.
        MeTest.clickDialogText("媒体列表");
        Activity media = open(TestSupport.nextScreen(3000));
        TestSupport.idle(800);
        // the link's venue shows once, not again among the further media
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) media.findViewById(R.id.rv_media_data)).getAdapter().getItemCount());

        ClientsTest.item(list, "1个场所").findViewById(R.id.iv_more).performClick();
        MeTest.clickDialogText("备注");
        // The remark dialog is the latest one shown.
        android.app.Dialog remark = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.TextView) remark.findViewById(R.id.et_input_remark)).setText("影院专用");
        remark.findViewById(R.id.tv_confirm).performClick();
        TestSupport.idle(500);
        // The server writes the remark into the same JSONObject put into links, so it is read from
        // link directly.
        assertEquals("影院专用", link.getString("desc"));

        ClientsTest.item(list, "1个场所").findViewById(R.id.iv_more).performClick();
        MeTest.clickDialogText("删除链接");
        // Deletion asks again, and 确定 confirms it.
        MeTest.clickDialogText("确定");
        TestSupport.idle(500);
        assertEquals(0, server.clients.links.size());
    }

    @Test
    public void putLinksBeyondTheFirstPageLoadOnPullUp() throws Exception {
        // 21 links, one more than the first page of 20, so the second load adds exactly one.
        for (int i = 1; i <= 21; i++) {
            JSONObject link = new JSONObject(true);
            link.put("_id", "L" + i);
            link.put("owner", me.uid);
            link.put("name", "链接" + i);
            link.put("desc", "");
            link.put("type", 1);
            link.put("place_type", 2);
            link.put("created", (long) i);
            link.put("timestamp", (long) i);
            server.clients.links.put("L" + i, link);
        }
        Activity agent = tap(MeTest.meTab(server), R.id.rl_personal_agent, "MyAgentActivity");
        Activity links = tap(agent, R.id.ll_release_link, "PutLinkActivity");
        androidx.recyclerview.widget.RecyclerView list = links.findViewById(R.id.rv_link_list);
        TestSupport.until("first page", () -> list.getAdapter().getItemCount() == 20);
        // the list's refresh layout takes a pull-up and calls the screen back for the next page
        com.codefew.UnaversalRefreshLayout refresh = links.findViewById(R.id.unaversalRefreshLayout);
        // The refresh layout must have auto load-more on, or a pull-up would not ask for the next
        // page.
        assertTrue("load-more is off", refresh.autoLoadMore());
        ((com.codefew.listener.OnLoadMoreListener) links).onLoadMore(refresh);
        TestSupport.until("second page", () -> list.getAdapter().getItemCount() == 21);
    }

    @Test
    public void aMediaIAmAgentOfOpensItsDetail() throws Exception {
        Activity agent = tap(MeTest.meTab(server), R.id.rl_personal_agent, "MyAgentActivity");
        TestSupport.idle(800);
        // Tapping a row of the agent list starts the media's detail, which nextScreen waits for.
        ClientsTest.item(agent.findViewById(R.id.rv_agent_list), "星光影院").performClick();
        Activity detail = open(TestSupport.nextScreen(3000));
        TestSupport.until("detail", () -> "星光影院".equals(MeTest.text(detail, R.id.tv_media_name)));
        // the owner's name as the media shows it
        assertEquals(cinema.getJSONObject("author").getString("full_name"), MeTest.text(detail, R.id.tv_media_author));
    }

    @Test
    public void aMediaOfTheNewLinkOpensItsDetail() throws Exception {
        Activity agent = tap(MeTest.meTab(server), R.id.rl_personal_agent, "MyAgentActivity");
        TestSupport.idle(800);
        Activity links = tap(agent, R.id.ll_release_link, "PutLinkActivity");
        TestSupport.idle(800);
        Activity create = tap(links, R.id.rb_create_link, "CreateAgentLinkActivity");
        TestSupport.idle(1000);
        // Tapping the row's layout, not its rl_select, opens the media's detail from the create
        // screen.
        ClientsTest.item(create.findViewById(R.id.rv_media_data), "星光影院").findViewById(R.id.layout).performClick();
        Activity detail = open(TestSupport.nextScreen(3000));
        TestSupport.until("detail", () -> "星光影院".equals(MeTest.text(detail, R.id.tv_media_name)));
    }
}
