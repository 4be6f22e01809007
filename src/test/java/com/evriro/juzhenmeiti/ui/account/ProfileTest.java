/*
 * Follows a new account through SetAgeActivity. The confirm button refuses a missing gender,
 * choosing male opens the DatePickerDialog for the year, and confirming through the submit dialog
 * stores the gender and birthday on the server's account. MAIN is shared with SessionTest as the
 * class name expected once a profile exists.
 */
package com.evriro.juzhenmeiti.ui.account;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import app.config.ParamsCache;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.ui.account.register.SetAgeActivity;
import com.evriro.juzhenmeiti.widget.data_picker.DatePickerDialog;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.ServerCore;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Kept as a name string rather than a class reference; SessionTest reads it too.
     */
    static final String MAIN = "com.evriro.juzhenmeiti.ui.main.MainActivity";
    ServerCore server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
        ParamsCache.put("isAgree", true);
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    /**
     * Gender (confirming without one is refused) and birth year are sent after the confirm dialog; the app goes on
     * to MainActivity, and the next login skips SetAgeActivity.
     */
    @Test
    public void completeTheProfileThenTheNextLoginGoesToMain() throws Exception {
        ServerCore.Account account = server.accounts.createAccount("13800138005", "secret123");
        Intent open = TestSupport.logIn(server, "13800138005", "secret123");
        assertEquals(SetAgeActivity.class.getName(), open.getComponent().getClassName());
        SetAgeActivity setAge = TestSupport.start(SetAgeActivity.class, open);

        TestSupport.click(setAge, R.id.tv_confirm);
        assertEquals("请选择性别", TestSupport.toast());
        TestSupport.click(setAge, R.id.rb_man); // with no year yet, this opens the year picker
        // The latest dialog is the one the gender click just opened.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals(DatePickerDialog.class, picker.getClass());
        picker.findViewById(R.id.sure).performClick();
        // The picker's default year is read back from the screen with the year suffix removed, so
        // the check below does not depend on any fixed year.
        String year = ((TextView) setAge.findViewById(R.id.tv_select_birth_year)).getText().toString().replace("年", "");
        TestSupport.click(setAge, R.id.tv_confirm);
        // The confirm click opens a second dialog, and its submit button is what sends the
        // profile.
        AccountSteps.clickText(ShadowDialog.getLatestDialog(), "确定提交");

        Intent next = TestSupport.next(10000);
        assertEquals(MAIN, next.getComponent().getClassName());
        // Male is stored as gender 1, and the year becomes the first of January: a chosen year of
        // 1990 is stored as 1990-01-01.
        assertEquals(1, account.profile.getIntValue("gender"));
        assertEquals(year + "-01-01", account.profile.getString("birthday"));

        // Now that gender and birthday are on the account, the same login skips SetAgeActivity.
        assertEquals(MAIN, TestSupport.logIn(server, "13800138005", "secret123").getComponent().getClassName());
    }
}
