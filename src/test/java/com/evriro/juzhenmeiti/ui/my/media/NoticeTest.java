package com.evriro.juzhenmeiti.ui.my.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.ui.home.HomeSteps;
import com.evriro.juzhenmeiti.ui.my.MeTest;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import server.ServerCore;

/** Publishing a notice of my media: the notice list, the block editor, its preview and the cover design. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    ServerCore server;
    /**
     * Id of the place added in `setUp`, used as the key into `server.media.notices`.
     */
    String place;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStandIn();
        server.editor.addSubtitle("s1", "sub1.png");
        TestSupport.loadStartData();
        // Logging in first gives the uid that the place below is added under.
        ServerCore.Account me = HomeSteps.logIn(server);
        // Only the "_id" of the returned place JSON is kept.
        place = server.media.addPlace(me.uid, 1, "11", "老王说生活").getString("_id");
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    /** The block editor of a new notice, opened from the media's notice list. */
    Activity newNotice() throws Exception {
        // The place added in `setUp` is the only one, so it is row 0 of my media list.
        Activity list = MyMediaTest.rowAction(MyMediaTest.myMedia(), 0, "动态管理", "MediaNotifyListActivity");
        Activity editor = TestSupport.tap(list, R.id.tv_new_build, "NotifyRichEditCreateActivity");
        // The idle gives the new editor time to fill its block list before tests read the title
        // block from it.
        TestSupport.idle(800);
        return editor;
    }

    /**
     * Scrolls to the top and forces a layout so that `getChildAt(0)` is the title block holding
     * `et_title`; the tests rely on this.
     */
    static RecyclerView blocks(Activity editor) {
        RecyclerView rv = editor.findViewById(R.id.rv_content_item);
        rv.scrollToPosition(0);
        HomeSteps.layOut(rv);
        return rv;
    }

    /** Adds a paragraph through the editor's block popup and the text editor it opens (the page reports the text). */
    static void addParagraph(Activity editor, String text) throws Exception {
        RecyclerView rv = editor.findViewById(R.id.rv_content_item);
        // The add button used is on the item at count − 2; with three items that is position 1,
        // scrolled to and laid out so its view holder exists.
        int last = rv.getAdapter().getItemCount() - 2;
        rv.scrollToPosition(last);
        HomeSteps.layOut(rv);
        rv.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.iv_add_content_bottom).performClick();
        // The block popup is not an activity, so it is taken as the application's latest popup
        // window; the text option in it opens the text editor screen.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        HomeSteps.clickText(popup.getContentView(), "文字");
        Intent open = TestSupport.nextScreen(2000);
        Activity textEditor = TestSupport.open(open);
        // The text editor is a WebView, so the test calls its "Bridge" JavaScript interface the
        // way the page would, with the HTML first and the plain text second.
        Object bridge = shadowOf((android.webkit.WebView) textEditor.findViewById(R.id.rich_editor)).getJavascriptInterface("Bridge");
        java.lang.reflect.Method onChange = bridge.getClass().getMethod("onChange", String.class, String.class);
        onChange.setAccessible(true);
        onChange.invoke(bridge, "<p>" + text + "</p>", text);
        TestSupport.idle(100);
        TestSupport.click(textEditor, R.id.tv_content_edit_finish);
        TestSupport.idle(300);
        // Robolectric does not deliver results between activities by itself, so the text editor's
        // result code and intent are handed to the block editor under the intent that opened it.
        shadowOf(editor).receiveResult(open, shadowOf(textEditor).getResultCode(), shadowOf(textEditor).getResultIntent());
    }

    @Test
    public void aNoticeIsWrittenPreviewedCoveredAndPublished() throws Exception {
        Activity editor = newNotice();
        ((TextView) blocks(editor).getChildAt(0).findViewById(R.id.et_title)).setText("周末读书会");
        addParagraph(editor, "本周六下午三点");
        Activity preview = TestSupport.tap(editor, R.id.tv_content_edit_view, "NotifyRichEditPreviewActivity");
        TestSupport.idle(500);
        Activity cover = TestSupport.tap(preview, R.id.tv_preview_release, "CoverDesignActivity");
        TestSupport.idle(500);
        // The cover screen starts with the notice title already filled in.
        assertEquals("周末读书会", MeTest.text(cover, R.id.et_input_cover_title));
        // the title-only style, the last of the notice's styles
        RecyclerView styles = cover.findViewById(R.id.rv_cover_type);
        // The count − 1 index selects the last style; with four styles that is position 3.
        int titleOnly = styles.getAdapter().getItemCount() - 1;
        styles.scrollToPosition(titleOnly);
        HomeSteps.layOut(styles);
        TextView style = styles.findViewHolderForAdapterPosition(titleOnly).itemView.findViewById(R.id.tv_covet_type_name);
        assertEquals("无图", style.getText().toString());
        style.performClick();
        TestSupport.click(cover, R.id.tv_content_edit_confirm);
        MeTest.clickDialogText("确定");
        Intent next = TestSupport.nextScreen(5000);
        // A null next screen means publishing failed, so the message includes the last toast.
        assertNotNull("not published: " + TestSupport.toast(), next);
        List<JSONObject> notices = server.media.notices.get(place);
        // Exactly one notice is stored for the place. Its state is 1, its cover_type is 0 for the
        // style picked above, its fmt is 3, and its content keeps the paragraph text.
        assertEquals(1, notices.size());
        assertEquals("周末读书会", notices.get(0).getString("title"));
        assertEquals(1, notices.get(0).getIntValue("state"));
        assertEquals(0, notices.get(0).getIntValue("cover_type"));
        assertEquals(3, notices.get(0).getIntValue("fmt"));
        assertTrue(notices.get(0).getString("content"), notices.get(0).getString("content").contains("本周六下午三点"));
        Activity list = TestSupport.open(next);
        RecyclerView rv = list.findViewById(R.id.rv_media_notify_list);
        // The list loads asynchronously, so the test waits until the adapter reports exactly one
        // row before reading it.
        HomeSteps.until("notice listed", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        HomeSteps.layOut(rv);
        assertEquals("周末读书会", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_release_notify_title)).getText().toString());
    }

    @Test
    public void aNoticeNeedsATitleAndABlock() throws Exception {
        Activity editor = newNotice();
        // With an empty title, preview is refused with the title toast before the blocks are
        // checked.
        TestSupport.click(editor, R.id.tv_content_edit_view);
        assertEquals("请输入标题", TestSupport.toast());
        ((TextView) blocks(editor).getChildAt(0).findViewById(R.id.et_title)).setText("通知");
        TestSupport.click(editor, R.id.tv_content_edit_view);
        // With a title but no content block, preview is refused with the content toast.
        assertEquals("请编辑内容", TestSupport.toast());
        TestSupport.idle(300);
        // Nothing reached the server: the map has no entry for the place at all, rather than an
        // empty list.
        assertEquals(null, server.media.notices.get(place));
    }

    @Test
    public void aPlainNoticeIsEditedWithoutItsCoverAndNeedsItsTitle() throws Exception {
        // The notice is seeded directly on the server object with one cover "c1", cover_type 1 and
        // fmt 1; it then opens in `NotifyEditActivity` rather than the block editor.
        JSONObject n = server.media.addNotice(place, "开业通知");
        n.put("state", 0);
        n.put("fmt", 1);
        n.put("content", "<p>周一开业</p>");
        n.put("cover", new com.alibaba.fastjson.JSONArray(java.util.Collections.singletonList("c1")));
        n.put("cover_type", 1);
        Activity list = MyMediaTest.rowAction(MyMediaTest.myMedia(), 0, "动态管理", "MediaNotifyListActivity");
        RecyclerView rv = list.findViewById(R.id.rv_media_notify_list);
        HomeSteps.until("notices listed", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        HomeSteps.layOut(rv);
        rv.getChildAt(0).findViewById(R.id.iv_opera).performClick();
        MeTest.clickDialogText("编辑");
        Activity edit = TestSupport.open(TestSupport.nextScreen(5000));
        assertEquals("NotifyEditActivity", edit.getClass().getSimpleName());
        assertEquals("开业通知", MeTest.text(edit, R.id.et_notify_title));

        Activity cover = TestSupport.tap(edit, R.id.iv_notify_cover, "NotifyCoverActivity");
        TestSupport.click(cover, R.id.iv_delete_notify_cover);
        TestSupport.click(cover, R.id.tv_notify_cover_finish);
        // As in `addParagraph`, the cover screen's result is forwarded by hand, here under the
        // intent the edit screen last started for a result.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, shadowOf(cover).getResultCode(), shadowOf(cover).getResultIntent());

        // A title of a single space is refused with the same toast as an empty one.
        TestSupport.type(edit, R.id.et_notify_title, " ");
        TestSupport.click(edit, R.id.tv_release);
        TestSupport.idle(200);
        assertEquals("请输入标题", TestSupport.toast());
        TestSupport.type(edit, R.id.et_notify_title, "周二开业通知");
        TestSupport.click(edit, R.id.tv_release);
        Intent next = TestSupport.nextScreen(5000);
        assertNotNull("not saved: " + TestSupport.toast(), next);
        // The regex strips everything up to the last dot, so ".ui.x.MediaNotifyListActivity"
        // becomes "MediaNotifyListActivity".
        assertEquals("MediaNotifyListActivity", next.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        // These assertions read `n` itself, so they expect the server to change the stored object
        // in place. Removing the cover set cover_type to 0, and the content stays unchanged.
        assertEquals("周二开业通知", n.getString("title"));
        assertEquals(0, n.getIntValue("cover_type"));
        assertEquals("<p>周一开业</p>", n.getString("content"));
    }

    @Test
    public void thePhotoPickedForACoverStaysOnTheDevice() throws Exception {
        // The cover screen is started alone with an empty intent, with no notice behind it.
        Activity cover = TestSupport.start(com.evriro.juzhenmeiti.ui.my.media.notify.notify_edit.cover.NotifyCoverActivity.class, new Intent());
        // Permissions are granted before the tap so that the gallery opens without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // the gallery ignores a tap within 600 ms of the device's start
        TestSupport.click(cover, R.id.cl_notify_cover);
        Intent gallery = TestSupport.next(2000);
        assertNotNull("the gallery did not open", gallery);
        // a 60 KB photo the compressor left as it was: the picker hands back its own path
        File photo = new File(cover.getExternalFilesDir("gallery"), "photo.jpg");
        // The file holds 60 × 1024 = 61,440 zero bytes, written under the app's external files
        // dir.
        java.nio.file.Files.write(photo.toPath(), new byte[60 * 1024]);
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(photo.getAbsolutePath());
        media.setRealPath(photo.getAbsolutePath());
        ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The picker's result intent is built with the picker library's own `putIntentResult`,
        // carrying the one `LocalMedia`.
        shadowOf(cover).receiveResult(gallery, Activity.RESULT_OK, com.luck.picture.lib.basic.PictureSelector.putIntentResult(picked));
        // Picking a photo leads on to the cropping editor, whose OK result comes back here with an
        // empty intent.
        Intent toCrop = TestSupport.nextScreen(3000);
        assertEquals("IMGEditActivity", toCrop.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        shadowOf(cover).receiveResult(toCrop, Activity.RESULT_OK, new Intent());
        TestSupport.settle();
        // After the screen settles, the picked file must still be on disk, so nothing in the cover
        // flow deletes it.
        assertTrue(photo.exists());
    }
}
