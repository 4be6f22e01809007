/*
 * Runs the second step of deleting the account. The user requests an SMS verification code, enters
 * it and confirms in a dialog. The code is then sent together with checksum values from the first
 * step. VerCodePresenter requests the code, and its reply supplies a token. CancelPresenter
 * submits the deletion with that token as a header. Submission needs both the token and the
 * cancelData extra. On success the login screen opens and stored app data is cleared.
 */
package com.evriro.juzhenmeiti.ui.my.setting.security.unregister.next;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.multiple.BaseMultiplePresenterActivity;
import com.evriro.juzhenmeiti.databinding.ActivityUnregisterSecondStepBinding;
import com.evriro.juzhenmeiti.network.bean.CancelData;
import com.evriro.juzhenmeiti.network.bean.VerCodeData;

import app.config.LoginCache;
import app.config.ParamsCache;
import app.cancel.CancelPresenter;
import app.cancel.CancelView;
import app.presenter.sms.VerCodePresenter;
import app.presenter.sms.VerCodeView;
import app.util2.AppCleaner;
import app.util2.AppConfig;

import com.alibaba.android.arouter.launcher.ARouter;

import com.evriro.juzhenmeiti.base.BasePresenter;

import dialog2.ConfirmDialog2;

import crypto.KeyHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/UnregisterSecondStepActivity")
public class UnregisterSecondStepActivity extends BaseMultiplePresenterActivity implements CancelView, VerCodeView {
    private ActivityUnregisterSecondStepBinding binding;
    private CancelPresenter unregisterPresenter;
    /**
     * Checksum values handed over by the first step under the "cancelData" extra; read in initView
     * and used only in submitUnregister.
     */
    private CancelData cancelData;
    /**
     * Created on the first confirmation and reused afterwards, so its title and texts are set only
     * once.
     */
    private ConfirmDialog2 dialog;

    private VerCodePresenter codePresenter;
    /**
     * Kept so onDestroy can cancel it; a new timer is started each time a code reply arrives.
     */
    private CountDownTimer countDownTimer;
    /**
     * Verification token from the SMS code reply; it stays null until showVerCodeData runs, and
     * the verify click checks for that.
     */
    private String token;

    @Override
    protected View getLayoutView() {
        binding = ActivityUnregisterSecondStepBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unregister_second_step;
    }
    @Override
    public void showVerCodeData(VerCodeData verCodeData) {
        token = verCodeData.getToken();
        binding.etVerifyCode.requestFocus();
        // Counts down two minutes (2 * 60 * 1000 ms) in one-second ticks, and the label shows
        // whole seconds by integer division: 75 400 ms left shows 75. The button was disabled in
        // onClick and is enabled again only in onFinish or showError.
        countDownTimer = new CountDownTimer(2 * 60 * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvGetVerifyCode.setText((millisUntilFinished / 1000) + "秒后重发");
            }
            @Override
            public void onFinish() {
                binding.tvGetVerifyCode.setEnabled(true);
                binding.tvGetVerifyCode.setText("获取验证码");
            }
        }.start();
    }




    @Override
    public void initView() {
        // 从 Intent 中获取 cancelData
        Intent intent = getIntent();
        // The caller must pass a Parcelable under "cancelData"; submitUnregister reads its three
        // checksum fields.
        cancelData = intent.getParcelableExtra("cancelData");
        // Shows the masked phone number cached at login, or an empty label when none is cached.
        String hidePhone = (String) LoginCache.get("hide_phone" , "");
        binding.tvBindPhone.setText(hidePhone);
    }

    @Override
    public void initListener() {
        binding.ivUnregisterBack.setOnClickListener(this);
        binding.tvGetVerifyCode.setOnClickListener(this);
        binding.tvVerify.setOnClickListener(this);
    }

    @Override
    public List<? extends BasePresenter> getPresenters() {
        List<BasePresenter> presenters = new ArrayList<>();
        // The presenters are kept in fields because onClick and submitUnregister call them
        // directly; the list only hands them to the base class.
        unregisterPresenter = new CancelPresenter();
        this.codePresenter = new VerCodePresenter();
        presenters.add(unregisterPresenter);
        presenters.add(codePresenter);
        return presenters;
    }

    /**
     * Asks for final confirmation. The first button dismisses the dialog and submits the code; the
     * second only dismisses. The listener is rebound on every call, so the submitted code is the
     * one from the latest click, not the one current when the dialog was built.
     */
    public void showConfirmDialog(String code) {
        if (dialog == null) {
            dialog = new ConfirmDialog2(hostContext);
            dialog.setTitleText("注销账号");
            dialog.setContentText("请再次确认是否注销账号，账号一旦注销，不可恢复");
            dialog.setContentAlignment(1);
            dialog.setButtonStyle(2);
            dialog.setButtonTexts("坚持注销", "我在想想").show();
        }

        // 注销当前用户账号
        dialog.setOnButtonClickListener(() -> confirmUnregister(code), dialog::dismiss);

        dialog.show();
    }

    private void confirmUnregister(String code) {
        dialog.dismiss();
        submitUnregister(code);
    }

    /**
     * Builds the cancellation request. The SMS token goes into the x-access-vctoken header. The
     * JSONObject(true) body keeps insertion order and carries appid, vcode and the three checksum
     * fields. The presenter receives the body with a key from KeyHolder, and the outcome arrives
     * in onCancelSuccess or showError.
     */
    private void submitUnregister(String code) {
        showLoading();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("x-access-vctoken", token);
        JSONObject params = new JSONObject(true);
        params.put("appid", AppConfig.getInstance().getAppId(hostContext));

        params.put("vcode", code);
        params.put("chksmenc", cancelData.getChsumenc());
        params.put("chksmhash", cancelData.getChsumhash());
        params.put("chksm", cancelData.getChsum());

        KeyHolder keyHolder = KeyHolder.getInstance(true);

        unregisterPresenter.cancelAccount(params, keyHolder.getKey(), headers);
    }

    @Override
    public void onCancelSuccess() {
        // Opens the login screen, then clears stored app data and drops the cached phone entry.
        ARouter.getInstance().build("/app/LoginActivity").navigation();
        AppCleaner appCleaner = new AppCleaner();
        appCleaner.clearAppData(hostContext);
        ParamsCache.remove("phone");
    }

    @Override
    public void showCancelData(CancelData cancelData) {

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_unregister_back) {
            finish();
        } else if (id == R.id.tv_get_verify_code) {
            // Requests a new SMS code stamped with the current time; the button stays disabled
            // until the countdown ends or showError enables it.
            JSONObject params = new JSONObject(true);
            params.put("ts", System.currentTimeMillis());
            params.put("type", "sms");
            binding.tvGetVerifyCode.setEnabled(false);
            codePresenter.sendVerCode(params.toString());
        } else if (id == R.id.tv_verify) {
            // Checks run in order: empty code, then missing token (no code requested yet), then
            // length. A code of six or more characters opens the dialog, so "12345" is rejected
            // and "123456" passes.
            String code = binding.etVerifyCode.getText().toString();
            if (TextUtils.isEmpty(code)) {
                showToast(getResources().getString(R.string.input_message_code));
                return;
            } else if (TextUtils.isEmpty(token)) {
                showToast(getResources().getString(R.string.get_message_code));
                return;
            }
            if (code.length() >= 6) {
                showConfirmDialog(code);
            } else {
                showToast(getResources().getString(R.string.message_code_error));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep writing to the label after the activity
        // is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if( dialog != null){
            dialog.dismiss();
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        // Any presenter error also enables the get-code button again, so a new code can be
        // requested.
        binding.tvGetVerifyCode.setEnabled(true);
    }

}
