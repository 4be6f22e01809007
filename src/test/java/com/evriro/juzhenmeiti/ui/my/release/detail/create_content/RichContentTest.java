package com.evriro.juzhenmeiti.ui.my.release.detail.create_content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.rich_content.ReleaseRichContentActivity;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.ServerCore;

/**
 * The block editor of a release's rich content, opened by its route with the extras content design passes
 * (ContentDesignTest takes the whole path from the publish tab).
 */
@RunWith(RobolectricTestRunner.class)
public class RichContentTest {
    ServerCore server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStandIn();
        server.editor.addSubtitle("s1", "sub1.png");
        TestSupport.loadStartData();
        server.accounts.createAccount("13800138003", "secret123");
        TestSupport.logIn(server, "13800138003", "secret123");
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    private ReleaseRichContentActivity openBlockEditor() throws Exception {
        // navigation only records the next screen; the test fetches that intent and starts the
        // activity itself, so the editor gets exactly the extras put here.
        ARouter.getInstance().build("/app/ReleaseRichContentActivity")
                .withString("templateType", "0")
                .withSerializable("coverLimits", new ArrayList<>(Arrays.asList(2, 4, 3, 0)))
                .navigation(RuntimeEnvironment.getApplication());
        Intent open = TestSupport.nextScreen(2000);
        ReleaseRichContentActivity editor = TestSupport.start(ReleaseRichContentActivity.class, open);
        layOut(editor.findViewById(R.id.rv_content_item));
        return editor;
    }

    /**
     * A fixed 1080 by 1920 pass makes the RecyclerView bind and attach its rows; without it
     * getChildAt finds nothing.
     */
    private static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, 1920);
    }

    /** Picks a block type in the editor's type popup; returns the block editor the app opens. */
    private static Intent chooseBlock(String type) throws Exception {
        // The popup is the latest one the application shadow recorded, so it must already be shown
        // when this is called.
        PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        RecyclerView types = popup.getContentView().findViewById(R.id.rv_content_type);
        layOut(types);
        // Four types are listed, and the test drives three of them.
        assertEquals(4, types.getChildCount());
        for (int i = 0; i < types.getChildCount(); i++) {
            View item = types.getChildAt(i);
            // Every row whose label matches is clicked, so with unique labels exactly one editor
            // is started.
            if (type.contentEquals(((TextView) item.findViewById(R.id.tv_content_type)).getText())) item.performClick();
        }
        return TestSupport.nextScreen(2000);
    }

    @Test
    public void theEditorOffersTheBlockTypesAndOpensTheirEditors() throws Exception {
        ReleaseRichContentActivity editor = openBlockEditor();
        // once subtitles and covers are in, the editor opens its type popup at the end of the list
        TestSupport.idle(1500);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // its delayed tap
        String[][] blocks = {{"视频", "RichEditVideoActivity"}, {"文字", "RichEditTextActivity"}, {"小标题", "RichEditTitleActivity"}};
        for (String[] block : blocks) {
            Intent next = chooseBlock(block[0]);
            // Compares the bare class name: the pattern strips everything up to the last dot, so
            // .x.RichEditTextActivity becomes RichEditTextActivity.
            assertEquals(block[1], next.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
            TestSupport.open(next);
            // the add button at the end of the list opens the popup again
            RecyclerView list = editor.findViewById(R.id.rv_content_item);
            layOut(list);
            // Row 0 holds the title (see the next test), so row 1 is the row whose add button
            // reopens the type popup for the next pass.
            list.getChildAt(1).findViewById(R.id.iv_add_content_bottom).performClick();
        }
    }

    @Test
    public void aReleaseTitleNeedsFiveCharactersAndTheContentABlock() throws Exception {
        ReleaseRichContentActivity editor = openBlockEditor();
        TestSupport.idle(500);
        // The preview action refuses in a fixed order: no title, then a title under five
        // characters, then content with no block.
        TestSupport.click(editor, R.id.tv_content_edit_view);
        assertEquals("请输入标题", TestSupport.toast());
        TextView title = ((RecyclerView) editor.findViewById(R.id.rv_content_item)).getChildAt(0).findViewById(R.id.et_title);
        // Four characters, one short of the minimum; the next title has five.
        title.setText("四个字的");
        TestSupport.click(editor, R.id.tv_content_edit_view);
        assertEquals("标题至少5个字", TestSupport.toast());
        title.setText("五个字的题");
        TestSupport.click(editor, R.id.tv_content_edit_view);
        assertEquals("请编辑内容", TestSupport.toast());
    }
}
