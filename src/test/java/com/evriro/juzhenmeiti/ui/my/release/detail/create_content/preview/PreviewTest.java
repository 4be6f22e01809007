/*
 * Drives the rich-content editor into its preview screen under Robolectric, against a local
 * ServerCore, and checks what the preview holds and does. Each test opens
 * ReleaseRichContentActivity through its ARouter route with a serialized ContentBean whose body is
 * article JSON. It waits for the editor, then taps the preview action to reach
 * ReleaseRichPreviewActivity. The H5 page's side is played by calling
 * richEditHandler.handlePostMessage directly. The static helpers backgrounds and backgroundList
 * dig the preview's nested fragments for a template panel's background list, which the favourite
 * test polls until it fills.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.create_content.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.network.bean.Content;
import com.evriro.juzhenmeiti.network.bean.GetReleaseBean;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.rich_content.ReleaseRichContentActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.rich_content.ReleaseRichPreviewActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import server.ServerCore;

/**
 * The preview of a release's rich content, opened from the block editor's preview action (the editor is opened by
 * its route, as RichContentTest does). The page itself is an outside H5 page: the test speaks for it through the
 * bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    ServerCore server;

    @Before
    public void setUp() throws Exception {
        // The server must be running before the subtitle, the start data, the account and the
        // login are put on it; tearDown stops it after every test, so no state carries between
        // tests.
        server = TestSupport.startStandIn();
        server.editor.addSubtitle("s1", "sub1.png");
        TestSupport.loadStartData();
        server.accounts.createAccount("13800138004", "secret123");
        // The login uses the same credentials the account was just created with, so it has a
        // session before any editor request runs.
        TestSupport.logIn(server, "13800138004", "secret123");
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    @Test
    public void thePreviewShowsTheWrittenBlocksAndEditsATappedOne() throws Exception {
        GetReleaseBean.GetReleaseData.ContentBean written = new GetReleaseBean.GetReleaseData.ContentBean();
        // The body is a JSON string holding an article title and a content array of two type-0
        // text blocks; the editor parses it when it starts, and the test later looks for both
        // texts in the preview.
        written.getBody().setContent("{\"article\":{\"title\":\"春天的第一场雨\"},\"content\":["
                + "{\"type\":0,\"text\":\"雨落在屋檐上\"},{\"type\":0,\"text\":\"孩子们跑出门外\"}]}");
        // The route only issues an intent with these extras; the activity itself is built below
        // from the next screen intent, and the idle lets its loading settle before the preview
        // action is tapped.
        ARouter.getInstance().build("/app/ReleaseRichContentActivity")
                .withString("templateType", "0")
                .withSerializable("coverLimits", new ArrayList<>(Arrays.asList(2, 4, 3, 0)))
                .withSerializable("contentBody", written)
                .navigation(RuntimeEnvironment.getApplication());
        ReleaseRichContentActivity editor = TestSupport.start(ReleaseRichContentActivity.class, TestSupport.nextScreen(2000));
        TestSupport.idle(1500);

        // TestSupport.tap clicks the preview action and returns the screen it opened, cast here
        // because the named screen is expected.
        ReleaseRichPreviewActivity preview = (ReleaseRichPreviewActivity) TestSupport.tap(editor, R.id.tv_content_edit_view, "ReleaseRichPreviewActivity");
        // the preview holds the blocks as written and loads the poster page for them
        List<Content> blocks = preview.getRichEditContent().getContent();
        List<String> texts = new ArrayList<>();
        // Blocks with no text are skipped so nulls never reach the list; the list is printed as
        // the assertion message if a text is missing.
        for (Content c : blocks) if (c.getText() != null) texts.add(c.getText());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("雨落在屋檐上", "孩子们跑出门外")));
        assertEquals("春天的第一场雨", preview.getRichEditContent().getArticle().getTitle());
        WebView page = preview.findViewById(R.id.web_richedit_content);
        // Only the query's tail is checked, so the page's base address does not matter to this
        // test.
        assertTrue(Shadows.shadowOf(page).getLastLoadedUrl().endsWith("?from=appview&model=webpreview&theme=0"));

        // the page reports a tap on the first paragraph: the preview edits that block
        Content first = blocks.get(0);
        // first starts as block 0 and is replaced by the block whose text matches, so the test
        // does not rely on block order.
        for (Content c : blocks) if ("雨落在屋檐上".equals(c.getText())) first = c;
        assertNotNull(first.getDomid());
        // The domid is sent with a '#' appended, so the handler has to resolve the block despite
        // that suffix; a null domid would already have failed above.
        preview.richEditHandler.handlePostMessage("contentEdit", "{\"domid\":\"" + first.getDomid() + "#\"}", null);
        TestSupport.idle(300);
        // Compared by equals against the very block object taken from the preview's list.
        assertEquals(first, preview.getCurrentContent());
        // typing on the page goes to that block
        preview.richEditHandler.handlePostMessage("contentChange", "{\"text\":\"雨停了\"}", null);
        assertEquals("雨停了", first.getText());

        // back returns the edited content to the editor
        TestSupport.click(preview, R.id.iv_preview_back);
        assertTrue(preview.isFinishing());
    }

    /** The shown background list of the preview's template panel for a class (or "mine"). */
    static com.evriro.juzhenmeiti.ui.my.release.detail.create_content.preview.background.PreviewBackgroundChangeContentFragment
            backgrounds(ReleaseRichPreviewActivity preview, String type) {
        // Looks one level deep only, at the children of each added top-level fragment; the first
        // matching type wins, and null means no panel of that type exists yet.
        for (androidx.fragment.app.Fragment f : preview.getSupportFragmentManager().getFragments()) {
            if (!f.isAdded()) continue;
            for (androidx.fragment.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof com.evriro.juzhenmeiti.ui.my.release.detail.create_content.preview.background.PreviewBackgroundChangeContentFragment
                        && type.equals(((com.evriro.juzhenmeiti.ui.my.release.detail.create_content.preview.background.PreviewBackgroundChangeContentFragment) c).getType())) {
                    return (com.evriro.juzhenmeiti.ui.my.release.detail.create_content.preview.background.PreviewBackgroundChangeContentFragment) c;
                }
            }
        }
        return null;
    }

    static androidx.recyclerview.widget.RecyclerView backgroundList(ReleaseRichPreviewActivity preview, String type) {
        // Lays the window out first so the RecyclerView has bound its view holders, which callers
        // read by adapter position.
        com.evriro.juzhenmeiti.ui.home.HomeSteps.layOut(preview.getWindow().getDecorView());
        androidx.fragment.app.Fragment f = backgrounds(preview, type);
        // Null while the fragment is missing or its view is not created yet, which is why callers
        // poll rather than assert at once.
        return f == null || f.getView() == null ? null : f.getView().findViewById(R.id.rv_bg_list);
    }

    /** The rich editor opened on a written article titled 春天的第一场雨. */
    static ReleaseRichContentActivity openWrittenArticle() throws Exception {
        GetReleaseBean.GetReleaseData.ContentBean written = new GetReleaseBean.GetReleaseData.ContentBean();
        // Same route and extras as the first test, but with a single text block under the same
        // title.
        written.getBody().setContent("{\"article\":{\"title\":\"春天的第一场雨\"},\"content\":[{\"type\":0,\"text\":\"雨落在屋檐上\"}]}");
        ARouter.getInstance().build("/app/ReleaseRichContentActivity")
                .withString("templateType", "0")
                .withSerializable("coverLimits", new ArrayList<>(Arrays.asList(2, 4, 3, 0)))
                .withSerializable("contentBody", written)
                .navigation(RuntimeEnvironment.getApplication());
        ReleaseRichContentActivity editor = TestSupport.start(ReleaseRichContentActivity.class, TestSupport.nextScreen(2000));
        TestSupport.idle(1500);
        return editor;
    }

    @Test
    public void aBackgroundKeptAsFavouriteIsListedUnderMine() throws Exception {
        ReleaseRichContentActivity editor = openWrittenArticle();
        ReleaseRichPreviewActivity preview = (ReleaseRichPreviewActivity) TestSupport.tap(editor, R.id.tv_content_edit_view, "ReleaseRichPreviewActivity");

        // the class 节日 lists its two backgrounds, none kept yet
        com.evriro.juzhenmeiti.ui.home.HomeSteps.until("backgrounds", () -> {
            // Type "1" is the class whose list must show exactly two backgrounds before anything
            // is clicked.
            androidx.recyclerview.widget.RecyclerView l = backgroundList(preview, "1");
            return l != null && l.getAdapter() != null && l.getAdapter().getItemCount() == 2;
        });
        androidx.recyclerview.widget.RecyclerView festival = backgroundList(preview, "1");
        // The favourite icon of the first row; findViewHolderForAdapterPosition only works because
        // backgroundList laid the window out.
        festival.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_favs).performClick();
        // Passes once any list in the server's themeFavs map holds "t1", whatever key it is stored
        // under.
        TestSupport.until("kept", () -> server.myMedia.themeFavs.values().stream().anyMatch(l -> l.contains("t1")));
        // The null check comes first because getFavs is unboxed in the == 1 comparison.
        com.evriro.juzhenmeiti.ui.home.HomeSteps.until("marked", () -> ((com.evriro.juzhenmeiti.ui.my.release.detail.create_content.preview.background.PreviewBackgroundChangeAdapter)
                festival.getAdapter()).getData().get(0).getFavs() != null && ((com.evriro.juzhenmeiti.ui.my.release.detail.create_content.preview.background.PreviewBackgroundChangeAdapter) festival.getAdapter()).getData().get(0).getFavs() == 1);

        // the next preview lists it under mine
        TestSupport.click(preview, R.id.iv_preview_back);
        // A fresh preview reloads the lists, so the kept background must now come back from the
        // server as the only item under "mine".
        ReleaseRichPreviewActivity again = (ReleaseRichPreviewActivity) TestSupport.tap(editor, R.id.tv_content_edit_view, "ReleaseRichPreviewActivity");
        com.evriro.juzhenmeiti.ui.home.HomeSteps.until("mine", () -> {
            androidx.recyclerview.widget.RecyclerView l = backgroundList(again, "mine");
            return l != null && l.getAdapter() != null && l.getAdapter().getItemCount() == 1;
        });
    }

    @Test
    public void thePreviewIsRestoredAfterARotation() throws Exception {
        ReleaseRichContentActivity editor = openWrittenArticle();
        // A plain click is used here because the preview is built by hand below from the intent it
        // produced, under an ActivityController that can recreate it.
        TestSupport.click(editor, R.id.tv_content_edit_view);
        org.robolectric.android.controller.ActivityController<ReleaseRichPreviewActivity> preview =
                org.robolectric.Robolectric.buildActivity(ReleaseRichPreviewActivity.class, TestSupport.nextScreen(5000)).setup();
        TestSupport.idle(500);
        // recreate destroys and rebuilds the activity as a rotation would; the title must survive
        // through the intent or the saved state.
        preview.recreate();
        TestSupport.idle(500);
        assertEquals("春天的第一场雨", preview.get().getRichEditContent().getArticle().getTitle());
    }
}
