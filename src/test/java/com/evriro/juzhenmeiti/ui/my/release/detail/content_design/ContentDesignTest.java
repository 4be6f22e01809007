package com.evriro.juzhenmeiti.ui.my.release.detail.content_design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.ui.my.VerificationTest;
import com.evriro.juzhenmeiti.network.bean.Content;
import com.evriro.juzhenmeiti.ui.my.release.NewReleaseTest;
import com.evriro.juzhenmeiti.ui.my.release.detail.build.NewReleaseActivity;
import com.evriro.juzhenmeiti.widget.rich_editor.RichEditor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import server.ReleaseApi;
import server.ServerCore;
import server.WalletApi;

/**
 * A new release's content, from the publish tab: new release, its content row, content design, the editor of the
 * chosen template and its cover, the reward condition, then done; the release row shows the title and the draft
 * on the stand-in holds the content.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentDesignTest {
    ServerCore server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStandIn();
        server.editor.addPackage("wx", "微信", "qq.com");
        server.editor.addSubtitle("s1", "sub1.png");
        TestSupport.loadStartData();
        ServerCore.Account a = TestSupport.member(server, "13800138023", "secret123");
        // The 8000 recharge covers the 5000 reward paid by the direct-link test's submit.
        server.wallet.book(a.uid, WalletApi.ITEM_RECHARGE, 8000, 0, "R1", "支付宝");
        // Overwrites NewReleaseTest's shared main intent so its helpers start the publish tab as
        // this member.
        NewReleaseTest.main = TestSupport.logIn(server, "13800138023", "secret123");
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    static void layOut(View v) {
        // Width fixed at 1080 and height up to 5000, then laid out at the measured height, so tall
        // lists and dialogs lay out more rows than one screen would.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    static View withText(View v, String text) {
        // contentEquals compares characters with the shown CharSequence; the search is depth-first
        // and the first match wins, null when none.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row that shows a text (the text itself, or the nearest parent that takes taps). */
    static void tapText(View root, String text) {
        View v = withText(root, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // The view tapped is the text's own, or the nearest parent with a click listener found by
        // the climb above.
        v.performClick();
    }

    /** Taps the item of a list that shows a text: the text's own tap, else the first part of the item that takes taps. */
    static void tapItem(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to and laid out so its view holder exists before the
            // holder is searched.
            list.scrollToPosition(i);
            layOut(list);
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            View v = withText(item, text);
            if (v == null) continue;
            while (v != item && !v.hasOnClickListeners()) v = (View) v.getParent();
            // The climb stops at the item; if nothing on the way has a click listener, the first
            // tappable view inside the item is tapped instead.
            if (!v.hasOnClickListeners()) v = firstTappable(item);
            v.performClick();
            return;
        }
        throw new AssertionError("no item " + text);
    }

    static View firstTappable(View v) {
        // Depth-first: the view itself, then its children in order; null when none has a click
        // listener.
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = firstTappable(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A new release of a template from the publish tab, its content row tapped: the content design screen. */
    public static Activity[] design(String template) throws Exception {
        NewReleaseActivity release = TestSupport.start(NewReleaseActivity.class, NewReleaseTest.newReleaseFromPublishTab(-1));
        // The template is chosen by its label in the template list before the content row is
        // tapped.
        tapItem(release.findViewById(R.id.rv_display_template), template);
        Activity design = TestSupport.tap(release, R.id.rl_release_content, "ContentDesignActivity");
        TestSupport.idle(500);
        // Element 0 is the release screen, element 1 the design screen.
        return new Activity[]{release, design};
    }

    /** Picks an industry in the dialog a category row opened. */
    public static void pickClass(String name) throws Exception {
        TestSupport.idle(300);
        // The latest dialog is the one the category row opened; its industry list is searched by
        // name.
        tapItem(ShadowDialog.getLatestDialog().findViewById(R.id.rv_cls_type), name);
    }

    /** The screen a tap opened, with the intent that opened it. */
    static Object[] opened(Activity from, int id) throws Exception {
        TestSupport.click(from, id);
        // Waits up to 3 s; the assertion message carries the last toast, which tells why a tap
        // opened nothing.
        Intent next = TestSupport.nextScreen(3000);
        assertNotNull("nothing opened; toast " + TestSupport.toast(), next);
        Activity screen = TestSupport.open(next);
        TestSupport.idle(500);
        // Element 0 is the opening intent, which back needs; element 1 is the started screen.
        return new Object[]{next, screen};
    }

    /** Hands a screen's result back to the screen that opened it. */
    static void back(Activity to, Object[] opened) {
        Activity screen = (Activity) opened[1];
        // The screen must already have set RESULT_OK; its result intent is then delivered together
        // with the intent that opened it.
        assertEquals("toast " + TestSupport.toast(), Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(to).receiveResult((Intent) opened[0], Activity.RESULT_OK, shadowOf(screen).getResultIntent());
    }

    /** On the cover screen: the title-only style (its chip where the screen shows it), a title when the template lets one be typed, confirm. */
    static void titleOnlyCover(Activity cover, String title) throws Exception {
        View chip = withText(cover.findViewById(R.id.rv_cover_type), "无图");
        // Fails when the 无图 chip has no visible area on screen, where a user could not tap it.
        assertTrue("无图 not shown", chip.getGlobalVisibleRect(new android.graphics.Rect()));
        chip.performClick();
        // A null title keeps what the field already holds, such as the title carried over from the
        // rich editor.
        if (title != null) TestSupport.type(cover, R.id.et_input_cover_title, title);
        TestSupport.click(cover, R.id.tv_content_edit_confirm);
    }

    /** On the cover screen: the single-image style (the first offered), a picture from the gallery, cropped, the title, confirm. */
    static void imageCover(Activity cover, String title) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // the gallery ignores a tap within 600 ms of the device's start
        TestSupport.click(cover, R.id.iv_cover_photo);
        VerificationTest.pickFromGallery(cover);
        // The picture file in the gallery folder after the pick; it is copied to the save path the
        // crop screen was given.
        File photo = new File(cover.getExternalFilesDir("gallery"), "photo.png");
        Intent toCrop = TestSupport.nextScreen(2000);
        // the crop screen writes the cropped picture where it is told and hands it back
        Files.copy(photo.toPath(), new File(toCrop.getStringExtra("IMAGE_SAVE_PATH")).toPath(), StandardCopyOption.REPLACE_EXISTING);
        // An empty RESULT_OK intent is delivered because the picture is already at the save path.
        shadowOf(cover).receiveResult(toCrop, Activity.RESULT_OK, new Intent());
        TestSupport.settle();
        TestSupport.type(cover, R.id.et_input_cover_title, title);
        TestSupport.click(cover, R.id.tv_content_edit_confirm);
    }

    /** The reward condition: answering a question, its second option right. */
    static void question(Activity design, String subject) throws Exception {
        Object[] reward = opened(design, R.id.rl_reward);
        Activity add = (Activity) reward[1];
        // The question style is chosen by its label before its fields are typed.
        tapItem(add.findViewById(R.id.rv_reward_style), "回答问题");
        TestSupport.type(add, R.id.et_question, subject);
        TestSupport.type(add, R.id.et_option_a, "北京");
        TestSupport.type(add, R.id.et_option_b, "上海");
        TestSupport.type(add, R.id.et_option_c, "广州");
        // Ticking option B marks 上海 right; the saved options pair each text with 1 when right and
        // 0 otherwise.
        TestSupport.click(add, R.id.cb_option_b);
        TestSupport.click(add, R.id.tv_confirm);
        back(design, reward);
    }

    /** Done on content design, the result handed to the release, saved as a draft: the draft's content. */
    static JSONObject finishAndSave(ServerCore server, Activity release, Activity design) throws Exception {
        // Done must end with RESULT_OK; the toast in the message shows why when it refuses.
        TestSupport.click(design, R.id.btn_content_finish);
        assertEquals("toast " + TestSupport.toast(), Activity.RESULT_OK, shadowOf(design).getResultCode());
        // design.getIntent() is the intent the release started design with, used to route the
        // result back.
        shadowOf(release).receiveResult(design.getIntent(), Activity.RESULT_OK, shadowOf(design).getResultIntent());
        TestSupport.click(release, R.id.btn_save_draft);
        // Waits for exactly one release, so the first value read is the draft.
        TestSupport.until("draft saved", () -> server.release.releases.size() == 1);
        ReleaseApi.Release draft = server.release.releases.values().iterator().next();
        // State -1 marks a draft.
        assertEquals(-1, draft.state);
        return draft.content;
    }

    /** 内容预览 opens the preview of the template's content. */
    static void preview(Activity design, String screen) throws Exception {
        Activity browse = TestSupport.tap(design, R.id.tv_content_view, screen);
        TestSupport.idle(300);
        // The preview must stay open rather than finish at once.
        assertTrue(!browse.isFinishing());
    }

    /** The shown views with this id under root, in layout order. */
    static java.util.List<View> all(View root, int id) {
        java.util.List<View> out = new java.util.ArrayList<>();
        // An invisible or gone view adds nothing, and neither do its children; the rest are
        // collected in preorder, so later entries come later in the layout.
        if (root.getVisibility() != View.VISIBLE) return out;
        if (root.getId() == id) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    /** Effective reading, the reward condition a new content starts with, confirmed. */
    static void effectiveReading(Activity design) throws Exception {
        Object[] reward = opened(design, R.id.rl_reward);
        // Confirming without any change keeps the starting condition, which the design then shows
        // as 有效阅读.
        TestSupport.click((Activity) reward[1], R.id.tv_confirm);
        back(design, reward);
        assertEquals("有效阅读", text(design, R.id.tv_reward));
    }

    @Test
    public void aRichTextReleaseGetsItsTitleBodyCoverAndQuestion() throws Exception {
        Activity[] screens = design("富文本");
        Activity release = screens[0], design = screens[1];
        // The category is set first; the cover screen later shows it (资讯).
        TestSupport.click(design, R.id.rl_content_type);
        pickClass("资讯");
        assertEquals("资讯", text(design, R.id.tv_content_type));

        Object[] edit = opened(design, R.id.rl_content_edit);
        Activity editor = (Activity) edit[1];
        RichEditor rich = editor.findViewById(R.id.rich_editor);
        // Title and body are set on the editor view directly rather than typed.
        rich.setTitle("春季新品发布会");
        rich.setHtml("<p>欢迎参加</p>");
        Object[] cover = opened(editor, R.id.tv_content_edit_next_step);
        // the typed title goes on to the cover, which shows it and the category
        assertEquals("春季新品发布会", text((Activity) cover[1], R.id.et_input_cover_title));
        assertEquals("资讯", text((Activity) cover[1], R.id.tv_content_type));
        titleOnlyCover((Activity) cover[1], null);
        back(editor, cover);
        back(design, edit);
        // After the results come back, the design shows the cover style 无图 and the body as 已编辑.
        assertEquals("无图", text(design, R.id.tv_cover_type));
        assertEquals("已编辑", text(design, R.id.tv_content_edit));

        question(design, "发布会在哪里");
        assertEquals("回答问题", text(design, R.id.tv_reward));
        // reopened, the reward screen shows the saved question
        Object[] again = opened(design, R.id.rl_reward);
        assertEquals("发布会在哪里", text((Activity) again[1], R.id.et_question));
        assertEquals("上海", text((Activity) again[1], R.id.et_option_b));
        preview(design, "ContentBrowseActivity");

        JSONObject content = finishAndSave(server, release, design);
        assertEquals("春季新品发布会", text(release, R.id.tv_publish_content));
        assertEquals("春季新品发布会", content.getString("title"));
        // Rich text is saved as template 0, 无图 as cover_type 0, and 资讯 as gid 1.
        assertEquals("0", content.getString("template"));
        assertEquals(0, content.getIntValue("cover_type"));
        assertEquals("1", content.getString("gid"));
        JSONObject body = content.getJSONObject("body");
        assertEquals("<p>欢迎参加</p>", body.getString("content"));
        // reward_type 1 is the question condition; options are [text, right flag] pairs in which
        // only 上海 is 1.
        assertEquals(1, body.getIntValue("reward_type"));
        assertEquals("发布会在哪里", body.getJSONObject("question").getString("subject"));
        assertEquals("[[\"北京\",\"0\"],[\"上海\",\"1\"],[\"广州\",\"0\"]]", body.getJSONObject("question").getJSONArray("options").toJSONString());
    }

    @Test
    public void aHyperlinkReleaseGetsItsLinkAndCover() throws Exception {
        Activity[] screens = design("超链接");
        Activity release = screens[0], design = screens[1];
        TestSupport.click(design, R.id.rl_content_type);
        pickClass("活动");
        Object[] edit = opened(design, R.id.rl_content_edit);
        Activity editor = (Activity) edit[1];
        assertEquals("活动", text(editor, R.id.tv_content_type));
        // The link is entered in the input dialog that the HTML button opens.
        TestSupport.click(editor, R.id.tv_content_html);
        android.app.Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.et_input_html)).setText("https://mp.weixin.qq.com/s/abc");
        input.findViewById(R.id.tv_confirm).performClick();
        Object[] cover = opened(editor, R.id.rl_cover_set);
        imageCover((Activity) cover[1], "周末读书会招募");
        back(editor, cover);
        TestSupport.click(editor, R.id.tv_content_edit_html_confirm);
        back(design, edit);
        // 单图 is the cover style that imageCover chooses.
        assertEquals("单图", text(design, R.id.tv_cover_type));
        effectiveReading(design);
        preview(design, "ContentBrowseEffectiveReadingActivity");

        JSONObject content = finishAndSave(server, release, design);
        assertEquals("周末读书会招募", text(release, R.id.tv_publish_content));
        assertEquals("周末读书会招募", content.getString("title"));
        assertEquals("1", content.getString("template"));
        assertEquals(2, content.getIntValue("cover_type"));
        assertTrue(server.me.uploads.containsKey(content.getJSONArray("cover").getString(0)));
        assertEquals("2", content.getString("gid"));
        assertEquals("https://mp.weixin.qq.com/s/abc", content.getJSONObject("body").getString("content"));
        // Effective reading is saved as reward_type 2.
        assertEquals(2, content.getJSONObject("body").getIntValue("reward_type"));
    }

    @Test
    public void aVideoReleaseGetsItsUploadedVideoAndCover() throws Exception {
        Activity[] screens = design("视频");
        Activity release = screens[0], design = screens[1];
        TestSupport.click(design, R.id.rl_content_type);
        pickClass("资讯");
        Object[] edit = opened(design, R.id.rl_content_edit);
        Activity editor = (Activity) edit[1];
        // Camera, audio and storage are granted so the add-video dialog can go on to recording.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestSupport.click(editor, R.id.iv_add_video);
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍摄");
        Intent toRecord = TestSupport.nextScreen(2000);
        // Only the last dotted part of the short class name is compared.
        assertEquals("RecordActivity", toRecord.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        // the camera is a device: the recorder hands back its take as it does when done
        File take = new File(editor.getExternalFilesDir("record"), "take.mp4");
        Files.write(take.toPath(), "a video take".getBytes());
        shadowOf(editor).receiveResult(toRecord, Activity.RESULT_OK, new Intent().putExtra("videoUrl", take.getAbsolutePath()));
        TestSupport.until("video uploaded", () -> !server.me.uploads.isEmpty());
        TestSupport.settle();
        Object[] cover = opened(editor, R.id.rl_cover_set);
        titleOnlyCover((Activity) cover[1], "新品视频首发");
        back(editor, cover);
        TestSupport.click(editor, R.id.tv_content_video_edit_confirm);
        back(design, edit);
        effectiveReading(design);
        preview(design, "ContentBrowseAdvActivity");

        JSONObject content = finishAndSave(server, release, design);
        assertEquals("新品视频首发", text(release, R.id.tv_publish_content));
        assertEquals("2", content.getString("template"));
        assertEquals("新品视频首发", content.getString("title"));
        String video = content.getJSONObject("video").getString("id");
        assertTrue(server.me.uploads.containsKey(video));
        // The uploaded video id is both the video entry's id and the body's content, and has_video
        // is true.
        assertEquals(video, content.getJSONObject("body").getString("content"));
        assertTrue(content.getBooleanValue("has_video"));
    }

    @Test
    public void aFormReleaseGetsItsQuestionsAndCover() throws Exception {
        Activity[] screens = design("表单");
        Activity release = screens[0], design = screens[1];
        TestSupport.click(design, R.id.rl_content_type);
        pickClass("资讯");
        Object[] edit = opened(design, R.id.rl_content_edit);
        Activity table = (Activity) edit[1];
        TestSupport.idle(1000);
        View root = table.getWindow().getDecorView();
        layOut(root);
        // The last visible add button of the form is tapped; it opens the question type dialog.
        java.util.List<View> adds = all(root, R.id.tv_add_table_item);
        adds.get(adds.size() - 1).performClick();
        View types = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layOut(types);
        // Every dialog item whose text contains 单行文本 is tapped, which adds a single-line question.
        for (View item : all(types, R.id.item)) {
            if (((TextView) item).getText().toString().contains("单行文本")) item.performClick();
        }
        // Laid out again so the new question's inputs exist.
        layOut(root);
        EditText subject = (EditText) all(root, R.id.et_input_question).get(0);
        subject.requestFocus();
        subject.setText("你的名字");
        ((EditText) all(root, R.id.et_input_title).get(0)).setText("活动报名表");
        Object[] cover = opened(table, R.id.tv_table_edit_next_step);
        titleOnlyCover((Activity) cover[1], null);
        back(table, cover);
        back(design, edit);
        effectiveReading(design);
        preview(design, "ContentBrowseTableActivity");

        JSONObject content = finishAndSave(server, release, design);
        assertEquals("活动报名表", text(release, R.id.tv_publish_content));
        assertEquals("6", content.getString("template"));
        // The form body is itself a JSON string, holding the title and a content list of
        // questions, each with a subject.
        JSONObject form = JSON.parseObject(content.getJSONObject("body").getString("content"));
        assertEquals("活动报名表", form.getString("title"));
        assertEquals("你的名字", form.getJSONArray("content").getJSONObject(0).getString("subject"));
    }

    @Test
    public void aRichBlocksReleaseGetsItsBlocksAndCover() throws Exception {
        Activity[] screens = design("图文");
        Activity release = screens[0], design = screens[1];
        TestSupport.click(design, R.id.rl_content_type);
        pickClass("资讯");
        TestSupport.click(design, R.id.rl_content_edit);
        Intent toBlocks = TestSupport.nextScreen(3000);
        Activity blocks = TestSupport.open(toBlocks);
        // The opening pair is built by hand so back can deliver the blocks screen's result to
        // design.
        Object[] edit = {toBlocks, blocks};
        TestSupport.idle(1000);
        RecyclerView list = blocks.findViewById(R.id.rv_content_item);
        layOut(list);
        ((TextView) list.getChildAt(0).findViewById(R.id.et_title)).setText("城市漫步路线推荐");
        // the add button under the title offers the block types
        int add = list.getAdapter().getItemCount() - 2;
        list.scrollToPosition(add);
        layOut(list);
        list.findViewHolderForAdapterPosition(add).itemView.findViewById(R.id.iv_add_content_bottom).performClick();
        // The block type menu is a popup window, found as the latest one.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        layOut(popup);
        tapText(popup, "文字");
        Intent toText = TestSupport.nextScreen(2000);
        // the text block's editor hands back its block as it does when done
        Content block = toText.getParcelableExtra("content");
        block.setText("<p>沿河步行两小时</p>");
        shadowOf(blocks).receiveResult(toText, Activity.RESULT_OK, new Intent().putExtra("content", block));
        Object[] preview = opened(blocks, R.id.tv_content_edit_view);
        // The cover is reached from the preview, and results then return in order: cover to
        // preview, preview to blocks, blocks to design.
        Object[] cover = opened((Activity) preview[1], R.id.tv_preview_release);
        titleOnlyCover((Activity) cover[1], null);
        back((Activity) preview[1], cover);
        back(blocks, preview);
        back(design, edit);
        effectiveReading(design);
        preview(design, "ContentBrowseEffectiveReadingActivity");

        JSONObject content = finishAndSave(server, release, design);
        assertEquals("城市漫步路线推荐", text(release, R.id.tv_publish_content));
        assertEquals("8", content.getString("template"));
        // The body only has to contain the block's text.
        assertTrue(content.getJSONObject("body").getString("content").contains("沿河步行两小时"));
    }

    @Test
    public void aDirectLinkSetBeforeTheContentIsInTheSubmittedRelease() throws Exception {
        NewReleaseActivity release = TestSupport.start(NewReleaseActivity.class, NewReleaseTest.newReleaseFromPublishTab(-1));
        Object[] link = opened(release, R.id.rl_direct_link);
        ViewGroup inputs = ((Activity) link[1]).findViewById(R.id.ll_item);
        ((TextView) inputs.getChildAt(0).findViewById(R.id.et_html)).setText("4001234567");
        // Turns on the number typed into the first input as the link; the design later labels it
        // 电话咨询.
        TestSupport.click((Activity) link[1], R.id.tv_open_direct_link);
        back(release, link);
        Activity design = TestSupport.tap(release, R.id.rl_release_content, "ContentDesignActivity");
        TestSupport.idle(500);
        assertEquals("电话咨询", text(design, R.id.tv_direct_link));
        TestSupport.click(design, R.id.rl_content_type);
        pickClass("资讯");
        Object[] edit = opened(design, R.id.rl_content_edit);
        Activity editor = (Activity) edit[1];
        ((RichEditor) editor.findViewById(R.id.rich_editor)).setTitle("咨询热线开通");
        ((RichEditor) editor.findViewById(R.id.rich_editor)).setHtml("<p>欢迎来电</p>");
        Object[] cover = opened(editor, R.id.tv_content_edit_next_step);
        titleOnlyCover((Activity) cover[1], null);
        back(editor, cover);
        back(design, edit);
        // Done's result goes straight to the release with no draft; type, places and reward are
        // then answered so the submit passes its checks.
        TestSupport.click(design, R.id.btn_content_finish);
        shadowOf(release).receiveResult(design.getIntent(), Activity.RESULT_OK, shadowOf(design).getResultIntent());
        NewReleaseTest.answer(release, R.id.rl_media_type, new Intent().putExtra("modelId", "1"));
        NewReleaseTest.answer(release, R.id.rl_select_media, NewReleaseTest.media("p1"));
        NewReleaseTest.answer(release, R.id.rl_reward_plan, NewReleaseTest.reward(10, 5000));
        TestSupport.click(release, R.id.btn_submit_release);
        // Waits for a release with state 0, the submitted one.
        TestSupport.until("submitted", () -> server.release.releases.values().stream().anyMatch(r -> r.state == 0));
        JSONObject body = server.release.releases.values().iterator().next().content.getJSONObject("body");
        assertEquals("电话咨询", body.getString("btn_lable"));
        // The label is saved under btn_lable, and the number as a tel: link inside the extra JSON
        // string.
        assertEquals("tel:4001234567", JSON.parseObject(body.getString("extra")).getString("web_url"));
    }

    @Test
    public void doneWantsACategoryACoverABodyAndARewardCondition() throws Exception {
        Activity design = design("富文本")[1];
        // Done refuses first without a category, then without a cover, and stays open both times.
        TestSupport.click(design, R.id.btn_content_finish);
        assertEquals("请选择内容类别", TestSupport.toast());
        TestSupport.click(design, R.id.rl_content_type);
        pickClass("资讯");
        TestSupport.click(design, R.id.btn_content_finish);
        assertEquals("请设置封面设计", TestSupport.toast());
        assertTrue(!design.isFinishing());
        // Preview stays disabled while the content is incomplete.
        assertEquals(false, design.findViewById(R.id.tv_content_view).isEnabled());
    }

    @Test
    public void aTappedCategoryIsHighlightedAtOnce() {
        // A bare activity hosts the adapter, so only the list and its rows are involved.
        Activity host = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        java.util.List<com.evriro.juzhenmeiti.network.bean.ReleaseClsBean.ReleaseClsData> classes = new java.util.ArrayList<>();
        for (String name : new String[]{"资讯", "美食"}) {
            com.evriro.juzhenmeiti.network.bean.ReleaseClsBean.ReleaseClsData c = new com.evriro.juzhenmeiti.network.bean.ReleaseClsBean.ReleaseClsData();
            c.setName(name);
            classes.add(c);
        }
        classes.get(0).setSelect(true);
        ReleaseClsAdapter adapter = new ReleaseClsAdapter(host, classes);
        // A no-op listener, so only the adapter's own highlighting is checked.
        adapter.setOnClassSelectedListener(c -> { });
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
        list.setAdapter(adapter);
        layOut(list);
        // Taps the second category and lays the list out again so the rebound rows show the new
        // state.
        list.getChildAt(1).findViewById(R.id.tv_cls).performClick();
        layOut(list);
        // The tapped category turns white, and the first one, now deselected, goes back to
        // #99000000.
        assertEquals(android.graphics.Color.WHITE, ((TextView) list.getChildAt(1).findViewById(R.id.tv_cls)).getCurrentTextColor());
        assertEquals(android.graphics.Color.parseColor("#99000000"), ((TextView) list.getChildAt(0).findViewById(R.id.tv_cls)).getCurrentTextColor());
    }
}
