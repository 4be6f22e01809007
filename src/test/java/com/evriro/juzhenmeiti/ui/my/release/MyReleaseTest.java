package com.evriro.juzhenmeiti.ui.my.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.ui.my.release.list.MyReleaseActivity;
import com.evriro.juzhenmeiti.ui.my.release.list.report.ReleaseReportActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.ReleaseApi;
import server.ServerCore;

/** Managing my releases: the lists per state, stopping a waiting release, a remark on a draft. */
@RunWith(RobolectricTestRunner.class)
public class MyReleaseTest {
    ServerCore server;
    String uid;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
        ServerCore.Account a = server.accounts.createAccount("13800138002", "secret123");
        uid = a.uid;
        TestSupport.logIn(server, "13800138002", "secret123");
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    /** A release the user made earlier, as the server keeps it. */
    ReleaseApi.Release earlier(String id, int state, String title) {
        ReleaseApi.Release r = new ReleaseApi.Release();
        r.id = id;
        r.uid = uid;
        r.state = state;
        r.created = System.currentTimeMillis();
        r.content.put("title", title);
        server.release.releases.put(id, r);
        return r;
    }

    static void clickText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no \"" + text + "\" shown", v);
        v.performClick();
    }

    static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static View dialogRoot() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        return d.getWindow().getDecorView();
    }

    @Test
    public void aWaitingReleaseIsListedAndStopped() throws Exception {
        earlier("r1", 0, "等待中的发布");
        earlier("r2", -1, "一份草稿");
        MyReleaseActivity screen = TestSupport.start(MyReleaseActivity.class, new Intent().putExtra("flag", "wait"));
        TestSupport.idle(1500);
        RecyclerView waiting = findList(screen.getWindow().getDecorView(), "等待中的发布");
        assertNotNull(waiting);
        row(waiting, "等待中的发布").findViewById(R.id.iv_opera).performClick();
        clickText(dialogRoot(), "终止");
        clickText(dialogRoot(), "确定");
        TestSupport.idle(1000);
        assertEquals(2, server.release.releases.get("r1").state);
    }

    @Test
    public void aRemarkIsSavedOnADraft() throws Exception {
        earlier("r2", -1, "一份草稿");
        MyReleaseActivity screen = TestSupport.start(MyReleaseActivity.class, new Intent().putExtra("flag", "draft"));
        TestSupport.idle(1500);
        RecyclerView draftList = findList(screen.getWindow().getDecorView(), "一份草稿");
        assertNotNull(draftList);
        row(draftList, "一份草稿").findViewById(R.id.iv_opera).performClick();
        clickText(dialogRoot(), "备注");
        View remark = dialogRoot();
        ((EditText) remark.findViewById(R.id.et_input_remark)).setText("给客户A");
        remark.findViewById(R.id.tv_confirm).performClick();
        TestSupport.idle(1000);
        assertEquals("给客户A", server.release.releases.get("r2").remarks);
    }

    @Test
    public void aFormReleaseOpensItsReportPages() throws Exception {
        earlier("r3", 0, "报名表").content.put("template", "6");
        MyReleaseActivity screen = TestSupport.start(MyReleaseActivity.class, new Intent().putExtra("flag", "wait"));
        TestSupport.idle(1500);
        row(findList(screen.getWindow().getDecorView(), "报名表"), "报名表").findViewById(R.id.iv_opera).performClick();
        clickText(dialogRoot(), "报告");
        Intent toReport = TestSupport.nextScreen(2000);
        assertEquals(ReleaseReportActivity.class.getName(), toReport.getComponent().getClassName());
        ReleaseReportActivity report = (ReleaseReportActivity) TestSupport.open(toReport);
        TestSupport.click(report, R.id.ll_release_report);
        Intent web = TestSupport.nextScreen(2000);
        assertEquals(server.baseUrl() + "adsmng/api/v1/mng/ads/rp/r3", web.getStringExtra("web_url"));
        TestSupport.click(report, R.id.ll_table_report);
        Intent table = TestSupport.nextScreen(2000);
        assertEquals("lmjump://table?self=2&id=r3", table.getStringExtra("scheme"));
        assertEquals("r3", table.getStringExtra("releaseId"));
    }

    static View row(RecyclerView rv, String title) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (find(rv.getChildAt(i), title) != null) return rv.getChildAt(i);
        }
        return null;
    }

    /** The release list (of the pager's several) that shows the given title. */
    static RecyclerView findList(View root, String title) {
        if (root instanceof RecyclerView && root.getId() == R.id.rv_release_list) {
            RecyclerView rv = (RecyclerView) root;
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            return find(rv, title) != null ? rv : null;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView rv = findList(((ViewGroup) root).getChildAt(i), title);
                if (rv != null) return rv;
            }
        }
        return null;
    }
}
