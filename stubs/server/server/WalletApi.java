// Part of the stand-in for the app's backend server (not to be had): a small working HTTP server on 127.0.0.1
// with in-memory state, serving the endpoints the app calls. See ServerCore.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The wallet: one ledger a user (balance in coins, bills), recharge orders, withdrawals and the pay
 * password. Coins are money x CONVERT.
 * <p>
 * Recharge orders are made here and stay unpaid: Alipay and WeChat Pay are billing services that
 * are not rebuilt, so only a test's own call (markPaid) sets an order as paid, which books it into the
 * ledger (bill item 8, addr = the order number); the app learns it by querying the order.
 * <p>
 * The pay password is kept as the client makes it: secret = AES(key = password, data = uid#type)
 * (CryptoUtil.encrypt(KeyProvider.getKey(type), password)). Encrypted bodies carry "sign", an
 * HMAC-SHA256 over AES(key = uid, data = the sorted JSON without sign); a withdrawal signed with
 * any other key than the stored secret (a wrong pay password) is refused and nothing is debited.
 */
public class WalletApi {
    public static final double CONVERT = 1000;
    public static final String SYMBOL = "coin";
    public static final String SYMBOL_CN = "金币";
    /** bill items: 8 recharge, 9 withdrawal */
    public static final int ITEM_RECHARGE = 8;
    public static final int ITEM_WITHDRAW = 9;
    public static final int PAGE = 20;

    public static class Wallet {
        public double free;
        public long nonce;
        public long height;
        public String hash = "0";
        /** the pay secret; null until the pay password is set */
        public byte[] secret;
        public int secretType;
        public final List<JSONObject> bills = new ArrayList<>();
    }

    public static class Order {
        public String outTradeNo;
        public String uid;
        public String payid;
        public double amount;
        public double money;
        public boolean paid;
        public boolean booked;
        public JSONObject data;
    }

    private final ServerCore core;
    private final AccountApi account;
    public final Map<String, Wallet> wallets = new ConcurrentHashMap<>();
    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    /** uid -> bound third-party accounts, "wx"/"ali" -> {id, nick_name} */
    public final Map<String, Map<String, JSONObject>> bindings = new ConcurrentHashMap<>();
    private int nextOrder = 1;

    public WalletApi(ServerCore core, AccountApi account) {
        this.core = core;
        this.account = account;
        core.route("GET", "/wallet/api/v1/wallet", ServerCore.Access.TOKEN, this::wallet);
        core.route("GET", "/wallet/api/v1/wallet/nonce", ServerCore.Access.TOKEN, this::nonce);
        core.route("POST", "/wallet/api/v1/wallet/cash", ServerCore.Access.TOKEN, this::recharge);
        core.route("POST", "/wallet/api/v1/wallet/chcash", ServerCore.Access.TOKEN, this::queryOrder);
        core.route("PUT", "/wallet/api/v1/wallet/cash", ServerCore.Access.TOKEN, this::withdraw);
        core.route("PUT", "/wallet/api/v1/wallet/secret", ServerCore.Access.TOKEN, this::secret);
        core.route("POST", "/wallet/api/v1/wallet/logs", ServerCore.Access.TOKEN, req -> bills(req, false));
        core.route("POST", "/wallet/api/v1/wallet/income", ServerCore.Access.TOKEN, req -> bills(req, true));
        core.route("GET", "/user/api/v1/user/bindinfo", ServerCore.Access.TOKEN, this::bindInfo);
        core.route("PUT", "/user/api/v1/user/bind", ServerCore.Access.TOKEN, this::bind);
        if (core.start != null) {
            // the bill categories (BillActivity's filter, the names on the bill rows)
            JSONArray items = new JSONArray();
            String[][] names = {{"-1", "全部"}, {"8", "充值"}, {"9", "提现"}, {"10", "发布"}, {"11", "发布退回"}};
            for (String[] n : names) {
                JSONObject it = new JSONObject(true);
                it.put("id", n[0]);
                it.put("name", n[1]);
                items.add(it);
            }
            core.start.dict.put("items", items);
        }
    }

    public Wallet walletOf(String uid) {
        return wallets.computeIfAbsent(uid, k -> new Wallet());
    }

    /** A test's own call: the billing service reports the order as paid, which books it into the ledger. */
    public synchronized void markPaid(String outTradeNo) {
        Order o = orders.get(outTradeNo);
        o.paid = true;
        if (!o.booked) {
            o.booked = true;
            book(o.uid, ITEM_RECHARGE, o.amount, 0, o.outTradeNo, "wxpay".equals(o.payid) ? "微信" : "支付宝");
        }
    }

    /** A test's own call: the user has bound a third-party account (type "wx" or "ali"). */
    public void bindAccount(String uid, String type, String id, String nickName) {
        JSONObject b = new JSONObject(true);
        b.put("id", id);
        b.put("nick_name", nickName);
        bindings.computeIfAbsent(uid, k -> new ConcurrentHashMap<>()).put(type, b);
    }

    /** Books coins into the ledger (income when amount > 0). */
    public synchronized JSONObject book(String uid, int item, double amount, double fee, String addr, String nickName) {
        Wallet w = walletOf(uid);
        w.free += amount;
        JSONObject bill = new JSONObject(true);
        bill.put("tid", "T" + System.nanoTime());
        bill.put("created", System.currentTimeMillis());
        bill.put("item", item);
        // the app reads type 1 as income, 0 as expense; state -1 processing, 0 done, 1 failed
        bill.put("type", amount >= 0 ? 1 : 0);
        JSONObject user = new JSONObject(true);
        user.put("addr", addr);
        user.put("nick_name", nickName);
        bill.put("user", user);
        bill.put("symbol", SYMBOL);
        bill.put("amount", Math.abs(amount));
        bill.put("fee", fee);
        bill.put("state", 0);
        w.bills.add(0, bill);
        return bill;
    }

    private JSONObject wallet(ServerCore.Req req) {
        String uid = req.session.uid;
        Wallet w = walletOf(uid);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        double in = 0;
        for (JSONObject b : w.bills) {
            if (b.getIntValue("type") == 1 && today.equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(b.getLongValue("created"))))) {
                in += b.getDoubleValue("amount");
            }
        }
        JSONObject d = new JSONObject(true);
        d.put("addr", uid);
        d.put("convert", CONVERT);
        d.put("fee", 0);
        d.put("free", w.free);
        d.put("in", in);
        d.put("money", String.format("%.2f", w.free / CONVERT));
        d.put("reward", 0);
        d.put("symbol", SYMBOL);
        d.put("symbol_cn", SYMBOL_CN);
        d.put("freezed", 0);
        d.put("secret_type", w.secretType);
        return ServerCore.ok(d);
    }

    private JSONObject nonce(ServerCore.Req req) {
        Wallet w = walletOf(req.session.uid);
        JSONObject d = new JSONObject(true);
        d.put("height", w.height);
        d.put("nonce", w.nonce);
        d.put("hash", w.hash);
        d.put("snapshot", snapshot(w));
        return ServerCore.ok(d);
    }

    private static String snapshot(Wallet w) {
        return ServerCrypto.base58(ServerCrypto.sha256(w.hash + "#" + w.height + "#" + w.free));
    }

    /** A recharge order, left unpaid. The order data the app keeps carries out_trade_no and payid. */
    private synchronized JSONObject recharge(ServerCore.Req req) {
        JSONObject body = req.json();
        String payid = body.getString("payid");
        double money = body.getDoubleValue("money");
        double amount = body.getDoubleValue("amount");
        if (!"wxpay".equals(payid) && !"alipay".equals(payid)) {
            return ServerCore.error(1, "不支持的支付方式");
        }
        if (money <= 0 || amount != money * CONVERT) {
            return ServerCore.error(1, "充值金额错误");
        }
        Order o = new Order();
        o.outTradeNo = "R" + System.currentTimeMillis() + (nextOrder++);
        o.uid = req.session.uid;
        o.payid = payid;
        o.money = money;
        o.amount = amount;
        JSONObject d = new JSONObject(true);
        d.put("out_trade_no", o.outTradeNo);
        d.put("payid", payid);
        if ("wxpay".equals(payid)) {
            // Both the appid and the partnerid are fixed. The sign below is a hash of the order
            // number, uid and amount. The WeChat Pay SDK checks a sign made with the merchant's
            // key over these fields, so it will not open a payment with them. Such an order
            // becomes paid only through markPaid.
            d.put("appid", "wx-standin");
            d.put("partnerid", "standin");
            d.put("prepayid", "prepay-" + o.outTradeNo);
            d.put("package", "Sign=WXPay");
            d.put("noncestr", core.randomToken());
            d.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        } else {
            // The Alipay order string here holds only the trade number and the money. It has no
            // app_id, biz_content or sign, which the Alipay SDK needs before it will pay, so the
            // app cannot pay this order through Alipay.
            d.put("url", "out_trade_no=" + o.outTradeNo + "&total_amount=" + money);
        }
        d.put("sign", ServerCrypto.base58(ServerCrypto.sha256(o.outTradeNo + "#" + o.uid + "#" + amount)));
        o.data = d;
        orders.put(o.outTradeNo, o);
        return ServerCore.ok(d);
    }

    /** data.state: 0 unpaid, 1 paid (booked on this query). */
    private synchronized JSONObject queryOrder(ServerCore.Req req) {
        Order o = orders.get(String.valueOf(req.json().getString("out_trade_no")));
        if (o == null || !o.uid.equals(req.session.uid)) {
            return ServerCore.error(1, "订单不存在");
        }
        if (o.paid && !o.booked) {
            o.booked = true;
            book(o.uid, ITEM_RECHARGE, o.amount, 0, o.outTradeNo, "wxpay".equals(o.payid) ? "微信" : "支付宝");
        }
        JSONObject d = new JSONObject(true);
        d.put("out_trade_no", o.outTradeNo);
        d.put("state", o.paid ? 1 : 0);
        return ServerCore.ok(d);
    }

    /** The sorted JSON of body without "sign", encrypted under uid: the text the inner sign covers. */
    static byte[] signedPart(JSONObject body, String uid) {
        TreeMap<String, Object> sorted = new TreeMap<>(body);
        sorted.remove("sign");
        return ServerCrypto.encrypt(JSON.toJSONString(sorted), uid);
    }

    static boolean innerSignOk(JSONObject body, String uid, byte[] key) {
        String sign = body.getString("sign");
        return sign != null && key != null && sign.equals(ServerCrypto.hmac(signedPart(body, uid), key));
    }

    private JSONObject ordered(ServerCore.Req req) {
        return req.body.isEmpty() ? new JSONObject(true) : JSON.parseObject(req.body, Feature.OrderedField);
    }

    /** A withdrawal: signed with the pay secret, for the current nonce, within the balance. */
    private synchronized JSONObject withdraw(ServerCore.Req req) {
        String uid = req.session.uid;
        Wallet w = walletOf(uid);
        JSONObject body = ordered(req);
        if (w.secret == null) {
            return ServerCore.error(3, "请先设置支付密码");
        }
        if (!innerSignOk(body, uid, w.secret)) {
            return ServerCore.error(2, "支付密码错误");
        }
        if (body.getLongValue("nonce") != w.nonce + 1 || body.getLongValue("heigh") != w.height + 1
                || !w.hash.equals(body.getString("prev_hash")) || !snapshot(w).equals(body.getString("snapshot"))) {
            return ServerCore.error(4, "交易已过期，请重试");
        }
        double amount = body.getDoubleValue("amount");
        double fee = body.getDoubleValue("fee");
        if (amount <= 0 || amount + fee > w.free) {
            return ServerCore.error(5, "余额不足");
        }
        String to = body.getString("to");
        String type = "alipay".equals(body.getString("payid")) ? "ali" : "wx";
        JSONObject bound = bindings.getOrDefault(uid, new LinkedHashMap<>()).get(type);
        if (to == null || bound == null || !to.equals(bound.getString("id"))) {
            return ServerCore.error(6, "请先绑定提现账户");
        }
        // paid out to the bound account by a service that is not rebuilt: it stays processing
        book(uid, ITEM_WITHDRAW, -(amount + fee), fee, to, body.getString("name")).put("state", -1);
        w.nonce++;
        w.height++;
        w.hash = ServerCrypto.base58(ServerCrypto.sha256(w.hash + body.getString("sign")));
        return ServerCore.ok(null);
    }

    /**
     * Sets the pay password: type -1 (first time) or 1 (reset) with the SMS code; type 2 changes it
     * with osign made by the old secret; type 4 sets it from a paid recharge order.
     */
    private synchronized JSONObject secret(ServerCore.Req req) {
        String uid = req.session.uid;
        Wallet w = walletOf(uid);
        JSONObject body = ordered(req);
        String secretText = body.getString("secret");
        if (secretText == null || secretText.isEmpty()) {
            return ServerCore.error(1, "参数错误");
        }
        byte[] secret = Base64.getDecoder().decode(secretText);
        if (!innerSignOk(body, uid, secret)) {
            return ServerCore.error(2, "签名错误");
        }
        int type = body.getIntValue("type");
        ServerCore.Account a = core.accountsByUid.get(uid);
        if (type == -1 || type == 1) {
            String code = body.getString("vcode");
            if (req.header("x-access-vctoken") == null || code == null || a == null || !code.equals(account.smsCode(a.phone))) {
                return ServerCore.error(1, "验证码错误");
            }
            if (type == -1 && w.secret != null) {
                return ServerCore.error(1, "支付密码已设置");
            }
        } else if (type == 2) {
            if (w.secret == null) {
                return ServerCore.error(3, "请先设置支付密码");
            }
            JSONObject signed = new JSONObject(true);
            for (String k : new String[]{"secret", "stype", "timestamp", "type"}) {
                signed.put(k, body.get(k));
            }
            byte[] text = ServerCrypto.encrypt(signed.toString(), uid);
            if (!ServerCrypto.hmac(text, w.secret).equals(String.valueOf(body.getString("osign")).trim())) {
                return ServerCore.error(2, "原支付密码错误");
            }
        } else if (type == 4) {
            Order o = orders.get(String.valueOf(body.getString("out_trade_no")));
            if (w.secret != null || o == null || !o.uid.equals(uid) || !o.paid) {
                return ServerCore.error(1, "无法设置支付密码");
            }
        } else {
            return ServerCore.error(1, "参数错误");
        }
        w.secret = secret;
        w.secretType = body.getIntValue("stype");
        if (a != null) {
            a.payState = 1;
        }
        return ServerCore.ok(null);
    }

    /**
     * Bills, newest first, PAGE a page at body.offset; filtered by month ("yyyy-MM"), by item
     * ("-1" or empty: all) and by type (-1: all; income lists only income).
     */
    private JSONObject bills(ServerCore.Req req, boolean incomeOnly) {
        Wallet w = walletOf(req.session.uid);
        JSONObject body = req.json();
        String month = body.getString("month");
        String item = body.getString("item");
        int type = incomeOnly ? 1 : body.containsKey("type") ? body.getIntValue("type") : -1;
        List<JSONObject> hits = new ArrayList<>();
        double in = 0;
        double out = 0;
        SimpleDateFormat mf = new SimpleDateFormat("yyyy-MM");
        for (JSONObject b : new ArrayList<>(w.bills)) {
            if (month != null && !month.isEmpty() && !month.equals(mf.format(new Date(b.getLongValue("created"))))) {
                continue;
            }
            if (item != null && !item.isEmpty() && !"-1".equals(item) && !item.equals(b.getString("item"))) {
                continue;
            }
            if (type != -1 && b.getIntValue("type") != type) {
                continue;
            }
            hits.add(b);
            if (b.getIntValue("type") == 1) {
                in += b.getDoubleValue("amount");
            } else {
                out += b.getDoubleValue("amount");
            }
        }
        int offset = body.getIntValue("offset");
        JSONArray page = new JSONArray();
        for (int i = offset * PAGE; i < hits.size() && i < (offset + 1) * PAGE; i++) {
            page.add(hits.get(i));
        }
        JSONObject o = ServerCore.ok(page);
        o.put("count", hits.size());
        o.put("in", in);
        o.put("out", out);
        return o;
    }

    private JSONObject bindInfo(ServerCore.Req req) {
        ServerCore.Account a = core.accountsByUid.get(req.session.uid);
        Map<String, JSONObject> b = bindings.getOrDefault(req.session.uid, new LinkedHashMap<>());
        JSONObject d = new JSONObject(true);
        d.put("name", a == null ? "" : a.nickName);
        if (b.containsKey("wx")) {
            JSONObject wx = new JSONObject(true);
            wx.put("nick_name", b.get("wx").getString("nick_name"));
            wx.put("openid", b.get("wx").getString("id"));
            d.put("wx", wx);
        }
        if (b.containsKey("ali")) {
            JSONObject ali = new JSONObject(true);
            ali.put("nick_name", b.get("ali").getString("nick_name"));
            ali.put("ali_id", b.get("ali").getString("id"));
            d.put("ali", ali);
        }
        return ServerCore.ok(d);
    }

    /**
     * code "get": the parameters to start the WeChat / Alipay authorisation. Otherwise the answer of
     * that authorisation (its code, or Alipay's user_id) binds the account; the same third-party
     * account can't be bound to two users (errcode 2 with that user's phone).
     */
    private synchronized JSONObject bind(ServerCore.Req req) {
        JSONObject body = req.json();
        String type = body.getString("type");
        if (!"wx".equals(type) && !"ali".equals(type)) {
            return ServerCore.error(1, "参数错误");
        }
        JSONObject d = new JSONObject(true);
        if ("get".equals(body.getString("code"))) {
            if ("wx".equals(type)) {
                d.put("appid", "wx-standin");
                d.put("scope", "snsapi_userinfo");
                d.put("state", core.randomToken());
            } else {
                d.put("url", "apiname=com.alipay.account.auth&target_id=" + core.randomToken());
            }
            return ServerCore.ok(d);
        }
        // A WeChat authorisation code is single-use and is normally exchanged with WeChat for the
        // user's openid. Here the code itself is hashed into the id. As a result, each new WeChat
        // authorisation of the same user gives a different id and so is not recognised as already
        // bound. Alipay's user_id stays the same from one authorisation to the next.
        String thirdId = "wx".equals(type) ? body.getString("code") : body.getString("user_id");
        if (thirdId == null || thirdId.isEmpty()) {
            return ServerCore.error(1, "授权失败");
        }
        String id = ServerCrypto.base58(ServerCrypto.sha256(type + "#" + thirdId));
        for (Map.Entry<String, Map<String, JSONObject>> e : bindings.entrySet()) {
            JSONObject other = e.getValue().get(type);
            if (other != null && id.equals(other.getString("id")) && !e.getKey().equals(req.session.uid)) {
                JSONObject user = new JSONObject(true);
                ServerCore.Account oa = core.accountsByUid.get(e.getKey());
                user.put("phone", oa == null ? "" : oa.phone);
                d.put("user", user);
                JSONObject err = ServerCore.error(2, "账号已被绑定");
                err.put("data", d);
                return err;
            }
        }
        bindAccount(req.session.uid, type, id, "wx".equals(type) ? "微信用户" : "支付宝用户");
        d.put("id", id);
        return ServerCore.ok(d);
    }

    static String utf8(byte[] b) {
        return new String(b, StandardCharsets.UTF_8);
    }
}
