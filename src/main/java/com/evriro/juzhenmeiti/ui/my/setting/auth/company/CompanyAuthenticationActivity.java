/*
 * Collects a company's verification details (full name, credit code, short name, business licence
 * image, optional logo and trademark image IDs) and submits them as JSON through
 * CompanyAuthPresenter. Licence images come from the camera or the gallery, are cropped in
 * CropActivity to the ratio in the "ep" upload rule, and the fixed crop file is uploaded. Logos
 * are cropped inside the gallery picker and uploaded directly. Each upload returns a server ID in
 * showUploadData. Shared fields steer this flow: uploadType decides the upload folder and which
 * image view is updated, and logoMode turns a logo upload into a standalone logo submission. When
 * the passed auth record is already approved or pending, a read-only summary is shown instead of
 * the form.
 */
package com.evriro.juzhenmeiti.ui.my.setting.auth.company;

import app.dialog.MessageDialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.single.BaseActivity;
import com.evriro.juzhenmeiti.databinding.ActivityCompanyAuthenticationBinding;
import com.evriro.juzhenmeiti.network.bean.AuthNotify;
import com.evriro.juzhenmeiti.network.bean.EpauthBean;
import com.evriro.juzhenmeiti.network.bean.UploadFileBean;
import com.evriro.juzhenmeiti.network.bean.UploadImgBean;
import com.evriro.juzhenmeiti.network.bean.UploadRuleBean;
import com.evriro.juzhenmeiti.ui.dialog.ActionSheetDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;

import org.greenrobot.eventbus.EventBus;

import camera.CameraPicker;

import app.auth.company.CompanyAuthCallback;
import app.auth.company.CompanyAuthPresenter;
import app.auth.company.CompanyAuthView;

import app.api.ApiClient;
import app.config.AdsConfig;
import app.config.DictCache;

import com.evriro.juzhenmeiti.utils.ImageLoader;

import app.media2.CropOptionsBuilder;
import app.media2.ImageEngineFactory;
import app.media2.LubanCompressEngine;
import app.media2.PictureCropEngine;

import app.util2.CacheDirUtils;
import app.util2.FileUtils;
import app.util2.ImageSelectHelper;
import app.util2.LocationPermissionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/CompanyAuthenticationActivity")
public class CompanyAuthenticationActivity extends BaseActivity<CompanyAuthPresenter> implements CompanyAuthView {

    /**
     * Server IDs from uploads; the licence ID is required for submission, the logo ID is optional.
     */
    private String businessLicenceImgId;
    private String logoId;
    private String shortName;
    private String nameHint;
    private MessageDialog dialog;
    /**
     * Trademark image IDs from the short name screen; replaced wholesale by the result of request
     * 1, which may be null.
     */
    private ArrayList<String> tradeMarkImgIds = new ArrayList<>();
    private EpauthBean epAuth;
    private ActivityCompanyAuthenticationBinding binding;
    /**
     * Either "logo" or "auth". It is set before a picker opens and read again when the result
     * arrives and when the upload returns.
     */
    private String uploadType;
    /**
     * Last file handed to an upload; loadAuthImage shows this file, not the server copy.
     */
    private File cropFile;
    /**
     * Set when the summary's company image is tapped and stays set once true; then a logo upload
     * submits on its own and success keeps the screen open.
     */
    private boolean logoMode;
    /**
     * Passed to the Luban compress engine in both gallery pickers.
     */
    private final int compressThreshold = 50;

    public static void launchLogoPicker(CompanyAuthenticationActivity host) {
        host.openLogoPicker();
    }

    /**
     * Also caches the "nname" tip shown by the no-name dialog. ask_auth_style defaults to 1; only
     * 0 shows the agreement row and the agree-and-submit label.
     */
    private void updateSubmitButton() {
        nameHint = DictCache.getTip("nname");
        int style = AdsConfig.INSTANCE.getValue("ask_auth_style", 1);
        if (style == 0) {
            binding.authAgreeLayout.setVisibility(View.VISIBLE);
            binding.submitButton.setText(getResources().getString(R.string.agree_service_submit));
        } else {
            binding.authAgreeLayout.setVisibility(View.GONE);
            binding.submitButton.setText(getResources().getString(R.string.submit));
        }
    }

    /**
     * The three upload callbacks share one path: a null bean does nothing; otherwise show loading,
     * remember the file for display, and pass it to the presenter. The licence and crop callbacks
     * send type "auth", the logo one sends uploadType.
     */
    private void onBusinessLicenceUploaded(UploadFileBean bean) {
        if (bean != null) {
            showLoading();
            cropFile = bean.getFile();
            presenter.uploadAuthImage(cropFile, "auth");
        }
    }

    private void onCropResultUploaded(UploadFileBean bean) {
        if (bean != null) {
            showLoading();
            cropFile = bean.getFile();
            presenter.uploadAuthImage(cropFile, "auth");
        }
    }

    private void onLogoUploaded(UploadFileBean bean) {
        if (bean != null) {
            showLoading();
            cropFile = bean.getFile();
            presenter.uploadAuthImage(cropFile, uploadType);
        }
    }

    /**
     * Size comes from the "logo" upload rule and defaults to 200×200; e.g. a 300×300 rule gives a
     * 1:1 frame and results at most 300×300. The crop happens in the picker under a circular mask,
     * and the result returns as CHOOSE_REQUEST with uploadType "logo".
     */
    private void openLogoPicker() {
        uploadType = "logo";
        int width = 200;
        int height = 200;
        try {
            UploadRuleBean uploadRule = DictCache.getUploadRule(uploadType);
            width = uploadRule.getWidth();
            height = uploadRule.getHeight();
        } catch (Exception e) {
            width = 200;
        }

        UCrop.Options options = CropOptionsBuilder.create()
                .setShowCropFrame(false)
                .setShowCropGrid(false)
                .setCircleDimmedLayer(true)
                .setCircleStrokeColor(Color.parseColor("#FFFFFF"))
                .setAspectRatio(width, height)
                .setMaxResultSize(width, height)
                .setHideBottomControls(true)
                .setDimmedLayerColor(Color.parseColor("#66000000"))
                .build();
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                .setImageSpanCount(4)
                .setImageEngine(ImageEngineFactory.create())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isPreviewImage(false)
                .isSelectZoomAnim(true)
                .isDisplayCamera(false)
                .setCropEngine(new PictureCropEngine(options))
                .isDirectReturnSingle(true)
                .setCompressEngine(new LubanCompressEngine(compressThreshold))
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void openCamera(int position) {
        // Request code 5 matches the camera case in onActivityResult.
        CameraPicker.from(this).openCamera(5);
    }

    private void openGalleryPicker(int position) {
        // No crop engine is set here; the picked licence image is cropped afterwards in
        // CropActivity.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                .setImageSpanCount(4)
                .setImageEngine(ImageEngineFactory.create())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isPreviewImage(false)
                .isDirectReturnSingle(true)
                .isSelectZoomAnim(true)
                .isDisplayCamera(false)
                .isDirectReturnSingle(true)
                .setCompressEngine(new LubanCompressEngine(compressThreshold))
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected View getLayoutView() {
        binding = ActivityCompanyAuthenticationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_authentication;
    }

    @Override
    public void showSuccess() {
        // Called after a successful submission. In logoMode only the logo changed, so the shade
        // and image are refreshed and the screen stays; otherwise it closes. AuthNotify is posted
        // in both cases.
        if (logoMode) {
            binding.uploadSuccessShade.setVisibility(View.VISIBLE);
            loadAuthImage(binding.companyImage);
            EventBus.getDefault().post(new AuthNotify());
        } else {
            EventBus.getDefault().post(new AuthNotify());
            finish();
        }
    }

    @Override
    public void initView() {
        binding.imgHintText.setText(Html.fromHtml(DictCache.getTip("ep_auth")));
        // The "epauth" extra must be present, since getState is called on it at once.
        epAuth = getIntent().getParcelableExtra("epauth");
        int state = epAuth.getState();
        // State 0 or 1 with a company name shows the read-only summary; anything else shows the
        // form, and state 2 also pops up the failure reason straight away.
        if ((state == 0 || state == 1) && !TextUtils.isEmpty(epAuth.getEp_name())) {
            String logoResUrl = ApiClient.getInstance().getLogoResUrl();
            binding.companyAuthFinishLayout.setVisibility(View.VISIBLE);
            binding.companyAuthScrollView.setVisibility(View.GONE);
            binding.contentLayout.setBackgroundColor(getResources().getColor(R.color.grey));
            binding.companyNameText.setText(epAuth.getEp_name());
            binding.shortCompanyNameText.setText(epAuth.getNick_name());
            binding.registerNumberText.setText(epAuth.getEp_id());
            if (!TextUtils.isEmpty(epAuth.getLogo())) {
                ImageLoader.load(hostContext, epAuth.getLogo(), logoResUrl, R.mipmap.default_company_img, binding.companyImage);
                binding.uploadSuccessShade.setVisibility(View.VISIBLE);
            }
        } else {
            if (state == 2) {
                binding.failureCauseText.setVisibility(View.VISIBLE);
                // A null or empty message is shown as empty text.
                dialog = new MessageDialog(hostContext, "失败原因", TextUtils.isEmpty(epAuth.getMsg()) ? "" : epAuth.getMsg());
                dialog.show();
            }
            binding.contentLayout.setBackgroundColor(getResources().getColor(R.color.white));
            binding.companyAuthFinishLayout.setVisibility(View.GONE);
            binding.companyAuthScrollView.setVisibility(View.VISIBLE);
            updateSubmitButton();
        }
    }

    @Override
    public void initListener() {
        binding.authenticationBackImage.setOnClickListener(this);
        binding.uploadBusinessLicenceLayout.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
        binding.noNameHintText.setOnClickListener(this);
        binding.companyLogoImage.setOnClickListener(this);
        binding.serviceProtocolText.setOnClickListener(this);
        binding.inputShortCompanyLayout.setOnClickListener(this);
        binding.failureCauseText.setOnClickListener(this);
        binding.companyImage.setOnClickListener(this);
    }

    @Override
    public void showUploadData(UploadImgBean.UploadImgData data) {
        ImageView authImage = null;
        String imgId = data.getId();
        // A logo upload in logoMode submits a JSON holding only the logo ID and returns without
        // redrawing; showSuccess redraws once the submission succeeds. Any other type is treated
        // as the licence.
        if ("logo".equals(uploadType)) {
            authImage = binding.companyLogoImage;
            logoId = imgId;
            if (logoMode) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("logo", logoId);
                presenter.submitAuth(jsonObject.toString());
                return;
            }
            binding.companyUploadSuccessShade.setVisibility(View.VISIBLE);
        } else {
            businessLicenceImgId = imgId;
            authImage = binding.uploadBusinessLicenceImage;
        }
        loadAuthImage(authImage);
    }

    private void loadAuthImage(ImageView authImage) {
        // Caching is skipped because the crop output is written to the same file each time, so a
        // cached entry for that path could show an earlier image.
        Glide.with(hostContext).load(cropFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(authImage);
    }

    private void showPickerDialog() {
        ActionSheetDialog dialog = new ActionSheetDialog(hostContext).build();
        ActionSheetDialog.SheetItemColor black = ActionSheetDialog.SheetItemColor.Black;
        // Both items take the sheet's position argument; this sheet is only opened for the
        // licence, after uploadType is set to "auth".
        dialog.addItem("拍照", black, this::openCamera);
        dialog.addItem("从相册选择", black, this::openGalleryPicker);
        dialog.show();
    }

    @Override
    protected CompanyAuthPresenter createPresenter() {
        return new CompanyAuthPresenter(this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is used without a null check, so every RESULT_OK result must carry an intent. The
        // upload folder is "ep" unless uploadType is "logo".
        if (resultCode == RESULT_OK) {
            String path = "ep";
            if ("logo".equals(uploadType)) {
                path = "logo";
            }
            switch (requestCode) {
                case 1: {
                    // Result of the short name screen, opened with request code 1.
                    shortName = data.getStringExtra("shortName");
                    tradeMarkImgIds = data.getStringArrayListExtra("tradeMarkImgId");
                    binding.inputShortCompanyText.setText(shortName);
                    break;
                }
                case 5: {
                    String imgPath = CameraPicker.getPath(data);
                    File cropFile = new File(imgPath);
                    ImageSelectHelper.upload(hostContext, cropFile, path, this::onBusinessLicenceUploaded);
                    break;
                }
                case 100: {
                    // CropActivity, opened with request code 100, wrote its output to this fixed
                    // cache file.
                    File cropFile = new File(CacheDirUtils.getCacheDir(hostContext) + "/CropImage.jpg");
                    ImageSelectHelper.upload(hostContext, cropFile, path, this::onCropResultUploaded);
                    break;
                }
                case PictureConfig.CHOOSE_REQUEST: {
                    List<LocalMedia> localMedia = PictureSelector.obtainSelectorList(data);
                    // An empty or missing selection does nothing. The compressed path is used when
                    // present.
                    if (localMedia != null && localMedia.size() > 0) {
                        // prefer the compressed path, fall back to the real path
                        boolean isCompressed = !TextUtils.isEmpty(localMedia.get(0).getCompressPath());
                        String imgPath = isCompressed ? localMedia.get(0).getCompressPath() : localMedia.get(0).getRealPath();
                        imgPath = FileUtils.resolveContentPath(hostContext, imgPath);
                        File cropFile = new File(imgPath);
                        // Logos were already cropped by the picker, so they skip CropActivity.
                        if ("logo".equals(uploadType)) {
                            ImageSelectHelper.upload(hostContext, cropFile, path, this::onLogoUploaded);
                            return;
                        }
                        // Defaults of 321:424 apply unless the "ep" rule's scale parses as "W:H",
                        // e.g. "3:4" gives 3 and 4.
                        float aspectRatioX = 321;
                        float aspectRatioY = 424;
                        try {
                            String scale = DictCache.getUploadRule("ep").getScale();
                            String[] split = scale.split(":");
                            aspectRatioX = Float.parseFloat(split[0]);
                            aspectRatioY = Float.parseFloat(split[1]);
                        } catch (Exception e) {
                            aspectRatioX = 321;
                        }
                        // These keys are the ones CropActivity.initView reads, and the flag makes
                        // it show the orientation toggle.
                        Bundle bundle = new Bundle();
                        bundle.putString("flag", "company_auth");
                        bundle.putFloat(UCrop.EXTRA_ASPECT_RATIO_X, aspectRatioX);
                        bundle.putFloat(UCrop.EXTRA_ASPECT_RATIO_Y, aspectRatioY);
                        bundle.putParcelable(UCrop.EXTRA_INPUT_URI, Uri.fromFile(cropFile));
                        bundle.putParcelable(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(new File(CacheDirUtils.getCacheDir(hostContext), "CropImage.jpg")));
                        // Request code 100 brings the result back to the crop case above.
                        ARouter.getInstance().build("/app/CropActivity").with(bundle).navigation(this, 100);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Branches that only fill msg break to the toast at the end; branches that return show
        // their own message or none.
        String msg;
        MessageDialog dialog;
        switch (v.getId()) {
            case R.id.tv_failure_cause:
                dialog = new MessageDialog(hostContext, "失败原因", TextUtils.isEmpty(epAuth.getMsg()) ? "" : epAuth.getMsg());
                this.dialog = dialog;
                dialog.show();
                return;
            case R.id.tv_service_protocol:
                msg = AdsConfig.INSTANCE.getString("auth_protocol");
                dialog = new MessageDialog(hostContext, "认证服务协议", msg);
                this.dialog = dialog;
                dialog.show();
                return;
            case R.id.tv_no_name_hint:
                dialog = new MessageDialog(hostContext, "无企业名称", nameHint);
                this.dialog = dialog;
                dialog.show();
                return;
            case R.id.iv_company_img:
                // No break: after setting logoMode it falls into the logo case and requests
                // storage permission the same way.
                logoMode = true;
            case R.id.iv_company_logo: {
                // Requests the STORAGE permission group; CompanyAuthCallback gets this activity to
                // act on.
                LocationPermissionHelper.INSTANCE.requestPermissionGroup(hostContext, "STORAGE", new CompanyAuthCallback(this));
                return;
            }
            case R.id.rl_input_short_company:
                // The full name must be filled before the short name screen opens; the current
                // short name and trademark IDs are passed along so they can be edited.
                String companyName = binding.companyRealNameInput.getText().toString();
                if (TextUtils.isEmpty(companyName)) msg = getResources().getString(R.string.input_company_name);
                else {
                    ARouter.getInstance().build("/app/CompanyShortNameActivity").withString("companyName", companyName).withString("shortName", shortName).withStringArrayList("tradeMarkImgId", tradeMarkImgIds).navigation(this, 1);
                    return;
                }
                break;
            case R.id.cl_upload_business_licence:
                // Set before the sheet opens so camera and gallery results are uploaded as the
                // licence.
                uploadType = "auth";
                showPickerDialog();
                return;
            case R.id.btn_company_authentication_submit: {
                // Checks run in order and stop at the first failure: name present and at least 2
                // characters, credit code present and at least 7 (so a 6-character code fails),
                // short name present and at least 2, licence uploaded.
                companyName = binding.companyRealNameInput.getText().toString();
                if (TextUtils.isEmpty(companyName)) {
                    msg = getResources().getString(R.string.input_company_name);
                } else if (companyName.length() < 2) {
                    msg = getString(R.string.company_name_short);
                    showToast(msg);
                    return;
                } else {
                    String creditCode = binding.companyRegisterNumberInput.getText().toString();
                    if (TextUtils.isEmpty(creditCode)) {
                        msg = getResources().getString(R.string.input_company_reg_number);
                    } else if (creditCode.length() < 7) {
                        msg = getResources().getString(R.string.company_reg_number_short);
                    } else {
                        shortName = binding.inputShortCompanyText.getText().toString();
                        if (TextUtils.isEmpty(shortName)) {
                            msg = binding.inputShortCompanyText.getHint().toString();
                            showToast(msg);
                            return;
                        } else if (shortName.length() < 2) {
                            msg = getResources().getString(R.string.input_company_name_enough);
                        } else if (TextUtils.isEmpty(businessLicenceImgId)) {
                            msg = getResources().getString(R.string.input_businessLicence_img);
                        } else {
                            // Without trademark images, every character of the short name must
                            // occur in the full name: with "ABC Tech", short name "ABT" passes,
                            // while "XYZ" fails on 'X'.
                            if (tradeMarkImgIds == null || tradeMarkImgIds.size() == 0) {
                                char[] chars = shortName.toCharArray();
                                for (char aChar : chars) {
                                    if (!companyName.contains(String.valueOf(aChar))) {
                                        msg = getResources().getString(R.string.company_short_name_contain);
                                        showToast(msg);
                                        return;
                                    }
                                }
                            }
                            showLoading();
                            // Passing true makes fastjson keep keys in insertion order in the
                            // submitted JSON.
                            JSONObject jsonObject = new JSONObject(true);
                            jsonObject.put("corp", "2");
                            jsonObject.put("ep_id", creditCode);
                            jsonObject.put("ep_name", companyName);
                            JSONObject picsObject = new JSONObject(true);
//                            可变参数
                            int attachSize = tradeMarkImgIds == null ? 0 : tradeMarkImgIds.size();
                            if (attachSize > 0) {
                                picsObject.put("attach", tradeMarkImgIds);
                            }
//                            固定参数
                            picsObject.put("pic3", businessLicenceImgId);
                            jsonObject.put("imgs", picsObject);
                            // The logo is included only if one was uploaded earlier on this
                            // screen.
                            if (!TextUtils.isEmpty(logoId)) {
                                jsonObject.put("logo", logoId);
                            }
                            jsonObject.put("nick_name", shortName);
                            presenter.submitAuth(jsonObject.toString());
                            return;
                        }
                    }
                }
            }
            // Reached by each validation branch that only set msg.
            break;
            case R.id.iv_company_authentication_back:
                finish();
                return;
            default:
                return;
        }
        // Shows whichever validation message was chosen above.
        showToast(msg);
    }

}
