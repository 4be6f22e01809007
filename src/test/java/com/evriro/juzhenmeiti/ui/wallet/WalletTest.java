/*
 * Exercises the wallet tab of MainActivity and the recharge, withdrawal, bill, income and
 * pay-password screens it opens, against a ServerCore server. setUp starts the server, loads the
 * start data, creates a member and keeps that member's server-side wallet. Tests book bills, bind
 * accounts or set a pay-password secret on the server, then log in through walletTab and tap
 * through the screens. Assertions read both the screens and the wallet's free and secret fields.
 * Helpers find dialogs with ShadowDialog.getLatestDialog and advance the main looper's clock so
 * delayed polls run.
 */
package com.evriro.juzhenmeiti.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.config.LoginCache;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.network.bean.BillData;
import com.evriro.juzhenmeiti.widget.data_picker.view.WheelView;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import static com.evriro.juzhenmeiti.TestSupport.nextScreen;
import static com.evriro.juzhenmeiti.TestSupport.open;
import static com.evriro.juzhenmeiti.TestSupport.tap;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import server.ServerCore;
import server.ServerCrypto;
import server.WalletApi;

/** The wallet tab and the screens it opens, against the stand-in, as a logged-in user with a complete profile. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * The same phone and password create the member in setUp and log in through walletTab, so they
     * must match.
     */
    static final String PHONE = "13800138000";
    static final String PW = "secret123";
    ServerCore server;
    ServerCore.Account account;
    /**
     * The server's wallet for the account; tests set its secret and read free to see what was
     * credited or debited.
     */
    WalletApi.Wallet wallet;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
        account = TestSupport.member(server, PHONE, PW);
        // Kept for the whole test: later checks read this object's free and secret fields
        // directly.
        wallet = server.wallet.walletOf(account.uid);
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    /** Logs in and taps MainActivity's wallet tab. */
    Activity walletTab() throws Exception {
        // logIn yields the intent of the screen after login, and the test stops early if it is not
        // MainActivity.
        Intent main = TestSupport.logIn(server, PHONE, PW);
        assertEquals("com.evriro.juzhenmeiti.ui.main.MainActivity", main.getComponent().getClassName());
        Activity a = open(main);
        TestSupport.click(a, R.id.bottom_wallet);
        // One second for the tab to load and show the balance.
        TestSupport.idle(1000);
        return a;
    }




    /** A pay password set earlier: the stand-in keeps the secret the app derives from it. */
    void havePayPassword(String password) {
        // The secret is ServerCrypto.encrypt of the uid plus "#0" with the password, the same
        // value the set and change tests compare against.
        wallet.secret = ServerCrypto.encrypt(account.uid + "#0", password);
        // With payState 1 the pay-password entry opens ChangePayPasswordActivity; without it,
        // SetPayPasswordActivity opens.
        account.payState = 1;
    }

    static void advance(long millis) {
        // Runs main-looper tasks due within millis and moves its clock, so delayed work such as
        // the result page's poll fires.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void theWalletTabShowsTheBalance() throws Exception {
        // A recharge of 12345 is booked before the tab opens, so the tab loads it.
        server.wallet.book(account.uid, WalletApi.ITEM_RECHARGE, 12345, 0, "R1", "支付宝");
        Activity main = walletTab();
        assertEquals("12345.00", text(main, R.id.tv_wallet_total_count));
        // 12345 / 1000 = 12.345, which the yuan line shows as 12.35.
        assertEquals("≈12.35元", text(main, R.id.tv_balance_money));
    }

    @Test
    public void aRechargeOrderStaysUnpaidUntilTheBillingServicePays() throws Exception {
        Activity recharge = tap(walletTab(), R.id.tv_recharge, "RechargeActivity");
        assertEquals("充值的金币可用于发布内容的赏金", text(recharge, R.id.tv_hint));
        android.widget.RadioButton wechat = recharge.findViewById(R.id.rb_wechat), alipay = recharge.findViewById(R.id.rb_alipay);
        // one pay way chosen: WeChat at the start, Alipay once tapped
        assertTrue(wechat.isChecked() && !alipay.isChecked());
        TestSupport.click(recharge, R.id.rb_alipay);
        assertTrue(alipay.isChecked() && !wechat.isChecked());
        TestSupport.click(recharge, R.id.btn_recharge);
        // the Alipay stand-in answers unpaid: the order stays at the stand-in and the app goes nowhere
        assertNull(nextScreen(3000));
        // Exactly one order was created at the server, for the pay way picked.
        assertEquals(1, server.wallet.orders.size());
        WalletApi.Order order = server.wallet.orders.values().iterator().next();
        assertEquals("alipay", order.payid);
        assertFalse(order.paid);
        // Nothing is credited while the order is unpaid, so free stays 0.
        assertEquals(0, wallet.free, 0);

        // the result page as the app opens it after a payment, polling the order
        Intent result = new Intent().setClassName(recharge, "com.evriro.juzhenmeiti.ui.wallet.query.QueryResultActivity")
                .putExtra("coin", (int) order.amount).putExtra("rechargeData", order.data.toJSONString()).putExtra("flag", "wallet");
        Activity query = open(result);
        assertEquals("支付完成后金币自动到账，未到账时请稍后在钱包查看", text(query, R.id.tv_recharge_hint));
        TestSupport.idle(500);
        // 3.5 s of looper time lets the page's delayed poll of the order run.
        advance(3500);
        TestSupport.idle(500);
        TestSupport.click(query, R.id.btn_confirm);
        // not paid yet: the page only asks the user to go and set a pay password
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("为了您的资金安全，请设置支付密码"));
        ShadowDialog.getLatestDialog().dismiss();

        // Marking the order paid before advancing the clock lets the next poll see it as paid.
        server.wallet.markPaid(order.outTradeNo);
        advance(3500);
        TestSupport.idle(500);
        TestSupport.click(query, R.id.btn_confirm);
        // After payment, confirm opens SetPayPasswordDialog itself, since this account has no pay
        // password.
        assertEquals("app.dialog.SetPayPasswordDialog", ShadowDialog.getLatestDialog().getClass().getName());
    }

    @Test
    public void theRightPayPasswordWithdrawsAndAWrongOneDebitsNothing() throws Exception {
        server.wallet.book(account.uid, WalletApi.ITEM_RECHARGE, 50000, 0, "R1", "支付宝");
        // The wx account is bound here, so the withdrawal needs no WeChat authorisation first.
        server.wallet.bindAccount(account.uid, "wx", "wxid-1", "微信用户");
        havePayPassword("123456");
        Activity reflect = tap(walletTab(), R.id.tv_reflect, "ReflectActivity");
        TestSupport.idle(1000);
        assertEquals("提现将在1-3个工作日内到账", text(reflect, R.id.tv_hint));
        TestSupport.click(reflect, R.id.rb_wechat);

        TestSupport.click(reflect, R.id.btn_reflet);
        TestSupport.idle(1000);
        // Wrong password: the server refuses, the app shows its message, and free stays at 50000.
        payPassword("654321");
        TestSupport.idle(1500);
        assertEquals("支付密码错误", TestSupport.toast());
        assertEquals(50000, wallet.free, 0);

        TestSupport.click(reflect, R.id.btn_reflet);
        TestSupport.idle(1000);
        payPassword("123456");
        // With the right password, ReflectResultActivity opens and 1000 is debited: 50000 to
        // 49000.
        Intent next = nextScreen(5000);
        assertEquals("com.evriro.juzhenmeiti.ui.wallet.query.ReflectResultActivity", next.getComponent().getClassName());
        assertEquals(49000, wallet.free, 0);
        assertEquals("提现申请已提交，到账后将通知您", text(open(next), R.id.tv_reflect_hint));
    }

    /** Types into the PayPasswordDialog's six-digit field. */
    static void payPassword(String password) {
        // Reads the latest dialog, so call it only after the pay-password dialog has opened.
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("app.dialog.PayPasswordDialog", d.getClass().getName());
        // The grid's first child is cast to EditText and gets all six digits in one setText.
        ViewGroup grid = d.findViewById(R.id.gv_pay_password);
        ((EditText) grid.getChildAt(0)).setText(password);
    }

    @Test
    public void billsAndIncomeFilterByTypeAndMonth() throws Exception {
        server.wallet.book(account.uid, WalletApi.ITEM_RECHARGE, 30000, 0, "R1", "支付宝");
        server.wallet.book(account.uid, WalletApi.ITEM_WITHDRAW, -10000, 0, "wxid-1", "微信用户");
        // another month of this year: the one before (after, in January)
        int step = java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) == 0 ? 1 : -1;
        java.util.Calendar last = java.util.Calendar.getInstance();
        last.add(java.util.Calendar.MONTH, step);
        // book returns the bill's record, whose created time is moved back or forward into the
        // other month.
        server.wallet.book(account.uid, WalletApi.ITEM_RECHARGE, 70000, 0, "R0", "支付宝").put("created", last.getTimeInMillis());
        Activity main = walletTab();

        Activity bill = tap(main, R.id.tv_bill, "BillActivity");
        TestSupport.idle(1000);
        // The current month only: the withdrawal (9), newest, then the 30000 recharge (8). The
        // 70000 recharge of the other month is left out.
        assertEquals(List.of(9, 8), items(bill));
        TestSupport.click(bill, R.id.tv_filter);
        Dialog filter = ShadowDialog.getLatestDialog();
        RecyclerView types = filter.findViewById(R.id.rv_cls_type);
        // Laying out the filter list creates its rows, so findViewHolderForAdapterPosition can
        // find them.
        layout(types);
        types.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_cls).performClick(); // 全部, 充值, 提现: 提现
        TestSupport.idle(1000);
        assertEquals("提现", text(bill, R.id.tv_filter));
        assertEquals(List.of(9), items(bill));

        TestSupport.click(bill, R.id.tv_filter);
        // Reuses the type list found in the first filter dialog.
        layout(types);
        types.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_cls).performClick(); // 充值
        TestSupport.idle(1000);
        TestSupport.click(bill, R.id.tv_fliter_time);
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView month = picker.findViewById(R.id.month);
        // The month wheel moves by the same step used to date the other bill.
        month.setCurrentItem(month.getCurrentItem() + step);
        picker.findViewById(R.id.sure).performClick();
        TestSupport.idle(1000);
        // The time filter's label is that month formatted as yyyy-MM.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM").format(last.getTime()), text(bill, R.id.tv_fliter_time));
        // The recharge type plus the other month leaves only the 70000 recharge.
        assertEquals(List.of(8), items(bill));
        assertEquals(70000, data(bill).get(0).getAmount(), 0);

        RecyclerView rows = bill.findViewById(R.id.rv_bill);
        layout(rows);
        // Opening the row's detail starts TransactionRecordActivity, which shows the 70000 amount.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout).performClick();
        Activity record = open(nextScreen(3000));
        assertEquals("TransactionRecordActivity", record.getClass().getSimpleName());
        assertTrue(text(record, R.id.tv_transaction_record_money), text(record, R.id.tv_transaction_record_money).contains("70000"));

        Activity income = tap(main, R.id.rl_my_income, "IncomeActivity");
        TestSupport.idle(1000);
        // The income screen lists a single item of type 8.
        assertEquals(List.of(8), items(income));
    }

    @Test
    public void aPayPasswordIsSetWithTheSmsCode() throws Exception {
        Activity set = tap(walletTab(), R.id.tv_pay_password, "SetPayPasswordActivity");
        TestSupport.type(set, R.id.et_set_pay_password, "123456");
        // Both fields hold the same password before the SMS code is requested.
        TestSupport.type(set, R.id.et_confirm_pay_password, "123456");
        TestSupport.click(set, R.id.tv_send_verify_code);
        TestSupport.idle(1500);
        // Reads the code the server issued for the account's phone, so the test needs no real SMS.
        TestSupport.type(set, R.id.et_message_code, server.accounts.smsCode(PHONE));
        TestSupport.click(set, R.id.tv_set_password_finish);
        TestSupport.idle(1500);
        assertEquals("app.dialog.PayPwdSuccessDialog", ShadowDialog.getLatestDialog().getClass().getName());
        // The app caches isPay as 1 once the pay password is set.
        assertEquals(1, LoginCache.get("isPay", 0));
        // Derived the same way as in havePayPassword, so a match shows the server stored the new
        // password.
        assertTrue(java.util.Arrays.equals(ServerCrypto.encrypt(account.uid + "#0", "123456"), wallet.secret));
    }

    @Test
    public void changingThePayPasswordNeedsTheOldOne() throws Exception {
        havePayPassword("123456");
        Activity change = tap(walletTab(), R.id.tv_pay_password, "ChangePayPasswordActivity");
        // With the old password empty, only the input_old_pay_password toast appears.
        TestSupport.click(change, R.id.tv_set_password_finish);
        assertEquals(change.getString(R.string.input_old_pay_password), TestSupport.toast());

        TestSupport.type(change, R.id.et_old_pay_password, "000000");
        TestSupport.type(change, R.id.et_set_pay_password, "222222");
        TestSupport.type(change, R.id.et_confirm_pay_password, "222222");
        TestSupport.click(change, R.id.tv_set_password_finish);
        TestSupport.idle(1500);
        // A wrong old password is rejected with the server's message as a toast.
        assertEquals("原支付密码错误", TestSupport.toast());

        // Only the old field is retyped; the new and confirm fields still hold 222222.
        TestSupport.type(change, R.id.et_old_pay_password, "123456");
        TestSupport.click(change, R.id.tv_set_password_finish);
        TestSupport.idle(1500);
        assertEquals("app.dialog.PayPwdSuccessDialog", ShadowDialog.getLatestDialog().getClass().getName());
        assertTrue(java.util.Arrays.equals(ServerCrypto.encrypt(account.uid + "#0", "222222"), wallet.secret));
    }

    static String texts(android.view.View v) {
        // Each TextView's text is followed by a newline, and the texts of the children are
        // appended depth first.
        StringBuilder all = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "\n" : "");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all.append(texts(((ViewGroup) v).getChildAt(i)));
        return all.toString();
    }

    static String text(Activity a, int id) {
        // The cast requires the id to name a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void layout(android.view.View v) {
        // An exact 1080×1920 measure and layout gives the view a size, so a RecyclerView creates
        // its row views without a window pass.
        v.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    @SuppressWarnings("unchecked")
    static List<BillData> data(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv_bill);
        // The bill list's adapter is a BaseQuickAdapter of BillData, and getData returns the list
        // behind its rows.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<BillData, ?>) rv.getAdapter()).getData();
    }

    /** The bill items (8 recharge, 9 withdrawal) the list shows, top first. */
    static List<Integer> items(Activity a) {
        List<Integer> items = new ArrayList<>();
        // Maps each bill to its item code, keeping the adapter's order.
        for (BillData b : data(a)) items.add(b.getItem());
        return items;
    }
}
