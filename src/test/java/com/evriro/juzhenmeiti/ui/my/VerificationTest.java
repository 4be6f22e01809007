package com.evriro.juzhenmeiti.ui.my;

import static com.evriro.juzhenmeiti.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.ui.home.HomeSteps;
import com.evriro.juzhenmeiti.widget.data_picker.DatePickerDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import server.ServerCore;

/**
 * Verifying one's company (licence photo from the gallery, cropped; short name) and the special qualifications of
 * a verified company, from the me tab's verification hub.
 */
@RunWith(RobolectricTestRunner.class)
public class VerificationTest {
    ServerCore server;
    /**
     * The member made in setUp; tests read and change its profile object directly.
     */
    ServerCore.Account me;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
        // Every test starts logged in as MeTest's member.
        me = TestSupport.member(server, MeTest.PHONE, MeTest.PW);
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    /** The verification hub, from the me tab. */
    static Activity hub(Activity meTab) throws Exception {
        Activity hub = tap(meTab, R.id.btn_auth_company, "AuthenticationActivity");
        // Gives the hub 800 ms to load before its rows are tapped.
        TestSupport.idle(800);
        return hub;
    }

    /** Picks a photo in the gallery that the screen opened (the user's pick handed back as the gallery does). */
    public static void pickFromGallery(Activity screen) throws Exception {
        // The caller's tap must have started the gallery within 2 s.
        Intent gallery = TestSupport.next(2000);
        assertNotNull("no gallery opened", gallery);
        File photo = new File(screen.getExternalFilesDir("gallery"), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 300 by 400 PNG, because in the company flow the picked file goes on to the
            // crop screen.
            Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        media.setRealPath(photo.getAbsolutePath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        // Delivered as PictureSelector's result to the screen that started the gallery, under that
        // gallery intent.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
    }

    /** The company form with its name and credit code typed in. */
    Activity companyForm(String name, String code) throws Exception {
        // Reached through the me tab and the hub; only the name and the credit code are filled,
        // while the short name and the licence stay empty.
        Activity form = tap(hub(MeTest.meTab(server)), R.id.rl_company_authentication, "CompanyAuthenticationActivity");
        TestSupport.type(form, R.id.et_input_company_real_name, name);
        TestSupport.type(form, R.id.et_company_register_number, code);
        return form;
    }

    /** Sets the short name on the short-name screen and hands it back to the form; returns the toast if refused. */
    static String shortName(Activity form, String shortName) throws Exception {
        Activity screen = tap(form, R.id.rl_input_short_company, "CompanyShortNameActivity");
        TestSupport.type(screen, R.id.et_company_short_name, shortName);
        TestSupport.click(screen, R.id.btn_confirm);
        // A screen still open after confirm has refused the name, so its toast is returned for the
        // caller to compare.
        if (!screen.isFinishing()) return TestSupport.toast();
        // Accepted: the short-name screen's result is handed to the form with the intent that
        // started it, since Robolectric does not deliver it on its own.
        shadowOf(form).receiveResult(screen.getIntent(), Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        return null;
    }

    @Test
    public void aCompanyIsSentForReviewWithItsCroppedLicenceAndShortName() throws Exception {
        Activity form = companyForm("北京矩阵传媒有限公司", "91110000MA01");
        // null means the short name was accepted; the form then shows it.
        assertNull(shortName(form, "矩阵传媒"));
        assertEquals("矩阵传媒", MeTest.text(form, R.id.tv_input_short_company));

        TestSupport.click(form, R.id.cl_upload_business_licence);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // the gallery ignores a tap within 600 ms of the device's start
        // Picks the gallery choice from the sheet the licence row opened.
        MeTest.clickDialogText("从相册选择");
        pickFromGallery(form);
        Intent toCrop = TestSupport.nextScreen(3000);
        // Everything up to the last dot is dropped, so "a.b.CropActivity" becomes "CropActivity"
        // whatever package prefix the short name keeps.
        assertEquals("CropActivity", toCrop.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        Activity crop = TestSupport.open(toCrop);
        HomeSteps.layOut(crop.getWindow().getDecorView());
        // Confirming the crop finishes the crop screen; its result is then forwarded to the form.
        TestSupport.click(crop, R.id.iv_camera_result_ok);
        assertTrue(crop.isFinishing());
        shadowOf(form).receiveResult(toCrop, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        // The cropped licence is uploaded under a key starting auth/.
        HomeSteps.until("licence uploaded", () -> server.me.uploads.keySet().stream().anyMatch(k -> k.startsWith("auth/")));
        // Lets the form finish handling the upload answer before submit.
        TestSupport.settle();

        TestSupport.click(form, R.id.btn_company_authentication_submit);
        HomeSteps.until("sent", form::isFinishing);
        JSONObject ep = me.profile.getJSONObject("epauth");
        assertEquals(0, ep.getIntValue("state"));
        assertEquals("北京矩阵传媒有限公司", ep.getString("ep_name"));
        assertEquals("91110000MA01", ep.getString("ep_id"));
        assertEquals("矩阵传媒", ep.getString("nick_name"));
        assertTrue(server.me.uploads.containsKey(ep.getJSONObject("imgs").getString("pic3")));
    }

    @Test
    public void theCompanyFormRefusesMissingOrWrongFields() throws Exception {
        Activity form = companyForm("", "");
        // Each row is name, credit code and the expected toast; rows run in order, each one curing
        // the previous row's fault, so every toast shows the next check the form makes.
        String[][] cases = {
                {"", "", form.getString(R.string.input_company_name)},
                {"北", "", form.getString(R.string.company_name_short)},
                {"北京矩阵传媒有限公司", "", form.getString(R.string.input_company_reg_number)},
                {"北京矩阵传媒有限公司", "911100", form.getString(R.string.company_reg_number_short)},
                {"北京矩阵传媒有限公司", "91110000MA01", form.getString(R.string.input_short_company_name)},
        };
        for (String[] c : cases) {
            TestSupport.type(form, R.id.et_input_company_real_name, c[0]);
            TestSupport.type(form, R.id.et_company_register_number, c[1]);
            TestSupport.click(form, R.id.btn_company_authentication_submit);
            // The name/code pair in the message tells which row failed.
            assertEquals(c[0] + "/" + c[1], c[2], TestSupport.toast());
        }
        // the short name is one of at least two characters of the full name (no trademark given)
        assertEquals(form.getString(R.string.input_company_name_enough), shortName(form, "矩"));
        // 星空传媒 is refused as not part of the full name, while 矩阵 passes.
        assertEquals(form.getString(R.string.company_short_name_contain), shortName(form, "星空传媒"));
        assertNull(shortName(form, "矩阵"));
        TestSupport.click(form, R.id.btn_company_authentication_submit);
        // With every text field valid, the missing licence photo is the last refusal.
        assertEquals(form.getString(R.string.input_businessLicence_img), TestSupport.toast());
        TestSupport.idle(300);
        // After all the refusals the epauth state is still -1, unlike the 0 a sent form leaves.
        assertEquals(-1, me.profile.getJSONObject("epauth").getIntValue("state"));
    }

    /** The special-qualification list of a verified company, from the hub. */
    Activity specialList(Activity meTab) throws Exception {
        // The profile is marked with state 1 before the hub opens; without it, the row shows the
        // prompt that the last test checks instead of opening the list.
        me.profile.put("epauth", JSON.parseObject("{\"state\":1,\"ep_name\":\"北京矩阵传媒有限公司\",\"ep_id\":\"91110000MA01\",\"nick_name\":\"矩阵传媒\"}"));
        Activity list = tap(hub(meTab), R.id.rl_company_special_authentication, "SpecialAuthListActivity");
        TestSupport.idle(800);
        return list;
    }

    /** From the list, the create screen of the category picked on the select screen. */
    static Activity createFor(Activity list, String category) throws Exception {
        Activity select = tap(list, R.id.btn_add_special_auth, "SelectSpecialAuthListActivity");
        // The category is tapped by its text on the select screen.
        HomeSteps.clickText(select.getWindow().getDecorView(), category);
        Intent next = TestSupport.nextScreen(3000);
        assertEquals("CreateSpecialAuthActivity", next.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        return TestSupport.open(next);
    }

    @Test
    public void aSpecialQualificationIsCreatedWithAPhotoAndShown() throws Exception {
        Activity list = specialList(MeTest.meTab(server));
        // The list starts empty, so its no-message view is shown.
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_no_message).getVisibility());
        Activity create = createFor(list, "食品经营许可证");
        assertEquals("食品经营许可证", MeTest.text(create, R.id.tv_special_auth_name));

        // Permissions are granted before the photo cell is tapped, so the gallery can open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView photos = create.findViewById(R.id.rv_special_img);
        // The whole window is laid out so the photo grid's first cell has a view holder.
        HomeSteps.layOut(create.getWindow().getDecorView());
        // The same one-second step past the gallery's 600 ms start guard as in the company test.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_photo_up).performClick();
        pickFromGallery(create);
        HomeSteps.until("photo uploaded", () -> server.me.uploads.keySet().stream().anyMatch(k -> k.startsWith("auth/")));
        TestSupport.settle();
        TestSupport.click(create, R.id.rl_auth_validity);
        // In the validity dialog this view chooses no end date, which the form shows as 无限期.
        HomeSteps.dialog(DatePickerDialog.class).findViewById(R.id.iv_id_img_card_img).performClick();
        assertEquals("无限期", MeTest.text(create, R.id.tv_auth_validity));
        TestSupport.click(create, R.id.btn_specia_authentication_submit);

        // After the submit, the app starts the list screen again.
        Intent back = TestSupport.nextScreen(5000);
        assertEquals("SpecialAuthListActivity", back.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        JSONObject saved = server.clients.materials.get(me.uid).get(0);
        assertEquals("g1", saved.getString("gid"));
        assertTrue(server.me.uploads.containsKey(saved.getJSONArray("content").getString(0)));
        // The list started anew is opened and given 800 ms to load; its first row must show 审核中.
        list = TestSupport.open(back);
        TestSupport.idle(800);
        RecyclerView rows = list.findViewById(R.id.rv_special_list);
        HomeSteps.layOut(list.getWindow().getDecorView());
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("审核中", ((android.widget.TextView) row.findViewById(R.id.tv_special_auth_status)).getText().toString());
        // a category one holds is not offered again
        View select = tap(list, R.id.btn_add_special_auth, "SelectSpecialAuthListActivity").getWindow().getDecorView();
        HomeSteps.layOut(select);
        // The held food licence is missing from the select screen, while another category is still
        // offered.
        assertNull(MeTest.find(select, "食品经营许可证"));
        assertNotNull(MeTest.find(select, "药品经营许可证"));

        // The row from the list is tapped; its detail shows the name, status and validity, and
        // hides the resubmit button.
        row.performClick();
        Activity detail = TestSupport.open(TestSupport.nextScreen(3000));
        assertEquals("食品经营许可证", MeTest.text(detail, R.id.tv_special_auth_name));
        assertEquals("审核中", MeTest.text(detail, R.id.tv_special_auth_status));
        assertEquals("无限期", MeTest.text(detail, R.id.tv_special_auth_validity));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_again_submit).getVisibility());
    }

    @Test
    public void specialQualificationsNeedAVerifiedCompanyAndAPhoto() throws Exception {
        Activity meTab = MeTest.meTab(server);
        // Unverified, the special row only opens a dialog with the prompt, and no screen starts
        // within 300 ms.
        TestSupport.click(hub(meTab), R.id.rl_company_special_authentication);
        assertNotNull(MeTest.find(HomeSteps.lastDialog(), "请先通过企业机构认证后再进行特殊资质认证"));
        assertNull(TestSupport.nextScreen(300));

        Activity create = createFor(specialList(meTab), "药品经营许可证");
        TestSupport.click(create, R.id.btn_specia_authentication_submit);
        assertEquals("请上传资质图片", TestSupport.toast());
        TestSupport.idle(300);
        assertFalse(server.clients.materials.containsKey(me.uid));
    }
}
