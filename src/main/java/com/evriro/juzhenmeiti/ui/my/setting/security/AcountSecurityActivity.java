/*
 * Shows the account security screen, where the user can open the phone, login-password and
 * pay-password pages or link an Alipay or WeChat account. Linking runs in stages. A click stores
 * loginType and asks the presenter for auth data. showAuthUrl then starts the Alipay SDK on a
 * worker thread or sends a WeChat SendAuth request. The result comes back through authHandler for
 * Alipay or the EventBus updateData callback for WeChat, and both call uploadAuthInfo;
 * showBindResult then handles the server's answer. loginType is shared by all these stages, and
 * onResume reloads the password states that onClick uses to pick routes.
 */
package com.evriro.juzhenmeiti.ui.my.setting.security;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.AuthTask;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.application.AppGlobals;
import com.evriro.juzhenmeiti.base.single.BaseActivity;
import com.evriro.juzhenmeiti.databinding.ActivityAccountSecurityBinding;
import com.evriro.juzhenmeiti.network.bean.AuthResult;
import com.evriro.juzhenmeiti.network.bean.BindInfoBean;
import com.evriro.juzhenmeiti.network.bean.ThirdAuthBean;
import com.evriro.juzhenmeiti.network.bean.ThirdAuthData;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.alibaba.android.arouter.launcher.ARouter;

import dialog2.ConfirmDialog2;

import app.config.LoginCache;

import app.dialog.BindSuccessDialog;

import app.util2.CommonUtils;
import app.util2.JsonHelper;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import app.bind.AccountSecurityPresenter;
import app.bind.AccountSecurityView;

import org.greenrobot.eventbus.Subscribe;

/**
 * @description 账号安全界面
 */
@Route(path = "/app/AcountSecurityActivity")
public class AcountSecurityActivity extends BaseActivity<AccountSecurityPresenter> implements AccountSecurityView {
    /**
     * Bound to the main looper so the Alipay result, posted from the worker thread in authAlipay,
     * can update the UI. Only messages with what == 2 are handled, which is the code authAlipay
     * sets.
     */
    @SuppressLint("HandlerLeak")
    Handler authHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                // Wraps the map that authAlipay put into msg.obj; the unchecked cast relies on
                // authAlipay being the only sender of what == 2.
                AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);

                // Success needs both resultStatus "9000" and resultCode "200". Any other pair,
                // including a null from a missing key, takes the failure toast.
                if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    // 获取 auth_code 成功
                    showToast("支付宝授权成功");
                    // Splits the result string into key/value pairs, which uploadAuthInfo reads
                    // for the Alipay request fields.
                    authResultMap = CommonUtils.parseQueryParams(authResult.getResult());
                    showLoading();
                    uploadAuthInfo();
                } else {
                    showToast("支付宝授权失败");
                }
            }
        }
    };

    /**
     * Opens the set-login-password route first and then dismisses the given dialog; used by the
     * second button of showSetPasswordDialog.
     */
    private static void goToSetLoginPassword(ConfirmDialog2 dialog) {
        ARouter.getInstance().build("/app/SetLoginPasswordActivity").navigation();
        dialog.dismiss();
    }

    private ActivityAccountSecurityBinding binding;
    /**
     * Either "ali" or "wx", set in onClick before requestAuthUrl. It is read again by showAuthUrl,
     * uploadAuthInfo, showAccountBoundDialog and BindSuccessDialog, so it has to stay the same
     * from the request until the bind result.
     */
    private String loginType; //ali wx

    /**
     * 1 means the password is set; any other value, including the default 0 from LoginCache,
     * counts as not set. Both states are reloaded in onResume.
     */
    private int loginPasswordState;
    private int payPasswordState;
    /**
     * WeChat auth response fields filled by updateData and sent unchanged by uploadAuthInfo; they
     * stay null until a successful WeChat response arrives.
     */
    private String authCode;
    private String authCountry;
    private String authLang;
    private String authState;

    /**
     * Query pairs from the Alipay auth result; null until the first successful Alipay callback.
     */
    private HashMap<String, String> authResultMap;

    /**
     * Builds the WeChat API object from the app id in the server response and stores it in
     * AppGlobals.wxApi, which showAuthUrl uses right after. A new object is created on every
     * WeChat bind attempt.
     */
    private void registerWechatApp(String appId) {
        AppGlobals.wxApi = WXAPIFactory.createWXAPI(this, appId, false);
        // 将该app注册到微信
        AppGlobals.wxApi.registerApp(appId);
    }

    @Override
    protected View getLayoutView() {
        binding = ActivityAccountSecurityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    public void initView() {
        // Bind status is fetched here and again after a successful bind; the answer arrives in
        // showBindInfo.
        presenter.loadBindInfo();
    }

    @Override
    public void initListener() {
        // Every row shares this activity's onClick, which branches on the view id.
        binding.ivBack.setOnClickListener(this);
        binding.rlSettingChangePhone.setOnClickListener(this);
        binding.rlSettingLoginPassword.setOnClickListener(this);
        binding.rlSettingPayPassword.setOnClickListener(this);
        binding.rlBindAlipay.setOnClickListener(this);
        binding.rlBindWechat.setOnClickListener(this);
        binding.rlUnregisterAccount.setOnClickListener(this);
    }

    @Override
    public void showAuthUrl(String jsonData) {
        // Handles the auth-data response. Errcode 0 with data starts the platform flow, errcode 0
        // with null data does nothing, and any nonzero code shows errmsg as a toast.
        ThirdAuthBean authBean = JsonUtils.parseObject(jsonData, ThirdAuthBean.class);
        int errorCode = authBean.getErrcode();
        String msg = authBean.getErrmsg();
        if (errorCode == 0) {
            if (authBean.getData() != null) {
                // AuthTask.authV2 runs on a new thread, and its result returns to the main thread
                // through authHandler.
                if ("ali".equals(loginType)) {
                    Runnable authRunnable = () -> authAlipay(authBean);
                    // 在子线程中调用授权接口
                    Thread authThread = new Thread(authRunnable);
                    authThread.start();
                } else {
                    // For WeChat the server supplies scope, state and app id. The reply comes back
                    // later as a BaseResp event to updateData.
                    final String scope = authBean.getData().getScope();
                    String state = authBean.getData().getState();
                    //注册微信
                    registerWechatApp(authBean.getData().getAppid());
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = scope;
                    req.state = state;
                    AppGlobals.wxApi.sendReq(req);
                }
            }
        } else {
            showToast(msg);
        }
    }

    /**
     * 提交授权信息
     */
    private void uploadAuthInfo() {
        showLoading();
        // JSONObject(true) keeps insertion order, and the body then goes through
        // JsonHelper.toSortedJson before the bind call.
        JSONObject paramObj = new JSONObject(true);
        if ("ali".equals(loginType)) {
            // If the Alipay map is null or empty, the body is sent with no fields, not even type.
            if (authResultMap != null && authResultMap.size() > 0) {
                paramObj.put("alipay_open_id", authResultMap.get("alipay_open_id"));
                paramObj.put("app_id", authResultMap.get("app_id"));
                paramObj.put("auth_code", authResultMap.get("auth_code"));
                paramObj.put("result_code", authResultMap.get("result_code"));
                paramObj.put("scope", authResultMap.get("scope"));
                paramObj.put("success", authResultMap.get("success"));
                paramObj.put("target_id", authResultMap.get("target_id"));
                paramObj.put("type", loginType);
                paramObj.put("user_id", authResultMap.get("user_id"));
            }
        } else {
            // Any loginType other than "ali" takes this path. The fields come from the last
            // updateData call.
            paramObj.put("code", authCode);
            paramObj.put("country", authCountry);
            paramObj.put("lang", authLang);
            paramObj.put("state", authState);
            paramObj.put("type", loginType);
        }

        presenter.bindAccount(JsonHelper.toSortedJson(paramObj));
    }

    /**
     * @param type 登录方式 ali wx
     * @description 获取授权链接
     */
    private void requestAuthUrl(String type) {
        // Both branches send code "get" along with the type; the reply arrives in showAuthUrl.
        showLoading();
        JSONObject paramObj = new JSONObject(true);
        if ("ali".equals(type)) {
            paramObj.put("code", "get");
        } else {
            paramObj.put("code", "get");
        }
        paramObj.put("type", type);

        presenter.requestAuthUrl(paramObj.toString());
    }

    /**
     * @description 支付宝授权
     */
    private void authAlipay(ThirdAuthBean authBean) {
        // 构造AuthTask 对象
        AuthTask authTask = new AuthTask(AcountSecurityActivity.this);
        // 调用授权接口，获取授权结果
        Map<String, String> result = authTask.authV2(authBean.getData().getUrl(), true);
        // Tags the result with what = 2, the only code authHandler acts on, and hands it to the
        // main thread.
        Message message = new Message();
        message.what = 2;
        message.obj = result;
        authHandler.sendMessage(message);
    }

    @Override
    protected AccountSecurityPresenter createPresenter() {
        return new AccountSecurityPresenter(this, this);
    }

    /**
     * Builds the already-linked message, using loginType to name the platform and showing the
     * phone of the account that already holds the link.
     */
    public void showAccountBoundDialog(String phone, String session) {
        String bindTypeTips;
        if ("ali".equals(loginType)) {
            bindTypeTips = "支付宝";
        } else {
            bindTypeTips = "微信";
        }
        showMessageDialog("您当前的" + bindTypeTips + "账号已关联星河账号\n" + phone + "，请更换" + bindTypeTips + "再试");
    }

    public void showMessageDialog(String message) {
        ConfirmDialog2 dialog = new ConfirmDialog2(hostContext);
        // One-button dialog; its only button dismisses it.
        dialog.setContentTextSize(14).setContent(message).setStyle(1).setButtonCount(1)
                .setButtonTexts("确定").setTitleShown(true).setContentTextColor(Color.parseColor("#151518")).show();
        dialog.setOnButtonClickListeners(dialog::dismiss);
    }

    public void showSetPasswordDialog() {
        ConfirmDialog2 dialog = new ConfirmDialog2(hostContext);
        // Shown when the user taps change phone and loginPasswordState is not 1. The second button
        // routes to setting a login password.
        dialog.setContent("为了您的账号安全，请先设置登录密码").setStyle(1).setButtonCount(2)
                .setButtonTexts("取消", "去设置").setContentCentered(true).show();
        dialog.setOnButtonClickListeners(dialog::dismiss, () -> goToSetLoginPassword(dialog));

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Changing the phone needs a login password that is already set. The password rows route
        // to a change page or a set page, based on the state loaded in onResume.
        switch (view.getId()) {
            case R.id.iv_account_security_back:
                finish();
                break;
            case R.id.rl_setting_change_phone:
                if (loginPasswordState == 1) {
                    ARouter.getInstance().build("/app/ChangePhoneActivity").navigation();
                } else {
                    showSetPasswordDialog();
                }
                break;
            case R.id.rl_setting_login_password:
                if (loginPasswordState == 1) {
                    ARouter.getInstance().build("/app/ChangeLoginPasswordActivity").navigation();
                } else {
                    ARouter.getInstance().build("/app/SetLoginPasswordActivity").navigation();
                }
                break;
            case R.id.rl_setting_pay_password:
                if (payPasswordState == 1) {
                    ARouter.getInstance().build("/app/ChangePayPasswordActivity").navigation();
                } else {
                    ARouter.getInstance().build("/app/SetPayPasswordActivity").navigation();
                }
                break;
            // Alipay goes straight to the auth request. WeChat first checks that the client
            // package is installed and returns early if it is not, with loginType already set to
            // "wx".
            case R.id.rl_bind_alipay:
                loginType = "ali";
                requestAuthUrl(loginType);
                break;
            case R.id.rl_bind_wechat:
                loginType = "wx";
                if (!CommonUtils.isAppInstalled(hostContext, "com.tencent.mm")) {
                    showToast("您还未安装微信客户端");
                    return;
                }
                requestAuthUrl(loginType);
                break;
            case R.id.rl_unregister_account:
                ARouter.getInstance().build("/app/UnregisterAccountActivity").navigation();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so returning from a set-password page updates both the
        // labels and the routing in onClick; a missing key gives 0, meaning not set.
        payPasswordState = (int) LoginCache.get("isPay", 0);
        if (payPasswordState == 1) {
            binding.tvPayPassword.setText("修改支付密码");
        } else {
            binding.tvPayPassword.setText("设置支付密码");
        }
        loginPasswordState = (int) LoginCache.get("secret_state", 0);
        if (loginPasswordState == 1) {
            binding.tvLoginPasswordHint.setText("修改登录密码");
        } else {
            binding.tvLoginPasswordHint.setText("设置登录密码");
        }
    }

    /**
     * EventBus delivers the WeChat auth response on the main thread. Only ERR_OK responses go on,
     * and the cast assumes each of them is a SendAuth.Resp.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(BaseResp baseResp) {
        if (baseResp != null && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            authCode = resp.code;
            authCountry = resp.country;
            authLang = resp.lang;
            authState = resp.state;
            showLoading();
            uploadAuthInfo();
        }
    }

    @Override
    public void showBindResult(String message) {
        // Errcode 0 shows the success dialog and reloads bind info so the row becomes disabled.
        // Errcode 2 reads the owning user's phone from data for the already-linked dialog. Any
        // other code shows errmsg as a toast.
        ThirdAuthBean authBean = JsonUtils.parseObject(message, ThirdAuthBean.class);
        int errorCode = authBean.getErrcode();
        String msg = authBean.getErrmsg();
        if (errorCode == 0) {
            new BindSuccessDialog(hostContext, loginType).show();
            presenter.loadBindInfo();
        } else if (errorCode == 2) {
            ThirdAuthData data = authBean.getData();
            showAccountBoundDialog(data.getUser().getPhone(), data.getSession());
        } else {
            showToast(msg);
        }
    }

    @Override
    public void showBindInfo(BindInfoBean bindInfoBean) {
        // A row counts as bound only when its id (ali_id or openid) is non-empty. It then shows
        // the nickname, or a fixed bound label if there is none, is disabled so it cannot start
        // another bind, and loses its compound drawables. Unbound rows stay as laid out.
        BindInfoBean.DataBean bindData = bindInfoBean.getData();
        if (bindData != null) {
            if (bindData.getAli() != null) {
                if (!TextUtils.isEmpty(bindData.getAli().getAli_id())) {
                    if (!TextUtils.isEmpty(bindData.getAli().getNick_name())) {
                        binding.tvBindAlipay.setText(bindData.getAli().getNick_name());
                    } else {
                        binding.tvBindAlipay.setText("已绑定");
                    }
                    binding.rlBindAlipay.setEnabled(false);
                    binding.tvBindAlipay.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }
            if (bindData.getWx() != null) {
                if (!TextUtils.isEmpty(bindData.getWx().getOpenid())) {
                    if (!TextUtils.isEmpty(bindData.getWx().getNick_name())) {
                        binding.tvBindWechat.setText(bindData.getWx().getNick_name());
                    } else {
                        binding.tvBindWechat.setText("已绑定");
                    }
                    binding.rlBindWechat.setEnabled(false);
                    binding.tvBindWechat.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }
        }
    }
}
