/*
 * Checks the verification hub's states and the personal form's on-screen checks against the
 * in-process ServerCore, with each test logging in through MeTest.meTab. The form test shows that
 * refusals happen before anything is stored, by checking that the profile still has no auth entry.
 * The hub test seeds that entry itself, then changes it through the server's review call and
 * reopens the hub to see the result.
 */
package com.evriro.juzhenmeiti.ui.my;

import static com.evriro.juzhenmeiti.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.ServerCore;

/**
 * Verifying one's identity as a person: the verification hub's states and the form's rules. (The ID photos come
 * from the camera screen, which turns the camera's NV21 frame into a JPEG with YuvImage; Robolectric's legacy
 * graphics cannot encode it, so the photo steps are not run here.)
 */
@RunWith(RobolectricTestRunner.class)
public class IdentityTest {
    ServerCore server;
    ServerCore.Account me;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
        me = TestSupport.member(server, MeTest.PHONE, MeTest.PW);
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    @Test
    public void thePersonalFormChecksNameIdCardAndPhotosBeforeSending() throws Exception {
        Activity auth = tap(MeTest.meTab(server), R.id.btn_auth_company, "AuthenticationActivity");
        TestSupport.idle(800);
        // A profile without an auth entry shows both the personal and the company state as not
        // verified.
        assertEquals("未认证", MeTest.text(auth, R.id.tv_personal_status));
        assertEquals("未认证", MeTest.text(auth, R.id.tv_company_auth_status));
        Activity personal = tap(auth, R.id.rl_personal_authentication, "PersonalAuthenticationActivity");

        TestSupport.type(personal, R.id.et_personal_real_name, "张");
        // A one-character name is refused first; each later step fixes one field, so the next rule
        // is the one that refuses.
        TestSupport.click(personal, R.id.btn_personal_authentication_submit);
        assertEquals(personal.getString(R.string.input_personal_name), TestSupport.toast());
        TestSupport.type(personal, R.id.et_personal_real_name, "张三");
        TestSupport.type(personal, R.id.et_personal_rela_id_card, "110105194912310021");
        TestSupport.click(personal, R.id.btn_personal_authentication_submit);
        assertEquals(personal.getString(R.string.input_legal_id_card), TestSupport.toast());
        // The number that differs only in its last character passes the ID check, so the next
        // refusal is about the missing front photo.
        TestSupport.type(personal, R.id.et_personal_rela_id_card, "11010519491231002X");
        TestSupport.click(personal, R.id.btn_personal_authentication_submit);
        assertEquals(personal.getString(R.string.input_frontage_img), TestSupport.toast());
        TestSupport.idle(300);
        // No auth entry on the profile means the form sent nothing.
        assertNull(me.profile.get("auth"));
    }

    @Test
    public void theHubShowsAReviewAndItsOutcome() throws Exception {
        JSONObject auth = new JSONObject();
        // State 0 is the value the hub shows as under review.
        auth.put("state", 0);
        auth.put("name", "张三");
        auth.put("icard", "11010519491231002X");
        me.profile.put("auth", auth);
        Activity meTab = MeTest.meTab(server);
        Activity hub = tap(meTab, R.id.btn_auth_company, "AuthenticationActivity");
        TestSupport.idle(800);
        assertEquals("认证中", MeTest.text(hub, R.id.tv_personal_status));
        // under review the form cannot be opened
        TestSupport.click(hub, R.id.rl_personal_authentication);
        assertEquals("个人实名认证中，暂时无法查看", TestSupport.toast());

        // A failed review with a reason; the hub is opened again from the me tab so it reads the
        // new state.
        server.clients.review(me.uid, "auth", false, "照片不清晰");
        hub = tap(meTab, R.id.btn_auth_company, "AuthenticationActivity");
        TestSupport.idle(800);
        assertEquals("认证失败", MeTest.text(hub, R.id.tv_personal_status));
    }
}
