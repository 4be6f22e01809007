/*
 * Shows the result after a recharge and polls the server for its status. initView takes the newest
 * record from RechargeCacheStore and starts polling with message 1. If isPay is 0, it also polls
 * the in-pay status from the rechargeData extra with message 3. Presenter callbacks reschedule
 * resultHandler messages every three seconds, so that handler is the loop shared by both
 * presenters. The confirm button then exits, asks the user to set a pay password, or collects a
 * password that is encrypted and saved through SettingsPresenter.
 */
package com.evriro.juzhenmeiti.ui.wallet.query;

import app.dialog.SetPayPasswordDialog;
import recharge.RechargePresenter;
import recharge.RechargeView;
import app.recharge.RechargeCacheStore;
import app.settings.SettingsPresenter;
import app.settings.SettingsView;
import app.config.DictCache;
import app.config.LoginCache;
import app.config.WalletSettings;
import crypto.Base64Util;
import crypto.CryptoUtil;
import crypto.KeyProvider;
import app.util2.AppHolder;
import app.util2.JsonHelper;

import com.alibaba.android.arouter.launcher.ARouter;

import com.evriro.juzhenmeiti.base.BasePresenter;

import dialog2.ConfirmDialog2;

import org.greenrobot.eventbus.EventBus;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.multiple.BaseMultiplePresenterActivity;
import com.evriro.juzhenmeiti.databinding.ActivityQueryResultBinding;
import com.evriro.juzhenmeiti.network.bean.NewReleaseWalletRefresh;
import com.evriro.juzhenmeiti.network.bean.RechargeCacheData;
import com.evriro.juzhenmeiti.network.bean.WalletChangedRefreshBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值完成后查询结果页。
 */
@Route(path = "/app/QueryResultActivity")
public class QueryResultActivity extends BaseMultiplePresenterActivity
        implements RechargeView, SettingsView {

    private ActivityQueryResultBinding binding;
    /**
     * The last element of the cached recharge list; it is set only when that list is non-empty.
     */
    private RechargeCacheData latestRecharge;
    private RechargeCacheStore rechargeCacheDao;
    private RechargePresenter rechargePresenter;
    private SettingsPresenter inPayPresenter;
    private String rechargeData;
    /**
     * isPay from LoginCache; 0 turns on in-pay polling and the password flow on confirm.
     */
    private int payStatus;
    /**
     * The value "wallet" makes exitToWallet open MainActivity before finishing.
     */
    private String returnFlag;
    private SetPayPasswordDialog passwordDialog;

    /**
     * Query bodies are built once and resent unchanged by each delayed handler message.
     */
    private JSONObject rechargeQueryJson;
    private JSONObject inPayQueryJson;
    private org.json.JSONObject rechargeResponseJson;
    /**
     * Set by markPasswordSet or onRechargeSuccess; on confirm it chooses password entry over the
     * set-password dialog.
     */
    private boolean passwordSet = false;

    @Override
    protected View getLayoutView() {
        binding = ActivityQueryResultBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_query_result;
    }

    @Override
    public void initView() {
        String coinText = WalletSettings.getSymbolCn();
        // Falls back to 1000 when the coin extra is missing.
        int coin = getIntent().getIntExtra("coin", 1000);
        binding.rechargeNumText.setText(coin + "");
        binding.coinText.setText(coinText);
        binding.rechargeHintText.setText(Html.fromHtml(DictCache.getTip("cashinret")));
        returnFlag = getIntent().getStringExtra("flag");
        rechargeCacheDao = new RechargeCacheStore(hostContext);

        List<RechargeCacheData> dataList = rechargeCacheDao.loadRecharges();
        if (dataList != null && dataList.size() > 0) {
            // The last stored record is treated as the most recent one.
            latestRecharge = dataList.get(dataList.size() - 1);
            queryRechargeStatus();
        }
        // Parsed later by queryInPayStatus and again by submitPayPassword.
        rechargeData = getIntent().getStringExtra("rechargeData");

        payStatus = (int) LoginCache.get("isPay", 0);
        if (payStatus == 0) {
            queryInPayStatus(rechargeData);
        }
    }

    @Override
    public void initListener() {
        binding.confirmButton.setOnClickListener(this);
    }

    @Override
    public List<? extends BasePresenter<?>> getPresenters() {
        // Assigning both presenter fields here is a side effect that the handler messages and the
        // password submit rely on.
        List<BasePresenter<?>> list = new ArrayList<>();
        rechargePresenter = new RechargePresenter();
        inPayPresenter = new SettingsPresenter();
        list.add(rechargePresenter);
        list.add(inPayPresenter);
        return list;
    }

    @Override
    public void onBackPressed() { }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            if (payStatus == 0) {
                if (passwordSet) {
                    showPasswordInput();
                } else {
                    showSetPayPasswordDialog();
                }
            } else {
                exitToWallet();
            }
        }
    }

    private void showSetPayPasswordDialog() {
        // The dialog is built on AppHolder's current activity, not directly on this instance.
        ConfirmDialog2 dialog = new ConfirmDialog2(AppHolder.getInstance().getActivity());
        dialog.setMessage("为了您的资金安全，请设置支付密码").setStyle(1).setIconType(2)
                .setButtonTexts("暂不设置", "去设置")
                .show();
        // Both cancel paths are disabled, so the user must pick one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setButtonActions(() -> dismissAndExit(dialog),
                () -> dismissAndSetPassword(dialog));
    }

    private void dismissAndExit(ConfirmDialog2 dialog) {
        dialog.dismiss();
        exitToWallet();
    }

    private void dismissAndSetPassword(ConfirmDialog2 dialog) {
        dialog.dismiss();
        // returnFlag is forwarded so the password page knows where to return, and this page
        // finishes.
        ARouter.getInstance().build("/app/SetPayPasswordActivity")
                .withString("flag", this.returnFlag)
                .navigation();
        finish();
    }

    private void showPasswordInput() {
        passwordDialog = new SetPayPasswordDialog(this);
        passwordDialog.show();
        passwordDialog.setOnPasswordSetListener(this::submitPayPassword);
    }

    @Override
    public void markPasswordSet() {
        passwordSet = true;
    }

    @Override
    public void onRetryPolling() {
        // The isFinishing guard stops polling from being rescheduled once the page is leaving;
        // message 2 resends the full sorted recharge JSON.
        if (!isFinishing()) {
            resultHandler.sendEmptyMessageDelayed(2, 3000);
        }
    }

    public void exitToWallet() {
        if ("wallet".equals(returnFlag)) {
            ARouter.getInstance().build("/app/MainActivity").navigation();
        }
        finish();
    }

    @Override
    public void onStatusPolling() {
        if (!isFinishing()) {
            // Schedules another in-pay query (message 3) three seconds later.
            resultHandler.sendEmptyMessageDelayed(3, 3000);
        }
    }

    /**
     * The password is encrypted with the KeyProvider key. The request body is rechargeData with
     * sign moved to _sign, secret set to the Base64 ciphertext, and type 4 and vtype 0 added. The
     * raw ciphertext bytes are passed to the presenter as well.
     */
    private void submitPayPassword(String password) {
        passwordDialog.dismiss();
        byte[] encrypt = CryptoUtil.encrypt(KeyProvider.get(), password);
        JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(rechargeData);
        // 服务端要求原签名以 _sign 字段提交
        String sign = (String) jsonObject.get("sign");
        if (!TextUtils.isEmpty(sign)) {
            jsonObject.remove("sign");
            jsonObject.put("_sign", sign);
        }
        jsonObject.put("secret", Base64Util.encode(encrypt));
        jsonObject.put("type", 4);
        jsonObject.put("vtype", 0);
        showLoading();
        inPayPresenter.saveSettings(jsonObject, encrypt);
    }

    @SuppressLint("HandlerLeak")
    Handler resultHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    rechargePresenter.queryRecharge(rechargeQueryJson.toString());
                    break;
                case 2:
                    // rechargeResponseJson is filled by onResumeQuery before it posts message 2.
                    rechargePresenter.queryRechargeSorted(JsonHelper.toSortedJsonOrg(rechargeResponseJson));
                    break;
                case 3:
                    rechargePresenter.queryInPay(inPayQueryJson.toString());
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onResumeQuery() {
        if (!isFinishing()) {
            // 超过一分钟仍未确认时改用完整充值数据查询
            if (System.currentTimeMillis() - latestRecharge.getTime() >= 60000) {
                try {
                    rechargeResponseJson = new org.json.JSONObject(latestRecharge.getRechargeJson());
                    resultHandler.sendEmptyMessage(2);
                } catch (Exception ignored) {
                }
            } else {
                resultHandler.sendEmptyMessageDelayed(1, 3000);
            }
        }
    }

    private void queryInPayStatus(String json) {
        try {
            // Fastjson's ordered JSONObject keeps keys in insertion order in the query body.
            inPayQueryJson = new JSONObject(true);
            org.json.JSONObject jsonObject = new org.json.JSONObject(json);
            inPayQueryJson.put("out_trade_no", jsonObject.get("out_trade_no"));
            inPayQueryJson.put("payid", jsonObject.get("payid"));
            inPayQueryJson.put("type", "inpay");
            // A parse error, such as a missing or malformed extra, skips the send, so no in-pay
            // polling starts.
            resultHandler.sendEmptyMessage(3);
        } catch (Exception ignored) {
        }
    }

    private void queryRechargeStatus() {
        try {
            rechargeQueryJson = new JSONObject(true);
            org.json.JSONObject rechargeJson = new org.json.JSONObject(latestRecharge.getRechargeJson());
            rechargeQueryJson.put("out_trade_no", rechargeJson.get("out_trade_no"));
            rechargeQueryJson.put("payid", rechargeJson.get("payid"));
            // Same body as the in-pay query, but with type "in", built from the cached record's
            // JSON.
            rechargeQueryJson.put("type", "in");
            resultHandler.sendEmptyMessage(1);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onRechargeSuccess() {
        // Treats the password as set, notifies wallet screens through two EventBus posts, and
        // removes the record so it is not polled on a later visit.
        passwordSet = true;
        EventBus.getDefault().post(new WalletChangedRefreshBean(true));
        EventBus.getDefault().post(new NewReleaseWalletRefresh());
        rechargeCacheDao.deleteRecharge(latestRecharge);
    }

    @Override
    public void onSaveFailed() {
        exitToWallet();
    }

    @Override
    public void showSaveSuccess(String message) {
        showToast(message);
        // Saving isPay as 1 means later visits skip in-pay polling, and confirm exits directly.
        LoginCache.put("isPay", 1);
        exitToWallet();
    }
}
