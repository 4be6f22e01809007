/*
 * Checks the message centre: the list shows seeded messages, opening one shows it on its own
 * screen, and the list then draws it as read. Messages are put straight into server.me before
 * login, and the list helpers come from ClientsTest.
 */
package com.evriro.juzhenmeiti.ui.my;

import static com.evriro.juzhenmeiti.TestSupport.open;
import static com.evriro.juzhenmeiti.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.ServerCore;

/**
 * Reading one's messages. (Under Robolectric the opened screen gets the list's own MessageData object, which the
 * list marks read as it opens it, so the read request the screen sends for unread ones is not seen here.)
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    ServerCore server;
    ServerCore.Account me;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
        me = TestSupport.member(server, MeTest.PHONE, MeTest.PW);
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    @Test
    public void openingAMessageShowsItAndMarksItRead() throws Exception {
        // Two messages of different kinds; only the second one's id is kept for the final check.
        server.me.send(me.uid, 3, "维护通知", "今晚维护");
        String id = server.me.send(me.uid, 0, "系统通知", "欢迎使用");
        Activity messages = tap(MeTest.meTab(server), R.id.rl_personal_message, "MyMessageActivity");
        TestSupport.idle(800);
        View list = messages.findViewById(R.id.rv_message_center_list);
        assertNotNull(ClientsTest.row(list, "维护通知"));
        // The click goes to rl_message_item inside the item, not to the item view itself.
        ClientsTest.item(list, "系统通知").findViewById(R.id.rl_message_item).performClick();
        Intent next = TestSupport.nextScreen(3000);
        Activity content = open(next);
        TestSupport.idle(800);
        assertEquals("系统通知", MeTest.text(content, R.id.tv_message_title));
        // the list shows it read (grey) from then on
        TestSupport.idle(300);
        // The row is searched again after the return, so the check reads the title as redrawn.
        android.widget.TextView title = (android.widget.TextView) ClientsTest.row(list, "系统通知");
        // Read titles are drawn in the grey #717171.
        assertEquals(android.graphics.Color.parseColor("#717171"), title.getCurrentTextColor());
        // The opened message must be the one at index 0 of the server's list for this user.
        assertEquals(id, server.me.messages.get(me.uid).get(0).getString("_id"));
    }
}
