/*
 * First step of changing the bound phone: the user enters the current login password, requests an
 * SMS verification code, and moves on to ChangePhoneSecondActivity. onClick checks the inputs and
 * asks VerCodePresenter for a code. showVerCodeData stores the returned token and runs a
 * two-minute resend countdown, and showError re-enables the send button. The next-step button
 * passes the code, token and password as route extras, so it can continue only after a token has
 * been received.
 */
package com.evriro.juzhenmeiti.ui.my.setting.security.change_phone;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.single.BaseActivity;
import com.evriro.juzhenmeiti.databinding.ActivityChangePhoneBinding;
import com.evriro.juzhenmeiti.network.bean.VerCodeData;

import com.alibaba.android.arouter.launcher.ARouter;

import app.config.LoginCache;

import app.presenter.sms.VerCodePresenter;
import app.presenter.sms.VerCodeView;

@Route(path = "/app/ChangePhoneActivity")
public class ChangePhoneActivity extends BaseActivity<VerCodePresenter> implements VerCodeView {

    private ActivityChangePhoneBinding binding;

    private CountDownTimer countDownTimer;
    /**
     * Token returned with the SMS code. It is empty until showVerCodeData runs, and the next step
     * refuses to continue without it.
     */
    private String token;

    @Override
    protected View getLayoutView() {
        binding = ActivityChangePhoneBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void showVerCodeData(VerCodeData verCodeData) {
        token = verCodeData.getToken();

        binding.registMessageCode.requestFocus();
        // Runs 120 000 ms with 1000 ms ticks; each tick shows the remaining whole seconds. The
        // send button, disabled in onClick, stays disabled until onFinish.
        countDownTimer = new CountDownTimer(120 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.sendVerifyCode.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                binding.sendVerifyCode.setEnabled(true);
                binding.sendVerifyCode.setText("获取验证码");
            }
        }.start();
    }


    @Override
    public void initView() {
        // Shows the masked phone from LoginCache, or an empty text if none is stored.
        String hiddenPhone = (String) LoginCache.get("hide_phone", "");
        binding.originalPhone.setText(hiddenPhone);
    }

    @Override
    public void initListener() {
        binding.backButton.setOnClickListener(this);
        binding.nextStep.setOnClickListener(this);
        binding.sendVerifyCode.setOnClickListener(this);
    }

    @Override
    protected VerCodePresenter createPresenter() {
        return new VerCodePresenter(this, this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // The password is read on every click. Both the send action and the next action require it
        // to be non-empty and at least 6 characters long.
        String oriPassword = binding.originalPassword.getText().toString().trim();
        String msg;
        switch (view.getId()) {
            case R.id.iv_change_phone_back:
                finish();
                break;
            case R.id.tv_change_phone_next_step:
                if (TextUtils.isEmpty(oriPassword)) {
                    msg = getResources().getString(R.string.input_ori_password);
                    showToast(msg);
                    return;
                } else if (oriPassword.length() < 6) {
                    msg = getResources().getString(R.string.input_password_error);
                    showToast(msg);
                    return;
                }
                String verifyCode = binding.registMessageCode.getText().toString().trim();

                if (TextUtils.isEmpty(verifyCode)) {
                    msg = getResources().getString(R.string.input_message_code);
                    showToast(msg);
                    return;
                } else if (verifyCode.length() < 6) {
                    msg = getResources().getString(R.string.message_code_error);
                    showToast(msg);
                    return;
                }
                if (TextUtils.isEmpty(token)) {
                    msg = getResources().getString(R.string.get_message_code);
                    showToast(msg);
                    return;
                }

                // Passes the SMS code, its token and the password under the keys that
                // ChangePhoneSecondActivity reads in initView.
                ARouter.getInstance().build("/app/ChangePhoneSecondActivity")
                        .withString("ovcode", verifyCode)
                        .withString("xAccessOvctoken", token)
                        .withString("originalPassword", oriPassword)
                        .navigation();
                break;
            case R.id.tv_change_phone_send_verify_code:
                if (TextUtils.isEmpty(oriPassword)) {
                    msg = getResources().getString(R.string.input_ori_password);
                    showToast(msg);
                    return;
                } else if (oriPassword.length() < 6) {
                    msg = getResources().getString(R.string.input_password_error);
                    showToast(msg);
                    return;
                }
                // The body is a timestamp and type "sms". The button is disabled before the call
                // and comes back through either showError or the end of the countdown.
                JSONObject paramObj = new JSONObject(true);
                paramObj.put("ts", System.currentTimeMillis());
                paramObj.put("type", "sms");
                binding.sendVerifyCode.setEnabled(false);
                presenter.sendVerCode(paramObj.toString());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer so its callbacks stop touching views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void showError(String message) {
        showToast(message);
        binding.sendVerifyCode.setEnabled(true);
    }
}
