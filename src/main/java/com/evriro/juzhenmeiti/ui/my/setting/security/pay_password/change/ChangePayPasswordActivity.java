/*
 * Lets a signed-in user replace the payment password by entering the old password and the new one
 * twice. A click on finish checks the fields in the order they appear. submitChange then encrypts
 * both passwords, builds an ordered JSON payload, signs it with the encrypted old password and
 * hands it to the upload presenter. The new password's key is chosen by secretType, read from the
 * wallet config in initView, while the old password always uses the default key. On success the
 * cached pay state is updated, listeners are notified over EventBus and a dialog closes the
 * screen.
 */
package com.evriro.juzhenmeiti.ui.my.setting.security.pay_password.change;

import app.dialog.PayPwdSuccessDialog;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import app.config.LoginCache;
import app.config.AdsConfig;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.single.BaseActivity;
import com.evriro.juzhenmeiti.databinding.ActivityChangePayPasswordBinding;
import com.evriro.juzhenmeiti.network.bean.UpdatePersonalData;
import com.evriro.juzhenmeiti.network.bean.WalletConfig;

import com.alibaba.android.arouter.launcher.ARouter;

import crypto.CryptoUtil;
import crypto.KeyProvider;
import crypto.Base64Util;
import crypto.SignUtil;

import upload4.UploadPresenter;
import upload4.UploadView;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/app/ChangePayPasswordActivity")
public class ChangePayPasswordActivity extends BaseActivity<UploadPresenter> implements UploadView {


    private ActivityChangePayPasswordBinding binding;

    private String uid;

    /**
     * Launch flag that is passed on unchanged to the set-password screen when the user picks
     * "forgot password".
     */
    private String flag;

    /**
     * Selects the encryption key for the new password and is sent as "stype". It stays 0 if the
     * wallet config cannot be read or parsed, because initView swallows the exception.
     */
    private int secretType = 0;

    private CountDownTimer countDownTimer;

    @Override
    protected View getLayoutView() {
        binding = ActivityChangePayPasswordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pay_password;
    }

    @Override
    public void initView() {
        flag = getIntent().getStringExtra("flag");
        // Read once here and used later as the second argument when the payload is encrypted for
        // signing.
        uid = (String) LoginCache.get("uid", "");
        try {
            secretType = JsonUtils.fromJson(AdsConfig.AppUrls.getConfig("wallet"), WalletConfig.class).getSecret_type();
        } catch (Exception e) {
        }
    }

    @Override
    public void initListener() {
        binding.backButton.setOnClickListener(this);
        binding.setPasswordFinish.setOnClickListener(this);
        binding.forgetPassword.setOnClickListener(this);

    }

    @Override
    protected UploadPresenter createPresenter() {
        return new UploadPresenter(this, this);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        String inputOldPassword;
        String inputNewPassword;
        String inputConfirmPassword;
        switch (v.getId()) {
            case R.id.iv_set_password_back:
                finish();
                break;
            case R.id.tv_set_password_finish:
                inputOldPassword = binding.oldPayPassword.getText()
                        .toString();
                if (TextUtils.isEmpty(inputOldPassword)) {
                    showToast(getResources().getString(R.string.input_old_pay_password));
                    return;
                }

                inputNewPassword = binding.setPayPassword.getText()
                        .toString();
                if (TextUtils.isEmpty(inputNewPassword)) {
                    showToast("请输入新的支付密码");
                    return;
                }
                // Only the length is checked, so "12345" is rejected here while "123456" passes.
                if (inputNewPassword.length() < 6) {
                    showToast(getResources().getString(R.string.input_six_pay_password));
                    return;
                }

                inputConfirmPassword = binding.confirmPayPassword.getText()
                        .toString();
                if (TextUtils.isEmpty(inputConfirmPassword)) {
                    showToast("请确认新的支付密码");
                    return;
                }
                // The fields are compared only after both are non-empty, so a mismatch toast never
                // hides an empty-field toast.
                if (!inputNewPassword.equals(inputConfirmPassword)) {
                    showToast(getResources().getString(R.string.no_different));
                    return;
                }

                submitChange(inputOldPassword, inputNewPassword);

                break;
            case R.id.tv_forget_password:
                // Forwards the same flag so the set-password screen can choose where to go after
                // success.
                ARouter.getInstance().build("/app/SetPayPasswordActivity")
                        .withString("flag", flag)
                        .navigation();
                break;

        }
    }

    private void submitChange(String oldPassword, String newPassword) {
        showLoading();
        // The old password uses the default key whatever secretType is. Its cipher bytes serve
        // only as the signing key below and are never put in the payload.
        byte[] oldPswSecret = CryptoUtil.encrypt(KeyProvider.getDefaultKey(), oldPassword);
        byte[] newPswSecret = CryptoUtil.encrypt(KeyProvider.getKey(secretType), newPassword);
        String base64NewPswSecret = Base64Util.encode(newPswSecret);
        // The ordered fastjson object keeps insertion order, so the string signed below lists
        // secret, stype, timestamp and type exactly in the order they are put.
        JSONObject data = new JSONObject(true);
        data.put("secret", base64NewPswSecret);
        data.put("stype", secretType);
        data.put("timestamp", System.currentTimeMillis());
        data.put("type", 2);

        // The signature covers this encrypted form of the payload as it stands now, before osign
        // exists.
        byte[] encryptedData = CryptoUtil.encrypt(data.toString(), uid);
        String osign = SignUtil.sign(encryptedData, oldPswSecret).trim();
        // Added after signing, so osign is not part of what it signs. Moving this put above the
        // toString call would change the signed content.
        data.put("osign", osign);
        // The raw cipher bytes of the new password are sent along with the JSON that holds their
        // Base64 form.
        presenter.upload(data, newPswSecret);
    }

    @Override
    public void showUploadSuccess() {
        // Marks the account as having a pay password and caches the secret type used, so later
        // screens encrypt with the matching key.
        LoginCache.put("isPay", 1);
        EventBus.getDefault().post(new UpdatePersonalData());
        LoginCache.put("secret_type", secretType);
        PayPwdSuccessDialog payPwdSuccessDialog = new PayPwdSuccessDialog(ChangePayPasswordActivity.this, "change");
        payPwdSuccessDialog.setListener(this::finish);
        payPwdSuccessDialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
