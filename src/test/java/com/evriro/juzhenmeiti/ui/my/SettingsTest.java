package com.evriro.juzhenmeiti.ui.my;

import static com.evriro.juzhenmeiti.TestSupport.tap;
import static com.evriro.juzhenmeiti.TestSupport.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.config.ParamsCache;
import app.dialog.ChangeTextSizeDialog;
import app.dialog.ShareDialog;
import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.ui.account.login.sms.SmsLoginActivity;
import com.evriro.juzhenmeiti.ui.home.HomeSteps;
import com.evriro.juzhenmeiti.widget.FontResizeView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import server.ServerCore;
import server.ServerCrypto;

/** Text size from a content's menu, feedback of a type with photos, and setting a first login password. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    static final String SMS_PHONE = "13700137000";
    /**
     * Password the set-password screen is given; the test then compares the stored key with
     * ServerCrypto.encrypt of the phone and this value, and logs in with it.
     */
    static final String NEW_PW = "newpass456";
    ServerCore server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    /** Opens the text-size sheet from the content's more menu and moves its slider to stop (0 smallest .. 3). */
    static void chooseTextSize(Activity detail, int stop) throws InterruptedException {
        // the menu opens once the page has loaded
        HomeSteps.until("more menu", () -> {
            // Taps only while no share sheet is showing, so polls made before the page loads retry
            // the tap without stacking a second sheet.
            if (HomeSteps.dialog(ShareDialog.class) == null) TestSupport.click(detail, R.id.iv_detail_more);
            return HomeSteps.dialog(ShareDialog.class) != null;
        });
        HomeSteps.clickText(HomeSteps.dialog(ShareDialog.class).getWindow().getDecorView(), "字体设置");
        // The slider lives in the sheet that the text tap opens, not in the share sheet.
        FontResizeView slider = HomeSteps.dialog(ChangeTextSizeDialog.class).findViewById(R.id.font_resize_view);
        // Robolectric does not measure views, so the slider is given a 1080 by 120 box by hand;
        // the touch's x position needs that width to land on a stop.
        slider.layout(0, 0, 1080, 120);
        // r is a quarter of the height (30), and the four stops are spaced evenly from x = r to x
        // = 1080 − r; for stop 2 the touch lands at 30 + 1020 × 2 / 3 = 710.
        float r = 120 / 4f;
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, r + (1080 - 2 * r) * stop / 3f, 60, 0));
    }

    @Test
    public void aTextSizeIsKeptOnlyWhenTheRestartIsConfirmed() throws Exception {
        HomeSteps.logIn(server);
        Activity main = HomeSteps.startFromLauncher();
        Activity detail = HomeSteps.openFromFeed(main, 0, "ContentDetailActivity");

        // Stop 2 is picked and the restart prompt is cancelled, so the cached scale must still be
        // the default 1.0.
        chooseTextSize(detail, 2);
        HomeSteps.clickText(HomeSteps.lastDialog(), "取消");
        assertEquals(1.0f, (Float) ParamsCache.get("fontSizeScale", 1.0f), 0f);

        chooseTextSize(detail, 2);
        // Same stop, confirmed this time: the scale 1.15 must already be stored when the restart
        // begins.
        HomeSteps.clickText(HomeSteps.lastDialog(), "重启");
        assertEquals(1.15f, (Float) ParamsCache.get("fontSizeScale", 1.0f), 0f);
        // the app closes its screens and starts again from the launcher screen, where the scale is read
        Intent next = TestSupport.nextScreen(3000);
        assertEquals("com.evriro.juzhenmeiti.ui.splash.SplashActivity", next.getComponent().getClassName());
        // Both the detail screen and the main screen under it must be finishing.
        assertTrue(detail.isFinishing() && main.isFinishing());
    }

    @Test
    public void feedbackOfAChosenTypeWithPhotosUploadsThemAndSendsTheirIds() throws Exception {
        ServerCore.Account account = TestSupport.member(server, MeTest.PHONE, MeTest.PW);
        // A member is logged in first; feedback is reached through settings and then the help web
        // page, and each tap returns the activity it started.
        Activity settings = tap(MeTest.meTab(server), R.id.rl_personal_setting, "SettingActivity");
        Activity help = tap(settings, R.id.rl_setting_help_and_feedback, "WebViewActivity");
        Activity feedback = tap(help, R.id.tv_feedback, "FeedbackActivity");
        // Media permissions are granted up front, so the add cell goes on to open the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // layOut binds the grid's cells, so position 0 has a view holder to read.
        RecyclerView grid = feedback.findViewById(R.id.rv_feedback_img);
        HomeSteps.layOut(grid);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // the gallery ignores a tap within 600 ms of the device's start
        View add = grid.findViewHolderForAdapterPosition(0).itemView;
        // With no photo yet, the only cell is the add cell, showing its label.
        assertEquals("添加图片", ((TextView) add.findViewById(R.id.iv_photo_up_word)).getText().toString());
        add.findViewById(R.id.iv_photo_up).performClick();
        // The tap must start the picker within 2 s; its result is fed back to the screen further
        // down.
        Intent toGallery = TestSupport.next(2000);
        assertNotNull("the gallery did not open", toGallery);

        // the user picks two photos; the picker hands back each one compressed
        ArrayList<LocalMedia> picked = new ArrayList<>();
        HashSet<String> bytes = new HashSet<>();
        for (String name : new String[] {"a.jpg", "b.jpg"}) {
            File f = new File(feedback.getExternalFilesDir("gallery"), name);
            Files.write(f.toPath(), ("photo " + name).getBytes());
            bytes.add("photo " + name);
            LocalMedia m = new LocalMedia();
            m.setPath(f.getAbsolutePath());
            m.setRealPath(f.getAbsolutePath());
            // Marked compressed, with the compress path set to the same file, so whichever path
            // the app uploads carries the same bytes.
            m.setCompressed(true);
            m.setCompressPath(f.getAbsolutePath());
            picked.add(m);
        }
        // Robolectric does not carry results between activities, so the picker's answer is
        // delivered straight to the feedback screen under the intent that started it.
        shadowOf(feedback).receiveResult(toGallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // two photos and the add cell
        TestSupport.until("photos uploaded", () -> grid.getAdapter().getItemCount() == 3);
        HomeSteps.layOut(grid);
        // After the upload, position 0 holds a photo, so that cell's label is hidden.
        assertEquals(View.GONE, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_photo_up_word).getVisibility());
        // Exactly two uploads, whose contents must be the two strings written above.
        assertEquals(2, server.me.uploads.size());
        HashSet<String> uploaded = new HashSet<>();
        for (byte[] b : server.me.uploads.values()) uploaded.add(new String(b));
        assertEquals(bytes, uploaded);

        // the type: the dictionary's first, or one chosen from the picker
        assertEquals("功能建议", MeTest.text(feedback, R.id.tv_suggest_type));
        TestSupport.click(feedback, R.id.tv_suggest_type);
        picker.SinglePickerDialog types = HomeSteps.dialog(picker.SinglePickerDialog.class);
        ((com.evriro.juzhenmeiti.widget.data_picker.view.WheelView) types.findViewById(R.id.wv_option)).setCurrentItem(2);
        types.findViewById(R.id.sure).performClick();
        assertEquals("问题反馈", MeTest.text(feedback, R.id.tv_suggest_type));
        type(feedback, R.id.et_feedback_content, "图片里的页面打不开");
        // A contact that is not an e-mail address is refused with a toast before anything is sent;
        // the second submit, with a valid address, goes through.
        type(feedback, R.id.et_contract, "not-a-mail");
        TestSupport.click(feedback, R.id.tv_feedback_submit);
        assertEquals("请输入正确的联系邮箱", TestSupport.toast());
        type(feedback, R.id.et_contract, "user@example.com");
        TestSupport.click(feedback, R.id.tv_feedback_submit);
        TestSupport.until("feedback kept", () -> !server.me.feedbacks.isEmpty());
        JSONObject f = (JSONObject) server.me.feedbacks.get(0).get("feedback");
        assertEquals("图片里的页面打不开", f.getString("content"));
        assertEquals("3", f.getString("type"));
        assertEquals(server.me.uploads.keySet(), new HashSet<>(f.getJSONArray("imgs").toJavaList(String.class)));
        // The screen closes after a successful send.
        TestSupport.until("closed", feedback::isFinishing);
    }

    /** Logs in by SMS code as the app's SMS screen does; a new phone gets an account without a password. */
    ServerCore.Account smsLogIn(String phone) throws Exception {
        ParamsCache.put("isAgree", true);
        // The captcha code from before the screen starts; the wait below needs a different one, so
        // the code typed is the one this screen fetched and not an older one.
        String before = server.accounts.captchaCode(null);
        SmsLoginActivity sms = TestSupport.start(SmsLoginActivity.class, new Intent());
        TestSupport.until("captcha", () -> server.accounts.captchaCode(null) != null
                && !server.accounts.captchaCode(null).equals(before));
        // Lets the screen finish handling the captcha answer before fields are typed.
        TestSupport.settle();
        type(sms, R.id.et_login_verify_code, server.accounts.captchaCode(null));
        type(sms, R.id.et_login_phone, phone);
        TestSupport.click(sms, R.id.tv_send_verify_code);
        TestSupport.until("SMS code", () -> server.accounts.smsCode(phone) != null
                && MeTest.text(sms, R.id.tv_send_verify_code).contains("重新获取"));
        type(sms, R.id.et_login_message_code, server.accounts.smsCode(phone));
        ((CheckBox) sms.findViewById(R.id.cb_agree)).setChecked(true);
        TestSupport.click(sms, R.id.tv_login);
        // A new screen within 10 s counts as logged in; otherwise the failure message carries the
        // last toast.
        assertNotNull("not logged in: " + TestSupport.toast(), TestSupport.next(10000));
        for (ServerCore.Account a : server.accountsByUid.values()) {
            if (a.phone.equals(phone)) return a;
        }
        throw new AssertionError("no account");
    }

    /** The account screen of a user who logged in by SMS code, without a password, and the set-password screen it opens. */
    Activity setPasswordScreen(ServerCore.Account account) throws Exception {
        // the profile filled in (SetAgeActivity, tested with the account screens)
        account.profile.put("gender", 1);
        account.profile.put("birthday", "1990-01-01");
        Activity main = HomeSteps.startFromLauncher();
        // The me tab is selected and given a second to load before its settings row is tapped.
        TestSupport.click(main, R.id.bottom_my);
        TestSupport.idle(1000);
        Activity settings = tap(main, R.id.rl_personal_setting, "SettingActivity");
        Activity security = tap(settings, R.id.rl_setting_account_security, "AcountSecurityActivity");
        // For an account without a password, the security screen's hint must read 设置登录密码.
        assertEquals("设置登录密码", MeTest.text(security, R.id.tv_login_password_hint));
        return tap(security, R.id.rl_setting_login_password, "SetLoginPasswordActivity");
    }

    @Test
    public void aUserWithoutAPasswordSetsOneAndLogsInWithIt() throws Exception {
        ServerCore.Account account = smsLogIn(SMS_PHONE);
        // Precondition: the SMS login left the account without a password key.
        assertNull(account.pwKey);
        Activity set = setPasswordScreen(account);
        type(set, R.id.et_set_login_password, NEW_PW);
        type(set, R.id.et_confirm_login_password, NEW_PW);
        // The code is requested only once both password fields hold the same value; the wait below
        // needs the code and the 秒后重发 countdown text.
        TestSupport.click(set, R.id.tv_send_verify_code);
        TestSupport.until("SMS code", () -> server.accounts.smsCode(SMS_PHONE) != null
                && MeTest.text(set, R.id.tv_send_verify_code).contains("秒后重发"));
        type(set, R.id.et_message_code, server.accounts.smsCode(SMS_PHONE));
        TestSupport.click(set, R.id.tv_set_password_finish);
        // Finishing sends the user back to the login screen, as SecurityTest checks.
        SecurityTest.assertGoesToLogin();
        // The stored key is compared byte by byte with ServerCrypto.encrypt of the phone and the
        // new password.
        assertArrayEquals(ServerCrypto.encrypt(SMS_PHONE, NEW_PW), account.pwKey);

        // the system's permission request that the main screen left is passed over, as nextScreen does
        while (TestSupport.next(500) != null) { }
        // Logging in with the new password must lead to MainActivity.
        Intent next = TestSupport.logIn(server, SMS_PHONE, NEW_PW);
        assertEquals("com.evriro.juzhenmeiti.ui.main.MainActivity", next.getComponent().getClassName());
    }

    @Test
    public void mismatchedPasswordsAskForNoCodeAndAWrongCodeSetsNothing() throws Exception {
        ServerCore.Account account = smsLogIn(SMS_PHONE);
        Activity set = setPasswordScreen(account);
        type(set, R.id.et_set_login_password, NEW_PW);
        // The confirmation differs from the password only by a trailing x.
        type(set, R.id.et_confirm_login_password, NEW_PW + "x");
        TestSupport.click(set, R.id.tv_send_verify_code);
        assertEquals(set.getString(R.string.no_different), TestSupport.toast());
        TestSupport.idle(300);
        assertNull(server.accounts.smsCode(SMS_PHONE));

        type(set, R.id.et_confirm_login_password, NEW_PW);
        TestSupport.click(set, R.id.tv_send_verify_code);
        TestSupport.until("SMS code", () -> server.accounts.smsCode(SMS_PHONE) != null
                && MeTest.text(set, R.id.tv_send_verify_code).contains("秒后重发"));
        // Types a code sure to be wrong: 111111 when the real code is 000000, otherwise 000000.
        type(set, R.id.et_message_code, server.accounts.smsCode(SMS_PHONE).equals("000000") ? "111111" : "000000");
        TestSupport.click(set, R.id.tv_set_password_finish);
        TestSupport.until("refused", () -> "短信验证码错误".equals(TestSupport.toast()));
        // After the refusal toast, the account still has no password key.
        assertNull(account.pwKey);
    }
}
