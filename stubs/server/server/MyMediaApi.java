// Part of the stand-in for the app's backend server (not to be had): a small working HTTP server on 127.0.0.1
// with in-memory state, serving the endpoints the app calls. See ServerCore.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The area of my media: a user's media, their settings, services, notices, reports and agents. The owner's list,
 * create/edit, price, stop, services and notices are served by {@link MediaApi}; this file adds what the my-media
 * screens call besides.
 */
public class MyMediaApi {
    private final ServerCore core;
    /** agent (place ref) id -> agent of a media (AgentManagerData: _id, place, user, disp_name, created, extra.state). */
    public final Map<String, JSONObject> agents = Collections.synchronizedMap(new LinkedHashMap<>());
    /** agent id -> what the agent brought: {kind "put" (a release put through the agent's link) or "user" (a follower), ts}. */
    public final Map<String, List<JSONObject>> agentEvents = Collections.synchronizedMap(new LinkedHashMap<>());

    public MyMediaApi(ServerCore core) {
        this.core = core;
        // the params' "qr": where a media's QR code image is drawn (QrMediaActivity reads it at start)
        JSONObject qr = new JSONObject(true);
        JSONArray imgs = new JSONArray();
        imgs.add("res/res/qr/default.png");
        qr.put("qrimgs", imgs);
        JSONArray gen = new JSONArray();
        gen.add(core.baseUrl() + "userext/api/v1/user/map/genQr");
        qr.put("gen_qr", gen);
        // the poster templates of a media (PosterReleaseActivity): each draws its poster (url: the banner shown,
        // gen_url: the poster saved or shared, gen_mpurl: the mini program card) for the media types of its pubtype
        JSONArray simplates = new JSONArray();
        JSONObject tpl = new JSONObject(true);
        tpl.put("url", core.baseUrl() + "userext/api/v1/user/map/poster");
        tpl.put("gen_url", core.baseUrl() + "userext/api/v1/user/map/genPoster");
        tpl.put("gen_mpurl", core.baseUrl() + "userext/api/v1/user/map/genMpPoster");
        tpl.put("pubtype", 1);
        tpl.put("bntype", 4);
        tpl.put("title", "{name}的海报");
        simplates.add(tpl);
        // the template OpenMediaActivity opens a media's code with (confirm): the mini program card drawn for the
        // media and the user's code, and the program's page of the media; no poster (bntype out of the poster range)
        JSONObject open = new JSONObject(true);
        open.put("gen_mpurl", core.baseUrl() + "userext/api/v1/user/map/genMpPoster");
        open.put("confirm", true);
        open.put("bntype", -1);
        open.put("appid", "wxmedia");
        open.put("user_name", "gh_media");
        open.put("mtype", 0);
        open.put("path", "pages/media/index?pid={pid}&uid={uid}&c={icode}");
        open.put("title", "{name}的媒体码");
        simplates.add(open);
        qr.put("simplates_new", simplates);
        qr.put("dict", new JSONObject());
        core.start.switches.put("qr", qr);
        core.route("GET", "/userext/api/v1/user/map/(genQr|poster|genPoster|genMpPoster)", ServerCore.Access.OPEN, this::drawCode);
        // the params' "imgs": the invite posters (PostersInvitationActivity), drawn here with the inviter's code
        // (c), the share texts of the invite link (invited) and what every share card holds (dict: btn_share 1, no
        // mini program entry on the invite share sheets, which have no mini program page to open)
        JSONObject invitePosters = new JSONObject(true);
        JSONArray posters = new JSONArray();
        for (String bg : new String[]{"blue", "gold"}) {
            JSONObject p = new JSONObject(true);
            p.put("url", core.baseUrl() + "userext/api/v1/user/map/invite?bg=" + bg);
            p.put("gen_url", core.baseUrl() + "userext/api/v1/user/map/genInvite/" + bg);
            p.put("gen_mpurl", core.baseUrl() + "userext/api/v1/user/map/genMpInvite/" + bg);
            p.put("btn_save", 0);
            p.put("btn_poster", 0);
            p.put("btn_mp", 1);
            p.put("title", "邀请你加入");
            posters.add(p);
        }
        invitePosters.put("poster_simplates", posters);
        invitePosters.put("invited", JSONObject.parseObject("{\"title\":\"邀请你加入矩阵媒体\",\"desc\":\"阅读资讯赚赏金\"}"));
        invitePosters.put("dict", JSONObject.parseObject("{\"share\":1,\"btn_share\":1}"));
        core.start.switches.put("imgs", invitePosters);
        core.route("GET", "/userext/api/v1/user/map/(invite|genInvite|genMpInvite)/?([a-z]*)", ServerCore.Access.OPEN, this::drawCode);
        // the dictionary's fees of a media: its share of a release's reward and the agents' commissions (the price
        // screen's texts); SplashActivity keeps the params cache only while the dictionary holds them. The owner may
        // set the reading reward and both agent rewards (*_change 0: the price screen's 设置 words); price_change_sync 0:
        // a new price recomputes the agent rewards by their commission type
        core.start.dict.put("place_fees", JSONObject.parseObject("{\"reward\":0.5,\"reward_label\":\"阅读赏金\","
                + "\"reward_change\":0,\"commission_agent_put_change\":0,\"commission_agent_reward_change\":0,\"price_change_sync\":0,"
                + "\"commission_agent_put\":0.1,\"commission_agent_put_label\":\"代理投放赏金\",\"commission_agent_put_remarks\":\"(约10%)\","
                + "\"commission_agent_reward\":0.05,\"commission_agent_reward_label\":\"代理阅读赏金\",\"commission_agent_reward_remarks\":\"(约5%)\","
                + "\"place\":0.35,\"place_remarks\":\"媒体收益\",\"tips\":\"\"}"));
        // the poster backgrounds the block editor's preview offers (param "poster_tpl": the classes; poster/theme:
        // the themes of a class)
        addTheme(addThemeClass("1", "节日"), "t1", "春节");
        addTheme("1", "t2", "中秋");
        addTheme(addThemeClass("2", "商务"), "t3", "简约");
        core.route("GET", "/param/poster_tpl", ServerCore.Access.OPEN, req -> ServerCore.ok(themeClasses));
        core.route("GET", "/poster/api/v1/mng/poster/theme", ServerCore.Access.TOKEN, this::themes);
        core.route("PUT", "/poster/api/v1/mng/poster/theme/(up|upsave)/?([^/]*)", ServerCore.Access.TOKEN, this::saveTheme);
        core.route("DELETE", "/poster/api/v1/mng/poster/theme/up/([^/]+)", ServerCore.Access.TOKEN, this::deleteTheme);
        core.route("PUT", "/poster/api/v1/mng/poster/theme/favs/([^/]+)", ServerCore.Access.TOKEN, req -> favTheme(req, true));
        core.route("DELETE", "/poster/api/v1/mng/poster/theme/favs/([^/]+)", ServerCore.Access.TOKEN, req -> favTheme(req, false));
        core.route("PUT", "/adsmng/api/v1/mng/placeservice/([^/]+)/?", ServerCore.Access.TOKEN, this::openService);
        core.route("POST", "/adsmng/api/v1/mng/placeref/([^/]+)", ServerCore.Access.TOKEN, this::agentList);
        core.route("PUT", "/adsmng/api/v1/mng/placeref/([^/]+)/([^/]+)", ServerCore.Access.TOKEN, this::agentState);
        core.route("POST", "/adsmng/api/v1/report/ads/placeref/rp/([^/]+)", ServerCore.Access.TOKEN, this::agentReport);
        core.route("POST", "/adsmng/api/v1/report/ads/placeref/rpsum/([^/]+)", ServerCore.Access.TOKEN, this::agentFollowers);
        core.route("POST", "/adsmng/api/v1/mng/placerefads/([^/]+)", ServerCore.Access.TOKEN, this::agentContents);
    }

    private int nextId = 1;

    private synchronized String newId(String prefix) {
        return prefix + (nextId++);
    }

    /** The caller's own media, or null. */
    JSONObject ownPlace(ServerCore.Req req, String id) {
        JSONObject p = core.media.places.get(id);
        JSONObject a = p == null ? null : p.getJSONObject("author");
        return a != null && req.session.uid.equals(a.getString("id")) ? p : null;
    }

    /**
     * placeservice/{id}/ with body {type, params}: opens a service of the caller's media (BaseMediaServiceActivity
     * before the service has an id); one service a type.
     */
    private JSONObject openService(ServerCore.Req req) {
        JSONObject p = ownPlace(req, req.group(1));
        if (p == null) {
            return ServerCore.error(1, "媒体不存在");
        }
        JSONObject body = req.json();
        String type = body.getString("type");
        if (type == null || type.isEmpty()) {
            return ServerCore.error(1, "服务类型为空");
        }
        JSONArray services = p.getJSONArray("services");
        services.removeIf(s -> type.equals(((JSONObject) s).getString("type")));
        JSONObject s = new JSONObject(true);
        s.put("_id", newId("s"));
        s.put("type", Integer.parseInt(type));
        s.put("params", body.getJSONObject("params") == null ? new JSONObject() : body.getJSONObject("params"));
        services.add(s);
        JSONObject d = new JSONObject(true);
        d.put("_id", s.getString("_id"));
        return ServerCore.ok(d);
    }

    /** The poster background classes (BackgroundClassData: id, name). */
    public final JSONArray themeClasses = new JSONArray();
    /** The poster backgrounds (PreviewBackgroundContentData: _id, name, cover, preview, favs, flag, bgtype) with their class gid. */
    public final List<JSONObject> themes = Collections.synchronizedList(new ArrayList<>());

    public String addThemeClass(String id, String name) {
        JSONObject c = new JSONObject(true);
        c.put("id", id);
        c.put("name", name);
        themeClasses.add(c);
        return id;
    }

    public JSONObject addTheme(String gid, String id, String name) {
        JSONObject t = new JSONObject(true);
        t.put("_id", id);
        t.put("gid", gid);
        t.put("name", name);
        t.put("cover", "poster/" + id + ".png");
        t.put("preview", "poster/" + id + "_s.png");
        t.put("favs", 0);
        t.put("flag", 0);
        t.put("bgtype", 0);
        themes.add(t);
        return t;
    }

    /** uid -> the ids of the backgrounds it keeps as favourites, newest first. */
    public final Map<String, List<String>> themeFavs = new java.util.concurrent.ConcurrentHashMap<>();

    private List<String> favsOf(String uid) {
        return themeFavs.computeIfAbsent(uid, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** A background as the caller sees it: favs 1 when a favourite of the caller's, isself "1" when its own. */
    private JSONObject themeRow(JSONObject t, String uid) {
        JSONObject row = new JSONObject(true);
        row.putAll(t);
        row.put("favs", favsOf(uid).contains(t.getString("_id")) ? 1 : 0);
        row.put("isself", uid.equals(t.getString("user")) ? "1" : "0");
        return row;
    }

    private JSONObject theme(String id) {
        synchronized (themes) {
            for (JSONObject t : themes) {
                if (t.getString("_id").equals(id)) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * mng/poster/theme?gid=&cur=: the backgrounds of class gid; gid "mine": the caller's own background (flag 0)
     * and its favourites.
     */
    private JSONObject themes(ServerCore.Req req) {
        String gid = req.query.get("gid");
        String uid = req.session.uid;
        JSONArray out = new JSONArray();
        if ("mine".equals(gid)) {
            synchronized (themes) {
                for (JSONObject t : themes) {
                    if (uid.equals(t.getString("user"))) {
                        out.add(themeRow(t, uid));
                    }
                }
            }
            for (String id : new ArrayList<>(favsOf(uid))) {
                JSONObject t = theme(id);
                if (t != null && !uid.equals(t.getString("user"))) {
                    out.add(themeRow(t, uid));
                }
            }
            return ServerCore.ok(out);
        }
        synchronized (themes) {
            for (JSONObject t : themes) {
                if (t.getString("gid").equals(gid)) {
                    out.add(themeRow(t, uid));
                }
            }
        }
        return ServerCore.ok(out);
    }

    /**
     * theme/up[/{id}] (and upsave/{id}) with {cover, bgimg, bgtype, size, width, height}: makes the caller's own
     * background from an uploaded image, or with the id of the caller's own one changes it.
     */
    private JSONObject saveTheme(ServerCore.Req req) {
        String uid = req.session.uid;
        JSONObject body = req.json();
        String id = req.group(2);
        if (body.getString("bgimg") == null || body.getString("bgimg").isEmpty()) {
            return ServerCore.error(1, "请上传背景图");
        }
        JSONObject t = id.isEmpty() ? null : theme(id);
        if (!id.isEmpty() && (t == null || !uid.equals(t.getString("user")))) {
            return ServerCore.error(2, "背景不存在");
        }
        if (t == null) {
            t = new JSONObject(true);
            t.put("_id", newId("bg"));
            t.put("gid", "mine");
            t.put("name", "我的背景");
            t.put("user", uid);
            t.put("flag", 0);
            t.put("favs", 0);
            t.put("created", System.currentTimeMillis());
            themes.add(t);
        }
        for (String k : new String[]{"cover", "bgimg", "bgtype", "size", "width", "height"}) {
            t.put(k, body.get(k));
        }
        t.put("preview", body.getString("cover"));
        t.put("timestamp", String.valueOf(System.currentTimeMillis()));
        return ServerCore.ok(t);
    }

    /** theme/up/{id}: deletes the caller's own background. */
    private JSONObject deleteTheme(ServerCore.Req req) {
        JSONObject t = theme(req.group(1));
        if (t == null || !req.session.uid.equals(t.getString("user"))) {
            return ServerCore.error(1, "背景不存在");
        }
        themes.remove(t);
        return ServerCore.ok(null);
    }

    /** theme/favs/{id}: the caller keeps (PUT) or drops (DELETE) a background as a favourite. */
    private JSONObject favTheme(ServerCore.Req req, boolean on) {
        String id = req.group(1);
        if (theme(id) == null) {
            return ServerCore.error(1, "背景不存在");
        }
        List<String> favs = favsOf(req.session.uid);
        synchronized (favs) {
            favs.remove(id);
            if (on) {
                favs.add(0, id);
            }
        }
        return ServerCore.ok(null);
    }

    /** What the poster and code images drew: {kind, id, c, ref}, in order. */
    public final List<JSONObject> drawn = Collections.synchronizedList(new ArrayList<>());

    /**
     * user/map/{kind}?id=&q=&c=[&ref=]: a PNG of a media's QR code (genQr) or poster: the media's code cells, drawn
     * from the link it stands for, on a poster background below the code (the mini program card is square).
     */
    private Object drawCode(ServerCore.Req req) throws java.io.IOException {
        String id = req.query.get("id");
        String kind = req.group(1);
        boolean invite = kind.toLowerCase().contains("invite");
        if (invite ? core.clients.byCode(req.query.get("c")) == null && !"invite".equals(kind) : id == null || core.media.places.get(id) == null) {
            return ServerCore.error(1, invite ? "邀请码不存在" : "媒体不存在");
        }
        // an invite poster stands for the inviter's code (its banner, kind invite, for none yet)
        String bg = invite && req.group(2).isEmpty() ? req.query.get("bg") : invite ? req.group(2) : "";
        String link = invite ? bg + "|" + req.query.get("c") : id + "|" + req.query.get("c") + "|" + (req.query.get("ref") == null ? "" : req.query.get("ref"));
        int w = "genQr".equals(kind) || "genMpPoster".equals(kind) ? 210 : 270;
        int h = "genQr".equals(kind) || "genMpPoster".equals(kind) ? 210 : 480;
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                img.setRGB(x, y, y < h - 210 ? ("gold".equals(bg) ? 0xE8B04A : 0x4694FF) : 0xFFFFFF);
            }
        }
        // 21 x 21 cells of 8 px from the link's bytes, at the bottom
        byte[] bytes = link.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        for (int c = 0; c < 21 * 21; c++) {
            if (((bytes[c % bytes.length] >> (c % 7)) & 1) == 1) {
                for (int dx = 0; dx < 8; dx++) {
                    for (int dy = 0; dy < 8; dy++) {
                        img.setRGB((w - 168) / 2 + (c % 21) * 8 + dx, h - 189 + (c / 21) * 8 + dy, 0x151518);
                    }
                }
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", png);
        JSONObject d = new JSONObject(true);
        d.put("kind", kind);
        d.put("id", id);
        d.put("c", req.query.get("c"));
        d.put("ref", req.query.get("ref"));
        drawn.add(d);
        ServerCore.Resp resp = new ServerCore.Resp();
        resp.contentType = "image/png";
        resp.body = png.toByteArray();
        return resp;
    }

    /** uid becomes an agent of the media placeId under the name shown to the owner. */
    public JSONObject addAgent(String placeId, String uid, String name) {
        JSONObject a = new JSONObject(true);
        a.put("_id", newId("r"));
        a.put("place", placeId);
        a.put("user", uid);
        a.put("disp_name", name);
        a.put("logo", "");
        a.put("created", System.currentTimeMillis());
        a.put("timestamp", System.currentTimeMillis());
        JSONObject extra = new JSONObject(true);
        extra.put("state", 0);
        a.put("extra", extra);
        agents.put(a.getString("_id"), a);
        return a;
    }

    /** Records what an agent brought at time ts: "put" or "user". */
    public void agentEvent(String agentId, String kind, long ts) {
        agentEvent(agentId, kind, ts, null);
    }

    /** Records a release put through the agent's link at time ts as the content (a HomeApi content id) it made. */
    public void agentEvent(String agentId, String kind, long ts, String content) {
        JSONObject e = new JSONObject(true);
        e.put("content", content);
        e.put("kind", kind);
        e.put("ts", ts);
        agentEvents.computeIfAbsent(agentId, k -> Collections.synchronizedList(new ArrayList<>())).add(e);
    }

    /** The agent, if it is an agent of one of the caller's media. */
    private JSONObject ownAgent(ServerCore.Req req, String id) {
        JSONObject a = agents.get(id);
        return a != null && ownPlace(req, a.getString("place")) != null ? a : null;
    }

    /** placeref/{placeId} with body {key, offset = page}: the agents of the caller's media, newest first, by name. */
    private JSONObject agentList(ServerCore.Req req) {
        if (ownPlace(req, req.group(1)) == null) {
            return ServerCore.error(1, "媒体不存在");
        }
        JSONObject body = req.json();
        String key = body.getString("key") == null ? "" : body.getString("key");
        int page = body.getIntValue("offset");
        List<JSONObject> all = new ArrayList<>();
        synchronized (agents) {
            for (JSONObject a : agents.values()) {
                if (req.group(1).equals(a.getString("place")) && a.getString("disp_name").contains(key)) {
                    all.add(a);
                }
            }
        }
        Collections.reverse(all);
        JSONArray out = new JSONArray();
        for (int i = page * MediaApi.PAGE; i >= 0 && i < all.size() && i < (page + 1) * MediaApi.PAGE; i++) {
            out.add(all.get(i));
        }
        return ServerCore.ok(out);
    }

    /** placeref/{action}/{agentId}: "stop" ends an agent of the caller's media (state 10), "go" resumes it. */
    private JSONObject agentState(ServerCore.Req req) {
        JSONObject a = ownAgent(req, req.group(2));
        if (a == null) {
            return ServerCore.error(1, "代理不存在");
        }
        if ("stop".equals(req.group(1))) {
            a.getJSONObject("extra").put("state", 10);
        } else if ("go".equals(req.group(1))) {
            a.getJSONObject("extra").put("state", 0);
        } else {
            return ServerCore.error(1, "不支持的操作");
        }
        return ServerCore.ok(null);
    }

    private int countEvents(String agentId, String kind, String period, String pattern) {
        int n = 0;
        List<JSONObject> l = agentEvents.get(agentId);
        if (l != null) {
            synchronized (l) {
                for (JSONObject e : l) {
                    if (kind.equals(e.getString("kind"))
                            && (period == null || period.equals(new SimpleDateFormat(pattern).format(new Date(e.getLongValue("ts")))))) {
                        n++;
                    }
                }
            }
        }
        return n;
    }

    /** report/ads/placeref/rp/{agentId} with body {month, type "month"|"day"}: releases put and followers brought in that period. */
    private JSONObject agentReport(ServerCore.Req req) {
        if (ownAgent(req, req.group(1)) == null) {
            return ServerCore.error(1, "代理不存在");
        }
        JSONObject body = req.json();
        String pattern = "day".equals(body.getString("type")) ? "yyyy-MM-dd" : "yyyy-MM";
        JSONObject d = new JSONObject(true);
        d.put("put", countEvents(req.group(1), "put", body.getString("month"), pattern));
        d.put("user", countEvents(req.group(1), "user", body.getString("month"), pattern));
        return ServerCore.ok(d);
    }

    /**
     * placerefads/{agentId} with body {month, offset = page, type "month"|"day"}: the contents released through
     * the agent's link in that period, newest first, 20 a page.
     */
    private JSONObject agentContents(ServerCore.Req req) {
        if (ownAgent(req, req.group(1)) == null) {
            return ServerCore.error(1, "代理不存在");
        }
        JSONObject body = req.json();
        String pattern = "day".equals(body.getString("type")) ? "yyyy-MM-dd" : "yyyy-MM";
        String period = body.getString("month");
        List<HomeApi.Content> found = new ArrayList<>();
        List<JSONObject> l = agentEvents.getOrDefault(req.group(1), Collections.emptyList());
        synchronized (l) {
            for (JSONObject e : l) {
                HomeApi.Content c = e.getString("content") == null ? null : core.home.contents.get(e.getString("content"));
                if (c != null && "put".equals(e.getString("kind"))
                        && (period == null || period.isEmpty() || period.equals(new SimpleDateFormat(pattern).format(new Date(e.getLongValue("ts")))))) {
                    found.add(c);
                }
            }
        }
        found.sort((a, b) -> Long.compare(b.timestamp, a.timestamp));
        int page = Math.max(body.getIntValue("offset"), 0);
        JSONArray out = new JSONArray();
        for (int i = page * 20; i < found.size() && out.size() < 20; i++) {
            out.add(core.home.item(found.get(i), req.session.uid));
        }
        return ServerCore.ok(out);
    }

    /** report/ads/placeref/rpsum/{agentId}: all followers the agent brought. */
    private JSONObject agentFollowers(ServerCore.Req req) {
        if (ownAgent(req, req.group(1)) == null) {
            return ServerCore.error(1, "代理不存在");
        }
        JSONObject d = new JSONObject(true);
        d.put("total", countEvents(req.group(1), "user", null, null));
        return ServerCore.ok(d);
    }
}
