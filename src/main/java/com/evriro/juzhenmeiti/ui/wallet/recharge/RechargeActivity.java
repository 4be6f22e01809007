/*
 * Lets the user pick a recharge amount and a payment channel, creates an order through the
 * presenter, and hands that order to the WeChat or Alipay SDK. initData reads the coin rate,
 * balance and hint text from the intent and caches. initView builds the fixed list of amounts,
 * whose coin values depend on convertRate. The recharge button sends the order, and showData opens
 * the chosen SDK with the reply. WeChat success arrives as an EventBus BaseResp and Alipay success
 * through the main-thread handler. Both lead to onPaySuccess, which caches the order, opens the
 * query page and closes this screen, relying on payType, selectedMoney and payData set earlier.
 */
package com.evriro.juzhenmeiti.ui.wallet.recharge;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.application.AppGlobals;
import com.evriro.juzhenmeiti.base.single.BaseActivity;
import com.evriro.juzhenmeiti.databinding.ActivityRechargeBinding;
import com.evriro.juzhenmeiti.network.bean.PayResult;
import com.evriro.juzhenmeiti.network.bean.RechargeCacheData;
import com.evriro.juzhenmeiti.network.bean.RechargeMoneyBean;
import com.evriro.juzhenmeiti.network.bean.ThirdAuthBean;
import com.evriro.juzhenmeiti.network.bean.WalletData;
import com.evriro.juzhenmeiti.network.bean.WechatPayBean;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.config.DictCache;
import app.config.LoginCache;
import app.config.WalletSettings;
import app.recharge.RechargeCacheStore;
import app.util2.ClickUtil;
import app.util2.CommonUtils;
import app.util2.DecimalFormatter;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import data.DataPresenter;
import data.DataView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.evriro.juzhenmeiti.widget.progress_dialog.LoadingDialog;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 充值
 */
@Route(path = "/app/RechargeActivity")
public class RechargeActivity extends BaseActivity<DataPresenter> implements DataView {
    /**
     * Passed unchanged from the launching intent to the query result page.
     */
    private String flag;
    private String symbol; //归属币种
    private double convertRate; //币种转换汇率，充值金额*该汇率，得到币的数量
    private ActivityRechargeBinding binding;
    private RechargeMoneyListAdapter adapter;
    private List<RechargeMoneyBean> moneyList;
    private String payType = "wxpay"; //支付方式，默认微信支付
    /**
     * Raw order reply saved by showData; onPaySuccess parses it later to read the order data and
     * out_trade_no.
     */
    private String payData;
    /**
     * Yuan amount read from the adapter on the last recharge tap; multiplied by convertRate for
     * the coin count in the request, the cache and the result page.
     */
    private int selectedMoney; //选中的充值金额
    private LoadingDialog processingDialog; //等待框

    @Override
    public void initData() {
        // A missing extra and an explicit 0 both end up as 1000, so coin amounts are never
        // computed with a zero rate; e.g. 50 yuan at 1000 gives 50000 coins.
        convertRate = getIntent().getDoubleExtra("convert", 1000);
        flag = getIntent().getStringExtra("flag");
        if (convertRate == 0) {
            convertRate = 1000;
        }
        symbol = WalletSettings.getSymbol();
        // Three amount cells per row.
        GridLayoutManager layoutManager = new GridLayoutManager(hostContext, 3);
        binding.rechargeMoneyList.setLayoutManager(layoutManager);
        double free = getIntent().getDoubleExtra("free", 0);
        String money = getIntent().getStringExtra("money");
        // The balance starts from intent extras and is redrawn later by updateWalletData.
        showBalance(free, money);
        binding.hintText.setText(Html.fromHtml(DictCache.getTip("cashin")));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected View getLayoutView() {
        // binding is assigned only here, so every method that touches views needs this to have run
        // first.
        binding = ActivityRechargeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        moneyList = new ArrayList<>();
        //角色为0或1时可充值1元
        String role = (String) LoginCache.get("role", "");
        // Roles 0 and 1 get an extra 1-yuan option at the front, and other roles start at 10 yuan,
        // so the list has seven or six items.
        if ("0".equals(role) || "1".equals(role)) {
            // Coin values are truncated to long; with convertRate 1000, the 300-yuan option shows
            // 300000.
            moneyList.add(new RechargeMoneyBean(1, (long) (convertRate * 1), true));
            moneyList.add(new RechargeMoneyBean(10, (long) (convertRate * 10), false));
        } else {
            moneyList.add(new RechargeMoneyBean(10, (long) (convertRate * 10), true));
        }
        moneyList.add(new RechargeMoneyBean(50, (long) (convertRate * 50), false));
        moneyList.add(new RechargeMoneyBean(100, (long) (convertRate * 100), false));
        moneyList.add(new RechargeMoneyBean(300, (long) (convertRate * 300), false));
        moneyList.add(new RechargeMoneyBean(500, (long) (convertRate * 500), false));
        moneyList.add(new RechargeMoneyBean(1000, (long) (convertRate * 1000), false));
        // The adapter keeps this same list object plus its own selected index, starting at 0,
        // which onClick maps back into moneyList.
        adapter = new RechargeMoneyListAdapter(hostContext, moneyList);
        binding.rechargeMoneyList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.ivRechargeBack.setOnClickListener(this);
        binding.wechatRadio.setOnClickListener(this);
        binding.alipayRadio.setOnClickListener(this);
        binding.rechargeButton.setOnClickListener(this);
    }

    @Override
    protected DataPresenter createPresenter() {
        return new DataPresenter(this, this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_recharge_back:
                finish();
                break;
            // Radio taps only change payType; nothing is sent until the recharge button is
            // pressed.
            case R.id.rb_wechat:
                payType = "wxpay";
                break;
            case R.id.rb_alipay:
                payType = "alipay";
                break;
            case R.id.btn_recharge:
                // The tap goes on only when ClickUtil.isFastClick() returns true.
                if (!ClickUtil.isFastClick()) {
                    return;
                }
                // The index is the adapter's last tapped cell, or 0 if no cell was tapped.
                selectedMoney = moneyList.get(adapter.getSelectedPosition()).getMoney();
                if ("wxpay".equals(payType)) {
                    // WeChat payment is refused up front when the com.tencent.mm package is not
                    // installed; Alipay gets no such check here.
                    boolean appInstalled = CommonUtils.isAppInstalled(hostContext, "com.tencent.mm");
                    if (!appInstalled) {
                        showToast("您还未安装微信客户端");
                        return;
                    }
                }
                submitRecharge();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(BaseResp resp) {
        if (resp != null && resp.errCode == 0) {
            onPaySuccess();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateWalletData(WalletData walletData) {
        // Null events are ignored; otherwise both balance labels are rebuilt from the new wallet
        // data.
        if (walletData != null) {
            showBalance(walletData.getFree(), walletData.getMoney());
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();//同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // Only resultStatus 9000 leads to onPaySuccess; any other status leaves the
                    // screen as it is.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        onPaySuccess();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void onPaySuccess() {
        //支付成功后跳转查询结果页面，并在缓存中存一份数据
        processingDialog = new LoadingDialog(hostContext, "处理中", R.drawable.shape_solid_4c_corner_12);
        processingDialog.show();
        // Waits three seconds with a one-second tick that does nothing, keeping the processing
        // dialog up for that time.
        new CountDownTimer(3 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                processingDialog.dismiss();
                try {
                    // payData must be the JSON order reply whose data field holds an out_trade_no;
                    // any JSONException skips the cache write and opens the result page without
                    // rechargeData.
                    org.json.JSONObject jsonObject = new org.json.JSONObject(payData);
                    RechargeCacheData rechargeCacheData = new RechargeCacheData();
                    rechargeCacheData.setRechargeJson(jsonObject.getString("data"));
                    rechargeCacheData.setTime(System.currentTimeMillis());
                    rechargeCacheData.setType(payType);
                    // Coin count is truncated to int; e.g. 100 yuan at rate 1000 gives 100000.
                    rechargeCacheData.setCoin((int) (selectedMoney * convertRate));
                    org.json.JSONObject data = new org.json.JSONObject(jsonObject.getString("data"));
                    String out_trade_no = data.getString("out_trade_no");
                    rechargeCacheData.setOutTradeNo(out_trade_no);//订单号
                    // Saves the order number, time, pay type, coin count and raw order data
                    // locally before the result page opens.
                    RechargeCacheStore store = new RechargeCacheStore(hostContext);
                    store.saveRecharge(rechargeCacheData);
                    ARouter.getInstance().build("/app/QueryResultActivity")
                            .withInt("coin", (int) (selectedMoney * convertRate))
                            .withString("rechargeData", jsonObject.getString("data"))
                            .withString("flag", flag)
                            .navigation();
                } catch (JSONException e) {
                    ARouter.getInstance().build("/app/QueryResultActivity")
                            .withInt("coin", (int) (selectedMoney * convertRate))
                            .withString("flag", flag)
                            .navigation();
                }

                // Runs on both paths, so this screen closes once the result page is requested.
                finish();
            }
        }.start();

    }

    /**
     * 支付宝支付
     */
    private void payWithAlipay(ThirdAuthBean thirdAuthBean) {
        // payV2 blocks until Alipay returns, which is why showData calls this on a new thread; the
        // result map is then forwarded to handler as message 1.
        PayTask alipay = new PayTask(RechargeActivity.this);
        String url = thirdAuthBean.getData().getUrl();
        Map<String, String> result = alipay.payV2(url, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    /**
     * 向微信注册
     */
    private void registerWxApi(String appId) {
        // Stores the API in the global AppGlobals.wxApi, which showData then uses to send the
        // PayReq; it is recreated for every WeChat order.
        AppGlobals.wxApi = WXAPIFactory.createWXAPI(this, appId, false);
        AppGlobals.wxApi.registerApp(appId);
    }

    /**
     * 显示余额
     */
    @SuppressLint("SetTextI18n")
    private void showBalance(double free, String money) {
        // free is formatted with at most two decimals and followed by the coin's Chinese symbol;
        // money is shown as given, so a null extra prints as null.
        binding.tvAccountCoinNum.setText(DecimalFormatter.format2(free, "#######.##") + WalletSettings.getSymbolCn());
        binding.tvTransferMoney.setText("约" + money + "元");
    }

    /**
     * 提交充值请求
     */
    private void submitRecharge() {
        // Loading is shown before the order request, and showData handles the reply.
        showLoading();
        // The true flag keeps keys in insertion order; amount is the coin count, e.g. 10 yuan at
        // rate 1000 sends 10000.
        JSONObject jsonObject = new JSONObject(true);
        jsonObject.put("amount", (int) (selectedMoney * convertRate)); // 对应币的数量
        jsonObject.put("money", selectedMoney); // 对应人民币的数量
        jsonObject.put("payid", payType);
        jsonObject.put("symbol", symbol);
        jsonObject.put("type", "app");
        presenter.createRechargeOrder(jsonObject.toString());
    }

    @Override
    public void showData(String response) {
        // Kept for onPaySuccess, which parses it after payment completes.
        payData = response;
        // The branch follows payType at the moment the reply is handled.
        if ("wxpay".equals(payType)) {//微信支付
            final WechatPayBean wechatOrderBean = JsonUtils.fromJson(response, WechatPayBean.class);
            int errcode = wechatOrderBean.getErrcode();
            String errmsg = wechatOrderBean.getErrmsg();
            if (0 == errcode) {
                WechatPayBean.WechatPayData data = wechatOrderBean.getData();
                // A success code with no data object sends nothing and shows no message.
                if (data != null) {
                    // The WeChat API is registered with this order's app id before the request is
                    // built from the same reply fields.
                    registerWxApi(data.getAppid());
                    PayReq req = new PayReq();
                    req.appId = data.getAppid();
                    req.partnerId = data.getPartnerid();
                    req.prepayId = data.getPrepayid();
                    req.packageValue = data.getPackageX();
                    req.nonceStr = data.getNoncestr();
                    req.timeStamp = data.getTimestamp();
                    req.sign = data.getSign();
                    AppGlobals.wxApi.sendReq(req);
                }
            } else {
                // A nonzero errcode only shows the server message; no payment is started.
                showToast(errmsg);
            }
        } else {//支付宝支付
            final ThirdAuthBean thirdAuthBean = JsonUtils.fromJson(response, ThirdAuthBean.class);
            int errcode = thirdAuthBean.getErrcode();
            String errmsg = thirdAuthBean.getErrmsg();
            if (0 == errcode) {
                // Alipay's blocking call runs on a fresh thread, and its outcome comes back
                // through handler.
                Thread thread = new Thread(() -> payWithAlipay(thirdAuthBean));
                thread.start();
            } else {
                showToast(errmsg);
            }
        }
    }
}
