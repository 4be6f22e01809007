/*
 * Second step of changing the phone: collects the new number, an image captcha and an SMS code for
 * the new number, then submits the change together with data from the first step. Three presenters
 * from getPresenters work together. ImageCodePresenter loads the captcha and returns a captcha
 * token through setCaptchaToken. VerCodePresenter sends the SMS and returns vcToken through
 * showVerCodeData. ChangePhonePresenter submits the change, sending the three tokens as headers
 * and the new phone encrypted with the original password. On success the app data is cleared, the
 * new phone is stored and the login screen opens.
 */
package com.evriro.juzhenmeiti.ui.my.setting.security.change_phone;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.multiple.BaseMultiplePresenterActivity;
import com.evriro.juzhenmeiti.databinding.ActivityChangePhoneSecondBinding;
import com.evriro.juzhenmeiti.network.bean.VerCodeData;
import com.bumptech.glide.Glide;

import com.evriro.juzhenmeiti.base.BasePresenter;

import app.config.ParamsCache;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util2.AppCleaner;
import app.util2.CommonUtils;

import imagecode.ImageCodePresenter;
import imagecode.ImageCodeView;

import app.presenter.sms.VerCodePresenter;
import app.presenter.sms.VerCodeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import crypto.Base64Util;
import crypto.CryptoUtil;

import changephone.ChangePhonePresenter;
import changephone.ChangePhoneView;

@Route(path = "/app/ChangePhoneSecondActivity")
public class ChangePhoneSecondActivity extends BaseMultiplePresenterActivity implements ChangePhoneView, ImageCodeView, VerCodeView {

    private ActivityChangePhoneSecondBinding binding;
    private ChangePhonePresenter changePhonePresenter;
    private ImageCodePresenter imageCodePresenter;
    private VerCodePresenter verCodePresenter;

    private CountDownTimer countDownTimer;

    /**
     * Set by setCaptchaToken after an image code loads, and sent in the x-access-captcha header of
     * both the SMS and submit requests; empty until then.
     */
    private String captchaToken = "";

    /**
     * Read again from the input on every click, so onChangePhoneSuccess stores the number from the
     * last submit tap.
     */
    private String newPhone; // new

    private String imageCode;

    /**
     * ovCode, originalPassword and ovToken come from the first step's route extras in initView.
     * savedPhone is the phone stored in ParamsCache and is used to derive the key for the old
     * field.
     */
    private String ovCode;
    private String originalPassword;
    /**
     * SMS token from showVerCodeData; submit is refused while it is empty.
     */
    private String vcToken = "";
    private String ovToken = "";
    private String savedPhone;

    @Override
    public void setCaptchaToken(String captchaToken) {
        this.captchaToken = captchaToken;
    }

    @Override
    protected View getLayoutView() {
        binding = ActivityChangePhoneSecondBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone_second;
    }


    @Override
    public void showVerCodeData(VerCodeData verCodeData) {
        vcToken = verCodeData.getToken();

        binding.etMessageCode.requestFocus();
        // Same two-minute countdown as the first step, but onFinish also re-enables the captcha
        // image that sendPhoneVerCode disabled.
        countDownTimer = new CountDownTimer(120 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvChangePhoneSendVerifyCode.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                binding.tvChangePhoneSendVerifyCode.setEnabled(true);
                binding.ivImgCode.setEnabled(true);
                binding.tvChangePhoneSendVerifyCode.setText("获取验证码");
            }
        }.start();
    }

    @Override
    public void showImageCode(Bitmap bitmap) {
        // A null bitmap falls back to the refresh_code image, which the user can tap to load a new
        // captcha.
        if (bitmap != null) {
            binding.ivImgCode.setImageBitmap(bitmap);
        } else {
            Glide.with(hostContext).load(R.mipmap.refresh_code).into(binding.ivImgCode);
        }
    }

    @Override
    public void initView() {
        // Also used as the captcha refresh handler. Tapping the image reruns this whole method,
        // which reads the extras again and requests a new image code.
        savedPhone = (String) ParamsCache.get("phone", "");
        ovCode = getIntent().getStringExtra("ovcode");
        originalPassword = getIntent().getStringExtra("originalPassword");
        ovToken = getIntent().getStringExtra("xAccessOvctoken");
        imageCodePresenter.refresh();
    }

    @Override
    public void initListener() {
        binding.tvChangePhoneFinish.setOnClickListener(this);
        binding.tvChangePhoneSendVerifyCode.setOnClickListener(this);
        binding.ivDeletePhone.setOnClickListener(this);
        binding.ivChangePhoneSecondBack.setOnClickListener(this);
        binding.ivImgCode.setOnClickListener(this);


        // Shows the clear button only while the new-phone field has text.
        binding.etNewPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    binding.ivDeletePhone.setVisibility(View.VISIBLE);
                } else {
                    binding.ivDeletePhone.setVisibility(View.GONE);
                }
            }
        });


    }


    @Override
    public void onChangePhoneSuccess() {
        // Order of steps: open login, clear app data, store newPhone in ParamsCache, then clear
        // the session through the presenter.
        ARouter.getInstance().build("/app/LoginActivity").navigation();
        new AppCleaner().clearAppData(hostContext);
        ParamsCache.put("phone", newPhone);
        changePhonePresenter.clearSession();
    }

    @Override
    public void onImageCodeError(String msg) {
        Glide.with(hostContext).load(R.mipmap.refresh_code).into(binding.ivImgCode);
        showToast(msg);
    }


    /**
     * The three presenter fields are only assigned here, so they stay null until this method has
     * run.
     */
    @Override
    public List<? extends BasePresenter> getPresenters() {
        List<BasePresenter> presenters = new ArrayList<>();
        changePhonePresenter = new ChangePhonePresenter();
        imageCodePresenter = new ImageCodePresenter();
        verCodePresenter = new VerCodePresenter();
        presenters.add(changePhonePresenter);
        presenters.add(imageCodePresenter);
        presenters.add(verCodePresenter);
        return presenters;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Both inputs are read on every click, so newPhone and imageCode hold what the fields
        // contained at the last tap.
        newPhone = binding.etNewPhone.getText().toString().trim();
        imageCode = binding.etImgCode.getText().toString().trim();
        String msg;
        switch (view.getId()) {
            case R.id.iv_change_phone_second_back:
                finish();
                break;
            case R.id.tv_change_phone_finish:
                // Submit checks, in this order: a non-empty valid mobile number, a captcha of at
                // least 4 characters, an SMS code of at least 6 characters, and a received SMS
                // token. The first failure shows a toast and returns.
                if (TextUtils.isEmpty(newPhone)) {
                    msg = getResources().getString(R.string.input_new_phone);
                    showToast(msg);
                    return;
                } else if (!CommonUtils.validateByType("mobile", newPhone)) {
                    msg = getResources().getString(R.string.input_legal_phone);
                    showToast(msg);
                    return;
                }
                if (TextUtils.isEmpty(imageCode)) {
                    msg = getResources().getString(R.string.input_code);
                    showToast(msg);
                    return;
                } else if (imageCode.length() < 4) {
                    msg = getResources().getString(R.string.input_code_error);
                    showToast(msg);
                    return;
                }
                String verifyCode = binding.etMessageCode.getText().toString().trim();

                if (TextUtils.isEmpty(verifyCode)) {
                    msg = getResources().getString(R.string.input_message_code);
                    showToast(msg);
                    return;
                } else if (verifyCode.length() < 6) {
                    msg = getResources().getString(R.string.message_code_error);
                    showToast(msg);
                    return;
                }
                if (TextUtils.isEmpty(vcToken)) {
                    msg = getResources().getString(R.string.get_message_code);
                    showToast(msg);
                    return;
                }

                showLoading();

                // The three headers carry tokens from different steps: the captcha token, the
                // first step's token for the original phone, and the SMS token for the new phone.
                HashMap<String, String> headers = new HashMap<>();
                headers.put("x-access-captcha", captchaToken);
                headers.put("x-access-ovctoken", ovToken);//原手机验证码token
                headers.put("x-access-vctoken", vcToken);//短信token

                // The new phone is encrypted with the original password and Base64-encoded as
                // secret. A key derived from the stored phone and the same password then encrypts
                // secret into old. The raw encrypted bytes also go to the presenter alongside the
                // body.
                byte[] newPhoneBytes = CryptoUtil.encryptBytes(newPhone, originalPassword);
                String secret = Base64Util.encodeBase64(newPhoneBytes);
                byte[] key = Base64Util.deriveKey(savedPhone, originalPassword);
                //old
                String encrypt = CryptoUtil.encryptWithKey(key, secret);

                // Ordered JSON with the captcha text, the new phone, both encrypted values, the
                // first-step code, a timestamp and the SMS code.
                JSONObject paramObj = new JSONObject(true);
                paramObj.put("code", imageCode);
                paramObj.put("name", newPhone);
                paramObj.put("old", encrypt);
                paramObj.put("ovcode", ovCode);
                paramObj.put("secret", secret);
                paramObj.put("timestamp", System.currentTimeMillis());
                paramObj.put("vcode", verifyCode);

                changePhonePresenter.submitChangePhone(paramObj, newPhoneBytes, headers);
                break;
            case R.id.tv_change_phone_send_verify_code:
                // Sending an SMS needs the same phone and captcha checks as submit, but not the
                // SMS code or token.
                if (TextUtils.isEmpty(newPhone)) {
                    msg = getResources().getString(R.string.input_new_phone);
                    showToast(msg);
                    return;
                } else if (!CommonUtils.validateByType("mobile", newPhone)) {
                    msg = getResources().getString(R.string.input_legal_phone);
                    showToast(msg);
                    return;
                }
                if (TextUtils.isEmpty(imageCode)) {
                    msg = getResources().getString(R.string.input_code);
                    showToast(msg);
                    return;
                } else if (imageCode.length() < 4) {
                    msg = getResources().getString(R.string.input_code_error);
                    showToast(msg);
                    return;
                }

                sendPhoneVerCode();
                break;
            case R.id.iv_delete_phone:
                binding.etNewPhone.setText("");
                break;
            case R.id.iv_img_code:
                initView();
                break;
            default:
                break;
        }
    }

    private void sendPhoneVerCode() {
        // Disables both the send button and the captcha image, so no new captcha can be loaded
        // while a code is pending. They come back when the countdown ends or showError runs.
        binding.tvChangePhoneSendVerifyCode.setEnabled(false);
        binding.ivImgCode.setEnabled(false);
        HashMap<String, String> headers = new HashMap<>();
        // Only the captcha header is sent; the body holds the captcha text, the new phone and type
        // "sms".
        headers.put("x-access-captcha", captchaToken);

        JSONObject paramObj = new JSONObject(true);
        paramObj.put("code", imageCode);
        paramObj.put("name", newPhone);
        paramObj.put("type", "sms");

        verCodePresenter.submitVerCode(paramObj.toString(), headers);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the loading state that submit shows, then cancels the countdown.
        dismissLoading();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void showError(String message) {
        // Re-enables both controls that sendPhoneVerCode disabled.
        showToast(message);
        binding.tvChangePhoneSendVerifyCode.setEnabled(true);
        binding.ivImgCode.setEnabled(true);
    }
}
