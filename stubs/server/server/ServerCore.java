// Part of the stand-in for the app's backend server (not to be had): a small working HTTP server on 127.0.0.1
// with in-memory state, serving the endpoints the app calls. See ServerCore.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend stand-in: one JDK HttpServer on 127.0.0.1 with in-memory state. Each area registers
 * its routes from its own file (StartApi, AccountApi, ...). The core parses requests, checks the
 * access token and the x-access-sign signature the way the app's TokenManager makes them, answers
 * 401 for a missing or expired token, and writes JSON.
 * <p>
 * Every service of the params lives under this server: service "user" is {base}user/, and so on.
 */
public class ServerCore {

    /** One request, as the handlers see it. */
    public static class Req {
        public String method;
        public String path;
        public String rawQuery = "";
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        public byte[] bodyBytes = new byte[0];
        public String body = "";
        public List<String> groups = new ArrayList<>();
        public Session session;
        private JSONObject json;

        public JSONObject json() {
            if (json == null) {
                json = body.isEmpty() ? new JSONObject() : JSON.parseObject(body);
            }
            return json;
        }

        public String header(String name) {
            return headers.get(name);
        }

        public String group(int i) {
            return groups.get(i - 1);
        }
    }

    /** An answer; most handlers return a JSONObject instead, sent with status 200. */
    public static class Resp {
        public int status = 200;
        public String contentType = "application/json; charset=utf-8";
        public byte[] body = new byte[0];
        public final Map<String, String> headers = new LinkedHashMap<>();

        public static Resp json(int status, JSONObject json) {
            Resp r = new Resp();
            r.status = status;
            r.body = json.toJSONString().getBytes(StandardCharsets.UTF_8);
            return r;
        }
    }

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** Who may call a route: anyone, or the holder of a live access token. */
    public enum Access { OPEN, TOKEN }

    public static class Account {
        public String uid;
        public String phone;
        /** The key that stands for phone and password (the app's CryptoUtil.deriveKey); null until set. */
        public byte[] pwKey;
        public String nickName;
        public int payState;
        public final JSONObject profile = new JSONObject(true);
        {
            // the personal data always holds a company verification record; state -1 until one is sent
            profile.put("epauth", JSONObject.parseObject("{\"state\":-1}"));
        }
    }

    public static class Session {
        public String uid;
        public String token;
        public String refreshToken;
        public long exp;
        public long reExp;
        /** The X.509 public key sent at login or refresh; it checks the session's signatures. */
        public byte[] publicKey;
        /** The first refresh token of the login: each refresh makes a token of the same login. */
        public String login;
    }

    private static class Route {
        String method;
        Pattern pattern;
        Access access;
        Handler handler;
    }

    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    public final Map<String, Account> accountsByUid = new ConcurrentHashMap<>();
    public final Map<String, Session> sessionsByToken = new ConcurrentHashMap<>();
    public final Map<String, Session> sessionsByRefresh = new ConcurrentHashMap<>();
    /** Lifetimes handed out with tokens, in seconds; tests may shorten them. */
    public long tokenSeconds = 7200;
    public long refreshSeconds = 30L * 24 * 3600;
    private int nextUid = 10001;
    /** The areas, for tests that read or set their state. */
    public StartApi start;
    public AccountApi accounts;
    public WalletApi wallet;
    public HomeApi home;
    public MediaApi media;
    public ReleaseApi release;
    public MeApi me;
    public MyMediaApi myMedia;
    public EditorApi editor;
    public ClientApi clients;

    public ServerCore(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::dispatch);
    }

    /** A server with every area's routes, on the given port (0: any free port). */
    public static ServerCore create(int port) throws IOException {
        ServerCore core = new ServerCore(port);
        core.start = new StartApi(core);
        core.accounts = new AccountApi(core);
        core.home = new HomeApi(core);
        core.media = new MediaApi(core);
        core.wallet = new WalletApi(core, core.accounts);
        core.release = new ReleaseApi(core, core.wallet);
        core.me = new MeApi(core);
        core.me.account = core.accounts;
        core.myMedia = new MyMediaApi(core);
        core.editor = new EditorApi(core);
        core.clients = new ClientApi(core);
        new WebApi(core);
        return core;
    }

    /** Runs the stand-in alone: java server.ServerCore [port]. */
    public static void main(String[] args) throws IOException {
        ServerCore core = create(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println("stand-in at " + core.baseUrl() + ", params " + core.paramsUrl());
    }

    public ServerCore start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The address the app's "app.params.url" setting is given. */
    public String paramsUrl() {
        return baseUrl() + StartApi.PARAMS_PATH.substring(1);
    }

    /** Registers a handler for method and a path regex (groups go to Req.group). */
    public void route(String method, String pathRegex, Access access, Handler handler) {
        Route r = new Route();
        r.method = method;
        r.pattern = Pattern.compile(pathRegex);
        r.access = access;
        r.handler = handler;
        routes.add(r);
    }

    public synchronized String newUid() {
        return String.valueOf(nextUid++);
    }

    public String randomToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return ServerCrypto.base58(b);
    }

    public String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /** A new session for uid whose requests are signed by the key pair of publicKey. */
    public Session newSession(String uid, byte[] publicKey) {
        Session s = new Session();
        s.uid = uid;
        s.publicKey = publicKey;
        s.token = randomToken();
        s.refreshToken = randomToken();
        s.exp = System.currentTimeMillis() + tokenSeconds * 1000;
        s.reExp = System.currentTimeMillis() + refreshSeconds * 1000;
        s.login = s.refreshToken;
        sessionsByToken.put(s.token, s);
        sessionsByRefresh.put(s.refreshToken, s);
        return s;
    }

    /** Ends the sessions of a login (login null: every session of uid), its access and refresh tokens. */
    public void endSessions(String uid, String login) {
        sessionsByToken.values().removeIf(s -> s.uid.equals(uid) && (login == null || login.equals(s.login)));
        sessionsByRefresh.values().removeIf(s -> s.uid.equals(uid) && (login == null || login.equals(s.login)));
    }

    public static JSONObject ok(Object data) {
        JSONObject o = new JSONObject(true);
        o.put("errcode", 0);
        o.put("errmsg", "ok");
        if (data != null) {
            o.put("data", data);
        }
        return o;
    }

    public static JSONObject error(int code, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("errcode", code);
        o.put("errmsg", msg);
        return o;
    }

    /**
     * The text the app signs (SignUtil.buildSignature): method, authority, path, query, the x-access-*
     * headers as sorted "name:value" lines (without the signature), body.
     */
    public static String signedText(Req req) {
        StringBuilder h = new StringBuilder();
        for (Map.Entry<String, String> e : req.headers.entrySet()) {
            String name = e.getKey().toLowerCase();
            if (name.startsWith("x-access-") && !name.equals("x-access-sign")) {
                h.append(name).append(':').append(e.getValue().trim()).append('\n');
            }
        }
        return req.method + "\n" + req.header("Host") + "\n" + req.path + "\n" + req.rawQuery + "\n" + h + "\n" + req.body;
    }

    /** True when the request carries an HMAC signature made with key (a password or code key). */
    public static boolean signedWith(Req req, byte[] key) {
        String sign = req.header("x-access-sign");
        return sign != null && key != null
                && sign.equals(ServerCrypto.hmac(signedText(req).getBytes(StandardCharsets.UTF_8), key));
    }

    /** True when the request carries an ECDSA signature by the session's key pair. */
    public static boolean signedBy(Req req, Session session) {
        String sign = req.header("x-access-sign");
        return sign != null && session.publicKey != null
                && ServerCrypto.verifyEcdsa(signedText(req).getBytes(StandardCharsets.UTF_8), sign, session.publicKey);
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req req = read(ex);
            resp = handle(req);
        } catch (Exception e) {
            resp = Resp.json(500, error(500, String.valueOf(e)));
        }
        for (Map.Entry<String, String> e : resp.headers.entrySet()) {
            ex.getResponseHeaders().add(e.getKey(), e.getValue());
        }
        ex.getResponseHeaders().set("Content-Type", resp.contentType);
        if (Boolean.getBoolean("standin.log")) {
            System.out.println("stand-in: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + resp.status);
        }
        ex.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(resp.body);
        }
    }

    private Req read(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        req.path = ex.getRequestURI().getRawPath();
        req.rawQuery = ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery();
        for (String pair : req.rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            req.query.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
            req.headers.put(e.getKey(), e.getValue().get(0));
        }
        try (InputStream is = ex.getRequestBody()) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = is.read(buf)) > 0) {
                bos.write(buf, 0, n);
            }
            req.bodyBytes = bos.toByteArray();
        }
        req.body = new String(req.bodyBytes, StandardCharsets.UTF_8);
        return req;
    }

    private Resp handle(Req req) throws Exception {
        for (Route r : routes) {
            if (!r.method.equals(req.method)) {
                continue;
            }
            Matcher m = r.pattern.matcher(req.path);
            if (!m.matches()) {
                continue;
            }
            for (int i = 1; i <= m.groupCount(); i++) {
                req.groups.add(m.group(i));
            }
            if (r.access == Access.TOKEN) {
                Session s = sessionsByToken.get(String.valueOf(req.header("x-access-token")));
                if (s == null || s.exp < System.currentTimeMillis()) {
                    return Resp.json(401, error(401, "token失效"));
                }
                // a signed request must be signed by the session's key pair
                if (req.header("x-access-sign") != null && !signedBy(req, s)) {
                    return Resp.json(401, error(401, "签名错误"));
                }
                req.session = s;
            }
            Object out = r.handler.handle(req);
            return out instanceof Resp ? (Resp) out : Resp.json(200, (JSONObject) out);
        }
        return Resp.json(404, error(404, "no route " + req.method + " " + req.path));
    }
}
