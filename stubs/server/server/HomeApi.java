// Part of the stand-in for the app's backend server (not to be had): a small working HTTP server on 127.0.0.1
// with in-memory state, serving the endpoints the app calls. See ServerCore.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The home and content part of the stand-in: version check, splash ads, home classes and their
 * per-user order, the paged feed (also search and a publisher's list), content detail, the detail
 * screen's tracking (which records the reader's history), favourites, history, reward questions and claims (each reward
 * once per user), registration forms, tip-offs and the update APK.
 * <p>
 * Contents live in memory; tests add their own with {@link #addContent}. A detail's idcode is the
 * complete URL of its detail route, which the app fetches as it stands.
 */
public class HomeApi {

    /** One content of the feed. */
    public static class Content {
        public String id;
        public String classId;
        public String title;
        public String author = "编辑部";
        public String authorId = "b1";
        /** "0" article html, "6" form; anything else a web page. */
        public String template = "0";
        /** 2: effective-reading reward; otherwise a question reward when question is set. */
        public int rewardType;
        public boolean hasVideo;
        public String body = "";
        /** The reward question: subject, options as [label, value], and the right value. */
        public String question;
        public String subject;
        public List<String[]> options = new ArrayList<>();
        public String answer;
        public double reward = 1;
        /** Seconds to read for an effective-reading reward. */
        public int readSeconds = 10;
        /** For a form: the TableCollectionData JSON. */
        public JSONObject form;
        public long timestamp;
        /** The media (place ids) it was released into; a media's page lists these (qr). */
        public java.util.Set<String> places = new java.util.HashSet<>();
    }

    private final ServerCore core;
    /** The app version the check hands out, and from which version an update is forced. */
    public String latestVersion = "1.0.0";
    public String forceVersion = "0.0.0";
    public String updateDesc = "";
    public long agreementChangeTs = 0;
    /** The APK the update downloads, a few read buffers long so its download reports progress. */
    public byte[] apk = new byte[16 * 1024];
    public final JSONArray splash = new JSONArray();
    public final JSONArray classes = new JSONArray();
    public final Map<String, Content> contents = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Per class id: the guide tip (GuideDialogBean fields) its feed carries, shown when params' ads_clspopup_open is 0. */
    public final Map<String, JSONObject> tips = Collections.synchronizedMap(new HashMap<>());
    /** uid + " " + class id of each tip sent: a class's tip goes to an account once. */
    public final Set<String> tipsSent = Collections.synchronizedSet(new LinkedHashSet<>());
    /** Per user: class order, favourites and history (newest first), rewarded contents. */
    public final Map<String, List<String>> classOrder = new HashMap<>();
    public final Map<String, List<String>> favs = new HashMap<>();
    public final Map<String, List<String>> history = new HashMap<>();
    public final Map<String, Set<String>> rewarded = new HashMap<>();
    /** Per user and form: the registered answers. */
    public final Map<String, JSONObject> registrations = new HashMap<>();
    public final List<JSONObject> complaints = Collections.synchronizedList(new ArrayList<>());
    /** uid -> balance of rewards earned. */
    public final Map<String, Double> earned = new HashMap<>();
    private int nextId = 1;

    public HomeApi(ServerCore core) {
        this.core = core;
        addClass("A", "推荐", 0);
        addClass("1", "资讯", 1);
        addClass("2", "活动", 1);
        addClass("3", "关注", 0);
        seed();
        // the dictionary's report categories (TipOffActivity); -1 asks for the user's own words
        JSONArray complaint = new JSONArray();
        String[][] kinds = {{"1", "虚假广告"}, {"2", "低俗色情"}, {"-1", "其它问题，我要投诉"}};
        for (String[] k : kinds) {
            JSONObject o = new JSONObject(true);
            o.put("id", k[0]);
            o.put("name", k[1]);
            complaint.add(o);
        }
        core.start.dict.put("complaint", complaint);
        core.route("GET", "/comm/api/v1/comm/checkver", ServerCore.Access.TOKEN, req -> versionCheck());
        core.route("GET", "/comm/api/v1/comm/splash", ServerCore.Access.TOKEN, req -> splash());
        core.route("GET", "/comm/api/v1/comm/tracking", ServerCore.Access.TOKEN, this::tracking);
        core.route("GET", "/comm/download/app.apk", ServerCore.Access.OPEN, req -> apk());
        core.route("GET", "/ads/api/v1/ads/clsall", ServerCore.Access.TOKEN, this::classList);
        core.route("PUT", "/ads/api/v1/ads/cls", ServerCore.Access.TOKEN, this::saveClassOrder);
        core.route("GET", "/ads/api/v1/ads", ServerCore.Access.TOKEN, this::feed);
        core.route("GET", "/ads/api/v1/ads/detail/([^/]+)", ServerCore.Access.TOKEN, this::detail);
        core.route("GET", "/adsmng/api/v1/mng/placeads/([^/]+)", ServerCore.Access.TOKEN, this::placeContents);
        core.route("GET", "/ads/api/v1/ads/rewards/([^/]+)/([^/]+)", ServerCore.Access.TOKEN, this::question);
        core.route("PUT", "/ads/api/v1/ads/rewards/([^/]+)/([^/]+)", ServerCore.Access.TOKEN, this::claim);
        core.route("PUT", "/userext/api/v1/userext/favs/([^/]+)", ServerCore.Access.TOKEN, req -> setFav(req, true));
        core.route("DELETE", "/userext/api/v1/userext/favs/all", ServerCore.Access.TOKEN, req -> clear(req, favs));
        core.route("DELETE", "/userext/api/v1/userext/favs/", ServerCore.Access.TOKEN, req -> remove(req, favs));
        core.route("DELETE", "/userext/api/v1/userext/favs/([^/]+)", ServerCore.Access.TOKEN, req -> setFav(req, false));
        core.route("GET", "/userext/api/v1/userext/favs", ServerCore.Access.TOKEN, req -> list(req, favs));
        core.route("DELETE", "/userext/api/v1/userext/history/all", ServerCore.Access.TOKEN, req -> clear(req, history));
        core.route("DELETE", "/userext/api/v1/userext/history/", ServerCore.Access.TOKEN, req -> remove(req, history));
        core.route("GET", "/userext/api/v1/userext/history", ServerCore.Access.TOKEN, req -> list(req, history));
        core.route("PUT", "/userext/api/v1/userext/(complaint|placecomplaint)/([^/]+)", ServerCore.Access.TOKEN, this::complaint);
        core.route("GET", "/adsmng/api/v1/mng/table/collection/tb/([^/]+)", ServerCore.Access.TOKEN, this::form);
        core.route("POST", "/adsmng/api/v1/mng/table/collection/tb/([^/]+)", ServerCore.Access.TOKEN, this::registration);
        core.route("PUT", "/adsmng/api/v1/mng/table/collection/tb/([^/]+)/?([^/]*)", ServerCore.Access.TOKEN, this::register);
        core.route("POST", "/adsmng/api/v1/mng/table/collection/total/tb/([^/]+)", ServerCore.Access.TOKEN, req -> answers(req, false));
        core.route("POST", "/adsmng/api/v1/mng/table/collection/total/tbout/([^/]+)", ServerCore.Access.TOKEN, req -> answers(req, true));
    }

    public void addClass(String id, String name, int type) {
        JSONObject c = new JSONObject(true);
        c.put("id", id);
        c.put("name", name);
        c.put("type", type);
        c.put("fmt", "0");
        c.put("url", "");
        classes.add(c);
    }

    /** Adds a content (id and timestamp given when missing); the newest comes first in the feed. */
    public synchronized Content addContent(Content c) {
        if (c.id == null) {
            c.id = "c" + (nextId++);
        }
        if (c.timestamp == 0) {
            c.timestamp = System.currentTimeMillis() + nextId;
        }
        contents.put(c.id, c);
        return c;
    }

    private void seed() {
        long now = System.currentTimeMillis();
        for (int i = 1; i <= 30; i++) {
            Content c = new Content();
            c.classId = i % 2 == 0 ? "1" : "2";
            c.title = "资讯" + i;
            c.body = "<p>资讯" + i + "的正文</p>";
            c.timestamp = now - i * 60_000L;
            if (i == 1) {
                c.question = "q1";
                c.subject = "正文说的是第几条资讯？";
                c.options.add(new String[]{"第一条", "1"});
                c.options.add(new String[]{"第二条", "2"});
                c.answer = "1";
            } else if (i == 2) {
                c.rewardType = 2;
                c.question = "q2";
                c.readSeconds = 5;
            } else if (i == 3) {
                c.hasVideo = true;
                c.template = "1";
            } else if (i == 4) {
                c.template = "6";
                c.form = JSON.parseObject("{\"title\":\"活动报名\",\"desc\":\"填写报名信息\",\"agreement\":0,\"limit_edit\":0,"
                        + "\"button\":{\"style\":1,\"text\":\"提交\"},\"content\":[]}");
            }
            addContent(c);
        }
    }

    private static String uid(ServerCore.Req req) {
        return req.session.uid;
    }

    private static <T> List<T> of(Map<String, List<T>> m, String uid) {
        synchronized (m) {
            return m.computeIfAbsent(uid, k -> Collections.synchronizedList(new ArrayList<>()));
        }
    }

    private JSONObject versionCheck() {
        JSONObject d = new JSONObject(true);
        d.put("ver", latestVersion);
        d.put("force_ver", forceVersion);
        d.put("desc", updateDesc);
        d.put("url", core.baseUrl() + "comm/download/app.apk");
        d.put("change_ts", agreementChangeTs);
        return ServerCore.ok(d);
    }

    private JSONObject splash() {
        JSONObject d = new JSONObject(true);
        d.put("splash_id", "s1");
        d.put("splash_interval", 0);
        d.put("splash", splash);
        return ServerCore.ok(d);
    }

    private ServerCore.Resp apk() {
        ServerCore.Resp r = new ServerCore.Resp();
        r.contentType = "application/vnd.android.package-archive";
        r.body = apk;
        return r;
    }

    /** The classes in the user's saved order; pinned (type 0) ones keep their place. */
    private JSONObject classList(ServerCore.Req req) {
        List<String> order = classOrder.get(uid(req));
        JSONArray out = new JSONArray();
        if (order == null) {
            out.addAll(classes);
        } else {
            for (String id : order) {
                for (Object o : classes) {
                    if (id.equals(((JSONObject) o).getString("id"))) {
                        out.add(o);
                    }
                }
            }
            for (Object o : classes) {
                if (!order.contains(((JSONObject) o).getString("id"))) {
                    out.add(o);
                }
            }
        }
        return ServerCore.ok(out);
    }

    private JSONObject saveClassOrder(ServerCore.Req req) {
        JSONArray ids = req.json().getJSONArray("data");
        if (ids == null || ids.isEmpty()) {
            return ServerCore.error(1, "参数错误");
        }
        List<String> order = new ArrayList<>();
        for (Object id : ids) {
            order.add(String.valueOf(id));
        }
        classOrder.put(uid(req), order);
        return ServerCore.ok(null);
    }

    private List<Content> sorted() {
        List<Content> all;
        synchronized (contents) {
            all = new ArrayList<>(contents.values());
        }
        all.sort((a, b) -> Long.compare(b.timestamp, a.timestamp));
        return all;
    }

    /**
     * One page of the feed: class gid ("A" every class), a publisher (by), or a search (key in the
     * title), or a media's contents (qr, the place id). Load-more pages continue after behot_time; any other request starts at the newest.
     */
    private JSONObject feed(ServerCore.Req req) {
        String gid = req.query.getOrDefault("gid", "A");
        String by = req.query.get("by");
        String key = req.query.get("key");
        String qr = req.query.get("qr");
        String from = req.query.getOrDefault("from", "");
        String behot = req.query.getOrDefault("behot_time", "");
        int count = parseInt(req.query.get("count"), 20);
        boolean more = from.contains("load_more") && !behot.isEmpty();
        long cursor = more ? Long.parseLong(behot) : Long.MAX_VALUE;
        List<Content> page = new ArrayList<>();
        boolean hasMore = false;
        for (Content c : sorted()) {
            if (key != null && !key.isEmpty()) {
                if (c.title == null || !c.title.contains(key)) continue;
            } else if (by != null && !by.isEmpty()) {
                if (!by.equals(c.authorId)) continue;
            } else if (qr != null && !qr.isEmpty()) {
                if (!c.places.contains(qr)) continue;
            } else if (!"A".equals(gid) && !gid.equals(c.classId)) {
                continue;
            }
            if (c.timestamp >= cursor) continue;
            if (page.size() == count) {
                hasMore = true;
                break;
            }
            page.add(c);
        }
        JSONArray data = new JSONArray();
        for (Content c : page) {
            data.add(item(c, uid(req)));
        }
        JSONObject o = ServerCore.ok(data);
        o.put("count", page.size());
        o.put("has_more", hasMore);
        o.put("first_time", page.isEmpty() ? "" : String.valueOf(page.get(0).timestamp));
        o.put("next_behot_time", hasMore ? String.valueOf(page.get(page.size() - 1).timestamp) : "");
        if (tips.containsKey(gid) && tipsSent.add(uid(req) + " " + gid)) o.put("tips", tips.get(gid));
        return o;
    }

    /** placeads/{placeId}?offset=page: the contents released into a media, newest first, 20 a page. */
    private JSONObject placeContents(ServerCore.Req req) {
        String place = req.group(1);
        if (core.media.places.get(place) == null) {
            return ServerCore.error(1, "媒体不存在");
        }
        int page = Math.max(parseInt(req.query.get("offset"), 0), 0);
        JSONArray data = new JSONArray();
        int seen = 0;
        for (Content c : sorted()) {
            if (!c.places.contains(place) || seen++ < page * 20) continue;
            if (data.size() == 20) break;
            data.add(item(c, uid(req)));
        }
        return ServerCore.ok(data);
    }

    private static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return def;
        }
    }

    private JSONObject status(Content c, String uid) {
        JSONObject s = new JSONObject(true);
        s.put("favs", of(favs, uid).contains(c.id));
        s.put("notic", false);
        Set<String> r = rewarded.get(uid);
        s.put("reward", c.question == null || (r != null && r.contains(c.id)));
        return s;
    }

    /** A feed/list row (HomeClassContentData). */
    JSONObject item(Content c, String uid) {
        JSONObject o = new JSONObject(true);
        o.put("_id", c.id);
        o.put("idcode", core.baseUrl() + "ads/api/v1/ads/detail/" + c.id);
        o.put("created", c.timestamp);
        o.put("timestamp", c.timestamp);
        JSONObject author = new JSONObject(true);
        author.put("id", c.authorId);
        author.put("nick_name", c.author);
        author.put("logo", "");
        o.put("author", author);
        JSONObject content = new JSONObject(true);
        content.put("type", 0);
        content.put("template", c.template);
        content.put("title", c.title);
        content.put("has_video", c.hasVideo);
        // what the content rewards (the dictionary's reward_type): 0 nothing, 1 answering its question, 2 reading it
        content.put("reward_type", c.question == null ? 0 : c.rewardType == 2 ? 2 : 1);
        content.put("cover", new JSONArray());
        if (c.hasVideo) {
            JSONObject v = new JSONObject(true);
            v.put("width", 16);
            v.put("height", 9);
            content.put("video", v);
        }
        o.put("content", content);
        o.put("user_status", status(c, uid));
        // the reward the row shows: none (method 0), an answer (1) or effective reading (2)
        JSONObject reward = new JSONObject(true);
        reward.put("method", c.question == null ? 0 : c.rewardType == 2 ? 2 : 1);
        reward.put("type", 0);
        reward.put("quant", (int) Math.ceil(c.reward));
        reward.put("quant_label", c.reward + "");
        o.put("reward", reward);
        o.put("label", "");
        o.put("cell_style", 0);
        o.put("sid", "");
        return o;
    }

    /**
     * tracking?ac=&uid=&aid=: what the reader did on a content's detail screen (ac "view": opened it, or followed
     * its link); the content (aid) goes first in the reader's history. The feed's preloading of details is no
     * reading, so the detail itself records nothing.
     */
    private JSONObject tracking(ServerCore.Req req) {
        Content c = contents.get(String.valueOf(req.query.get("aid")));
        if (c == null || req.query.get("ac") == null || req.query.get("ac").isEmpty()) {
            return ServerCore.error(1, "内容不存在");
        }
        List<String> h = of(history, uid(req));
        synchronized (h) {
            h.remove(c.id);
            h.add(0, c.id);
        }
        return ServerCore.ok(null);
    }

    /** The detail of a content. */
    private JSONObject detail(ServerCore.Req req) {
        Content c = contents.get(req.group(1));
        if (c == null) {
            return ServerCore.error(1, "内容不存在");
        }
        JSONObject d = new JSONObject(true);
        d.put("_id", c.id);
        d.put("type", 0);
        d.put("template", c.template);
        d.put("fmt", 0);
        d.put("has_video", c.hasVideo);
        d.put("content", c.form != null ? c.form.toJSONString() : c.body);
        d.put("question", c.question == null ? "" : c.question);
        d.put("btn_type", 0);
        JSONObject extra = new JSONObject(true);
        extra.put("title", c.title);
        extra.put("author", c.author);
        extra.put("nick_name", c.author);
        extra.put("logo", "");
        extra.put("share_url", core.baseUrl() + "page/share/" + c.id);
        extra.put("created", c.timestamp);
        extra.put("timestamp", c.timestamp);
        extra.put("auth_state", 0);
        extra.put("share_img", "");
        d.put("extra", extra);
        if (c.hasVideo) {
            JSONObject v = new JSONObject(true);
            v.put("id", "v" + c.id);
            v.put("width", 16);
            v.put("height", 9);
            v.put("duration", 10);
            v.put("screenshot", "");
            d.put("video", v);
        }
        return ServerCore.ok(d);
    }

    /** The reward question of content group(1) (question id group(2)) for this user. */
    private JSONObject question(ServerCore.Req req) {
        Content c = contents.get(req.group(1));
        if (c == null || c.question == null || !c.question.equals(req.group(2))) {
            return ServerCore.error(1, "没有奖赏");
        }
        Set<String> r = rewarded.get(uid(req));
        boolean done = r != null && r.contains(c.id);
        JSONObject q = new JSONObject(true);
        q.put("qs", c.question);
        q.put("subject", c.subject == null ? "" : c.subject);
        q.put("type", c.rewardType);
        q.put("state", done ? 1 : 0);
        q.put("usable", !done);
        q.put("min_ts", c.readSeconds);
        q.put("max_ts", c.readSeconds);
        q.put("per_ts", c.readSeconds);
        q.put("max_per", 1);
        JSONArray opts = new JSONArray();
        for (String[] o : c.options) {
            JSONArray p = new JSONArray();
            p.add(o[0]);
            p.add(o[1]);
            opts.add(p);
        }
        q.put("options", opts);
        return ServerCore.ok(q);
    }

    /**
     * Claims the reward: state 0 with the reward for a right answer (an effective-reading reward
     * needs no answer), the first time only; state 1 otherwise.
     */
    private JSONObject claim(ServerCore.Req req) {
        Content c = contents.get(req.group(1));
        if (c == null || c.question == null || !c.question.equals(req.group(2))) {
            return ServerCore.error(1, "没有奖赏");
        }
        String uid = uid(req);
        JSONObject a = new JSONObject(true);
        a.put("symbol", "");
        synchronized (rewarded) {
            Set<String> r = rewarded.computeIfAbsent(uid, k -> new LinkedHashSet<>());
            String da = req.json().getString("da");
            boolean right = c.answer == null || c.answer.equals(da);
            if (r.contains(c.id)) {
                return ServerCore.error(2, "已领取过奖赏");
            }
            r.add(c.id);
            if (right) {
                earned.merge(uid, c.reward, Double::sum);
            }
            a.put("state", right ? 0 : 1);
            a.put("reward", right ? c.reward : 0);
            a.put("fee", 0);
        }
        return ServerCore.ok(a);
    }

    private JSONObject setFav(ServerCore.Req req, boolean on) {
        Content c = contents.get(req.group(1));
        if (c == null) {
            return ServerCore.error(1, "内容不存在");
        }
        List<String> f = of(favs, uid(req));
        synchronized (f) {
            f.remove(c.id);
            if (on) {
                f.add(0, c.id);
            }
        }
        return ServerCore.ok(null);
    }

    private JSONObject clear(ServerCore.Req req, Map<String, List<String>> m) {
        of(m, uid(req)).clear();
        return ServerCore.ok(null);
    }

    /** Removes the ids of the body {"id": [...]}. */
    private JSONObject remove(ServerCore.Req req, Map<String, List<String>> m) {
        JSONArray ids = req.json().getJSONArray("id");
        if (ids == null) {
            return ServerCore.error(1, "参数错误");
        }
        List<String> l = of(m, uid(req));
        for (Object id : ids) {
            l.remove(String.valueOf(id));
        }
        return ServerCore.ok(null);
    }

    /** A page (20 from offset) of the user's favourites or history, optionally by title key; each row carries its content as its contract too. */
    private JSONObject list(ServerCore.Req req, Map<String, List<String>> m) {
        int offset = parseInt(req.query.get("offset"), 0);
        String key = req.query.get("key");
        List<String> ids;
        List<String> l = of(m, uid(req));
        synchronized (l) {
            ids = new ArrayList<>(l);
        }
        JSONArray data = new JSONArray();
        int seen = 0;
        for (String id : ids) {
            Content c = contents.get(id);
            if (c == null || (key != null && !key.isEmpty() && !c.title.contains(key))) continue;
            if (seen++ < offset) continue;
            if (data.size() == 20) break;
            JSONObject row = item(c, uid(req));
            row.put("contract", item(c, uid(req)));
            data.add(row);
        }
        JSONObject o = ServerCore.ok(data);
        o.put("count", data.size());
        return o;
    }

    private JSONObject complaint(ServerCore.Req req) {
        JSONObject body = req.json();
        if (body.getString("infoid") == null) {
            return ServerCore.error(1, "请选择类别");
        }
        JSONObject c = new JSONObject(true);
        c.put("uid", uid(req));
        c.put("type", req.group(1));
        c.put("id", req.group(2));
        c.put("info", body.getString("info"));
        c.put("infoid", body.getString("infoid"));
        complaints.add(c);
        return ServerCore.ok(null);
    }

    private Content formContent(String id) {
        Content c = contents.get(id);
        return c != null && c.form != null ? c : null;
    }

    /** The form (TableCollectionData) of a content. */
    private JSONObject form(ServerCore.Req req) {
        Content c = formContent(req.group(1));
        return c == null ? ServerCore.error(1, "表单不存在") : ServerCore.ok(c.form);
    }

    /** The user's registration on a form, empty data when none. */
    private JSONObject registration(ServerCore.Req req) {
        Content c = formContent(req.group(1));
        if (c == null) {
            return ServerCore.error(3, "表单不存在");
        }
        JSONObject r = registrations.get(uid(req) + "/" + c.id);
        return ServerCore.ok(r == null ? new JSONObject() : r);
    }

    /** Registers (or, with the record id, changes) the user's answers on a form. */
    private JSONObject register(ServerCore.Req req) {
        Content c = formContent(req.group(1));
        if (c == null) {
            return ServerCore.error(3, "表单不存在");
        }
        String k = uid(req) + "/" + c.id;
        JSONObject old = registrations.get(k);
        if (old != null && (req.group(2).isEmpty() || !req.group(2).equals(old.getString("_id")))) {
            return ServerCore.error(2, "已登记");
        }
        JSONObject r = new JSONObject(true);
        r.put("_id", old != null ? old.getString("_id") : "r" + core.randomDigits(8));
        r.put("timestamp", System.currentTimeMillis());
        r.put("content", req.body);
        registrations.put(k, r);
        return ServerCore.ok(r);
    }

    /**
     * The answers collected by form group(1), for the owner of what it was sent with (body from, from_type 1 a
     * release, 3 a media): the header (the time, then each field's subject) and the rows, newest first, 20 a page
     * (offset); tbout?out=excel: every row as an Excel workbook.
     */
    private Object answers(ServerCore.Req req, boolean export) throws java.io.IOException {
        Content c = formContent(req.group(1));
        JSONObject body = req.json();
        String from = String.valueOf(body.getString("from"));
        String me = uid(req);
        boolean owner;
        if (body.getIntValue("from_type") == 1) {
            ReleaseApi.Release r = core.release.releases.get(from);
            owner = r != null && me.equals(r.uid);
        } else {
            JSONObject p = core.media.places.get(from);
            owner = p != null && me.equals(p.getJSONObject("author").getString("id"));
        }
        if (c == null || !owner) {
            return ServerCore.error(1, c == null ? "表单不存在" : "无权查看");
        }
        JSONArray header = new JSONArray();
        header.add(column("登记时间", "created"));
        JSONArray fields = c.form.getJSONArray("content");
        for (int i = 0; fields != null && i < fields.size(); i++) {
            JSONObject f = fields.getJSONObject(i);
            header.add(column(f.getString("subject"), f.getString("id")));
        }
        List<JSONObject> all = new ArrayList<>();
        synchronized (registrations) {
            for (Map.Entry<String, JSONObject> e : registrations.entrySet()) {
                if (e.getKey().endsWith("/" + c.id)) {
                    all.add(e.getValue());
                }
            }
        }
        all.sort((a, b) -> Long.compare(b.getLongValue("timestamp"), a.getLongValue("timestamp")));
        JSONArray rows = new JSONArray();
        int page = Math.max(body.getIntValue("offset"), 0);
        for (int i = export ? 0 : page * 20; i < all.size() && (export || rows.size() < 20); i++) {
            JSONObject answer = JSON.parseObject(all.get(i).getString("content")).getJSONObject("content");
            JSONObject row = new JSONObject(true);
            row.put("created", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(all.get(i).getLongValue("timestamp"))));
            for (int k = 1; k < header.size(); k++) {
                String key = header.getJSONObject(k).getString("key");
                row.put(key, answer == null || answer.get(key) == null ? "" : String.valueOf(answer.get(key)));
            }
            rows.add(row);
        }
        if (export) {
            ServerCore.Resp r = new ServerCore.Resp();
            r.contentType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            r.body = workbook(header, rows);
            return r;
        }
        JSONObject o = ServerCore.ok(rows);
        o.put("header", header);
        o.put("count", rows.size());
        o.put("total", all.size());
        return o;
    }

    private static JSONObject column(String title, String key) {
        JSONObject h = new JSONObject(true);
        h.put("header", title);
        h.put("key", key);
        h.put("align", "left");
        h.put("width", "auto");
        return h;
    }

    /** A one-sheet .xlsx of the header's titles and the rows' values, as inline strings. */
    static byte[] workbook(JSONArray header, JSONArray rows) throws java.io.IOException {
        StringBuilder sheet = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<worksheet xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\"><sheetData>");
        for (int r = -1; r < rows.size(); r++) {
            sheet.append("<row>");
            for (int k = 0; k < header.size(); k++) {
                JSONObject h = header.getJSONObject(k);
                String v = r < 0 ? h.getString("header") : rows.getJSONObject(r).getString(h.getString("key"));
                String text = String.valueOf(v).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
                sheet.append("<c t=\"inlineStr\"><is><t>").append(text).append("</t></is></c>");
            }
            sheet.append("</row>");
        }
        sheet.append("</sheetData></worksheet>");
        String[][] parts = {
                {"[Content_Types].xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
                        + "<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/>"
                        + "<Default Extension=\"xml\" ContentType=\"application/xml\"/>"
                        + "<Override PartName=\"/xl/workbook.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml\"/>"
                        + "<Override PartName=\"/xl/worksheets/sheet1.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml\"/></Types>"},
                {"_rels/.rels", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">"
                        + "<Relationship Id=\"rId1\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument\" Target=\"xl/workbook.xml\"/></Relationships>"},
                {"xl/workbook.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><workbook xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\" "
                        + "xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\"><sheets><sheet name=\"Sheet1\" sheetId=\"1\" r:id=\"rId1\"/></sheets></workbook>"},
                {"xl/_rels/workbook.xml.rels", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">"
                        + "<Relationship Id=\"rId1\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/worksheet\" Target=\"worksheets/sheet1.xml\"/></Relationships>"},
                {"xl/worksheets/sheet1.xml", sheet.toString()}};
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            for (String[] p : parts) {
                zip.putNextEntry(new java.util.zip.ZipEntry(p[0]));
                zip.write(p[1].getBytes(java.nio.charset.StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
