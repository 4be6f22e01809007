package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.ui.my.release.NewReleaseTest;
import com.evriro.juzhenmeiti.ui.my.release.detail.content_design.ContentDesignTest;
import com.evriro.juzhenmeiti.network.bean.GetReleaseBean;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.ServerCore;

/** Building a form: questions of the stand-in's types, a data check, a jump, the end page; then on to the cover. */
@RunWith(RobolectricTestRunner.class)
public class TableEditTest {
    ServerCore server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
        TestSupport.member(server, "13800138005", "secret123");
        NewReleaseTest.main = TestSupport.logIn(server, "13800138005", "secret123");
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    /** Opens the form editor from the publish tab (a new release of the form template, its content, a category, its content row) and waits for its catalog. */
    static TableEditActivity openEditor() throws Exception {
        // design returns an array of screens for a new 表单 release, and index 1 is content design.
        Activity design = ContentDesignTest.design("表单")[1];
        TestSupport.click(design, R.id.rl_content_type);
        ContentDesignTest.pickClass("资讯");
        TableEditActivity edit = (TableEditActivity) TestSupport.tap(design, R.id.rl_content_edit, "TableEditActivity");
        // The pause comes before the first layout, so the catalog-built rows are there to be
        // measured.
        TestSupport.idle(1500);
        layout(edit.getWindow().getDecorView());
        return edit;
    }

    static void layout(View root) {
        // Width is fixed at 1080 and height may grow to 20000 so long forms fit; layout then uses
        // the measured height, so rows far down still get positions.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
    }

    /** The shown views with this id or text under root, in layout order. */
    static List<View> find(View root, Integer id, String text) {
        List<View> out = new ArrayList<>();
        // A view that is not VISIBLE is skipped along with its whole subtree, so matches inside a
        // hidden tab or collapsed row never count.
        if (root.getVisibility() != View.VISIBLE) return out;
        // A null id or null text matches anything; with both given, a view must carry the id and
        // be a TextView showing exactly that text. Results are in pre-order, each parent before
        // its children, which is the order the tests index into.
        if ((id == null || root.getId() == id) && (text == null || root instanceof TextView && text.equals(((TextView) root).getText().toString()))) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(find(((ViewGroup) root).getChildAt(i), id, text));
        }
        return out;
    }

    static View one(View root, Integer id, String text) {
        layout(root);
        List<View> found = find(root, id, text);
        // Exactly one match is required, and a failure names the id and text, for example views
        // null/逻辑设置.
        assertEquals("views " + id + "/" + text, 1, found.size());
        return found.get(0);
    }

    /** Adds a question of a type through the type dialog that a "+" opens, and types its title. */
    static void addQuestion(TableEditActivity edit, int addId, String type, String subject) throws Exception {
        List<View> adds = find(edit.getWindow().getDecorView(), addId, null);
        // Takes the last matching add button, so when several are shown the one at the end of the
        // form opens the type dialog.
        adds.get(adds.size() - 1).performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        layout(types.getWindow().getDecorView());
        List<View> items = find(types.getWindow().getDecorView(), R.id.item, null);
        for (View item : items) {
            // Labels are matched with contains, so a type name inside a longer label also matches.
            if (((TextView) item).getText().toString().contains(type)) item.performClick();
        }
        layout(edit.getWindow().getDecorView());
        List<View> inputs = find(edit.getWindow().getDecorView(), R.id.et_input_question, null);
        // The new question's title field is taken as the last in layout order, which holds when
        // questions are added at the end.
        EditText input = (EditText) inputs.get(inputs.size() - 1);
        input.requestFocus();
        input.setText(subject);
    }

    @Test
    public void aFormWithARuleAJumpAndAnEndPageGoesOnToItsCover() throws Exception {
        TableEditActivity edit = openEditor();
        addQuestion(edit, R.id.tv_add_table_item, "单行文本", "你的名字");
        addQuestion(edit, R.id.tv_add_table_item, "单行文本", "你的电话");
        addQuestion(edit, R.id.tv_add_table_item, "单行文本", "你的地址");
        View root = edit.getWindow().getDecorView();
        layout(root);
        // Three questions added give three title fields.
        assertEquals(3, find(root, R.id.et_input_question, null).size());

        // a data check on the first question: at most 20 characters
        find(root, R.id.view_click, null).get(0).performClick();
        layout(root);
        ((View) find(root, R.id.tv_question_setting, null).get(0)).performClick();
        // The editor only records the settings screen; nextScreen yields its intent and open
        // starts it.
        Activity setting = TestSupport.open(TestSupport.nextScreen(2000));
        layout(setting.getWindow().getDecorView());
        // Item 0 of the settings list is the data check, as the trailing note says.
        find(setting.getWindow().getDecorView(), R.id.ll_table_setting_item, null).get(0).performClick(); // 数据验证
        Intent toRule = TestSupport.nextScreen(2000);
        // toRule is kept so the rule's result can be paired with it below.
        Activity rule = TestSupport.open(toRule);
        EditText max = (EditText) one(rule.getWindow().getDecorView(), R.id.et_input_num, null);
        max.setText("20");
        TestSupport.click(rule, R.id.tv_confirm);
        // Delivers the rule's result to the settings screen as the answer to toRule; without this
        // the check never reaches the question.
        shadowOf(setting).receiveResult(toRule, Activity.RESULT_OK, shadowOf(rule).getResultIntent());
        TestSupport.click(setting, R.id.tv_confirm);
        TestSupport.idle(200);

        // a jump from the first question to the third
        layout(root);
        find(root, R.id.iv_more, null).get(0).performClick();
        // The first question's more menu opens a dialog with exactly one 逻辑设置 entry.
        one(ShadowDialog.getLatestDialog().getWindow().getDecorView(), null, "逻辑设置").performClick();
        Activity logics = TestSupport.open(TestSupport.nextScreen(2000));
        List<View> targets = find(one(logics.getWindow().getDecorView(), R.id.rv_jump_question_list, null), R.id.cb_select, null);
        // The jump list starts after the current question, so index 0 is question 2 and index 1 is
        // question 3, as the hint below confirms.
        targets.get(1).performClick();
        TestSupport.click(logics, R.id.tv_confirm);
        TestSupport.idle(200);
        layout(root);
        // The hint names the target by a two-digit question number.
        assertEquals("跳至03题", ((TextView) find(root, R.id.tv_jump_hint, null).get(0)).getText().toString());

        // the end page, from the settings tab
        ((androidx.viewpager.widget.ViewPager) edit.findViewById(R.id.vp_table_edit)).setCurrentItem(1);
        layout(root);
        // The label itself is not clickable, so the loop climbs to the nearest parent that has a
        // click listener.
        View row = one(root, null, "结束页");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        Activity end = TestSupport.open(TestSupport.nextScreen(2000));
        TestSupport.type(end, R.id.et_input_remark, "感谢参与");
        TestSupport.click(end, R.id.tv_confirm);
        TestSupport.idle(200);

        edit.findViewById(R.id.tv_table_edit_next_step).performClick();
        // Next step checks the form title first; it is on the first tab, so the test switches back
        // to fill it in.
        assertEquals("请输入标题", TestSupport.toast());
        ((androidx.viewpager.widget.ViewPager) edit.findViewById(R.id.vp_table_edit)).setCurrentItem(0);
        layout(root);
        ((EditText) one(root, R.id.et_input_title, null)).setText("活动报名表");
        edit.findViewById(R.id.tv_table_edit_next_step).performClick();
        // The cover screen gets the built form as contentBody, whose body is the form JSON:
        // content with the questions, their rules, and over for the end page.
        Intent toCover = TestSupport.nextScreen(2000);
        assertNotNull("toast " + TestSupport.toast(), toCover);
        assertEquals("CoverDesignActivity", toCover.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        GetReleaseBean.GetReleaseData.ContentBean content = (GetReleaseBean.GetReleaseData.ContentBean) toCover.getSerializableExtra("contentBody");
        JSONObject form = JSON.parseObject(content.getBody().getContent());
        assertEquals("活动报名表", content.getTitle());
        JSONArray questions = form.getJSONArray("content");
        assertEquals(3, questions.size());
        assertEquals("你的名字", questions.getJSONObject(0).getString("subject"));
        // The 20 typed on the rule screen becomes maxlength in the first question's first rule.
        assertEquals(20, questions.getJSONObject(0).getJSONArray("rules").getJSONObject(0).getIntValue("maxlength"));
        // jump_to holds the target question's id, not its number.
        assertEquals(questions.getJSONObject(2).getString("id"), questions.getJSONObject(0).getString("jump_to"));
        assertEquals("感谢参与", form.getJSONObject("over").getString("remarks"));
    }

    /** Taps a view where the screen shows it, as the screen itself lays it out. */
    static void tapShown(View v) {
        // getGlobalVisibleRect is false when no part of the view is visible on screen, so a tap on
        // a row scrolled out of view fails here instead of doing nothing.
        assertTrue("not shown", v.getGlobalVisibleRect(new android.graphics.Rect()));
        v.performClick();
    }

    /** Opens a tab of the logic settings, then the logic list of its page's option row, ticks question 03 there and confirms. */
    static void pickForOption(Activity logics, String tab, int page, String screen) throws Exception {
        View item = find(logics.getWindow().getDecorView(), null, tab).get(0);
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
        TestSupport.idle(300);
        // Both logic pages stay in the view tree and each has an option row labelled 红色, so page
        // picks which of the two is used: 0 for the first tab, 1 for the second.
        item = find(logics.findViewById(R.id.vp_table_logics), null, "红色").get(page);
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
        Intent toList = TestSupport.nextScreen(2000);
        assertEquals(screen, toList.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        Activity list = TestSupport.open(toList);
        TestSupport.idle(300);
        // List rows show a two-digit number with the title; the row's checkbox is found under the
        // label's parent.
        View third = find(list.getWindow().getDecorView(), null, "03 你的电话").get(0);
        tapShown(((View) third.getParent()).findViewById(R.id.cb_select));
        TestSupport.click(list, R.id.tv_confirm);
        TestSupport.idle(200);
    }

    @Test
    public void aChoiceOptionGetsItsDisplayAndJumpLogicFromTheirLists() throws Exception {
        TableEditActivity edit = openEditor();
        addQuestion(edit, R.id.tv_add_table_item, "单选", "你喜欢的颜色");
        addQuestion(edit, R.id.tv_add_table_item, "单行文本", "你的名字");
        addQuestion(edit, R.id.tv_add_table_item, "单行文本", "你的电话");
        View root = edit.getWindow().getDecorView();
        layout(root);
        find(root, R.id.view_click, null).get(0).performClick();
        layout(root);
        ((EditText) find(root, R.id.et_input_option, null).get(0)).setText("红色");
        find(root, R.id.iv_more, null).get(0).performClick();
        one(ShadowDialog.getLatestDialog().getWindow().getDecorView(), null, "逻辑设置").performClick();
        Activity logics = TestSupport.open(TestSupport.nextScreen(2000));
        TestSupport.idle(300);
        // Display logic on the first tab and jump logic on the second each open their own list
        // screen, and both pick question 03.
        pickForOption(logics, "显示逻辑", 0, "OnlyDisplayLogicsActivity");
        pickForOption(logics, "跳转逻辑", 1, "OnlyJumpLogicsActivity");
        TestSupport.click(logics, R.id.tv_confirm);
        TestSupport.idle(200);
        layout(root);
        // After the logic screen confirms, the question shows both a display hint and a jump hint
        // naming 03.
        assertEquals("显示03题", ((TextView) find(root, R.id.tv_related_hint, null).get(0)).getText().toString());
        assertEquals("跳至03题", ((TextView) find(root, R.id.tv_jump_hint, null).get(0)).getText().toString());
    }

    @Test
    public void theNextStepWantsATitleOfFiveAndNamedQuestions() throws Exception {
        TableEditActivity edit = openEditor();
        View root = edit.getWindow().getDecorView();
        ((EditText) one(root, R.id.et_input_title, null)).setText("报名表");
        edit.findViewById(R.id.tv_table_edit_next_step).performClick();
        assertEquals("标题至少5个字", TestSupport.toast());
        ((EditText) one(root, R.id.et_input_title, null)).setText("活动报名表");
        edit.findViewById(R.id.tv_table_edit_next_step).performClick();
        assertEquals("请添加问题", TestSupport.toast());
        // The new question gets an empty title, so the third refusal is about the question.
        addQuestion(edit, R.id.tv_add_table_item, "单行文本", "");
        edit.findViewById(R.id.tv_table_edit_next_step).performClick();
        assertEquals("请输入问题", TestSupport.toast());
        // After the refusals no screen was started.
        assertEquals(null, TestSupport.nextScreen(300));
    }

    @Test
    public void aStoredQuestionKeepsBothOfItsDataChecks() throws Exception {
        GetReleaseBean.GetReleaseData.ContentBean stored = new GetReleaseBean.GetReleaseData.ContentBean();
        // A stored form whose one question has two checks, maxlength then minlength, passed in as
        // contentBody.
        stored.getBody().setContent("{\"title\":\"活动报名表\",\"content\":[{\"id\":\"field_01\",\"typeid\":\"text\",\"type\":\"text\",\"subject\":\"你的名字\","
                + "\"rules\":[{\"maxlength\":20,\"message\":\"最多20字\"},{\"minlength\":2,\"message\":\"至少2字\"}]}]}");
        ARouter.getInstance().build("/app/TableEditActivity").withSerializable("contentBody", stored).navigation();
        TableEditActivity edit = (TableEditActivity) TestSupport.open(TestSupport.nextScreen(2000));
        TestSupport.idle(1500);
        // The stored form already has a title and a named question, so next step goes straight to
        // the cover.
        edit.findViewById(R.id.tv_table_edit_next_step).performClick();
        Intent toCover = TestSupport.nextScreen(2000);
        assertNotNull("toast " + TestSupport.toast(), toCover);
        GetReleaseBean.GetReleaseData.ContentBean content = (GetReleaseBean.GetReleaseData.ContentBean) toCover.getSerializableExtra("contentBody");
        JSONArray rules = JSON.parseObject(content.getBody().getContent()).getJSONArray("content").getJSONObject(0).getJSONArray("rules");
        // Both checks come through, in their stored order.
        assertEquals(2, rules.size());
        assertEquals(20, rules.getJSONObject(0).getIntValue("maxlength"));
        assertEquals(2, rules.getJSONObject(1).getIntValue("minlength"));
    }

    /** Opens the data check screen of the stand-in's first check, as a question's settings do. */
    private Activity openRule() throws Exception {
        return openRule(server.editor.tableRules.getJSONObject(0).toJSONString());
    }

    private Activity openRule(String check) throws Exception {
        // The check JSON is read into the bean the rule screen takes as tableRulesData.
        com.evriro.juzhenmeiti.network.bean.TableRulesData rules = com.evriro.juzhenmeiti.utils.JsonUtils.fromJson(
                check, com.evriro.juzhenmeiti.network.bean.TableRulesData.class);
        ARouter.getInstance().build("/app/TableItemRuleActivity").withString("title", "数据验证").withSerializable("tableRulesData", rules).navigation();
        Activity rule = TestSupport.open(TestSupport.nextScreen(2000));
        layout(rule.getWindow().getDecorView());
        return rule;
    }

    @Test
    public void aDataCheckTakesAPositiveValueOrAnOrderedRange() throws Exception {
        Activity rule = openRule();
        EditText max = (EditText) one(rule.getWindow().getDecorView(), R.id.et_input_num, null);
        assertEquals("50", max.getText().toString()); // the check's default
        // Empty input and zero get different refusals: nothing typed, then a value that is not
        // positive.
        max.setText("");
        TestSupport.click(rule, R.id.tv_confirm);
        assertEquals("请输入后再提交", TestSupport.toast());
        max.setText("0");
        TestSupport.click(rule, R.id.tv_confirm);
        assertEquals("输入有误", TestSupport.toast());

        // the range: both ends, the first below the second
        find(rule.getWindow().getDecorView(), R.id.cb_select, null).get(1).performClick();
        // Option 1 is the range, whose row holds a from field and a to field.
        View list = rule.findViewById(R.id.rv_rule_list);
        ((EditText) one(list, R.id.et_input_num, null)).setText("10");
        TestSupport.click(rule, R.id.tv_confirm);
        // With only the from end filled the screen asks for a value; with 10 then 5 the ends are
        // out of order, so it refuses and stays open.
        assertEquals("请输入值", TestSupport.toast());
        ((EditText) one(list, R.id.et_input_range_num, null)).setText("5");
        TestSupport.click(rule, R.id.tv_confirm);
        assertEquals("输入有误", TestSupport.toast());
        assertEquals(false, rule.isFinishing());
        ((EditText) one(list, R.id.et_input_range_num, null)).setText("30");
        // 10 to 30 is accepted, and the result's first rule has a response JSON holding both ends
        // as strings under length, plus the filled-in message.
        TestSupport.click(rule, R.id.tv_confirm);
        assertEquals(Activity.RESULT_OK, shadowOf(rule).getResultCode());
        java.util.List<?> saved = (java.util.List<?>) shadowOf(rule).getResultIntent().getSerializableExtra("ruleBean");
        JSONObject response = JSON.parseObject(((com.evriro.juzhenmeiti.network.bean.InputBean.RulesBean) saved.get(0)).getResponse());
        assertEquals("[\"10\",\"30\"]", response.getJSONArray("length").toJSONString());
        assertEquals("字数在10-30之间", response.getString("message"));

        // "no limit" clears the question's checks
        rule = openRule();
        // Option 2 is no limit, and it returns an empty rule list.
        find(rule.getWindow().getDecorView(), R.id.cb_select, null).get(2).performClick();
        TestSupport.click(rule, R.id.tv_confirm);
        assertEquals(0, ((java.util.List<?>) shadowOf(rule).getResultIntent().getSerializableExtra("ruleBean")).size());
    }

    @Test
    public void aNumberCheckRefusesAValueThatIsNotWhole() throws Exception {
        // A number check built inline: one entry bound to min, of type number, with the {input}
        // placeholder in its message.
        Activity rule = openRule("{\"id\":\"2\",\"cls\":2,\"name\":\"数值\",\"default\":1,\"set\":[{\"id\":\"2_1\","
                + "\"bind\":\"min\",\"message\":\"最小{input}\",\"name\":\"数值最小\",\"type\":\"number\"}]}");
        ((EditText) one(rule.getWindow().getDecorView(), R.id.et_input_num, null)).setText("2.5");
        // 2.5 is refused as not whole, and the screen stays open.
        TestSupport.click(rule, R.id.tv_confirm);
        assertEquals("输入有误", TestSupport.toast());
        assertEquals(false, rule.isFinishing());
    }

    @Test
    public void noLimitPickedOnTheListOfChecksLeavesTheListOpen() throws Exception {
        ArrayList<com.evriro.juzhenmeiti.network.bean.TableRulesData> checks = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            checks.add(com.evriro.juzhenmeiti.utils.JsonUtils.fromJson(server.editor.tableRules.getJSONObject(0).toJSONString(),
                    com.evriro.juzhenmeiti.network.bean.TableRulesData.class));
        }
        com.evriro.juzhenmeiti.network.bean.InputBean question = com.evriro.juzhenmeiti.utils.JsonUtils.fromJson(
                server.editor.tableTypes.getJSONObject(0).getJSONArray("sub").getJSONObject(0).toJSONString(),
                com.evriro.juzhenmeiti.network.bean.InputBean.class);
        ARouter.getInstance().build("/app/TableItemDataVerifyActivity").withSerializable("inputBean", question)
                .withSerializable("tableItemRules", checks).navigation();
        Activity verify = TestSupport.open(TestSupport.nextScreen(2000));
        // The limit row starts the rule screen for a result.
        one(verify.getWindow().getDecorView(), R.id.tv_select_limit, null).performClick();
        Intent toRule = TestSupport.nextScreen(2000);
        Activity rule = TestSupport.open(toRule);
        layout(rule.getWindow().getDecorView());
        find(rule.getWindow().getDecorView(), R.id.cb_select, null).get(2).performClick(); // 字数不限
        TestSupport.click(rule, R.id.tv_confirm);
        // The no-limit result is fed back to the verify screen, which must stay open after it.
        shadowOf(verify).receiveResult(toRule, Activity.RESULT_OK, shadowOf(rule).getResultIntent());
        assertEquals(false, verify.isFinishing());
    }

    /** Catches what the logic screen hands back to the editor. */
    public static class Saved {
        /**
         * Holds the last bean posted, and stays null until the logic screen posts one.
         */
        com.evriro.juzhenmeiti.network.bean.TableLogicsSettingBean bean;

        /**
         * EventBus calls this on each post while the object is registered, so only beans posted
         * after register are caught.
         */
        @org.greenrobot.eventbus.Subscribe
        public void on(com.evriro.juzhenmeiti.network.bean.TableLogicsSettingBean bean) {
            this.bean = bean;
        }
    }

    @Test
    public void aJumpCannotSkipAQuestionThisOneShows() throws Exception {
        ArrayList<com.evriro.juzhenmeiti.network.bean.InputBean> later = new ArrayList<>();
        com.evriro.juzhenmeiti.network.bean.InputBean first = null;
        for (int i = 1; i <= 4; i++) {
            JSONObject q = (JSONObject) server.editor.tableTypes.getJSONObject(0).getJSONArray("sub").getJSONObject(0).clone();
            q.put("id", "field_0" + i);
            q.put("subject", "问题" + i);
            com.evriro.juzhenmeiti.network.bean.InputBean bean = com.evriro.juzhenmeiti.utils.JsonUtils.fromJson(q.toJSONString(), com.evriro.juzhenmeiti.network.bean.InputBean.class);
            // Question 1 is the current question, and questions 2 to 4 are the later ones offered
            // as targets.
            if (i == 1) first = bean; else later.add(bean);
        }
        ARouter.getInstance().build("/app/TableLogicsSettingActivity").withInt("position", 1)
                .withSerializable("currentInputBean", first).withSerializable("inputBeans", later).navigation();
        Activity logics = TestSupport.open(TestSupport.nextScreen(2000));
        Saved saved = new Saved();
        // Registered before any confirm so the save posted on confirm is caught, and unregistered
        // in finally so later tests get no events.
        org.greenrobot.eventbus.EventBus.getDefault().register(saved);
        try {
            View display = one(logics.getWindow().getDecorView(), R.id.rv_display_question_list, null);
            View jump = one(logics.getWindow().getDecorView(), R.id.rv_jump_question_list, null);
            // showing question 3 leaves questions 2 and 3 as jump targets, not 4 and not the end
            find(display, R.id.cb_select, null).get(1).performClick();
            TestSupport.idle(100);
            layout(jump);
            List<View> targets = find(jump, R.id.cb_select, null);
            // The four jump targets are questions 2, 3 and 4 and the end; only targets up to
            // question 3, the one now shown, stay enabled.
            assertEquals(4, targets.size());
            assertEquals(java.util.Arrays.asList(true, true, false, false), java.util.Arrays.asList(
                    targets.get(0).isEnabled(), targets.get(1).isEnabled(), targets.get(2).isEnabled(), targets.get(3).isEnabled()));
            // a jump to question 3 leaves question 2 out of what can be shown
            targets.get(1).performClick();
            TestSupport.idle(100);
            layout(display);
            assertEquals(false, find(display, R.id.cb_select, null).get(0).isEnabled());
            TestSupport.click(logics, R.id.tv_confirm);
            TestSupport.idle(100);
            // The posted bean names the jump target and the shown questions by question id.
            assertEquals("field_03", saved.bean.getCurrentInputBean().getJump_to());
            assertEquals(java.util.Arrays.asList("field_03"), saved.bean.getCurrentInputBean().getRelated());
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(saved);
        }
    }
}
