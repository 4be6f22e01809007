/*
 * Sets a payment password for the first time or resets it, gated by an SMS code. getPresenters
 * builds two presenters: one requests the code and the other saves the password. The user must
 * pass checkInput and request a code, which stores the token from the reply and starts a
 * two-minute resend countdown. The user then submits, and submitPassword sends the encrypted
 * password with the code, putting the token in a request header. initView picks the mode from the
 * cached isPay state, and after a successful save the intent's flag decides where the success
 * dialog leads.
 */
package com.evriro.juzhenmeiti.ui.my.setting.security.pay_password.set;

import app.dialog.PayPwdSuccessDialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import app.config.LoginCache;
import app.config.AdsConfig;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.multiple.BaseMultiplePresenterActivity;
import com.evriro.juzhenmeiti.databinding.ActivitySetPayPasswordBinding;
import com.evriro.juzhenmeiti.network.bean.UpdatePersonalData;
import com.evriro.juzhenmeiti.network.bean.VerCodeData;
import com.evriro.juzhenmeiti.network.bean.WalletConfig;

import com.alibaba.android.arouter.launcher.ARouter;

import app.presenter.sms.VerCodePresenter;
import app.presenter.sms.VerCodeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import crypto.CryptoUtil;
import crypto.KeyProvider;
import crypto.Base64Util;

import app.settings.SettingsPresenter;
import app.settings.SettingsView;

import com.evriro.juzhenmeiti.base.BasePresenter;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/app/SetPayPasswordActivity")
public class SetPayPasswordActivity extends BaseMultiplePresenterActivity implements SettingsView, VerCodeView {

    private ActivitySetPayPasswordBinding binding;

    /**
     * Chooses the key for the password and is sent as "stype". It remains 0 when the wallet config
     * fails to parse, since initView ignores the exception.
     */
    private int secretType;

    /**
     * Empty until a code request succeeds. The finish button refuses to submit while it is empty,
     * so a code must be requested first.
     */
    private String token = "";

    /**
     * Cached pay state at launch. A value of 1 means a password already exists and selects reset
     * mode.
     */
    private int isPayState;

    private String flag;

    private CountDownTimer countDownTimer;

    /**
     * Sent as the request "type": 1 for a reset when isPayState is 1, and -1 for a first-time set
     * otherwise.
     */
    private int type;

    /**
     * Refreshed by every checkInput call and read by submitPassword, so it holds the field text
     * from the most recent validation.
     */
    private String password;

    private SettingsPresenter passwordPresenter;

    private VerCodePresenter codePresenter;

    @Override
    protected View getLayoutView() {
        binding = ActivitySetPayPasswordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pay_password;
    }

    @Override
    public void initView() {
        try {
            secretType = JsonUtils.fromJson(AdsConfig.AppUrls.getConfig("wallet"), WalletConfig.class).getSecret_type();
        } catch (Exception e) {
        }

        flag = getIntent().getStringExtra("flag");
        String phone = (String) LoginCache.get("hide_phone", "");
        binding.tvSetPasswordPhone.setText(phone);
        LoginCache.get("setPay", 0);
        isPayState = (int) LoginCache.get("isPay", 0);
        // Any value other than 1, including the default 0, takes the first-time branch, which
        // changes only the title and keeps the layout's own labels.
        if (isPayState == 1) {
            type = 1;
            binding.tvPayPasswordTitle.setText("重置支付密码");
            binding.etSetPayPassword.setHint("输入新支付密码");
            binding.etConfirmPayPassword.setHint("确认新支付密码");
            binding.tvSetPayPassword.setText("设置新密码：");
            binding.tvConfirmPayPassword.setText("重复新密码：");
        } else {
            type = -1;
            binding.tvPayPasswordTitle.setText("设置支付密码");
        }
    }


    @Override
    public void initListener() {
        binding.ivSetPasswordBack.setOnClickListener(this);
        binding.tvSetPasswordFinish.setOnClickListener(this);
        binding.tvSendVerifyCode.setOnClickListener(this);
    }


    @Override
    public List<? extends BasePresenter> getPresenters() {
        // Both presenter fields are assigned here as a side effect, and onClick later calls them
        // directly.
        List<BasePresenter> presenters = new ArrayList<>();
        passwordPresenter = new SettingsPresenter();
        codePresenter = new VerCodePresenter();
        presenters.add(passwordPresenter);
        presenters.add(codePresenter);
        return presenters;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_set_password_back:
                finish();
                break;
            case R.id.tv_send_verify_code:
                // Checks the password fields before an SMS is requested. The button stays disabled
                // until the countdown ends or showError re-enables it, which blocks repeat
                // requests.
                if (checkInput()) {
                    binding.tvSendVerifyCode.setEnabled(false);
                    JSONObject params = new JSONObject(true);
                    params.put("ts", System.currentTimeMillis());
                    params.put("type", "sms");
                    codePresenter.sendVerCode(params.toString());
                }
                break;
            case R.id.tv_set_password_finish:
                // Validation runs again because the fields may have changed after the code was
                // sent, and this also reloads password.
                if (!checkInput()) {
                    return;
                }
                if (TextUtils.isEmpty(token)) {
                    showToast(getResources().getString(R.string.get_message_code));
                    return;
                }

                String messageCode = binding.etMessageCode.getText()
                        .toString();
                if (TextUtils.isEmpty(messageCode)) {
                    showToast(getResources().getString(R.string.input_message_code));
                    return;
                }

                // Codes shorter than six characters are rejected here, and longer ones are passed
                // on unchanged.
                if (messageCode.length() < 6) {
                    showToast(getResources().getString(R.string.message_code_error));
                    return;
                }

                submitPassword(password, messageCode);
                break;
        }

    }

    private boolean checkInput() {
        password = binding.etSetPayPassword.getText()
                .toString();
        if (TextUtils.isEmpty(password)) {
            showToast(getResources().getString(R.string.input_pay_password));
            return false;
        }

        if (password.length() < 6) {
            showToast(getResources().getString(R.string.input_six_pay_password));
            return false;
        }

        String confirmPassword = binding.etConfirmPayPassword.getText()
                .toString();
        if (TextUtils.isEmpty(confirmPassword)) {
            showToast(getResources().getString(R.string.input_comfirm_password));
            return false;
        }

        if (!password.equals(confirmPassword)) {
            showToast(getResources().getString(R.string.no_different));
            return false;
        }
        return true;
    }

    private void submitPassword(String password, String messageCode) {
        showLoading();
        HashMap<String, String> headers = new HashMap<>();
        // The verification token goes in a header rather than the body, pairing the vcode with the
        // SMS request that issued it.
        headers.put("x-access-vctoken", token);
        byte[] secret = CryptoUtil.encrypt(KeyProvider.getKey(secretType), password);
        String base64Secret = Base64Util.encode(secret);
        JSONObject data = new JSONObject(true);
        data.put("secret", base64Secret);
        data.put("stype", secretType);
        data.put("timestamp", System.currentTimeMillis());
        data.put("type", type);
        data.put("vcode", messageCode);
        // The raw cipher bytes are passed along with the JSON that holds their Base64 form.
        passwordPresenter.saveSettingsWithHeaders(data, secret, headers);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showVerCodeData(VerCodeData bean) {
        token = bean.getToken();
        binding.etMessageCode.requestFocus();
        // Runs for 120 s and ticks once a second. Integer division shows 65400 ms left as 65
        // seconds, and the button is re-enabled only in onFinish.
        countDownTimer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvSendVerifyCode.setText(millisUntilFinished / 1000 + "秒后重发");

            }

            @Override
            public void onFinish() {
                binding.tvSendVerifyCode.setEnabled(true);
                binding.tvSendVerifyCode.setText("获取验证码");
            }
        }.start();
    }

    @Override
    public void showError(String message) {
        // Re-enabling the button here lets the user retry a failed code request without waiting
        // for a countdown that never started.
        showToast(message);
        binding.tvSendVerifyCode.setEnabled(true);
    }

    @Override
    public void onSaveFailed() {

    }

    @Override
    public void showSaveSuccess(String message) {
        String type = "";
        // Only a first-time set flips isPay and passes "set" to the dialog. A reset passes an
        // empty type.
        if (isPayState == 0) {
            LoginCache.put("isPay", 1);
            type = "set";
        }
        EventBus.getDefault().post(new UpdatePersonalData());
        LoginCache.put("secret_type", secretType);
        PayPwdSuccessDialog payPwdSuccessDialog = new PayPwdSuccessDialog(SetPayPasswordActivity.this, type);
        // Navigation happens only when the dialog's listener fires.
        payPwdSuccessDialog.setListener(() -> {
            //从弹窗或奖励计划进入时直接关闭
            if ("dialog".equals(flag) || "reward_plan".equals(flag)) {
                finish();
                return;
            }
            // An entry from the wallet returns to the main screen with its own flag. Any other or
            // missing flag goes to account security, where CLEAR_TOP removes activities stacked
            // above an existing instance.
            if ("wallet".equals(flag)) {
                ARouter.getInstance().build("/app/MainActivity")
                        .withString("flag", "wallet")
                        .navigation();
            } else {
                ARouter.getInstance().build("/app/AcountSecurityActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation();
            }
        });
        payPwdSuccessDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from writing to the binding after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
