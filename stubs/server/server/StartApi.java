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
        // A release's more functions: the new-user condition (match.nuser) and the reward way (reward.method:
        // 1 by answering, 2 by reading, as the feed shows it); the age range its targeting offers (rules "age").
        dict.put("nuser", JSON.parseArray("[{\"id\":\"0\",\"name\":\"不限\"},{\"id\":\"1\",\"name\":\"仅新用户\"},"
                + "{\"id\":\"2\",\"name\":\"仅老用户\"}]"));
        dict.put("reward_way", JSON.parseArray("[{\"id\":\"1\",\"name\":\"答题领赏\",\"remarks\":\"答对问题后领取赏金\"},"
                + "{\"id\":\"2\",\"name\":\"阅读领赏\",\"remarks\":\"读完内容后领取赏金\"}]"));
        dict.put("rules", JSON.parseArray("[{\"id\":\"age\",\"min\":18,\"max\":60}]"));
        // The direct link's kinds (btn_jump, each with its link styles and button labels) and the link styles
        // (params "jump", by option id): what the user fills in and how the link is built from it.
        dict.put("btn_jump", JSON.parseArray("[{\"id\":\"1\",\"name\":\"电话咨询\",\"flag\":0,\"default\":0,"
                + "\"options\":[{\"id\":1,\"name\":\"拨打电话\",\"labels\":[\"电话咨询\",\"立即拨打\"]}]},"
                + "{\"id\":\"2\",\"name\":\"进网店\",\"flag\":0,\"default\":1,"
                + "\"options\":[{\"id\":2,\"name\":\"打开网店\",\"labels\":[\"进入网店\",\"立即购买\"]}]}]"));
        switches.put("jump", JSON.parseArray("[{\"id\":1,\"flag\":0,\"type\":\"schema\",\"schema\":\"tel\",\"readme\":\"拨打电话\","
                + "\"inputs\":[{\"name\":\"web_url\",\"label\":\"电话号码\",\"subject\":\"电话号码\",\"placeholder\":\"请输入电话号码\","
                + "\"style\":\"input1\",\"type\":\"number\",\"bind\":0,\"required\":1}]},"
                + "{\"id\":2,\"flag\":0,\"type\":\"web\",\"readme\":\"打开网店\","
                + "\"inputs\":[{\"name\":\"web_url\",\"label\":\"网店地址\",\"subject\":\"网店地址\",\"placeholder\":\"请输入网店地址\","
                + "\"style\":\"input\",\"type\":\"text\",\"bind\":0,\"required\":1}]}]"));
        // The services a media offers (media settings lists them) and the tips that screens show as their words and
        // messages (go_btn: a content detail's go button; cashin/cashout: the recharge and withdraw screens, cashinret/
        // cashoutret: their result pages, one hint each whether the order is paid yet or not).
        dict.put("place_services", JSON.parseArray("[{\"id\":\"17\",\"name\":\"客户登记\",\"flag\":0},"
                + "{\"id\":\"18\",\"name\":\"活动报名\",\"flag\":0}]"));
        dict.put("tips", JSON.parseArray("[{\"id\":\"go_btn\",\"msg\":\"去逛逛\"},{\"id\":\"clean_cache\",\"msg\":\"确定清除缓存吗？\"},"
                + "{\"id\":\"save_poster\",\"msg\":\"保存海报到相册？\"},{\"id\":\"auth\",\"msg\":\"请先完成实名认证\"},"
                + "{\"id\":\"placelink_create\",\"msg\":\"确定生成代理链接吗？\"},"
                + "{\"id\":\"placelink_change\",\"msg\":\"确定更换该链接的媒体吗？\"},"
                + "{\"id\":\"cashin\",\"msg\":\"充值的金币可用于发布内容的赏金\"},"
                + "{\"id\":\"cashinret\",\"msg\":\"支付完成后金币自动到账，未到账时请稍后在钱包查看\"},"
                + "{\"id\":\"cashout\",\"msg\":\"提现将在1-3个工作日内到账\"},"
                + "{\"id\":\"cashoutret\",\"msg\":\"提现申请已提交，到账后将通知您\"}]"));
        // The media types (param/place) with their sub types (id as the app's icons know them; auth -1 needs no
        // verification, lbs 1 sits at a place picked on the map, lbsname 1 has its name typed in, period 1 has a
        // chosen validity, pubtype the poster templates it uses), and the new-media form's rows (input_default: flag 0
        // shows a row, with its label, hint and limits; change 0 lets 媒体变更 change it;
        // price's def is in thousandths of a yuan).
        String input = "\"input_default\":{\"gid\":{\"label\":\"类 别\",\"tips\":\"请选择媒体类别\",\"change\":1},"
                + "\"name\":{\"flag\":0,\"label\":\"名 称\",\"tips\":\"请输入媒体名称，25个字以内\",\"min\":2,\"max\":25,\"change\":0},"
                + "\"position\":{\"flag\":0,\"label\":\"位 置\",\"tips\":\"请设定位置\",\"change\":0},"
                + "\"ts\":{\"flag\":0,\"label\":\"有效期\",\"tips\":\"请选择有效期\",\"max_day\":15,\"ahead_day\":60,\"change\":0},"
                + "\"price\":{\"flag\":0,\"label\":\"价 格\",\"tips\":\"请设置投放价格\",\"def\":200,\"change\":0},"
                + "\"desc\":{\"flag\":0,\"label\":\"简 介\",\"tips\":\"请输入媒体简介(2~50个字)\",\"min\":2,\"max\":50,\"change\":0}}";
        String[][] types = {
                {"自媒体", "个人运营的内容号，不在固定场所", "B1:个人自媒体:个人创作者的内容号"},
                {"场所", "开在固定地点的场所，附近的读者都能看到", "A07:酒店:宾馆、酒店、民宿", "A09:餐饮:餐厅、小吃店、饮品店",
                        "A14:运动健身:健身房、体育馆、球场"},
                {"会务活动", "在一段时间里举办的会议、展会和活动", "C01:会务活动:会议、展会、论坛"},
                {"商协会", "商会、协会等社会组织", "D01:异地商会:在外地的同乡商会", "D02:行业商会:同一行业的商会",
                        "D03:行业协会:同一行业的协会"}};
        for (int i = 0; i < types.length; i++) {
            int type = i + 1;
            JSONObject t = JSON.parseObject("{\"type\":" + type + ",\"name\":\"" + types[i][0] + "\",\"tips\":\"" + types[i][1]
                    + "\",\"multiple\":0,\"flag\":0," + input + "}");
            JSONArray sub = new JSONArray();
            for (int k = 2; k < types[i].length; k++) {
                String[] s = types[i][k].split(":");
                sub.add(JSON.parseObject("{\"id\":\"" + s[0] + "\",\"name\":\"" + s[1] + "\",\"remarks\":\"" + s[2]
                        + "\",\"type\":" + type + ",\"order\":" + (k - 1) + ",\"auth\":-1,\"lbs\":" + (type == 2 || type == 3 ? 1 : 0)
                        + ",\"lbsname\":1,\"period\":" + (type == 3 ? 1 : 0) + ",\"pubtype\":[1]}"));
            }
            t.put("sub", sub);
            placeTypes.add(t);
        }
        // the cover styles (param/cover), by the ids the cover screen knows: 0 title only, 1 image only, 2 single image,
        // 3 three images, 4 right big image, 5 left big image
        String[] styles = {"无图", "纯图", "单图", "三图", "右大图", "左大图"};
        for (int i = 0; i < styles.length; i++) {
            JSONObject c = new JSONObject(true);
            c.put("id", String.valueOf(i));
            c.put("name", styles[i]);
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
