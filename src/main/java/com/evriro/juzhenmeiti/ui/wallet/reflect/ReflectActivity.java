/*
 * Runs a withdrawal screen that turns a chosen cash amount into coins, links a WeChat or Alipay
 * payout account, and submits a signed transfer. initData and initView load the conversion rate,
 * balance, fee rate and amount grid, and onResume fetches the bound accounts on every resume. A
 * withdraw click computes the totals, then prepareAccount either supplies the payout id or starts
 * a two-pass authorization: requestAuthInfo asks the server, the SDK authorizes, and
 * requestAuthInfo sends the SDK result. onBindSuccess routes both passes using the per-channel
 * needs-auth flags. The nonce request then opens the password dialog, and submitTransfer sends the
 * transfer data through the presenter.
 */
package com.evriro.juzhenmeiti.ui.wallet.reflect;

import app.dialog.PayPasswordDialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.AuthTask;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.application.AppGlobals;
import com.evriro.juzhenmeiti.base.single.BaseActivity;
import com.evriro.juzhenmeiti.databinding.ActivityReflectBinding;
import com.evriro.juzhenmeiti.network.bean.AuthResult;
import com.evriro.juzhenmeiti.network.bean.BindInfoBean;
import com.evriro.juzhenmeiti.network.bean.NonceBean;
import com.evriro.juzhenmeiti.network.bean.ReflectMoneyBean;
import com.evriro.juzhenmeiti.network.bean.ThirdAuthBean;
import com.evriro.juzhenmeiti.network.bean.WalletData;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.auth.account.AccountPresenter;
import app.auth.account.AccountView;

import app.config.DictCache;
import app.config.LoginCache;
import app.config.WalletSettings;

import app.util2.CommonUtils;
import app.util2.JsonHelper;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import dialog2.ConfirmDialog2;

import crypto.CryptoUtil;
import crypto.KeyProvider;

import org.greenrobot.eventbus.Subscribe;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现
 */
@Route(path = "/app/ReflectActivity")
public class ReflectActivity extends BaseActivity<AccountPresenter> implements AccountView {
    /**
     * Drops trailing zeros and keeps at most two decimals, e.g. 5.0 formats as "5" and 1234.567 as
     * "1234.57"; used both for display and for the fee and leftover fields sent to the server.
     */
    private final DecimalFormat moneyFormat = new DecimalFormat("#######.##");
    private ActivityReflectBinding binding;
    private List<ReflectMoneyBean> moneyList;
    /**
     * Defaults to 0 so it matches the adapter's initially highlighted first item before any click.
     */
    private int selectedIndex;
    private BindInfoBean.DataBean.WxBean wxBean;
    private BindInfoBean.DataBean.AliBean aliBean;
    private String payType;
    /**
     * The radio-button choice; prepareAccount maps it to payType, which the auth methods read, so
     * the two can differ until prepareAccount runs again.
     */
    private String payId = "wxpay";
    private SendAuth.Resp wxAuthResp;

    /**
     * 选中的金额 1，10，100，1000 等
     */
    private int selectedMoney = 0;
    /**
     * 转换比例，每元对应的金币数
     */
    private double convertAmount;
    /**
     * 剩余余额
     */
    private double leftoverBalance;
    /**
     * 选择的转币金额的总金币
     */
    private double amount;
    /**
     * 手续费
     */
    private double feeAmount;
    /**
     * 手续费比率
     */
    private double feeRate;
    /**
     * 自由币
     */
    private double freeBalance;
    /**
     * 支持的币种
     */
    private String symbol;
    /**
     * Filled by showNonce and read by submitTransfer, so a transfer can only be built after a
     * nonce response.
     */
    private NonceBean.NonceData nonceData;
    /**
     * 接收方地址
     */
    private String toAddress;
    /**
     * 账户名称
     */
    private String accountName;
    private PayPasswordDialog passwordDialog;
    private String aliId;
    private String wxOpenId;
    /**
     * True means the next auth response for this channel is the first pass and must launch the
     * SDK; false means it is the second pass carrying the SDK result.
     */
    private boolean aliNeedsAuth = true;
    private boolean wxNeedsAuth = true;
    private HashMap<String, String> aliAuthParams;

    @Override
    public void initData() {
        // A missing extra and an explicit 0 both end up as 1000 coins per yuan, so the amount
        // computed on click is never zero.
        convertAmount = getIntent().getDoubleExtra("convert", 1000);
        freeBalance = getIntent().getDoubleExtra("free", 0);
        feeRate = getIntent().getDoubleExtra("fee", 0);
        String moneyCn = getIntent().getStringExtra("money");
        if (convertAmount == 0) {
            convertAmount = 1000;
        }
        symbol = WalletSettings.getSymbol();
        showBalance(freeBalance, moneyCn);
        GridLayoutManager layoutManager = new GridLayoutManager(hostContext, 3);
        binding.rvReflectMoneyList.setLayoutManager(layoutManager);
    }

    @Override
    protected View getLayoutView() {
        binding = ActivityReflectBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reflect;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        moneyList = new ArrayList<>();
        // The server dictionary may override the amount choices; otherwise six defaults are used,
        // so moneyList is never empty when onClick indexes it.
        String dictData = DictCache.getDictString("cashout");
        if (!TextUtils.isEmpty(dictData)) {
            moneyList = JsonUtils.parseArray(dictData, ReflectMoneyBean.class);
        }
        // If dictData is empty, moneyList is still the empty list created above, so the defaults
        // are added. If parseArray returns null, a new empty list receives the defaults.
        if (moneyList == null || moneyList.size() == 0) {
            if (moneyList == null) {
                moneyList = new ArrayList<>();
            }
            moneyList.add(new ReflectMoneyBean(1, true));
            moneyList.add(new ReflectMoneyBean(10, false));
            moneyList.add(new ReflectMoneyBean(100, false));
            moneyList.add(new ReflectMoneyBean(300, false));
            moneyList.add(new ReflectMoneyBean(500, false));
            moneyList.add(new ReflectMoneyBean(1000, false));
        }
        ReflectMoneyListAdapter moneyListAdapter = new ReflectMoneyListAdapter(hostContext, moneyList);
        binding.rvReflectMoneyList.setAdapter(moneyListAdapter);
        // Only the index is stored here; the amount itself is read from moneyList when the
        // withdraw button is pressed.
        moneyListAdapter.setOnMoneySelectListener(this::setSelectedIndex);
        binding.tvHint.setText(Html.fromHtml(DictCache.getTip("cashout")));
    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
        // A failed request restores the needs-auth flag of the current channel, so the next
        // attempt restarts authorization from the first pass.
        resetAuthFlag();
    }

    @Override
    public void initListener() {
        binding.ivRelectBack.setOnClickListener(this);
        binding.rbWechat.setOnClickListener(this);
        binding.rbAlipay.setOnClickListener(this);
        binding.btnReflet.setOnClickListener(this);
    }

    private void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * 显示用户提现余额
     */
    @SuppressLint("SetTextI18n")
    private void showBalance(double freeBalance, String moneyCN) {
        binding.tvAccountCoinNum.setText(moneyFormat.format(freeBalance) + WalletSettings.getSymbolCn());
        binding.tvTransferMoney.setText("约" + moneyCN + "元");
    }

    /**
     * Clears the entered digits so the user can retype the password in the still-open dialog.
     */
    @Override
    public void showUnbindFailure() {
        if (passwordDialog != null && passwordDialog.isShowing()) {
            passwordDialog.clearPassword();
        }
    }

    @Override
    public void showNonce(NonceBean.NonceData nonceData) {
        // Resolves the display name from the bound account of the selected channel; if that
        // channel has no bean, the name from showBindInfo or the result Intent stays, and the
        // dialog title has no parentheses when the name is empty.
        this.nonceData = nonceData;
        if ("wxpay".equals(payId)) {
            if (wxBean != null) {
                accountName = wxBean.getNick_name();
            }
        } else {
            if (aliBean != null) {
                accountName = aliBean.getNick_name();
            }
        }
        String tips = ("提现") + (TextUtils.isEmpty(accountName) ? "" : ("(" + accountName + ")"));
        passwordDialog = new PayPasswordDialog(hostContext, tips, moneyFormat.format(amount), "reflect");
        passwordDialog.show();
        passwordDialog.setListener(password -> submitWithPassword(password));
    }

    /**
     * 输入支付密码后提交提现
     */
    private void submitWithPassword(String password) {
        showLoading();
        submitTransfer(password);
    }

    @Override
    protected AccountPresenter createPresenter() {
        return new AccountPresenter(this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned name replaces accountName and prepareAccount runs again; its boolean result
        // is ignored, so this only sets payType and toAddress or starts authorization.
        if (resultCode == RESULT_OK && requestCode == 11) {
            accountName = data.getStringExtra("name");
            prepareAccount();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_relect_back:
                finish();
                break;
            case R.id.rb_wechat:
                payId = "wxpay";
                break;
            case R.id.rb_alipay:
                payId = "alipay";
                break;
            case R.id.btn_reflet:
                // Worked example: convert 1000, money 10 and feeRate 0.01 give amount 10000 and
                // fee 100; with free 9000 the leftover is -1100, so the insufficient-balance toast
                // is shown and nothing is sent.
                selectedMoney = moneyList.get(selectedIndex).getMoney();
                amount = convertAmount * selectedMoney;
                feeAmount = amount * feeRate;
                leftoverBalance = freeBalance - feeAmount - amount;
                if (leftoverBalance < 0) {
                    showToast("余额不足");
                    return;
                }
                // When the cached flag equals 1 the user is sent to set a pay password instead of
                // withdrawing; any other value continues.
                if ((int) LoginCache.get("castout_permit", 0) == 1) {
                    showSetPasswordDialog();
                    return;
                }
                // On false an authorization round has already started, and the withdrawal proceeds
                // later from applyAuthBind instead of here.
                if (prepareAccount()) {
                    requestWithdraw();
                    break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Must run before requestAuthInfo, onBindSuccess and resetAuthFlag, because they branch on
     * payType rather than payId.
     */
    private boolean prepareAccount() {
        if ("wxpay".equals(payId)) {
            payType = "wx";
            if (TextUtils.isEmpty(wxOpenId)) {
                requestAuthInfo();
                return false;
            }
            toAddress = wxOpenId;
            return true;
        }
        payType = "ali";
        if (TextUtils.isEmpty(aliId)) {
            requestAuthInfo();
            return false;
        }
        toAddress = aliId;
        return true;
    }

    private void requestAuthInfo() {
        showLoading();
        // Ordered fastjson object; the JSON is then passed through JsonHelper.toSortedJson before
        // the request. The code value "get" marks a first-pass request, while second passes send
        // the fields returned by the SDK.
        JSONObject data = new JSONObject(true);
        if ("ali".equals(payType)) {
            if (!aliNeedsAuth) {
                if (aliAuthParams != null && aliAuthParams.size() > 0) {
                    data.put("alipay_open_id", aliAuthParams.get("alipay_open_id"));
                    data.put("app_id", aliAuthParams.get("app_id"));
                    data.put("auth_code", aliAuthParams.get("auth_code"));
                    data.put("result_code", aliAuthParams.get("result_code"));
                    data.put("scope", aliAuthParams.get("scope"));
                    data.put("success", aliAuthParams.get("success"));
                    data.put("target_id", aliAuthParams.get("target_id"));
                    data.put("type", payType);
                    data.put("user_id", aliAuthParams.get("user_id"));
                }
            } else {
                data.put("code", "get");
                data.put("type", payType);
            }
        } else {
            if (!wxNeedsAuth) {
                data.put("code", wxAuthResp.code);
                data.put("country", wxAuthResp.country);
                data.put("lang", wxAuthResp.lang);
                data.put("state", wxAuthResp.state);
            } else {
                data.put("code", "get");
            }
            // Unlike the Alipay branch, the WeChat type is added in both passes.
            data.put("type", payType);
        }
        presenter.requestThirdAuth(JsonHelper.toSortedJson(data));
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoading();
        // Refetched on every resume, which also covers returning from the set-password page or
        // from the WeChat app.
        presenter.requestBindInfo();
        // 如果开启转币开关
        if ((int) LoginCache.get("castout_permit", 0) != 0) {
            presenter.refreshCastoutPermit();
        }
    }

    @Override
    public void onActionSuccess() {
        if (passwordDialog != null && passwordDialog.isShowing()) {
            passwordDialog.dismiss();
        }
        // Carries the whole-yuan amount chosen at click time to the result page.
        ARouter.getInstance().build("/app/ReflectResultActivity").withInt("money", selectedMoney).navigation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(BaseResp resp) {
        // Delivered on the main thread through EventBus after WeChat authorization; only errCode 0
        // advances, storing the response and sending the second-pass request with its code,
        // country, lang and state.
        if (resp != null && resp.errCode == 0) {
            wxAuthResp = (SendAuth.Resp) resp;
            wxNeedsAuth = false;
            requestAuthInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void updateWalletData(WalletData walletData) {
        if (walletData != null) {
            // Refreshes the balance text only; freeBalance is not updated, so the balance check
            // still uses the value from the Intent.
            showBalance(walletData.getFree(), walletData.getMoney());
        }
    }

    /**
     * 提示用户设置支付密码
     */
    public void showSetPasswordDialog() {
        ConfirmDialog2 dialog = new ConfirmDialog2(hostContext);
        dialog.setContent("为了您的账户安全请设置支付密码").setStyle(1).setButtonCount(2).setButtonTexts("取消", "去设置").dimEnabled(true).show();
        dialog.setOnButtonClickListeners(dialog::dismiss, () -> openSetPasswordPage(dialog));
    }

    /**
     * 处理支付宝或微信授权信息的返回
     */
    @Override
    public void onBindSuccess(String response) {
        ThirdAuthBean thirdAuthBean = JsonUtils.parseObject(response, ThirdAuthBean.class);
        int errcode = thirdAuthBean.getErrcode();
        String errmsg = thirdAuthBean.getErrmsg();
        // The branch taken depends on the channel's needs-auth flag: if it is still true the
        // server response holds SDK parameters, and if it is false it holds the bound account id.
        if (errcode == 0) {
            if ("ali".equals(payType)) {
                if (aliNeedsAuth) {
                    // AuthTask.authV2 blocks until the user finishes, so it runs off the main
                    // thread, and its result returns through authHandler.
                    Runnable authRunnable = () -> startAlipayAuth(thirdAuthBean);
                    Thread authThread = new Thread(authRunnable);
                    authThread.start();
                } else {
                    applyAuthBind(thirdAuthBean);
                }
            } else {
                if (wxNeedsAuth) {
                    registerWxApi(thirdAuthBean.getData().getAppid());
                    // Authorization is sent only if WeChat is installed or can be opened; its
                    // reply arrives later in updateData.
                    if (AppGlobals.wxApi.isWXAppInstalled() || AppGlobals.wxApi.openWXApp()) {
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = thirdAuthBean.getData().getScope();
                        req.state = thirdAuthBean.getData().getState();
                        AppGlobals.wxApi.sendReq(req);
                    } else {
                        showToast("您还未安装微信客户端");
                        return;
                    }
                } else {
                    applyAuthBind(thirdAuthBean);
                }
            }
        } else {
            resetAuthFlag();
            // Errcode 2 shows the phone of the account already linked to this payout account in a
            // dialog; other codes show the server message as a toast.
            if (errcode == 2) {
                String account = "ali".equals(payType) ? "支付宝" : "微信";
                String content = "您当前的" + account + "账号已关联云途账号\n" + thirdAuthBean.getData().getUser().getPhone() + "，请更换" + account + "再试";
                showMessageDialog(content);
            } else {
                showToast(errmsg);
            }
        }
        dismissLoading();
    }

    private void startAlipayAuth(ThirdAuthBean thirdAuthBean) {
        Map<String, String> authResult = new AuthTask(this).authV2(thirdAuthBean.getData().getUrl(), true);
        Message msg = new Message();
        msg.what = 2;
        msg.obj = authResult;
        // The Handler bound to the main looper moves the SDK result back onto the UI thread.
        authHandler.sendMessage(msg);
    }

    @SuppressLint("HandlerLeak")
    Handler authHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // Only status "9000" combined with result code "200" counts as success;
                    // anything else just toasts, leaving aliNeedsAuth true so the next attempt
                    // starts over.
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        showToast("支付宝授权成功");
                        aliNeedsAuth = false;
                        // The map from CommonUtils.parseQueryParams supplies every field the
                        // second-pass Alipay request sends.
                        aliAuthParams = CommonUtils.parseQueryParams(authResult.getResult());
                        requestAuthInfo();
                    } else {
                        showToast("支付宝授权失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private static void openSetPasswordPage(ConfirmDialog2 dialog) {
        ARouter.getInstance().build("/app/SetPayPasswordActivity").withString("flag", "dialog").navigation();
        dialog.dismiss();
    }

    @Override
    public void showBindInfo(BindInfoBean bindInfoBean) {
        // An ID is only overwritten when its channel bean is present, so an ID set by
        // applyAuthBind survives a response without that bean.
        accountName = bindInfoBean.getData().getName();
        aliBean = bindInfoBean.getData().getAli();
        if (aliBean != null) {
            aliId = aliBean.getAli_id();
        }

        wxBean = bindInfoBean.getData().getWx();
        if (wxBean != null) {
            wxOpenId = wxBean.getOpenid();
        }
    }

    public void showMessageDialog(String content) {
        ConfirmDialog2 dialog = new ConfirmDialog2(hostContext);
        dialog.setContentTextSize(14).setContent(content).setStyle(1).setButtonCount(1).setButtonTexts("确定").setTitleShown(true).setContentTextColor(Color.parseColor("#151518")).show();
        dialog.setOnButtonClickListeners(dialog::dismiss);
    }

    private void requestWithdraw() {
        showLoading();
        presenter.requestNonce();
    }

    private void applyAuthBind(ThirdAuthBean thirdAuthBean) {
        // Storing the ID on the active channel lets the next withdraw click skip authorization.
        toAddress = thirdAuthBean.getData().getId();
        // Only the id of the current channel is updated.
        if ("ali".equals(payType)) {
            aliId = thirdAuthBean.getData().getId();
        } else {
            wxOpenId = thirdAuthBean.getData().getId();
        }
        requestWithdraw();
    }

    /**
     * 提交转币
     */
    private void submitTransfer(String password) {
        JSONObject transData = new JSONObject(true);
        // The int cast truncates, e.g. 10000.0 is sent as 10000, while fee and leftover are sent
        // as formatted strings.
        transData.put("amount", (int) amount);
        transData.put("fee", moneyFormat.format(feeAmount));
        transData.put("free", moneyFormat.format(leftoverBalance));
        // Height and nonce are each sent as one more than the values from the last nonce response.
        transData.put("heigh", nonceData.getHeight() + 1L);
        transData.put("money", selectedMoney);
        transData.put("name", accountName);
        transData.put("nonce", nonceData.getNonce() + 1L);
        transData.put("payid", payId);
        transData.put("prev_hash", nonceData.getHash());
        transData.put("snapshot", nonceData.getSnapshot());
        transData.put("symbol", symbol);
        transData.put("timestamp", System.currentTimeMillis());
        transData.put("to", toAddress);
        // The stored key is decrypted with the entered password, and the presenter receives it
        // together with the transfer data.
        byte[] coinKey = CryptoUtil.decryptKey(KeyProvider.getKey(), password);
        presenter.submitReflect(transData, coinKey);
    }

    private void registerWxApi(String appId) {
        // Replaces the shared global API instance with one registered under the app id returned by
        // the server.
        AppGlobals.wxApi = WXAPIFactory.createWXAPI(this, appId, false);
        AppGlobals.wxApi.registerApp(appId);
    }

    private void resetAuthFlag() {
        // If payType was never set, the WeChat flag is the one reset.
        if ("ali".equals(payType)) {
            aliNeedsAuth = true;
        } else {
            wxNeedsAuth = true;
        }
    }
}
