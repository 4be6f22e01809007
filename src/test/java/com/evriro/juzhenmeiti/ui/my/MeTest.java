/*
 * Tests the me tab, name editing on the profile, log out, and the about and help screens against
 * the in-process ServerCore. It also supplies the helpers the other tests in this package share:
 * meTab to log in and reach the tab, find and clickDialogText to locate views by their exact text,
 * and text to read a TextView by id. PHONE and PW are the credentials every test class passes to
 * TestSupport.member in setUp. meTab logs in with the same pair, so the two must match.
 */
package com.evriro.juzhenmeiti.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import static com.evriro.juzhenmeiti.TestSupport.nextScreen;
import static com.evriro.juzhenmeiti.TestSupport.open;
import static com.evriro.juzhenmeiti.TestSupport.tap;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.ServerCore;

/** The me tab, the profile, settings, about, log out and the help page, as a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {
    static final String PHONE = "13800138000";
    static final String PW = "secret123";
    ServerCore server;
    ServerCore.Account account;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
        account = TestSupport.member(server, PHONE, PW);
        account.nickName = "老王";
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    /** Logs in and taps MainActivity's me tab. */
    static Activity meTab(ServerCore server) throws Exception {
        // Logging in must land on MainActivity; the test then opens that intent itself, switches
        // to the me tab by its bottom button and waits for the tab's data.
        Intent main = TestSupport.logIn(server, PHONE, PW);
        assertEquals("com.evriro.juzhenmeiti.ui.main.MainActivity", main.getComponent().getClassName());
        Activity a = open(main);
        TestSupport.click(a, R.id.bottom_my);
        TestSupport.idle(1000);
        return a;
    }




    /** Clicks the view of the latest dialog that shows the text. */
    public static void clickDialogText(String text) {
        // Uses the dialog shown most recently, so an older dialog left open is not searched.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        View v = find(d.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in the dialog", v);
        v.performClick();
    }

    /**
     * Depth-first search for a visible TextView whose text equals text exactly. An invisible view
     * hides its whole subtree, and the first match in child order wins.
     */
    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    public static String text(Activity a, int id) {
        // The id must name a TextView in the activity's current layout.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theMeTabShowsTheNameAndTheProfileTakesANewOne() throws Exception {
        Activity me = meTab(server);
        assertEquals("老王", text(me, R.id.tv_personal_name));
        Activity data = tap(me, R.id.tv_personal_name, "PersonalDataActivity");
        TestSupport.idle(500);
        assertEquals("老王", text(data, R.id.tv_personal_name));

        TestSupport.click(data, R.id.rl_personal_name);
        // The name row opens a dialog with an edit field and a save button; saving sends the new
        // name, and both the account and the screen show it once the answer arrives.
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.et_user_name)).setText("张三");
        d.findViewById(R.id.tv_save).performClick();
        TestSupport.idle(1000);
        assertEquals("张三", account.nickName);
        assertEquals("张三", text(data, R.id.tv_personal_name));
    }

    @Test
    public void aNewNameKeepsTheProfileTheServerSentInTheCache() throws Exception {
        Activity me = meTab(server);
        // set on another device after this login
        account.profile.put("homeplace", "上海");
        Activity data = tap(me, R.id.tv_personal_name, "PersonalDataActivity");
        TestSupport.idle(500);
        TestSupport.click(data, R.id.rl_personal_name);
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.et_user_name)).setText("张三");
        d.findViewById(R.id.tv_save).performClick();
        TestSupport.idle(1000);
        // After saving, the cache must hold both the new name and the homeplace set after login,
        // which only a fresh copy of the server's profile could supply.
        com.alibaba.fastjson.JSONObject cache = com.alibaba.fastjson.JSON.parseObject((String) app.config.LoginCache.get("personal_cache", ""));
        assertEquals("张三", cache.getString("nick_name"));
        assertEquals("上海", cache.getString("homeplace"));
    }

    @Test
    public void aOneCharacterNameIsRefused() throws Exception {
        Activity data = tap(meTab(server), R.id.tv_personal_name, "PersonalDataActivity");
        TestSupport.click(data, R.id.rl_personal_name);
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.et_user_name)).setText("张");
        d.findViewById(R.id.tv_save).performClick();
        // A one-character name is refused on screen with the name hint toast, and the account
        // keeps its old name.
        assertEquals(data.getString(R.string.input_name_hint), TestSupport.toast());
        TestSupport.idle(300);
        assertEquals("老王", account.nickName);
    }

    @Test
    public void settingsLogOutEndsTheSessionAndGoesToLogin() throws Exception {
        Activity settings = tap(meTab(server), R.id.rl_personal_setting, "SettingActivity");
        // The login done in meTab opened exactly one session.
        assertEquals(1, server.sessionsByToken.size());
        TestSupport.click(settings, R.id.btn_login_out);
        clickDialogText("确定");
        Intent next = nextScreen(3000);
        assertNotNull(next);
        // Compares only the simple class name, dropping everything up to the last dot.
        assertEquals("LoginActivity", next.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        TestSupport.idle(500);
        // Logging out must end the session on the server, not only move to the login screen.
        assertTrue(server.sessionsByToken.isEmpty());
    }

    @Test
    public void aboutShowsANewerVersionAndHelpOpensFeedback() throws Exception {
        // The server reports this as the latest version, and the about screen must then show its
        // update marker.
        server.home.latestVersion = "1.0.1";
        Activity settings = tap(meTab(server), R.id.rl_personal_setting, "SettingActivity");
        Activity about = tap(settings, R.id.rl_setting_about, "AboutUsActivity");
        TestSupport.idle(500);
        assertEquals(View.VISIBLE, about.findViewById(R.id.iv_have_update).getVisibility());

        // Help opens a web screen with a feedback button, which must lead to the feedback form.
        Activity help = tap(settings, R.id.rl_setting_help_and_feedback, "WebViewActivity");
        assertEquals(View.VISIBLE, help.findViewById(R.id.tv_feedback).getVisibility());
        tap(help, R.id.tv_feedback, "FeedbackActivity");
    }
}
