// Part of the stand-in for the app's backend server (not to be had): a small working HTTP server on 127.0.0.1
// with in-memory state, serving the endpoints the app calls. See ServerCore.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * What the start (SplashActivity's DictPresenter) loads: the params, whose base URLs all point back
 * at this server, the dictionary, the media (place) types and the cover styles.
 */
public class StartApi {
    public static final String PARAMS_PATH = "/param/params2";
    static final String[] SERVICES = {"ads", "adsmng", "auth", "user", "userext", "poster", "wallet", "friend", "comm"};
    static final String[] RES = {"res", "res_auth", "res_logo", "res_video", "res_cover"};
    static final String[] CONFIGS = {"pkg", "material", "dict"};
    static final String[] PARAMS = {"cover", "place", "poster_tpl", "poster_subtitle", "table_set", "table_rules", "table_item", "hptop", "area2"};
    static final String[] PAGES = {"policy_first", "policy_table", "agreement", "policy", "faq", "faq_material", "cancel", "rule",
            "invite", "invited", "invite_guide", "icode", "appopen_guide", "auth_penick", "auth_protocol", "h5_url", "url", "share"};

    private final ServerCore core;
    /** Switches handed out with the params; tests may change them. */
    public final JSONObject switches = new JSONObject(true);
    /** The dictionary: token lifetimes and the option lists the forms use. */
    public final JSONObject dict = new JSONObject(true);
    public final JSONArray placeTypes = new JSONArray();
    public final JSONArray coverStyles = new JSONArray();
    /** The regions (province, city, area with code c and name n) of param/area2: the app's own bundled province.json. */
    public final JSONArray regions = regions();

    public StartApi(ServerCore core) {
        this.core = core;
        switches.put("ads_splash_open", 1);
        switches.put("ads_clspopup_open", 1);
        switches.put("ads_driftbtn_open", 1);
        switches.put("ask_login_style", 1);
        switches.put("ask_auth_style", 1);
        JSONObject token = new JSONObject(true);
        token.put("token_time", 600 * 1000);
        token.put("retoken_time", 24 * 3600 * 1000);
        dict.put("token", token);
        dict.put("cash", options("10", "50", "100"));
        // A release's display templates, each with its content editor (0 rich text, 1 hyperlink, 2 video, 6 form,
        // 8 rich blocks; "default" 0 marks the one the publish form starts with), and the reward conditions its
        // content offers (1 answering a question, 2 effective reading; "flag" 0 offers one).
        dict.put("template", JSON.parseArray("[{\"id\":\"0\",\"name\":\"富文本\",\"default\":0},"
                + "{\"id\":\"1\",\"name\":\"超链接\",\"default\":1},{\"id\":\"2\",\"name\":\"视频\",\"default\":1},"
                + "{\"id\":\"6\",\"name\":\"表单\",\"default\":1},{\"id\":\"8\",\"name\":\"图文\",\"default\":1}]"));
        dict.put("reward_type", JSON.parseArray("[{\"id\":\"1\",\"name\":\"回答问题\",\"remarks\":\"读者答对问题后获得奖赏\",\"flag\":0},"
                + "{\"id\":\"2\",\"name\":\"有效阅读\",\"remarks\":\"读者读完内容后获得奖赏\",\"flag\":0}]"));
        String[] names = {"自媒体", "场所", "会议", "协会"};
        for (int i = 0; i < names.length; i++) {
            JSONObject t = new JSONObject(true);
            t.put("type", i + 1);
            t.put("name", names[i]);
            t.put("multiple", 0);
            t.put("flag", 0);
            t.put("sub", new JSONArray());
            placeTypes.add(t);
        }
        for (int i = 1; i <= 3; i++) {
            JSONObject c = new JSONObject(true);
            c.put("id", String.valueOf(i));
            c.put("name", "cover" + i);
            coverStyles.add(c);
        }
        core.route("GET", PARAMS_PATH, ServerCore.Access.OPEN, this::params);
        core.route("GET", "/config/dict", ServerCore.Access.OPEN, req -> ServerCore.ok(dict));
        core.route("GET", "/param/place", ServerCore.Access.OPEN, req -> ServerCore.ok(placeTypes));
        core.route("GET", "/param/cover", ServerCore.Access.OPEN, req -> ServerCore.ok(coverStyles));
        core.route("GET", "/param/area2", ServerCore.Access.OPEN, req -> ServerCore.ok(regions));
    }

    private static JSONArray regions() {
        try {
            String json = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/assets/province.json")),
                    java.nio.charset.StandardCharsets.UTF_8);
            return com.alibaba.fastjson.JSON.parseObject(json).getJSONArray("data");
        } catch (java.io.IOException e) {
            return new JSONArray();
        }
    }

    private static JSONArray options(String... values) {
        JSONArray a = new JSONArray();
        for (int i = 0; i < values.length; i++) {
            JSONObject o = new JSONObject(true);
            o.put("id", String.valueOf(i + 1));
            o.put("name", values[i]);
            o.put("value", values[i]);
            a.add(o);
        }
        return a;
    }

    /** The params, built from this server's own address. */
    private JSONObject params(ServerCore.Req req) {
        String base = core.baseUrl();
        JSONObject data = new JSONObject(true);
        JSONObject service = new JSONObject(true);
        for (String s : SERVICES) {
            service.put(s, base + s + "/");
        }
        data.put("service", service);
        JSONObject res = new JSONObject(true);
        for (String r : RES) {
            res.put(r, base + "res/" + r + "/");
        }
        data.put("res", res);
        JSONObject config = new JSONObject(true);
        for (String c : CONFIGS) {
            config.put(c, base + "config/" + c);
        }
        data.put("config", config);
        JSONObject param = new JSONObject(true);
        for (String p : PARAMS) {
            param.put(p, base + "param/" + p);
        }
        data.put("param", param);
        for (String p : PAGES) {
            data.put(p, base + "page/" + p);
        }
        data.putAll(switches);
        return ServerCore.ok(data);
    }
}
