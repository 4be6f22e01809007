package com.evriro.juzhenmeiti.ui.my.release.detail.create_content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.dialog.ClsSelectDialog;
import app.dialog.InputDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.ui.my.release.NewReleaseTest;
import com.evriro.juzhenmeiti.ui.my.release.detail.build.NewReleaseActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.ServerCore;

/** Editing a release's content as a hyperlink: the link rules (scheme, supported hosts), the category, the cover. */
@RunWith(RobolectricTestRunner.class)
public class ContentEditHtmlTest {
    ServerCore server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStandIn();
        JSONObject link = new JSONObject();
        link.put("id", "1");
        link.put("name", "超链接");
        link.put("default", 0);
        JSONArray templates = new JSONArray();
        templates.add(link);
        // The template list replaces the start dictionary's template entry, so the one offered has
        // id 1 and default 0.
        server.start.dict.put("template", templates);
        server.home.addClass("11", "科技", 1);
        // The editor checks entered links against this package's domain; the refusal test uses a
        // host outside it, and the last test clears the list so the editor has nothing to check
        // against.
        server.editor.addPackage("wx", "微信", "qq.com");
        // Start data is loaded only after seeding, so the seeded template, category and package
        // are part of what the app loads.
        TestSupport.loadStartData();
        server.accounts.createAccount("13800138002", "secret123");
        // The logged-in main screen is stored on NewReleaseTest, whose newReleaseFromPublishTab
        // builds the release that openLinkEditor starts.
        NewReleaseTest.main = TestSupport.logIn(server, "13800138002", "secret123");
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    /** The hyperlink editor, opened from the publish tab's new release and its content row. */
    private Activity openLinkEditor() throws Exception {
        NewReleaseActivity release = TestSupport.start(NewReleaseActivity.class, NewReleaseTest.newReleaseFromPublishTab(-1));
        // Each tap must land on the named activity, so the editor is reached only through content
        // design's content row.
        Activity design = TestSupport.tap(release, R.id.rl_release_content, "ContentDesignActivity");
        Activity editor = TestSupport.tap(design, R.id.rl_content_edit, "ContentEditHtmlActivity");
        TestSupport.idle(800);
        return editor;
    }

    /**
     * Fills the dialog's link field and confirms in one step; whether the dialog closes is left to
     * the dialog.
     */
    private static void enterLink(InputDialog dialog, String url) {
        ((TextView) dialog.findViewById(R.id.et_input_html)).setText(url);
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void aLinkOfASupportedSiteIsKeptWithItsCategory() throws Exception {
        Activity editor = openLinkEditor();
        TestSupport.click(editor, R.id.tv_content_html);
        InputDialog input = (InputDialog) ShadowDialog.getLatestDialog();
        // The upper-case scheme comes back lower-cased in the shown text below, and the path and
        // query are kept.
        enterLink(input, "HTTPS://mp.weixin.qq.com:8080/s?x=1#top");
        // The dialog closes only on an accepted link; in the refusal test it stays open.
        assertFalse(input.isShowing());
        // shown without port and fragment
        assertEquals("https://mp.weixin.qq.com/s?x=1", ((TextView) editor.findViewById(R.id.tv_content_html)).getText().toString());

        // Confirming checks the category before the cover, so the first refusal asks for a
        // category.
        TestSupport.click(editor, R.id.tv_content_edit_html_confirm);
        assertEquals("请选择内容所属行业分类", TestSupport.toast());
        TestSupport.click(editor, R.id.rl_content_type);
        TestSupport.idle(500);
        ClsSelectDialog cls = (ClsSelectDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = cls.findViewById(R.id.rv_cls_type);
        // The list is measured and laid out by hand at 1080 wide so its rows exist as child views
        // that withText can search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        withText(list, "科技").performClick();
        assertEquals("科技", ((TextView) editor.findViewById(R.id.tv_content_type)).getText().toString());

        // no cover yet: the cover design screen comes next
        TestSupport.click(editor, R.id.tv_content_edit_html_confirm);
        assertEquals("请设置封面", TestSupport.toast());
        TestSupport.click(editor, R.id.rl_cover_set);
        // The cover screen is only started, not opened; its intent carries the content so far
        // under contentBody.
        Intent cover = TestSupport.nextScreen(2000);
        assertEquals("com.evriro.juzhenmeiti.ui.my.release.detail.edit.cover.CoverDesignActivity", cover.getComponent().getClassName());
        assertTrue(cover.hasExtra("contentBody"));
    }

    @Test
    public void linksWithoutSchemeOfOtherSchemesOrOfUnsupportedSitesAreRefused() throws Exception {
        Activity editor = openLinkEditor();
        TestSupport.click(editor, R.id.tv_content_html);
        InputDialog input = (InputDialog) ShadowDialog.getLatestDialog();
        // A missing scheme and an ftp scheme give the same refusal, while a well-formed link to a
        // host outside the package list gives a different one.
        enterLink(input, "mp.weixin.qq.com/s");
        assertEquals("请输入有效网址", TestSupport.toast());
        enterLink(input, "ftp://mp.weixin.qq.com/s");
        assertEquals("请输入有效网址", TestSupport.toast());
        enterLink(input, "https://www.example.com/a");
        assertEquals("输入的网址不在支持的列表内", TestSupport.toast());
        // After three refusals the same dialog is still open and the editor's link text is still
        // empty.
        assertTrue(input.isShowing());
        assertEquals("", ((TextView) editor.findViewById(R.id.tv_content_html)).getText().toString());
    }

    @Test
    public void withoutThePackageListTheEditorCannotCheckLinksAndOffersToLeave() throws Exception {
        // With the packages cleared before the editor opens, the editor shows a retry-or-leave
        // prompt instead of the editor.
        server.editor.packages.clear();
        Activity editor = openLinkEditor();
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(failed.isShowing());
        assertTrue(withText(failed.getWindow().getDecorView(), "获取数据失败，是否重试？") != null);
        // Choosing 退出 on the prompt finishes the editor.
        withText(failed.getWindow().getDecorView(), "退出").performClick();
        assertTrue(editor.isFinishing());
    }

    /**
     * Depth-first search that returns the first TextView whose text equals text exactly, or null;
     * only views already attached under v are reached.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
