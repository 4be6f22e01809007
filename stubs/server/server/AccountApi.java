// Part of the stand-in for the app's backend server (not to be had): a small working HTTP server on 127.0.0.1
// with in-memory state, serving the endpoints the app calls. See ServerCore.
package server;

import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Accounts and login: image captcha, SMS code, registration, password and SMS-code login, WeChat
 * login with phone binding, password reset, token refresh, the user record (gender and birth year
 * decide its info state) and the encrypted personal data. Codes that the app would show or send by
 * SMS are kept here for tests and the start to read (captchaCode, smsCode).
 * <p>
 * WeChat itself is not rebuilt: the code its app hands back (SendAuth.Resp.code) stands for the
 * WeChat user, so the same code always signs in the same WeChat account.
 * <p>
 * errcode 10 means the captcha was not accepted (the screens then load a new one).
 */
public class AccountApi {
    private final ServerCore core;
    /** captcha token -> the code drawn in its image */
    private final Map<String, String> captchas = new ConcurrentHashMap<>();
    /** SMS token -> phone, and phone -> the code sent to it */
    private final Map<String, String> smsTokens = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** captcha token -> when it was made; a captcha serves one form for CAPTCHA_MS */
    private final Map<String, Long> captchaTimes = new ConcurrentHashMap<>();
    static final long CAPTCHA_MS = 10 * 60 * 1000;
    /** WeChat user (the code its app answered) -> uid, and a pending bind session -> WeChat user */
    private final Map<String, String> wxUsers = new ConcurrentHashMap<>();
    private final Map<String, String> wxSessions = new ConcurrentHashMap<>();
    /**
     * refresh token -> the public key of the pair that signs its refreshes: the app keeps that pair
     * next to the refresh token and changes it only when it gets a new refresh token.
     */
    private final Map<String, byte[]> refreshKeys = new ConcurrentHashMap<>();
    /** uid -> the checksum its last unregister check handed out; the unregister sends it back. */
    private final Map<String, String> cancelChecks = new ConcurrentHashMap<>();
    private volatile String lastCaptchaToken;
    /** 3x5 cells of the digits 0-9 drawn in the captcha image, row by row */
    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111", "111001111001111",
            "101101111001001", "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    public AccountApi(ServerCore core) {
        this.core = core;
        core.route("GET", "/auth/getImgCode", ServerCore.Access.OPEN, this::imageCode);
        core.route("POST", "/auth/sendVerifyCode", ServerCore.Access.OPEN, this::sendCode);
        core.route("POST", "/auth/reg", ServerCore.Access.OPEN, this::register);
        core.route("POST", "/auth/auth", ServerCore.Access.OPEN, this::passwordLogin);
        core.route("POST", "/auth/auth1", ServerCore.Access.OPEN, this::smsLogin);
        core.route("POST", "/auth/getpwd", ServerCore.Access.OPEN, this::resetPassword);
        core.route("POST", "/auth/authBindGen", ServerCore.Access.OPEN, this::wxAuthGen);
        core.route("POST", "/auth/authBind", ServerCore.Access.OPEN, this::wxLogin);
        core.route("PUT", "/user/api/v1/user/sendVerifyCode", ServerCore.Access.TOKEN, this::sendCodeToUser);
        core.route("PUT", "/user/api/v1/user/infos", ServerCore.Access.TOKEN, this::updateInfos);
        core.route("PUT", "/user/api/v1/user/token", ServerCore.Access.OPEN, this::refresh);
        core.route("GET", "/user/api/v1/user", ServerCore.Access.TOKEN, this::user);
        core.route("GET", "/user/api/v1/user/infos", ServerCore.Access.TOKEN, this::infos);
        core.route("GET", "/auth/api/v1/user/logout", ServerCore.Access.TOKEN, this::logout);
        core.route("GET", "/user/api/v1/user/cancel", ServerCore.Access.TOKEN, this::cancelCheck);
        core.route("PUT", "/user/api/v1/user/cancel", ServerCore.Access.TOKEN, this::cancel);
    }

    /** The code in the image of captcha token, or of the last image when token is null. */
    public String captchaCode(String token) {
        String t = token == null ? lastCaptchaToken : token;
        return t == null ? null : captchas.get(t);
    }

    /** The last SMS code sent to phone. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** An account with a password, as registration makes it. */
    public ServerCore.Account createAccount(String phone, String password) {
        ServerCore.Account a = accountOf(phone, true);
        a.pwKey = ServerCrypto.encrypt(phone, password);
        return a;
    }

    private ServerCore.Account accountOf(String phone, boolean create) {
        for (ServerCore.Account a : core.accountsByUid.values()) {
            if (a.phone.equals(phone)) {
                return a;
            }
        }
        if (!create) {
            return null;
        }
        ServerCore.Account a = new ServerCore.Account();
        a.uid = core.newUid();
        a.phone = phone;
        a.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        core.accountsByUid.put(a.uid, a);
        return a;
    }

    /** The account whose phone hashes to name (Base58 of SHA-256, as the app sends it). */
    private ServerCore.Account accountByNameHash(String name) {
        for (ServerCore.Account a : core.accountsByUid.values()) {
            if (ServerCrypto.base58(ServerCrypto.sha256(a.phone)).equals(name)) {
                return a;
            }
        }
        return null;
    }

    /**
     * The SMS forms send the same captcha with the code request and with the form itself, so a
     * captcha is not used up by a check: it goes when its form succeeds or when it expires.
     */
    private boolean captchaOk(ServerCore.Req req) {
        String token = req.header("x-access-captcha");
        String code = req.json().getString("code");
        if (token == null || !captchas.containsKey(token)) {
            return false;
        }
        if (System.currentTimeMillis() - captchaTimes.get(token) > CAPTCHA_MS) {
            captchas.remove(token);
            return false;
        }
        return captchas.get(token).equalsIgnoreCase(code);
    }

    private void captchaUsed(ServerCore.Req req) {
        String token = req.header("x-access-captcha");
        if (token != null) {
            captchas.remove(token);
            captchaTimes.remove(token);
        }
    }

    private boolean smsOk(ServerCore.Req req, String phone) {
        String token = req.header("x-access-vctoken");
        String code = req.json().getString("vcode");
        return token != null && phone.equals(smsTokens.get(token)) && code != null && code.equals(smsCodes.get(phone));
    }

    private Object imageCode(ServerCore.Req req) throws Exception {
        String code = core.randomDigits(4);
        String token = core.randomToken();
        captchas.put(token, code);
        captchaTimes.put(token, System.currentTimeMillis());
        lastCaptchaToken = token;
        // the digits are drawn from DIGITS, 5 px a cell, so no font is needed
        BufferedImage img = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 40; y++) {
                img.setRGB(x, y, 0xFFFFFF);
            }
        }
        for (int i = 0; i < code.length(); i++) {
            String cells = DIGITS[code.charAt(i) - '0'];
            for (int c = 0; c < 15; c++) {
                if (cells.charAt(c) == '1') {
                    for (int dx = 0; dx < 5; dx++) {
                        for (int dy = 0; dy < 5; dy++) {
                            img.setRGB(14 + i * 26 + (c % 3) * 5 + dx, 7 + (c / 3) * 5 + dy, 0x333333);
                        }
                    }
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        ServerCore.Resp resp = new ServerCore.Resp();
        resp.contentType = "image/png";
        resp.body = png.toByteArray();
        resp.headers.put("x-access-captcha", token);
        return resp;
    }

    private Object sendCode(ServerCore.Req req) {
        String phone = req.json().getString("name");
        if (phone == null || phone.isEmpty()) {
            return ServerCore.error(1, "手机号不能为空");
        }
        String session = req.json().getString("session");
        boolean wxBind = session != null && wxSessions.containsKey(session);
        if (!wxBind && !captchaOk(req)) {
            return ServerCore.error(10, "图形验证码错误");
        }
        JSONObject data = new JSONObject(true);
        data.put("token", newSmsCode(phone));
        data.put("session", wxBind ? session : "");
        return ServerCore.ok(data);
    }

    /** Sends a new code to phone; the answer is the token that the form sends back with it. */
    private String newSmsCode(String phone) {
        String code = core.randomDigits(6);
        String token = core.randomToken();
        smsCodes.put(phone, code);
        smsTokens.put(token, phone);
        return token;
    }

    /** A code for a signed-in user: to the phone in the body, else to the account's own phone. */
    private Object sendCodeToUser(ServerCore.Req req) {
        String phone = req.json().getString("name");
        if (phone == null || phone.isEmpty()) {
            phone = core.accountsByUid.get(req.session.uid).phone;
        }
        JSONObject data = new JSONObject(true);
        data.put("token", newSmsCode(phone));
        data.put("session", "");
        return ServerCore.ok(data);
    }

    private JSONObject loginData(ServerCore.Account a, ServerCore.Session s) {
        if (s.publicKey != null) {
            refreshKeys.put(s.refreshToken, s.publicKey);
        }
        JSONObject d = new JSONObject(true);
        d.put("token", s.token);
        d.put("refresh_token", s.refreshToken);
        d.put("exp", core.tokenSeconds);
        d.put("re_exp", core.refreshSeconds);
        d.put("uid", a.uid);
        d.put("pay", a.payState);
        d.put("role", "user");
        d.put("auth", 0);
        return ServerCore.ok(d);
    }

    private byte[] publicKey(ServerCore.Req req) {
        String key = req.json().getString("key");
        return key == null || key.isEmpty() ? null : ServerCrypto.unbase58(key);
    }

    private Object register(ServerCore.Req req) {
        JSONObject body = req.json();
        String phone = body.getString("name");
        byte[] secret = ServerCrypto.unbase64(body.getString("secret"));
        if (!captchaOk(req)) {
            return ServerCore.error(10, "图形验证码错误");
        }
        if (!smsOk(req, phone)) {
            return ServerCore.error(2, "短信验证码错误");
        }
        if (!ServerCore.signedWith(req, secret)) {
            return ServerCore.error(3, "签名错误");
        }
        if (accountOf(phone, false) != null) {
            return ServerCore.error(4, "手机号已注册");
        }
        ServerCore.Account a = accountOf(phone, true);
        a.pwKey = secret;
        smsCodes.remove(phone);
        captchaUsed(req);
        return loginData(a, core.newSession(a.uid, publicKey(req)));
    }

    private Object passwordLogin(ServerCore.Req req) {
        ServerCore.Account a = accountByNameHash(req.json().getString("name"));
        if (!captchaOk(req)) {
            return ServerCore.error(10, "图形验证码错误");
        }
        if (a == null || a.pwKey == null || !ServerCore.signedWith(req, a.pwKey)) {
            return ServerCore.error(2, "账号或密码错误");
        }
        captchaUsed(req);
        return loginData(a, core.newSession(a.uid, publicKey(req)));
    }

    private Object smsLogin(ServerCore.Req req) {
        JSONObject body = req.json();
        String phone = body.getString("name");
        if (!captchaOk(req)) {
            return ServerCore.error(10, "图形验证码错误");
        }
        if (!smsOk(req, phone)) {
            return ServerCore.error(2, "短信验证码错误");
        }
        if (!ServerCore.signedWith(req, ServerCrypto.unbase64(body.getString("secret")))) {
            return ServerCore.error(3, "签名错误");
        }
        ServerCore.Account a = accountOf(phone, body.getIntValue("auto") == 1);
        if (a == null) {
            return ServerCore.error(4, "账号不存在");
        }
        smsCodes.remove(phone);
        captchaUsed(req);
        return loginData(a, core.newSession(a.uid, publicKey(req)));
    }

    private Object resetPassword(ServerCore.Req req) {
        JSONObject body = req.json();
        ServerCore.Account a = accountByNameHash(body.getString("name"));
        if (a == null) {
            return ServerCore.error(4, "账号不存在");
        }
        if (!captchaOk(req)) {
            return ServerCore.error(10, "图形验证码错误");
        }
        if (!smsOk(req, a.phone)) {
            return ServerCore.error(2, "短信验证码错误");
        }
        byte[] secret = ServerCrypto.unbase64(body.getString("secret"));
        if (!ServerCore.signedWith(req, secret)) {
            return ServerCore.error(3, "签名错误");
        }
        a.pwKey = secret;
        smsCodes.remove(a.phone);
        captchaUsed(req);
        return ServerCore.ok(null);
    }

    /** Step one of WeChat login: what the app needs to ask the WeChat app for a code. */
    private Object wxAuthGen(ServerCore.Req req) {
        if (!"wx".equals(req.json().getString("type"))) {
            return ServerCore.error(1, "不支持的登录方式");
        }
        JSONObject d = new JSONObject(true);
        d.put("appid", "wx-stand-in");
        d.put("scope", "snsapi_userinfo");
        d.put("state", core.randomToken());
        return ServerCore.ok(d);
    }

    /**
     * Step two: the code from the WeChat app. A WeChat user bound to an account signs in; any other
     * gets errcode 1 and a session for BindPhoneActivity. With that session, a phone and its SMS
     * code (signed with the body's secret) the WeChat user is bound and signed in; errcode 5 when
     * the phone's account is bound to another WeChat user.
     */
    private Object wxLogin(ServerCore.Req req) {
        JSONObject body = req.json();
        String session = body.getString("session");
        if (session == null || session.isEmpty()) {
            String wxUser = body.getString("wcode");
            if (wxUser == null || wxUser.isEmpty()) {
                return ServerCore.error(2, "微信授权失败");
            }
            String uid = wxUsers.get(wxUser);
            if (uid != null) {
                return loginData(core.accountsByUid.get(uid), core.newSession(uid, publicKey(req)));
            }
            String newSession = core.randomToken();
            wxSessions.put(newSession, wxUser);
            JSONObject d = new JSONObject(true);
            d.put("session", newSession);
            JSONObject answer = ServerCore.error(1, "请绑定手机号");
            answer.put("data", d);
            return answer;
        }
        String wxUser = wxSessions.get(session);
        String phone = body.getString("name");
        if (wxUser == null) {
            return ServerCore.error(2, "微信授权已失效，请重新登录");
        }
        if (!smsOk(req, phone)) {
            return ServerCore.error(2, "短信验证码错误");
        }
        if (!ServerCore.signedWith(req, ServerCrypto.unbase64(body.getString("secret")))) {
            return ServerCore.error(3, "签名错误");
        }
        ServerCore.Account a = accountOf(phone, true);
        if (wxUsers.containsValue(a.uid) && !a.uid.equals(wxUsers.get(wxUser))) {
            return ServerCore.error(5, "手机号已绑定其他微信");
        }
        wxUsers.put(wxUser, a.uid);
        wxSessions.remove(session);
        smsCodes.remove(phone);
        return loginData(a, core.newSession(a.uid, publicKey(req)));
    }

    /**
     * Token refresh: called with the refresh token, signed by the key it was handed out with; the body's key
     * signs the new token's requests. The app refreshes once for each request sent near a token's end, so
     * several refreshes may come at once: each gets a token of its own, and the tokens (and a refresh token
     * that type 1 replaces) stay valid until their own end.
     */
    private Object refresh(ServerCore.Req req) {
        String refreshToken = String.valueOf(req.header("x-access-token"));
        ServerCore.Session s = core.sessionsByRefresh.get(refreshToken);
        long now = System.currentTimeMillis();
        byte[] refreshKey = s == null ? null : refreshKeys.get(refreshToken);
        String sign = req.header("x-access-sign");
        if (s == null || s.reExp < now || refreshKey == null || sign == null
                || !ServerCrypto.verifyEcdsa(ServerCore.signedText(req).getBytes(StandardCharsets.UTF_8), sign, refreshKey)) {
            return ServerCore.Resp.json(401, ServerCore.error(401, "token失效"));
        }
        ServerCore.Session n = new ServerCore.Session();
        n.uid = s.uid;
        n.login = s.login;
        n.refreshToken = refreshToken;
        n.reExp = s.reExp;
        n.token = core.randomToken();
        n.exp = now + core.tokenSeconds * 1000;
        n.publicKey = publicKey(req);
        core.sessionsByToken.put(n.token, n);
        JSONObject d = new JSONObject(true);
        d.put("token", n.token);
        d.put("exp", core.tokenSeconds);
        if (req.json().getIntValue("type") == 1) {
            n.refreshToken = core.randomToken();
            refreshKeys.put(n.refreshToken, n.publicKey);
            n.reExp = now + core.refreshSeconds * 1000;
            core.sessionsByRefresh.put(n.refreshToken, n);
            d.put("refresh_token", n.refreshToken);
            d.put("re_exp", core.refreshSeconds);
        }
        return ServerCore.ok(d);
    }

    /**
     * The user record. Its state says what the profile lacks: 1 complete, 0 gender and birth year,
     * 2 gender, 3 birth year (the app sends SetAgeActivity the missing part).
     */
    private Object user(ServerCore.Req req) {
        ServerCore.Account a = core.accountsByUid.get(req.session.uid);
        JSONObject d = new JSONObject(true);
        d.put("_id", a.uid);
        d.put("nick_name", a.nickName);
        d.put("screen_name", a.phone.length() == 11 ? a.phone.substring(0, 3) + "****" + a.phone.substring(7) : a.phone);
        d.put("disp_name", a.nickName);
        d.put("logo", a.profile.getString("logo"));
        d.put("icode", "I" + a.uid);
        d.put("pay", a.payState);
        d.put("secret_state", a.pwKey == null ? 0 : 1);
        JSONObject permit = new JSONObject(true);
        permit.put("ads", 0);
        permit.put("auth", 0);
        permit.put("castout", 0);
        permit.put("place", 0);
        d.put("permit", permit);
        JSONObject release = new JSONObject(true);
        release.put("logo", a.profile.getString("logo"));
        release.put("nick_name", a.nickName);
        d.put("release", release);
        d.put("features", "1");
        boolean gender = a.profile.containsKey("gender");
        boolean birthday = a.profile.containsKey("birthday");
        d.put("state", gender && birthday ? 1 : !gender && !birthday ? 0 : gender ? 3 : 2);
        return ServerCore.ok(d);
    }

    /** Saves the profile fields sent (gender, birthday, nick_name, logo, homeplace). */
    private Object updateInfos(ServerCore.Req req) {
        ServerCore.Account a = core.accountsByUid.get(req.session.uid);
        JSONObject body = req.json();
        if (body.containsKey("gender")) {
            int gender = body.getIntValue("gender");
            if (gender != 0 && gender != 1) {
                return ServerCore.error(1, "性别错误");
            }
            a.profile.put("gender", gender);
        }
        if (body.containsKey("birthday")) {
            String birthday = body.getString("birthday");
            if (birthday == null || !birthday.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
                return ServerCore.error(1, "出生日期错误");
            }
            a.profile.put("birthday", birthday);
        }
        for (String key : new String[]{"logo", "homeplace"}) {
            if (body.containsKey(key)) {
                a.profile.put(key, body.getString(key));
            }
        }
        if (body.containsKey("nick_name")) {
            a.nickName = body.getString("nick_name");
        }
        return ServerCore.ok(null);
    }

    /** The personal data, encrypted for the ECDH key in x-access-key. */
    private Object infos(ServerCore.Req req) throws Exception {
        ServerCore.Account a = core.accountsByUid.get(req.session.uid);
        String clientKey = req.header("x-access-key");
        if (clientKey == null) {
            return ServerCore.error(1, "缺少密钥");
        }
        JSONObject personal = new JSONObject(true);
        personal.put("nick_name", a.nickName);
        personal.put("gender", 0);
        personal.put("birthday", "");
        personal.put("homeplace", "");
        personal.put("logo", "");
        personal.put("phone", a.phone);
        personal.putAll(a.profile);
        String[] keyAndInfo = ServerCrypto.encryptFor(ServerCrypto.unbase58(clientKey), a.uid, personal.toJSONString());
        JSONObject d = new JSONObject(true);
        d.put("key", keyAndInfo[0]);
        d.put("info", keyAndInfo[1]);
        return ServerCore.ok(d);
    }

    private Object logout(ServerCore.Req req) {
        core.endSessions(req.session.uid, req.session.login);
        return ServerCore.ok(null);
    }

    private static String cancelHash(String chsum) {
        return ServerCrypto.base58(ServerCrypto.sha256(chsum));
    }

    /** cancel?uid=: the user's own unregister check; its checksum (plain, hash, encrypted under uid) goes with the unregister. */
    private Object cancelCheck(ServerCore.Req req) {
        String uid = req.session.uid;
        if (!uid.equals(req.query.get("uid"))) {
            return ServerCore.error(1, "用户不符");
        }
        String chsum = core.randomToken();
        cancelChecks.put(uid, chsum);
        JSONObject d = new JSONObject(true);
        d.put("chsum", chsum);
        d.put("chsumhash", cancelHash(chsum));
        d.put("chsumenc", ServerCrypto.base58(ServerCrypto.encrypt(chsum, uid)));
        return ServerCore.ok(d);
    }

    /**
     * Unregisters the account: a signed body with the checksum of the user's check and the SMS code sent to the
     * account's phone. The account goes, and every session of it ends.
     */
    private Object cancel(ServerCore.Req req) {
        String uid = req.session.uid;
        ServerCore.Account a = core.accountsByUid.get(uid);
        JSONObject body = req.json();
        String chsum = cancelChecks.get(uid);
        if (a == null || !uid.equals(req.query.get("uid")) || req.header("x-access-sign") == null) {
            return ServerCore.error(1, "签名错误");
        }
        if (chsum == null || !chsum.equals(body.getString("chksm")) || !cancelHash(chsum).equals(body.getString("chksmhash"))
                || !ServerCrypto.base58(ServerCrypto.encrypt(chsum, uid)).equals(body.getString("chksmenc"))) {
            return ServerCore.error(2, "注销校验失败");
        }
        if (!smsOk(req, a.phone)) {
            return ServerCore.error(3, "短信验证码错误");
        }
        cancelChecks.remove(uid);
        core.accountsByUid.remove(uid);
        core.endSessions(uid, null);
        return ServerCore.ok(null);
    }
}
