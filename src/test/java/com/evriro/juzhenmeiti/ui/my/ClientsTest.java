package com.evriro.juzhenmeiti.ui.my;

import static com.evriro.juzhenmeiti.TestSupport.open;
import static com.evriro.juzhenmeiti.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.ServerCore;

/** Invitations and clients: sharing my invite link, setting an inviter code, the client list, today's clients and a client's contribution. */
@RunWith(RobolectricTestRunner.class)
public class ClientsTest {
    ServerCore server;
    ServerCore.Account me;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
        // The logged-in member; its uid is what inviterOf, remarks and the shared link are checked
        // against.
        me = TestSupport.member(server, MeTest.PHONE, MeTest.PW);
        me.nickName = "老王";
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    ServerCore.Account user(String phone, String name) {
        // Every helper account gets the same password; only phone and nickname differ between
        // them.
        ServerCore.Account a = server.accounts.createAccount(phone, "secret456");
        a.nickName = name;
        return a;
    }

    /** A client of owner since time (what the client's own setting of the code records). */
    void bind(ServerCore.Account client, ServerCore.Account owner, long time) {
        // Writes both maps a real binding fills, so client counts and today's count can be built
        // from them.
        server.clients.inviterOf.put(client.uid, owner.uid);
        server.clients.boundAt.put(client.uid, time);
    }

    /** The row of a list that shows the text, scrolled into view; null when no row shows it. */
    static View row(View list, String text) {
        androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) list;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to and then measured and laid out at the list's current
            // size, so its row exists as a child before MeTest.find searches.
            rv.scrollToPosition(i);
            rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
            View v = MeTest.find(rv, text);
            if (v != null) return v;
        }
        // Null after every position has been tried, which the assertNull checks use to prove a
        // name is absent.
        return null;
    }

    /** The item view of a list that shows the text. */
    static View item(View list, String text) {
        View v = row(list, text);
        assertNotNull("no " + text, v);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    /** Clicks the nearest clickable view around the text shown under root. */
    static void clickText(View list, String text) {
        View v = row(list, text);
        assertNotNull("no " + text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    Activity setInviteCode() throws Exception {
        Activity settings = tap(MeTest.meTab(server), R.id.rl_personal_setting, "SettingActivity");
        // Reaches the inviter-code screen from the Me tab by way of settings.
        return tap(settings, R.id.rl_setting_ervices_provider, "SetInviteCodeActivity");
    }

    @Test
    public void setAnInviterCodeMakesMeTheirClient() throws Exception {
        ServerCore.Account inviter = user("13900000001", "老李");
        Activity a = setInviteCode();
        // An inviter code is "I" followed by the user's uid, the same form the shared invite link
        // carries.
        TestSupport.type(a, R.id.et_set_service_invitation_code, "I" + inviter.uid);
        // The lookup runs after typing; the wait lets the found name show before it is read.
        TestSupport.idle(500);
        assertEquals("老李", MeTest.text(a, R.id.tv_user_name));
        TestSupport.click(a, R.id.tv_set_service_submit);
        // Submitting first asks for confirmation; only the dialog's confirm text sends the code.
        MeTest.clickDialogText("确定提交");
        TestSupport.idle(500);
        assertEquals(inviter.uid, server.clients.inviterOf.get(me.uid));
        // A successful submit closes the screen.
        assertEquals(true, a.isFinishing());
    }

    @Test
    public void closingTheConfirmDialogLeavesNoLoadingShown() throws Exception {
        ServerCore.Account inviter = user("13900000001", "老李");
        Activity a = setInviteCode();
        TestSupport.type(a, R.id.et_set_service_invitation_code, "I" + inviter.uid);
        TestSupport.idle(500);
        TestSupport.click(a, R.id.tv_set_service_submit);
        ShadowDialog.getLatestDialog().onBackPressed(); // back, like a tap outside, closes the dialog
        TestSupport.idle(300);
        // Closing the confirm dialog must leave no LoadingDialog behind and send nothing to the
        // server.
        assertNull(com.evriro.juzhenmeiti.ui.home.HomeSteps.dialog(com.evriro.juzhenmeiti.widget.progress_dialog.LoadingDialog.class));
        assertNull(server.clients.inviterOf.get(me.uid));
    }

    @Test
    public void aCodeEditedAfterItsLookupIsNotSubmitted() throws Exception {
        ServerCore.Account inviter = user("13900000001", "老李");
        Activity a = setInviteCode();
        TestSupport.type(a, R.id.et_set_service_invitation_code, "I" + inviter.uid);
        TestSupport.idle(500);
        assertEquals("老李", MeTest.text(a, R.id.tv_user_name));
        // one character off: too short for a lookup, so the earlier find no longer counts
        TestSupport.type(a, R.id.et_set_service_invitation_code, ("I" + inviter.uid).substring(0, 5));
        TestSupport.click(a, R.id.tv_set_service_submit);
        assertEquals("请检查邀请码是否正确", TestSupport.toast());
        assertNull(server.clients.inviterOf.get(me.uid));
    }

    @Test
    public void inviterCodeRules() throws Exception {
        ServerCore.Account client = user("13900000002", "小张");
        bind(client, me, System.currentTimeMillis());
        Activity a = setInviteCode();
        // an unknown code finds no one and cannot be submitted
        TestSupport.type(a, R.id.et_set_service_invitation_code, "I99999");
        TestSupport.idle(500);
        assertEquals("未查找到该用户", MeTest.text(a, R.id.tv_user_name));
        TestSupport.click(a, R.id.tv_set_service_submit);
        assertEquals("请检查邀请码是否正确", TestSupport.toast());
        // one's own client cannot become one's inviter
        TestSupport.type(a, R.id.et_set_service_invitation_code, "I" + client.uid);
        TestSupport.idle(500);
        TestSupport.click(a, R.id.tv_set_service_submit);
        MeTest.clickDialogText("确定提交");
        TestSupport.idle(500);
        assertEquals("不能设置自己或自己的客户为邀请人", TestSupport.toast());
        assertNull(server.clients.inviterOf.get(me.uid));
    }

    @Test
    public void clientsListTodaysClientsAndAContributionWithARemark() throws Exception {
        ServerCore.Account old = user("13900000003", "小赵");
        ServerCore.Account fresh = user("13900000004", "小钱");
        // old was bound three days ago and fresh now, so the first-level total is 2 with one added
        // today.
        bind(old, me, System.currentTimeMillis() - 3L * 24 * 3600 * 1000);
        bind(fresh, me, System.currentTimeMillis());
        ServerCore.Account sub = user("13900000005", "小孙");
        // sub is old's client, so it counts as my second-level client: total 1.
        bind(sub, old, System.currentTimeMillis());
        // this month: the client 2.5 and the client's own client 0.5; an older month does not count
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        // Amounts are in thousandths: 2500 + 500 gives 3000, shown as "3金币", with 2500 from the
        // direct client shown as 2.5; the 700 in 2001-01 is left out.
        server.clients.contribute(me.uid, old.uid, "阅读", 2500, month);
        server.clients.contribute(me.uid, sub.uid, "阅读", 500, month);
        server.clients.contribute(me.uid, old.uid, "阅读", 700, "2001-01");

        Activity clients = tap(MeTest.meTab(server), R.id.rl_personal_client, "MyClientActivity");
        TestSupport.idle(800);
        assertEquals("2", MeTest.text(clients, R.id.tv_first_add_total));
        assertEquals("1", MeTest.text(clients, R.id.tv_second_add_total));
        assertEquals("今日+1", MeTest.text(clients, R.id.tv_first_today_add));
        // Today's list of new clients opens from the second-level area of the client screen.
        Activity today = tap(clients, R.id.cl_second_client_num, "SecondClientAddActivity");
        TestSupport.idle(800);
        View todays = today.findViewById(R.id.rv_second_client_add_list);
        assertNotNull(row(todays, "小钱"));
        // old was bound three days ago, so it is not in today's list.
        assertNull(row(todays, "小赵"));

        View list = clients.findViewById(R.id.rv_contribution_list);
        // The client screen's contribution list includes old, the direct client with this month's
        // amounts.
        assertNotNull(row(list, "小赵"));

        clickText(list, "小赵");
        Intent next = TestSupport.nextScreen(3000);
        // Tapping old's row starts an intent, collected here and opened as that client's
        // contribution screen.
        Activity lower = open(next);
        TestSupport.idle(800);
        // The total includes sub's 0.5 through old, while the line under it counts old's own 2.5
        // only.
        assertEquals("3金币", MeTest.text(lower, R.id.tv_total_coin));
        assertEquals("其中直属客户贡献2.5金币", MeTest.text(lower, R.id.tv_next_total_coin));
        TestSupport.click(lower, R.id.rl_customer_name);
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.et_user_name)).setText("老客户");
        // Saving the remark stores it under me for old's uid on the server.
        d.findViewById(R.id.tv_save).performClick();
        TestSupport.idle(500);
        assertEquals("老客户", server.clients.remarks.get(me.uid).get(old.uid));
    }

    @Test
    public void theContributionQueryShowsTheMonthsTotalsAndEachDirectClient() throws Exception {
        ServerCore.Account old = user("13900000003", "小赵");
        ServerCore.Account sub = user("13900000005", "小孙");
        bind(old, me, System.currentTimeMillis() - 3L * 24 * 3600 * 1000);
        bind(sub, old, System.currentTimeMillis());
        // this month: the client 2.5 and the client's own client 0.5; an older month does not count
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        server.clients.contribute(me.uid, old.uid, "阅读", 2500, month);
        // A different kind (投放 rather than 阅读) still adds to this month's totals: 2.5 + 0.5 gives
        // 3.
        server.clients.contribute(me.uid, sub.uid, "投放", 500, month);
        server.clients.contribute(me.uid, old.uid, "阅读", 700, "2001-01");

        Activity clients = tap(MeTest.meTab(server), R.id.rl_personal_client, "MyClientActivity");
        Activity query = tap(clients, R.id.tv_contribution_query, "ContributionActivity");
        // Waits until the totals have loaded, shown by the total text starting with "3".
        TestSupport.until("totals", () -> MeTest.text(query, R.id.tv_total_contribution_coin).startsWith("3"));
        assertEquals(month, MeTest.text(query, R.id.tv_contribution_time));
        assertEquals("3金币", MeTest.text(query, R.id.tv_total_contribution_coin));
        assertEquals("其中直属客户贡献2.5金币", MeTest.text(query, R.id.tv_next_contribution_coin));
        View list = query.findViewById(R.id.rv_contribution_list);
        View row = item(list, "小赵");
        // old's row shows 3, which includes sub's 0.5, while sub has no row of its own because it
        // is not a direct client.
        assertEquals("3金币", ((TextView) row.findViewById(R.id.tv_media_coin)).getText().toString());
        assertNull(row(list, "小孙"));
    }

    @Test
    public void inviteAFriendSharesMyInviteLink() throws Exception {
        Activity invite = tap(MeTest.meTab(server), R.id.rl_personal_friend_invitation, "InvitationActivity");
        TestSupport.click(invite, R.id.tv_invitation_friend);
        TestSupport.idle(300);
        // Tapping invite opens a ShareDialog sheet, whose layout and copy link are checked next.
        assertNotNull("share sheet", com.evriro.juzhenmeiti.ui.home.HomeSteps.dialog(app.dialog.ShareDialog.class));
        // btn_share 1: no operate row under the platforms, so the sheet ends under them
        View sheet = com.evriro.juzhenmeiti.ui.home.HomeSteps.lastDialog();
        assertEquals(sheet.findViewById(R.id.rv_share).getBottom(), sheet.findViewById(R.id.rl_operate).getBottom());
        com.evriro.juzhenmeiti.ui.home.HomeSteps.clickText(com.evriro.juzhenmeiti.ui.home.HomeSteps.lastDialog(), "复制链接");
        // Copying the link is confirmed by a toast and leaves the text on the system clipboard.
        assertEquals("复制成功", TestSupport.toast());
        android.content.ClipboardManager clip = (android.content.ClipboardManager) invite.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        String shared = clip.getPrimaryClip().getItemAt(0).getText().toString();
        // The shared text must start with the invite wording and carry my code as the c parameter,
        // "I" plus my uid.
        org.junit.Assert.assertTrue(shared, shared.startsWith("邀请你加入矩阵媒体") && shared.contains("?c=I" + me.uid));
    }
}
