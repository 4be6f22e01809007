// Part of the stand-in for the app's backend server (not to be had): a small working HTTP server on 127.0.0.1
// with in-memory state, serving the endpoints the app calls. See ServerCore.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The "me" area: the user's messages (notifications, newest first, paged by an item offset, marked
 * read one by one) and feedback. Each feedback is kept and answered with a message to its sender.
 * Other areas and tests post messages with {@link #send}.
 */
public class MeApi {
    public static final int PAGE = 20;
    /** message types: 0 internal, 1 user interaction, 2 points, 3 notice */
    public static final int TYPE_INTERNAL = 0;

    private final ServerCore core;
    /** uid -> messages, newest first; each as MessageData: _id, title, created, content, type, isread (1 read) */
    public final Map<String, List<JSONObject>> messages = new HashMap<>();
    public final List<JSONObject> feedbacks = Collections.synchronizedList(new ArrayList<>());
    /** uploaded files by id (the path under any res base), kept in memory */
    public final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();
    /** a video upload's screenshot by its path: no decoder here, so each is a blank (black) frame */
    final Map<String, byte[]> screenshots = new java.util.concurrent.ConcurrentHashMap<>();
    /** the AccountApi's SMS codes, for the forms that check one */
    public AccountApi account;
    private int nextId = 1;

    public MeApi(ServerCore core) {
        this.core = core;
        core.route("GET", "/user/api/v1/user/notify", ServerCore.Access.TOKEN, this::messageList);
        core.route("PUT", "/user/api/v1/user/notify/([^/]+)", ServerCore.Access.TOKEN, this::markRead);
        core.route("PUT", "/user/api/v1/user/feedback", ServerCore.Access.TOKEN, this::feedback);
        // the feedback types (the dictionary's "feeback", as the app spells it); the feedback sends the chosen id
        core.start.dict.put("feeback", JSON.parseArray("[{\"id\":\"1\",\"name\":\"功能建议\"},{\"id\":\"2\",\"name\":\"侵权投诉\"},"
                + "{\"id\":\"3\",\"name\":\"问题反馈\"},{\"id\":\"4\",\"name\":\"其他\"}]"));
        core.route("POST", "/user/api/v1/user/upload/([^/]*)", ServerCore.Access.TOKEN, this::upload);
        core.route("GET", "/res/([^/]+)/(.+)", ServerCore.Access.OPEN, this::resource);
        core.route("PUT", "/user/api/v1/user/setpwd", ServerCore.Access.TOKEN, this::setPassword);
        core.route("PUT", "/user/api/v1/user/untie", ServerCore.Access.TOKEN, this::changePhone);
    }

    /** Posts an unread message to uid; returns its id. */
    public synchronized String send(String uid, int type, String title, String content) {
        JSONObject m = new JSONObject(true);
        m.put("_id", "m" + (nextId++));
        m.put("title", title);
        m.put("created", System.currentTimeMillis());
        m.put("content", content);
        m.put("type", type);
        m.put("isread", 0);
        messages.computeIfAbsent(uid, k -> new ArrayList<>()).add(0, m);
        return m.getString("_id");
    }

    private synchronized Object messageList(ServerCore.Req req) {
        int offset = parseInt(req.query.get("offset"));
        List<JSONObject> mine = messages.getOrDefault(req.session.uid, Collections.emptyList());
        JSONArray page = new JSONArray();
        for (int i = Math.max(offset, 0); i < mine.size() && page.size() < PAGE; i++) {
            page.add(mine.get(i));
        }
        JSONObject o = ServerCore.ok(page);
        o.put("count", mine.size());
        return o;
    }

    private synchronized Object markRead(ServerCore.Req req) {
        for (JSONObject m : messages.getOrDefault(req.session.uid, Collections.emptyList())) {
            if (m.getString("_id").equals(req.group(1))) {
                m.put("isread", 1);
                return ServerCore.ok(null);
            }
        }
        return ServerCore.error(404, "消息不存在");
    }

    /** Body: the feedback JSON the app builds (its text and photo ids); an empty body is refused. */
    private Object feedback(ServerCore.Req req) {
        if (req.body.trim().isEmpty()) {
            return ServerCore.error(1, "反馈内容不能为空");
        }
        JSONObject f = new JSONObject(true);
        f.put("uid", req.session.uid);
        f.put("created", System.currentTimeMillis());
        f.put("feedback", JSON.parse(req.body));
        feedbacks.add(f);
        send(req.session.uid, TYPE_INTERNAL, "意见反馈", "您的反馈已收到，感谢您的支持。");
        return ServerCore.ok(null);
    }

    /**
     * A multipart upload of one file (images and videos); the answer as UploadImgBean reads it: id,
     * size, and width/height for a readable image, a screenshot for a video. type is the bucket (logo,
     * auth, video, ...); feedback photos come with none.
     */
    private Object upload(ServerCore.Req req) throws Exception {
        byte[] file = firstFilePart(req);
        if (file == null || file.length == 0) {
            return ServerCore.error(1, "文件不能为空");
        }
        String id;
        synchronized (this) {
            id = (req.group(1).isEmpty() ? "" : req.group(1) + "/") + req.session.uid + "_" + (nextId++) + "_" + ServerCrypto.base58(ServerCrypto.sha256(file.length + "#" + System.nanoTime())).substring(0, 8);
        }
        uploads.put(id, file);
        JSONObject d = new JSONObject(true);
        d.put("id", id);
        d.put("size", String.valueOf(file.length));
        java.awt.image.BufferedImage img = null;
        try {
            img = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(file));
        } catch (Exception ignored) {
        }
        if (img != null) {
            d.put("width", img.getWidth());
            d.put("height", img.getHeight());
        }
        if ("video".equals(req.group(1))) {
            java.io.ByteArrayOutputStream frame = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(90, 160, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", frame);
            screenshots.put(id + ".png", frame.toByteArray());
            d.put("screenshot", id + ".png");
        }
        return ServerCore.ok(d);
    }

    /** The bytes of the first part with a filename in a multipart/form-data body. */
    static byte[] firstFilePart(ServerCore.Req req) {
        String ct = String.valueOf(req.header("Content-Type"));
        int b = ct.indexOf("boundary=");
        if (b < 0) {
            return null;
        }
        byte[] delim = ("--" + ct.substring(b + 9).replace("\"", "").trim()).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
        byte[] body = req.bodyBytes;
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(java.nio.charset.StandardCharsets.ISO_8859_1), at);
            int next = indexOf(body, delim, at + delim.length);
            if (headEnd < 0 || next < 0) {
                return null;
            }
            String head = new String(body, at, headEnd - at, java.nio.charset.StandardCharsets.UTF_8);
            if (head.contains("filename=")) {
                return java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            }
            at = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** An uploaded file or a video's screenshot, under any res base (res_logo, res_auth, ...). */
    private Object resource(ServerCore.Req req) {
        byte[] file = uploads.getOrDefault(req.group(2), screenshots.get(req.group(2)));
        if (file == null) {
            return ServerCore.Resp.json(404, ServerCore.error(404, "not found"));
        }
        ServerCore.Resp r = new ServerCore.Resp();
        r.contentType = req.group(2).endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        r.body = file;
        return r;
    }

    /**
     * Sets the login password. The body is signed with the new key (phone under the new password,
     * sent Base64 as secret); type 0 proves the old password by osign, the HMAC by the old key of
     * the encrypted {secret, type}; type 1 proves the phone by an SMS code.
     */
    private synchronized Object setPassword(ServerCore.Req req) {
        JSONObject body = JSON.parseObject(req.body, com.alibaba.fastjson.parser.Feature.OrderedField);
        ServerCore.Account a = core.accountsByUid.get(req.session.uid);
        String secretText = body.getString("secret");
        if (a == null || secretText == null || secretText.isEmpty()) {
            return ServerCore.error(1, "参数错误");
        }
        byte[] secret = ServerCrypto.unbase64(secretText);
        if (!WalletApi.innerSignOk(body, req.session.uid, secret)) {
            return ServerCore.error(2, "签名错误");
        }
        int type = body.getIntValue("type");
        if (type == 0) {
            JSONObject signed = new JSONObject(true);
            signed.put("secret", secretText);
            signed.put("type", type);
            byte[] text = ServerCrypto.encrypt(signed.toString(), req.session.uid);
            if (a.pwKey == null || !ServerCrypto.hmac(text, a.pwKey).equals(body.getString("osign"))) {
                return ServerCore.error(3, "原密码错误");
            }
        } else if (type == 1) {
            String code = body.getString("vcode");
            if (req.header("x-access-vctoken") == null || code == null || account == null || !code.equals(account.smsCode(a.phone))) {
                return ServerCore.error(4, "短信验证码错误");
            }
        } else {
            return ServerCore.error(1, "参数错误");
        }
        a.pwKey = secret;
        return ServerCore.ok(null);
    }

    /**
     * Moves the account to a new phone. secret is the new phone under the password (the body's
     * signing key), old the secret under the present key (phone and password): together they prove
     * the password; vcode is the SMS code sent to the new phone. secret is also the new key (the
     * new phone under the same password), so password login goes on with the new phone.
     */
    private synchronized Object changePhone(ServerCore.Req req) throws Exception {
        JSONObject body = JSON.parseObject(req.body, com.alibaba.fastjson.parser.Feature.OrderedField);
        ServerCore.Account a = core.accountsByUid.get(req.session.uid);
        String secretText = body.getString("secret");
        String phone = body.getString("name");
        if (a == null || secretText == null || phone == null || phone.isEmpty()) {
            return ServerCore.error(1, "参数错误");
        }
        byte[] secret = ServerCrypto.unbase64(secretText);
        if (!WalletApi.innerSignOk(body, req.session.uid, secret)) {
            return ServerCore.error(2, "签名错误");
        }
        if (a.pwKey == null || !String.valueOf(body.getString("old")).equals(encryptWithKey(a.pwKey, secretText))) {
            return ServerCore.error(3, "密码错误");
        }
        String code = body.getString("vcode");
        if (req.header("x-access-vctoken") == null || code == null || account == null || !code.equals(account.smsCode(phone))) {
            return ServerCore.error(4, "短信验证码错误");
        }
        for (ServerCore.Account o : core.accountsByUid.values()) {
            if (o != a && phone.equals(o.phone)) {
                return ServerCore.error(5, "该手机号已注册");
            }
        }
        a.phone = phone;
        a.pwKey = secret;
        return ServerCore.ok(null);
    }

    /** Base58 of data under key: AES-256-ECB/PKCS5 with the key's SHA-256 (the app's CryptoUtil). */
    static String encryptWithKey(byte[] key, String data) throws Exception {
        javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(
                java.security.MessageDigest.getInstance("SHA-256").digest(key), "AES"));
        return ServerCrypto.base58(c.doFinal(data.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }

    private static int parseInt(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
