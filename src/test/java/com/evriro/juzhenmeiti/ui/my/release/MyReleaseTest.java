/*
 * Drives MyReleaseActivity and ReleaseReportActivity under Robolectric against the ServerCore that
 * TestSupport.startStandIn returns. Each test writes releases straight into
 * server.release.releases, and form answers into server.home.registrations, then checks what the
 * server holds after the taps. A test starts the list screen with a flag extra and waits with
 * TestSupport.idle. It finds the release's row through findList and row, opens the row's
 * operations dialog through iv_opera, and clicks dialog entries by their exact text. The view
 * helpers search visible views depth first, so a text under a hidden parent is not found.
 */
package com.evriro.juzhenmeiti.ui.my.release;

import static org.junit.Assert.assertTrue;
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
        // The account is created before logIn, so uid is the logged-in user's id, and earlier
        // stamps it on every seeded release so the release shows in that user's lists.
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
        // The release is stored by id, so a repeated id replaces the earlier release. The list
        // screen sees it only when it loads after this call.
        server.release.releases.put(id, r);
        return r;
    }

    static void clickText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no \"" + text + "\" shown", v);
        v.performClick();
    }

    static View find(View root, String text) {
        // A view that is not VISIBLE cuts off its whole subtree, so hidden pager pages and hidden
        // rows never match.
        if (root.getVisibility() != View.VISIBLE) return null;
        // The whole text must be equal; a TextView whose text merely contains the string is passed
        // over.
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
        // Returns the dialog shown most recently. Two dialogRoot calls in a row depend on the
        // first click opening a new dialog, so the second call returns that new dialog rather than
        // the menu.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        return d.getWindow().getDecorView();
    }

    @Test
    public void aWaitingReleaseIsListedAndStopped() throws Exception {
        earlier("r1", 0, "等待中的发布");
        earlier("r2", -1, "一份草稿");
        // The draft r2 is seeded as well, and the flag extra chooses the list the screen opens on.
        // The waiting release is then located by its title among the pager's lists.
        MyReleaseActivity screen = TestSupport.start(MyReleaseActivity.class, new Intent().putExtra("flag", "wait"));
        TestSupport.idle(1500);
        RecyclerView waiting = findList(screen.getWindow().getDecorView(), "等待中的发布");
        assertNotNull(waiting);
        row(waiting, "等待中的发布").findViewById(R.id.iv_opera).performClick();
        clickText(dialogRoot(), "终止");
        clickText(dialogRoot(), "确定");
        TestSupport.idle(1000);
        // The assert reads the server map, not the screen: stopping moves r1 from state 0 to 2.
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
        // After 备注 is tapped, the remark input is the latest dialog, so its field and confirm
        // button are looked up in that dialog's decor view.
        View remark = dialogRoot();
        ((EditText) remark.findViewById(R.id.et_input_remark)).setText("给客户A");
        remark.findViewById(R.id.tv_confirm).performClick();
        TestSupport.idle(1000);
        assertEquals("给客户A", server.release.releases.get("r2").remarks);
    }

    @Test
    public void aFormReleaseOpensItsReportPages() throws Exception {
        // The test gives r3 the template "6" in its content and treats it as the form release
        // whose 报告 entry leads to the report screen.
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
        // The report page URL is the server's baseUrl followed by a fixed path that ends with the
        // release id; for r3 it ends in rp/r3.
        assertEquals(server.baseUrl() + "adsmng/api/v1/mng/ads/rp/r3", web.getStringExtra("web_url"));
        TestSupport.click(report, R.id.ll_table_report);
        Intent table = TestSupport.nextScreen(2000);
        // The table entry passes the release id twice: as the id query parameter of the scheme and
        // as the releaseId extra.
        assertEquals("lmjump://table?self=2&id=r3", table.getStringExtra("scheme"));
        assertEquals("r3", table.getStringExtra("releaseId"));
    }

    static View row(RecyclerView rv, String title) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Only the rows currently laid out are searched, so a row outside the 1080 by 1920
            // layout that findList gives is not found, and null is returned.
            if (find(rv.getChildAt(i), title) != null) return rv.getChildAt(i);
        }
        return null;
    }

    /** The release list (of the pager's several) that shows the given title. */
    static RecyclerView findList(View root, String title) {
        if (root instanceof RecyclerView && root.getId() == R.id.rv_release_list) {
            RecyclerView rv = (RecyclerView) root;
            // The list is measured and laid out by hand at a fixed 1080 by 1920 size. Without this
            // layout pass the RecyclerView has no child rows, and find would see nothing.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            // A release list that does not show the title gives null, so the search goes on into
            // the pager's other pages.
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

    /** What a user sent on the form r3 at time ts. */
    void answered(String user, String name, long ts) {
        // The true argument keeps the keys in insertion order.
        com.alibaba.fastjson.JSONObject r = new com.alibaba.fastjson.JSONObject(true);
        r.put("_id", "a" + user);
        r.put("timestamp", ts);
        // content is a JSON string rather than a nested object; it carries the answer under
        // content.name.
        r.put("content", "{\"content\":{\"name\":\"" + name + "\"}}");
        // The key is the user id, a slash and r3, so there is one answer per user, and a second
        // call for the same user replaces the first.
        server.home.registrations.put(user + "/r3", r);
    }

    @Test
    public void aFormReleasesReportListsTheAnswersAndExportsThem() throws Exception {
        earlier("r3", 0, "报名表").content.put("template", "6");
        server.home.addContent(new server.HomeApi.Content() {{
            id = "r3";
            title = "报名表";
            template = "6";
            form = com.alibaba.fastjson.JSON.parseObject("{\"title\":\"报名表\",\"content\":"
                    + "[{\"id\":\"name\",\"type\":\"text\",\"subject\":\"姓名\",\"required\":1}]}");
        }});
        // 张三 answered one minute (60_000 ms) before 李四, so the newest-first order expected below
        // puts 李四 first.
        answered("20001", "张三", System.currentTimeMillis() - 60_000);
        answered("20002", "李四", System.currentTimeMillis());

        MyReleaseActivity screen = TestSupport.start(MyReleaseActivity.class, new Intent().putExtra("flag", "wait"));
        TestSupport.idle(1500);
        row(findList(screen.getWindow().getDecorView(), "报名表"), "报名表").findViewById(R.id.iv_opera).performClick();
        clickText(dialogRoot(), "报告");
        ReleaseReportActivity report = (ReleaseReportActivity) TestSupport.open(TestSupport.nextScreen(2000));
        android.app.Activity answers = TestSupport.tap(report, R.id.ll_table_report, "CustomRegisterReportActivity");
        com.evriro.juzhenmeiti.table.core.SmartTable<?> table = answers.findViewById(R.id.table);
        // The answers load after the screen opens, so the test polls until the table has data
        // before it reads the rows.
        TestSupport.until("answers", () -> table.getTableData() != null);
        java.util.List<Object> names = new java.util.ArrayList<>();
        // Each table row is a map keyed by the form field's id, here name.
        for (Object row : table.getTableData().getT()) names.add(((java.util.Map<?, ?>) row).get("name"));
        assertEquals(java.util.Arrays.asList("李四", "张三"), names);

        // the export: a workbook of every answer, downloaded and handed to the share sheet
        TestSupport.click(answers, R.id.tv_share);
        // The export is expected under download in the activity's external cache dir, named
        // 问卷报告.xlsx; the test waits for that file to appear.
        java.io.File file = new java.io.File(answers.getExternalCacheDir() + "/download", "问卷报告.xlsx");
        TestSupport.until("exported", file::exists);
        // Pending work is run before the file is opened, so the workbook is read after the export
        // step has completed.
        TestSupport.settle();
        String sheet = null;
        try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(file)) {
            // An xlsx file is a zip archive; the first sheet's XML is read as UTF-8 to check the
            // header and the order of the answers.
            sheet = new String(zip.getInputStream(zip.getEntry("xl/worksheets/sheet1.xml")).readAllBytes(), "UTF-8");
        }
        // The header cell 姓名 is the form field's subject, and 李四 appearing before 张三 shows the
        // workbook keeps the newest-first order.
        assertTrue(sheet, sheet.contains("<t>姓名</t>") && sheet.indexOf("李四") < sheet.indexOf("张三"));
        Intent chooser = TestSupport.next(2000);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        android.net.Uri sent = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        // The share sheet gets the file through the app's file provider under the download path,
        // with the file name URI-encoded.
        assertEquals("content://com.evriro.juzhenmeiti.file.provider/download/" + android.net.Uri.encode("问卷报告.xlsx"), sent.toString());
    }
}
