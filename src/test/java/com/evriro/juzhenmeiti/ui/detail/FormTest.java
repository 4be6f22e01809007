/*
 * Opens the feed's fourth content as a form and tests its sending and its checks. setUp replaces
 * c4's form on the server with one required name field, and individual tests change the form
 * further before openForm builds the screen. field finds the input to fill in. A sent form is
 * stored in server.home.registrations under uid/c4; when the form is refused, no entry is stored.
 */
package com.evriro.juzhenmeiti.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import com.alibaba.fastjson.JSON;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.ui.home.HomeSteps;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.ServerCore;

/** A form content (its button fixed below the page): filling it in and sending it. */
@RunWith(RobolectricTestRunner.class)
public class FormTest {
    ServerCore server;
    /**
     * Its uid forms the registrations key, as uid + "/c4".
     */
    ServerCore.Account account;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
        account = HomeSteps.logIn(server);
        // the feed's fourth content is a form: one required name field, the button style that keeps it in place
        server.home.contents.get("c4").form = JSON.parseObject("{\"title\":\"活动报名\",\"desc\":\"填写报名信息\",\"agreement\":0,"
                + "\"limit_edit\":0,\"button\":{\"style\":1,\"label\":\"报名\"},"
                + "\"content\":[{\"id\":\"name\",\"type\":\"text\",\"subject\":\"姓名\",\"required\":1}]}");
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    /**
     * Depth-first search that returns the first EditText under v, or null when there is none;
     * these forms have a single field, so the first is the one to fill in.
     */
    static EditText field(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = field(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    /**
     * Opens feed index 3 and waits until ll_item exists and has exactly one child, one row for the
     * single field of the form set up for the test.
     */
    Activity openForm() throws Exception {
        Activity main = HomeSteps.startFromLauncher();
        Activity form = HomeSteps.openFromFeed(main, 3, "ContentDetailTableActivity");
        HomeSteps.until("form shown", () -> form.findViewById(R.id.ll_item) != null
                && ((ViewGroup) form.findViewById(R.id.ll_item)).getChildCount() == 1);
        return form;
    }

    @Test
    public void aFilledInFormIsSent() throws Exception {
        Activity form = openForm();
        // The button shows the label from the form's button object.
        assertEquals("报名", ((android.widget.TextView) form.findViewById(R.id.tv_confirm)).getText().toString());
        field(form.findViewById(R.id.ll_item)).setText("张三");
        TestSupport.click(form, R.id.tv_confirm);
        Intent next = TestSupport.nextScreen(5000);
        assertEquals("com.evriro.juzhenmeiti.ui.detail.table.ContentDetailTableEndPageActivity", next.getComponent().getClassName());
        String sent = server.home.registrations.get(account.uid + "/c4").getString("content");
        // The stored content is a JSON string whose content object maps each field id to its
        // value, here the name field.
        assertEquals("张三", JSON.parseObject(sent).getJSONObject("content").getString("name"));
    }

    @Test
    public void anEmptyRequiredFieldOrAnUnagreedStatementHoldsTheFormBack() throws Exception {
        // With agreement set to 1, the user must tick a statement before the form can be sent.
        server.home.contents.get("c4").form.put("agreement", 1);
        Activity form = openForm();
        TestSupport.click(form, R.id.tv_confirm);
        // The required name field, still empty, is refused with its subject in the message.
        assertEquals("姓名必填", TestSupport.toast());
        field(form.findViewById(R.id.ll_item)).setText("张三");
        TestSupport.click(form, R.id.tv_confirm);
        assertEquals("请先勾选同意后再进行登记", TestSupport.toast());
        // Allows 300 ms for any request to arrive, then checks that nothing was stored.
        TestSupport.idle(300);
        assertNull(server.home.registrations.get(account.uid + "/c4"));
        ((android.widget.CheckBox) form.findViewById(R.id.cb_agree)).setChecked(true);
        TestSupport.click(form, R.id.tv_confirm);
        HomeSteps.until("sent", () -> server.home.registrations.get(account.uid + "/c4") != null);
    }

    @Test
    public void aLengthRuleWithOnlyAMinimumLetsALongerNameThrough() throws Exception {
        // A length rule with minlength 2 and no maximum: a three-character name must pass it.
        server.home.contents.get("c4").form.getJSONArray("content").getJSONObject(0)
                .put("rules", JSON.parseArray("[{\"type\":\"string\",\"minlength\":2,\"message\":\"姓名至少两个字\"}]"));
        Activity form = openForm();
        field(form.findViewById(R.id.ll_item)).setText("张三丰");
        TestSupport.click(form, R.id.tv_confirm);
        HomeSteps.until("sent", () -> server.home.registrations.get(account.uid + "/c4") != null);
    }

    @Test
    public void aRequiredDateFilledInWithTodayIsSentUntouched() throws Exception {
        // Replaces the name field with a single required date field in yyyy-MM-dd mode.
        server.home.contents.get("c4").form.put("content", JSON.parseArray("[{\"id\":\"day\",\"type\":\"date\","
                + "\"subject\":\"日期\",\"required\":1,\"params\":{\"auto\":0,\"mode\":\"yyyy-MM-dd\"}}]"));
        Activity form = openForm();
        // Confirmed without touching the field, so the required check must accept the date already
        // filled in.
        TestSupport.click(form, R.id.tv_confirm);
        HomeSteps.until("sent", () -> server.home.registrations.get(account.uid + "/c4") != null);
        String sent = server.home.registrations.get(account.uid + "/c4").getString("content");
        // The stored value must equal today's date formatted with the same yyyy-MM-dd pattern.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()),
                JSON.parseObject(sent).getJSONObject("content").getString("day"));
    }
}
