package com.evriro.juzhenmeiti.ui.my.release.detail.edit.cover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.network.bean.GetReleaseBean;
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
 * Designing the cover of a release's content from its content editor. The editors get the allowed cover styles
 * ("coverLimits") from the screen that opens them, content design: the hyperlink editor is opened by its route with
 * them, as a release would.
 */
@RunWith(RobolectricTestRunner.class)
public class CoverDesignTest {
    ServerCore server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStandIn();
        server.editor.addPackage("wx", "微信", "qq.com");
        TestSupport.loadStartData();
        server.accounts.createAccount("13800138004", "secret123");
        TestSupport.logIn(server, "13800138004", "secret123");
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    private Activity openLinkEditor() throws Exception {
        // The route only records the intent; TestSupport.open starts it, so the editor sees
        // exactly these extras.
        ARouter.getInstance().build("/app/ContentEditHtmlActivity")
                .withString("templateType", "1")
                .withSerializable("coverLimits", new ArrayList<>(Arrays.asList(0, 2, 3)))
                .navigation(RuntimeEnvironment.getApplication());
        Activity editor = TestSupport.open(TestSupport.nextScreen(2000));
        TestSupport.idle(800);
        return editor;
    }

    @Test
    public void aTitleOnlyCoverIsDesignedAndShownOnTheEditor() throws Exception {
        Activity editor = openLinkEditor();
        Activity cover = TestSupport.tap(editor, R.id.rl_cover_set, "CoverDesignActivity");
        TestSupport.type(cover, R.id.et_input_cover_title, "周末读书会招募");
        TestSupport.click(cover, R.id.tv_content_edit_confirm);
        // The cover screen ends with RESULT_OK and hands back the updated content under
        // contentBean.
        assertEquals(Activity.RESULT_OK, shadowOf(cover).getResultCode());
        Intent result = shadowOf(cover).getResultIntent();
        GetReleaseBean.GetReleaseData.ContentBean content = (GetReleaseBean.GetReleaseData.ContentBean) result.getSerializableExtra("contentBean");
        assertEquals("周末读书会招募", content.getTitle());
        // With only a title set the cover type is 0, which the editor shows below as 无图.
        assertEquals(0, content.getCover_type());
        // Robolectric does not deliver results by itself: the request the editor started is paired
        // with the cover's result and passed to the editor, which runs its result handling.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        assertEquals("无图", ((TextView) editor.findViewById(R.id.tv_cover_type)).getText().toString());
    }

    @Test
    public void aCoverNeedsATitleOfFiveCharactersAndItsImages() throws Exception {
        Activity editor = openLinkEditor();
        Activity cover = TestSupport.tap(editor, R.id.rl_cover_set, "CoverDesignActivity");
        // Refusals come in order: no title, a title under five characters, then, for the
        // single-image style, no uploaded image.
        TestSupport.click(cover, R.id.tv_content_edit_confirm);
        assertEquals("请输入标题", TestSupport.toast());
        TestSupport.type(cover, R.id.et_input_cover_title, "四个字的");
        TestSupport.click(cover, R.id.tv_content_edit_confirm);
        assertEquals("标题至少为5个字", TestSupport.toast());
        // the single-image style keeps the title and asks for its image
        TestSupport.type(cover, R.id.et_input_cover_title, "周末读书会招募");
        RecyclerView styles = cover.findViewById(R.id.rv_cover_type);
        // Scrolls to the second style and lays the list out 300 high so that row is bound and can
        // be found by position.
        styles.scrollToPosition(1);
        styles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST));
        styles.layout(0, 0, 1080, 300);
        TextView single = styles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_covet_type_name);
        assertEquals("单图", single.getText().toString());
        single.performClick();
        // Switching style keeps the title already typed.
        assertEquals("周末读书会招募", ((TextView) cover.findViewById(R.id.et_input_cover_title)).getText().toString());
        TestSupport.click(cover, R.id.tv_content_edit_confirm);
        assertEquals("请上传封面", TestSupport.toast());
    }
}
