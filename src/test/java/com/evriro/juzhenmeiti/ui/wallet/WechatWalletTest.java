/*
 * Covers the wallet's two WeChat paths: a recharge paid with WeChat, and a withdrawal that first
 * binds a WeChat account. setUp resets EventBus, starts ServerCore, creates a member and installs
 * a fake WeChat package, so the app's request leaves the app. A test checks that WeChat opened,
 * then hands a hand-built SDK response to the app's wxapi screen through
 * TestSupport.wechatAnswers. The rest of the flow is then checked against the server's orders,
 * bindings and wallet. walletTab also unregisters leftover LoginActivity subscribers, so only the
 * live screens receive the forwarded response.
 */
package com.evriro.juzhenmeiti.ui.wallet;

import static com.evriro.juzhenmeiti.TestSupport.nextScreen;
import static com.evriro.juzhenmeiti.TestSupport.open;
import static com.evriro.juzhenmeiti.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import com.alibaba.fastjson.JSON;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.ui.account.login.LoginActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import java.lang.reflect.Field;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.ServerCore;
import server.ServerCrypto;
import server.WalletApi;

/**
 * The wallet's WeChat jobs: WeChat is an outside app; the app's request opens it, and its answer is the intent it
 * sends to the app's wxapi screens, which hand the response on to the screen that asked.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatWalletTest {
    static final String PHONE = "13800138000";
    static final String PW = "secret123";
    ServerCore server;
    ServerCore.Account account;
    WalletApi.Wallet wallet;

    @Before
    public void setUp() throws Exception {
        // EventBus keeps its subscribers in a static that outlives the screens of earlier tests
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Nulling the static makes the next EventBus.getDefault create a new bus, with none of the
        // earlier subscribers.
        bus.set(null, null);
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
        account = TestSupport.member(server, PHONE, PW);
        wallet = server.wallet.walletOf(account.uid);
        // The installed package is named com.tencent.mm, the package wechatOpens expects the app's
        // request to start.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        // WeChat names the screen that takes payments in its manifest's meta-data
        wechat.applicationInfo.metaData = new android.os.Bundle();
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntryActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    Activity walletTab() throws Exception {
        Activity main = open(TestSupport.logIn(server, PHONE, PW));
        // the login screen finished on logging in: the system destroys it, and it leaves the EventBus
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        // Copies the keys before unregistering, because unregister changes the map being iterated.
        for (Object s : new java.util.ArrayList<>(((java.util.Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            // Only LoginActivity instances are removed; every other subscriber stays registered.
            if (s instanceof LoginActivity) EventBus.getDefault().unregister(s);
        }
        TestSupport.click(main, R.id.bottom_wallet);
        TestSupport.idle(1000);
        return main;
    }

    /** The app's request opens WeChat (the first screen the app starts that is not its own). */
    static void wechatOpens() throws Exception {
        // The next started activity, within 5 s, must belong to the WeChat package.
        Intent toWechat = nextScreen(5000);
        assertEquals("com.tencent.mm", toWechat.getComponent().getPackageName());
    }

    @Test
    public void aWechatRechargeGoesToTheResultPageAndStaysUnpaid() throws Exception {
        Activity recharge = tap(walletTab(), R.id.tv_recharge, "RechargeActivity");
        TestSupport.click(recharge, R.id.rb_wechat);
        TestSupport.click(recharge, R.id.btn_recharge);
        wechatOpens();
        assertEquals(1, server.wallet.orders.size());
        WalletApi.Order order = server.wallet.orders.values().iterator().next();
        assertEquals("wxpay", order.payid);

        PayResp paid = new PayResp();
        paid.errCode = 0;
        // A successful PayResp carrying the prepay id the server issued for this order.
        paid.prepayId = order.data.getString("prepayid");
        // Delivered to WXPayEntryActivity, the screen WeChat answers payments to.
        TestSupport.wechatAnswers(paid, "WXPayEntryActivity");
        // 3.5 s of looper time lets the app go on to the result page.
        WalletTest.advance(3500);
        Intent result = nextScreen(5000);
        assertEquals("com.evriro.juzhenmeiti.ui.wallet.query.QueryResultActivity", result.getComponent().getClassName());
        // The result page's rechargeData names the same order through out_trade_no.
        assertEquals(order.outTradeNo, JSON.parseObject(result.getStringExtra("rechargeData")).getString("out_trade_no"));
        // the stand-in's WeChat Pay answers unpaid: nothing is booked
        assertFalse(order.paid);
        assertEquals(0, wallet.free, 0);
    }

    @Test
    public void aWithdrawalToWechatBindsTheWechatAccountFirst() throws Exception {
        server.wallet.book(account.uid, WalletApi.ITEM_RECHARGE, 50000, 0, "R1", "支付宝");
        // Same pay password setup as WalletTest.havePayPassword, but with no wx binding, so WeChat
        // must be asked first.
        wallet.secret = ServerCrypto.encrypt(account.uid + "#0", "123456");
        account.payState = 1;
        Activity reflect = tap(walletTab(), R.id.tv_reflect, "ReflectActivity");
        TestSupport.idle(1000);
        TestSupport.click(reflect, R.id.rb_wechat);
        TestSupport.click(reflect, R.id.btn_reflet);
        // With no wx binding, tapping withdraw opens WeChat for authorisation instead of the
        // pay-password dialog.
        wechatOpens();

        SendAuth.Resp authorised = new SendAuth.Resp();
        authorised.errCode = 0;
        authorised.code = "wx-payee-1";
        TestSupport.wechatAnswers(authorised, "WXEntryActivity");
        // Polled because the app sends the auth code to the server asynchronously after
        // WXEntryActivity receives it.
        TestSupport.until("bound", () -> server.wallet.bindings.getOrDefault(account.uid, java.util.Map.of()).containsKey("wx"));
        String id = server.wallet.bindings.get(account.uid).get("wx").getString("id");
        // The bound id is base58 of sha256 of "wx#" plus the auth code, here "wx#wx-payee-1".
        assertEquals(ServerCrypto.base58(ServerCrypto.sha256("wx#wx-payee-1")), id);

        // the withdrawal goes on to the bound account
        TestSupport.idle(1000);
        // Once bound, the withdrawal goes on to the pay-password dialog.
        WalletTest.payPassword("123456");
        Intent next = nextScreen(5000);
        assertEquals("com.evriro.juzhenmeiti.ui.wallet.query.ReflectResultActivity", next.getComponent().getClassName());
        // The right password debits 1000: 50000 to 49000.
        assertEquals(49000, wallet.free, 0);
    }
}
