// Part of the stand-in for the app's backend server (not to be had): a small working HTTP server on 127.0.0.1
// with in-memory state, serving the endpoints the app calls. See ServerCore.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The area of the me area's clients, contributions, agent put links and identity verification.
 * <ul>
 * <li>Clients: a user who sets another's invite code ("I" + uid) becomes that user's direct client; the clients
 * of one's direct clients are indirect ones. The owner may give a client a remark. Contributions are what a
 * client's activity earned the owner ({@link #contribute}), summed by month and item.</li>
 * <li>Agents ({@link #addAgent}) act for media of others; each user keeps put links (named sets of media of one
 * type, type 1 for media one is agent of, 0 for one's own).</li>
 * <li>Identity: the personal and the company verification go under review (state 0) and are kept in the
 * account's profile ("auth", "epauth"), which the personal data hands out; {@link #review} is the operator's
 * decision. Special qualifications ("material") are kept per user, each of one of the qualification categories
 * (the material config, {@link #materialTypes}); {@link #reviewMaterial} is the operator's decision on one.</li>
 * </ul>
 */
public class ClientApi {
    public static final int PAGE = 20;

    private final ServerCore core;
    /** uid -> the uid whose invite code it set */
    public final Map<String, String> inviterOf = new HashMap<>();
    /** uid -> when it set its inviter */
    public final Map<String, Long> boundAt = new HashMap<>();
    /** owner uid -> client uid -> remark */
    public final Map<String, Map<String, String>> remarks = new HashMap<>();
    /** each: to (who earned), from (the client), item, amount (thousandths of a coin), month yyyy-MM */
    public final List<JSONObject> contributions = Collections.synchronizedList(new ArrayList<>());
    /** place id -> agent uids */
    public final Map<String, Set<String>> agents = new HashMap<>();
    /** put links by id: _id, owner, name, desc, place (ids), type, place_type, created, timestamp */
    public final Map<String, JSONObject> links = Collections.synchronizedMap(new LinkedHashMap<>());
    /** uid -> special qualifications: _id, gid, content (image ids), valid_tp, valid_ts, extra {state, errmsg, color, tips} */
    public final Map<String, List<JSONObject>> materials = new HashMap<>();
    /** The qualification categories by initial letter: initial, list [{id, name, url (a sample)}]. */
    public final JSONArray materialTypes = JSON.parseArray("["
            + "{\"initial\":\"S\",\"list\":[{\"id\":\"g1\",\"name\":\"食品经营许可证\",\"url\":\"\"}]},"
            + "{\"initial\":\"Y\",\"list\":[{\"id\":\"g2\",\"name\":\"药品经营许可证\",\"url\":\"\"},"
            + "{\"id\":\"g3\",\"name\":\"医疗器械经营许可证\",\"url\":\"\"}]}]");
    private int nextId = 1;

    public ClientApi(ServerCore core) {
        this.core = core;
        core.route("GET", "/auth/iv", ServerCore.Access.OPEN, this::inviter);
        core.route("PUT", "/friend/api/v1/friend", ServerCore.Access.TOKEN, this::bindInviter);
        core.route("GET", "/friend/api/v1/friend", ServerCore.Access.TOKEN, this::clients);
        core.route("GET", "/friend/api/v1/friend/count", ServerCore.Access.TOKEN, this::count);
        core.route("PUT", "/friend/api/v1/friend/([^/]+)", ServerCore.Access.TOKEN, this::remark);
        core.route("POST", "/friend/api/v1/friend/rp1/([^/]+)", ServerCore.Access.TOKEN, this::clientReport);
        core.route("POST", "/friend/api/v1/friend/sum", ServerCore.Access.TOKEN, this::monthSum);
        // the contribution categories (ContributionActivity's filter): id -1 all, else the item contributions name
        core.start.dict.put("fr_items", JSON.parseArray("[{\"id\":\"-1\",\"name\":\"全部\"},"
                + "{\"id\":\"阅读\",\"name\":\"阅读\"},{\"id\":\"投放\",\"name\":\"投放\"},{\"id\":\"媒体\",\"name\":\"媒体\"}]"));
        core.route("POST", "/adsmng/api/v1/mng/agent/place", ServerCore.Access.TOKEN, req -> placesOf(req, true, false));
        core.route("GET", "/adsmng/api/v1/mng/agent/place/([^/]+)", ServerCore.Access.TOKEN, this::agentPlace);
        core.route("POST", "/adsmng/api/v1/mng/agent/placeput", ServerCore.Access.TOKEN, req -> placesOf(req, true, true));
        core.route("POST", "/adsmng/api/v1/mng/placeput", ServerCore.Access.TOKEN, req -> placesOf(req, false, true));
        core.route("POST", "/adsmng/api/v1/mng/placelink", ServerCore.Access.TOKEN, this::linkList);
        core.route("GET", "/adsmng/api/v1/mng/placelink/([^/]+)", ServerCore.Access.TOKEN, this::linkView);
        core.route("GET", "/adsmng/api/v1/mng/placelink/([^/]+)/([^/]+)", ServerCore.Access.TOKEN, this::linkPlace);
        core.route("PUT", "/adsmng/api/v1/mng/placelink/del/([^/]+)", ServerCore.Access.TOKEN, this::linkDelete);
        core.route("PUT", "/adsmng/api/v1/mng/placelink/?([^/]*)", ServerCore.Access.TOKEN, this::linkSave);
        core.route("PUT", "/user/api/v1/user/regauth", ServerCore.Access.TOKEN, this::personalAuth);
        core.route("PUT", "/user/api/v1/user/regepauth", ServerCore.Access.TOKEN, this::companyAuth);
        core.route("GET", "/config/material", ServerCore.Access.TOKEN, req -> ServerCore.ok(materialTypes));
        core.route("GET", "/user/api/v1/user/material", ServerCore.Access.TOKEN, this::materialList);
        core.route("GET", "/user/api/v1/user/materialct", ServerCore.Access.TOKEN, this::materialCount);
        core.route("PUT", "/user/api/v1/user/material/([^/]*)", ServerCore.Access.TOKEN, this::materialSave);
        // the dictionary's put-link media types: the place-choice group 0 the create-link tabs are built from
        JSONArray choices = core.start.dict.getJSONArray("place_choice");
        if (choices == null) {
            choices = new JSONArray();
            core.start.dict.put("place_choice", choices);
        }
        choices.add(0, JSON.parseObject("{\"id\":0,\"name\":\"媒体类型\",\"def\":0,\"options\":["
                + "{\"id\":\"2\",\"label\":\"场所\",\"multiple\":0},{\"id\":\"4\",\"label\":\"商协会\",\"multiple\":0},"
                + "{\"id\":\"3\",\"label\":\"会务活动\",\"multiple\":0},{\"id\":\"1\",\"label\":\"自媒体\",\"multiple\":0}]}"));
    }

    private synchronized String newId(String prefix) {
        return prefix + (nextId++);
    }

    // ---- clients ----

    static String codeOf(String uid) {
        return "I" + uid;
    }

    ServerCore.Account byCode(String code) {
        if (code == null || !code.startsWith("I")) {
            return null;
        }
        return core.accountsByUid.get(code.substring(1));
    }

    /** auth/iv?c=code: who owns an invite code. */
    private Object inviter(ServerCore.Req req) {
        ServerCore.Account a = byCode(req.query.get("c"));
        if (a == null) {
            return ServerCore.error(1, "邀请码不存在");
        }
        JSONObject d = new JSONObject(true);
        d.put("_id", a.uid);
        d.put("nick_name", a.nickName);
        d.put("logo", a.profile.getString("logo"));
        return ServerCore.ok(d);
    }

    /** Body {icode, timestamp}: the caller becomes the code owner's client, once and for all. */
    private synchronized Object bindInviter(ServerCore.Req req) {
        String me = req.session.uid;
        ServerCore.Account owner = byCode(req.json().getString("icode"));
        if (owner == null) {
            return ServerCore.error(1, "邀请码不存在");
        }
        if (inviterOf.containsKey(me)) {
            return ServerCore.error(2, "已设置过邀请人");
        }
        // no one may invite themselves, nor a user above them
        for (String u = owner.uid; u != null; u = inviterOf.get(u)) {
            if (u.equals(me)) {
                return ServerCore.error(3, "不能设置自己或自己的客户为邀请人");
            }
        }
        inviterOf.put(me, owner.uid);
        boundAt.put(me, System.currentTimeMillis());
        return ServerCore.ok(null);
    }

    private List<String> directOf(String uid) {
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, String> e : inviterOf.entrySet()) {
            if (e.getValue().equals(uid)) {
                list.add(e.getKey());
            }
        }
        list.sort((a, b) -> Long.compare(boundAt.getOrDefault(b, 0L), boundAt.getOrDefault(a, 0L)));
        return list;
    }

    private static boolean today(Long time) {
        String f = "yyyy-MM-dd";
        return time != null && new SimpleDateFormat(f).format(new Date(time)).equals(new SimpleDateFormat(f).format(new Date()));
    }

    private JSONObject clientRow(String owner, String uid) {
        ServerCore.Account a = core.accountsByUid.get(uid);
        String screen = a.nickName != null ? a.nickName : a.phone;
        String remark = remarks.getOrDefault(owner, Collections.emptyMap()).get(uid);
        JSONObject d = new JSONObject(true);
        d.put("_id", uid);
        d.put("created", boundAt.get(uid));
        d.put("screen_name", screen);
        d.put("disp_name", remark == null ? screen : screen + "(" + remark + ")");
        d.put("icode", codeOf(uid));
        d.put("logo", a.profile.getString("logo"));
        d.put("direct", directOf(uid).size());
        JSONObject ep = a.profile.getJSONObject("epauth");
        d.put("ep_state", ep == null ? -1 : ep.getIntValue("state"));
        return d;
    }

    /** friend?offset=page[&k=text][&s=today]: one's direct clients, newest first. */
    private synchronized Object clients(ServerCore.Req req) {
        String me = req.session.uid;
        String key = req.query.get("k");
        boolean onlyToday = "today".equals(req.query.get("s"));
        List<JSONObject> rows = new ArrayList<>();
        for (String uid : directOf(me)) {
            if (onlyToday && !today(boundAt.get(uid))) {
                continue;
            }
            JSONObject row = clientRow(me, uid);
            if (key != null && !key.isEmpty() && !row.getString("disp_name").contains(key) && !row.getString("icode").equals(key)) {
                continue;
            }
            rows.add(row);
        }
        int page = Math.max(parseInt(req.query.get("offset")), 0);
        JSONArray out = new JSONArray();
        for (int i = page * PAGE; i < rows.size() && out.size() < PAGE; i++) {
            out.add(rows.get(i));
        }
        return ServerCore.ok(out);
    }

    private synchronized Object count(ServerCore.Req req) {
        List<String> direct = directOf(req.session.uid);
        int indirect = 0;
        int todayDirect = 0;
        int todayIndirect = 0;
        for (String uid : direct) {
            if (today(boundAt.get(uid))) {
                todayDirect++;
            }
            for (String sub : directOf(uid)) {
                indirect++;
                if (today(boundAt.get(sub))) {
                    todayIndirect++;
                }
            }
        }
        JSONObject d = new JSONObject(true);
        d.put("direct", direct.size());
        d.put("indirect", indirect);
        d.put("today_direct", todayDirect);
        d.put("today_indirect", todayIndirect);
        return ServerCore.ok(d);
    }

    /** friend/{uid} {nick_name}: the owner's remark on a direct client. */
    private synchronized Object remark(ServerCore.Req req) {
        String client = req.group(1);
        if (!req.session.uid.equals(inviterOf.get(client))) {
            return ServerCore.error(1, "不是您的客户");
        }
        String name = req.json().getString("nick_name");
        if (name == null || name.trim().isEmpty()) {
            return ServerCore.error(2, "备注不能为空");
        }
        remarks.computeIfAbsent(req.session.uid, k -> new HashMap<>()).put(client, name.trim());
        return ServerCore.ok(null);
    }

    /** A test's or another area's own call: what a client's activity earned a user. */
    public void contribute(String to, String from, String item, long amount, String month) {
        JSONObject c = new JSONObject(true);
        c.put("to", to);
        c.put("from", from);
        c.put("item", item);
        c.put("amount", amount);
        c.put("month", month);
        contributions.add(c);
    }

    /** True when from is to's direct client, or a client of one. */
    private boolean isClientOf(String from, String to) {
        String up = inviterOf.get(from);
        return to.equals(up) || (up != null && to.equals(inviterOf.get(up)));
    }

    /**
     * friend/rp1/{uid} {month}: what the client and the client's own clients brought in that month, in all
     * (in), by the client itself (direct_in), and by item.
     */
    private synchronized Object clientReport(ServerCore.Req req) {
        String me = req.session.uid;
        String client = req.group(1);
        if (!me.equals(inviterOf.get(client))) {
            return ServerCore.error(1, "不是您的客户");
        }
        String month = req.json().getString("month");
        long total = 0;
        long direct = 0;
        Map<String, long[]> byItem = new LinkedHashMap<>();
        for (JSONObject c : contributions) {
            String from = c.getString("from");
            if (!me.equals(c.getString("to")) || !c.getString("month").equals(month)
                    || !(from.equals(client) || client.equals(inviterOf.get(from)))) {
                continue;
            }
            long amount = c.getLongValue("amount");
            long[] sums = byItem.computeIfAbsent(c.getString("item"), k -> new long[3]);
            sums[0] += amount;
            sums[2]++;
            total += amount;
            if (from.equals(client)) {
                direct += amount;
                sums[1] += amount;
            }
        }
        JSONArray data = new JSONArray();
        for (Map.Entry<String, long[]> e : byItem.entrySet()) {
            JSONObject row = new JSONObject(true);
            row.put("item", e.getKey());
            row.put("amount", coins(e.getValue()[0]));
            row.put("direct_amount", coins(e.getValue()[1]));
            row.put("count", e.getValue()[2]);
            data.add(row);
        }
        JSONObject o = ServerCore.ok(data);
        o.put("in", coins(total));
        o.put("direct_in", coins(direct));
        return o;
    }

    /**
     * friend/sum {item, month, offset (page)}: the month's contributions of the item (-1 every item) to the
     * caller, in all (in) and by the direct clients themselves (direct_in), and a page of the direct clients
     * that brought any, each with what it and its own clients brought (amount) and it alone (direct_amount).
     */
    private synchronized Object monthSum(ServerCore.Req req) {
        String me = req.session.uid;
        JSONObject body = req.json();
        String month = body.getString("month");
        String item = body.getString("item");
        boolean all = item == null || "-1".equals(item);
        long total = 0;
        long direct = 0;
        Map<String, long[]> byClient = new LinkedHashMap<>();
        for (JSONObject c : contributions) {
            String from = c.getString("from");
            if (!me.equals(c.getString("to")) || !c.getString("month").equals(month) || (!all && !item.equals(c.getString("item")))) {
                continue;
            }
            long amount = c.getLongValue("amount");
            total += amount;
            String client = me.equals(inviterOf.get(from)) ? from : inviterOf.get(from);
            if (client == null || !me.equals(inviterOf.get(client))) {
                continue;
            }
            long[] sums = byClient.computeIfAbsent(client, k -> new long[3]);
            sums[0] += amount;
            sums[2]++;
            if (client.equals(from)) {
                sums[1] += amount;
                direct += amount;
            }
        }
        List<String> clients = new ArrayList<>();
        for (String uid : directOf(me)) {
            if (byClient.containsKey(uid)) {
                clients.add(uid);
            }
        }
        int page = Math.max(body.getIntValue("offset"), 0);
        JSONArray data = new JSONArray();
        for (int i = page * PAGE; i < clients.size() && data.size() < PAGE; i++) {
            String uid = clients.get(i);
            long[] sums = byClient.get(uid);
            JSONObject row = new JSONObject(true);
            row.put("user", clientRow(me, uid));
            row.put("amount", coins(sums[0]));
            row.put("direct_amount", coins(sums[1]));
            row.put("direct", directOf(uid).size());
            row.put("count", sums[2]);
            row.put("item", all ? "" : item);
            data.add(row);
        }
        JSONObject o = ServerCore.ok(data);
        o.put("in", coins(total));
        o.put("direct_in", coins(direct));
        return o;
    }

    static String coins(long thousandths) {
        return new java.math.BigDecimal(thousandths).movePointLeft(3).stripTrailingZeros().toPlainString();
    }

    // ---- agents and put links ----

    /** agent/place/{placeId}: the detail of a media the caller is agent of (MediaDetailActivity's agent view). */
    private synchronized Object agentPlace(ServerCore.Req req) {
        JSONObject p = core.media.places.get(req.group(1));
        if (p == null || !agents.getOrDefault(req.group(1), Collections.emptySet()).contains(req.session.uid)) {
            return ServerCore.error(1, "不是该媒体的代理");
        }
        return core.media.detail(p, req.session.uid);
    }

    /** A test's or the owner's own call: uid becomes an agent of a media. */
    public synchronized void addAgent(String placeId, String uid) {
        agents.computeIfAbsent(placeId, k -> new LinkedHashSet<>()).add(uid);
    }

    /**
     * Body {offset (page), type, ref}: the media one is agent of (agent) or one's own, running ones only and of the
     * type when one is given (put), less those one's link ref already holds, as MediaData rows with the media's
     * state in extra.
     */
    private synchronized Object placesOf(ServerCore.Req req, boolean agent, boolean put) {
        String me = req.session.uid;
        JSONObject body = req.json();
        int type = body.getIntValue("type");
        JSONObject ref = ownLink(req, body.getString("ref"));
        List<JSONObject> rows = new ArrayList<>();
        synchronized (core.media.places) {
            for (JSONObject p : core.media.places.values()) {
                boolean mine = agent
                        ? agents.getOrDefault(p.getString("_id"), Collections.emptySet()).contains(me)
                        : me.equals(p.getJSONObject("author").getString("id"));
                // a media's state 0 is running, any other stopped
                if (!mine || (put && (p.getIntValue("state") != 0 || (type != 0 && p.getIntValue("type") != type)))
                        || (ref != null && ref.getJSONArray("place").contains(p.getString("_id")))) {
                    continue;
                }
                JSONObject row = new JSONObject(true);
                row.put("_id", p.getString("_id"));
                row.put("created", p.getLongValue("created"));
                row.put("place", p);
                JSONObject extra = new JSONObject(true);
                extra.put("state", p.getIntValue("state"));
                row.put("extra", extra);
                row.put("timestamp", p.getLongValue("created"));
                rows.add(row);
            }
        }
        int page = Math.max(body.getIntValue("offset"), 0);
        JSONArray out = new JSONArray();
        for (int i = page * PAGE; i < rows.size() && out.size() < PAGE; i++) {
            out.add(rows.get(i));
        }
        return ServerCore.ok(out);
    }

    /** Body {offset (page), type}: one's put links of that type, newest first. */
    private Object linkList(ServerCore.Req req) {
        JSONObject body = req.json();
        int type = body.getIntValue("type");
        List<JSONObject> mine = new ArrayList<>();
        synchronized (links) {
            for (JSONObject l : links.values()) {
                if (req.session.uid.equals(l.getString("owner")) && l.getIntValue("type") == type) {
                    mine.add(0, l);
                }
            }
        }
        int page = Math.max(body.getIntValue("offset"), 0);
        JSONArray out = new JSONArray();
        for (int i = page * PAGE; i < mine.size() && out.size() < PAGE; i++) {
            JSONObject l = mine.get(i);
            JSONObject row = new JSONObject(true);
            for (String k : new String[]{"_id", "created", "desc", "name", "place_type", "timestamp"}) {
                row.put(k, l.get(k));
            }
            out.add(row);
        }
        return ServerCore.ok(out);
    }

    private JSONObject ownLink(ServerCore.Req req, String id) {
        JSONObject l = links.get(id);
        return l != null && req.session.uid.equals(l.getString("owner")) ? l : null;
    }

    /**
     * placelink/{source}/{placeId}: a media as a put link shows it; source "place" for one's own media, "placeref"
     * for one a user is agent of, else the id of one's link that holds it.
     */
    private synchronized Object linkPlace(ServerCore.Req req) {
        String source = req.group(1);
        String id = req.group(2);
        String me = req.session.uid;
        JSONObject p = core.media.places.get(id);
        JSONObject link = "place".equals(source) || "placeref".equals(source) ? null : ownLink(req, source);
        boolean may = p != null && ("place".equals(source) ? me.equals(p.getJSONObject("author").getString("id"))
                : "placeref".equals(source) ? agents.getOrDefault(id, Collections.emptySet()).contains(me)
                : link != null && link.getJSONArray("place").contains(id));
        return may ? ServerCore.ok(p) : ServerCore.error(1, "媒体不存在");
    }

    /** placelink/{id}: the link with its media. */
    private Object linkView(ServerCore.Req req) {
        JSONObject l = ownLink(req, req.group(1));
        if (l == null) {
            return ServerCore.error(404, "链接不存在");
        }
        JSONObject d = new JSONObject(true);
        for (String k : new String[]{"_id", "created", "desc", "name", "place_type", "timestamp"}) {
            d.put(k, l.get(k));
        }
        JSONArray places = new JSONArray();
        for (Object id : l.getJSONArray("place")) {
            JSONObject p = core.media.places.get(String.valueOf(id));
            if (p != null) {
                places.add(p);
            }
        }
        d.put("place", places);
        return ServerCore.ok(d);
    }

    private Object linkDelete(ServerCore.Req req) {
        if (ownLink(req, req.group(1)) == null) {
            return ServerCore.error(404, "链接不存在");
        }
        links.remove(req.group(1));
        return ServerCore.ok(null);
    }

    /**
     * placelink/ creates a link from {name, desc, place, type, place_type}; placelink/{id} changes the name,
     * desc or media sent. The media must be one's own (type 0) or ones one is agent of (type 1), of the link's
     * media type.
     */
    private synchronized Object linkSave(ServerCore.Req req) {
        JSONObject body = req.json();
        String id = req.group(1);
        JSONObject l;
        if (id.isEmpty()) {
            l = new JSONObject(true);
            l.put("_id", newId("L"));
            l.put("owner", req.session.uid);
            l.put("created", System.currentTimeMillis());
            l.put("name", "");
            l.put("desc", "");
            l.put("place", new JSONArray());
            l.put("type", body.getIntValue("type"));
            l.put("place_type", body.getIntValue("place_type"));
        } else {
            l = ownLink(req, id);
            if (l == null) {
                return ServerCore.error(404, "链接不存在");
            }
        }
        if (body.containsKey("place")) {
            JSONArray ids = body.getJSONArray("place");
            if (ids == null || ids.isEmpty()) {
                return ServerCore.error(1, "请选择媒体");
            }
            for (Object pid : ids) {
                JSONObject p = core.media.places.get(String.valueOf(pid));
                boolean allowed = p != null && p.getIntValue("type") == l.getIntValue("place_type")
                        && (l.getIntValue("type") == 1
                        ? agents.getOrDefault(p.getString("_id"), Collections.emptySet()).contains(req.session.uid)
                        : req.session.uid.equals(p.getJSONObject("author").getString("id")));
                if (!allowed) {
                    return ServerCore.error(2, "媒体不可投放");
                }
            }
            l.put("place", ids);
        }
        if (body.containsKey("name")) {
            l.put("name", body.getString("name"));
        }
        if (body.containsKey("desc")) {
            l.put("desc", body.getString("desc"));
        }
        l.put("timestamp", System.currentTimeMillis());
        links.put(l.getString("_id"), l);
        return ServerCore.ok(null);
    }

    // ---- identity ----

    private boolean uploaded(Object id) {
        return id != null && core.me.uploads.containsKey(String.valueOf(id));
    }

    /**
     * Body {auth (2 new, 1 images for a name and ID already given), corp, imgs {pic1, pic2}, icard, name}: the
     * personal verification goes under review.
     */
    private synchronized Object personalAuth(ServerCore.Req req) {
        ServerCore.Account a = core.accountsByUid.get(req.session.uid);
        JSONObject body = req.json();
        JSONObject old = a.profile.getJSONObject("auth");
        JSONObject imgs = body.getJSONObject("imgs");
        if (imgs == null || !uploaded(imgs.get("pic1")) || !uploaded(imgs.get("pic2"))) {
            return ServerCore.error(1, "请上传身份证照片");
        }
        String name = body.getIntValue("auth") == 1 && old != null ? old.getString("name") : body.getString("name");
        String icard = body.getIntValue("auth") == 1 && old != null ? old.getString("icard") : body.getString("icard");
        if (name == null || name.trim().length() < 2 || icard == null || !icard.matches("\\d{17}[\\dXx]")) {
            return ServerCore.error(2, "姓名或身份证号错误");
        }
        if (old != null && old.getIntValue("state") == 0) {
            return ServerCore.error(3, "认证审核中");
        }
        JSONObject auth = new JSONObject(true);
        auth.put("state", 0);
        auth.put("pay", 0);
        auth.put("name", name.trim());
        auth.put("icard", icard);
        auth.put("msg", "");
        auth.put("imgs", imgs);
        a.profile.put("auth", auth);
        return ServerCore.ok(null);
    }

    /**
     * Body {corp, ep_id, ep_name, imgs {pic3, attach}, logo, nick_name}, or {logo} alone to change the logo of a
     * verified company: the company verification goes under review.
     */
    private synchronized Object companyAuth(ServerCore.Req req) {
        ServerCore.Account a = core.accountsByUid.get(req.session.uid);
        JSONObject body = req.json();
        JSONObject old = a.profile.getJSONObject("epauth");
        if (body.size() == 1 && body.containsKey("logo")) {
            if (old == null || old.getIntValue("state") != 1 || !uploaded(body.get("logo"))) {
                return ServerCore.error(1, "参数错误");
            }
            old.put("logo", body.getString("logo"));
            return ServerCore.ok(null);
        }
        JSONObject imgs = body.getJSONObject("imgs");
        String epName = body.getString("ep_name");
        String epId = body.getString("ep_id");
        String shortName = body.getString("nick_name");
        if (imgs == null || !uploaded(imgs.get("pic3"))) {
            return ServerCore.error(1, "请上传营业执照");
        }
        if (epName == null || epName.length() < 2 || epId == null || epId.length() < 7 || shortName == null || shortName.length() < 2) {
            return ServerCore.error(2, "企业信息错误");
        }
        JSONArray attach = imgs.getJSONArray("attach");
        if (attach != null) {
            for (Object id : attach) {
                if (!uploaded(id)) {
                    return ServerCore.error(1, "商标图片无效");
                }
            }
        } else {
            // without a trademark the short name is taken from the full name
            for (char c : shortName.toCharArray()) {
                if (epName.indexOf(c) < 0) {
                    return ServerCore.error(3, "简称须取自企业全称");
                }
            }
        }
        if (old != null && old.getIntValue("state") == 0) {
            return ServerCore.error(4, "认证审核中");
        }
        JSONObject ep = new JSONObject(true);
        ep.put("state", 0);
        ep.put("ep_id", epId);
        ep.put("ep_name", epName);
        ep.put("nick_name", shortName);
        ep.put("logo", body.getString("logo"));
        ep.put("imgs", imgs);
        ep.put("msg", "");
        a.profile.put("epauth", ep);
        return ServerCore.ok(null);
    }

    /** A test's own call: the operator's review of a verification under review ("auth" or "epauth"). */
    public synchronized void review(String uid, String kind, boolean pass, String msg) {
        JSONObject v = core.accountsByUid.get(uid).profile.getJSONObject(kind);
        if (v != null && v.getIntValue("state") == 0) {
            v.put("state", pass ? 1 : 2);
            v.put("msg", pass ? "" : msg);
            if (pass && "epauth".equals(kind)) {
                core.accountsByUid.get(uid).profile.put("auth_state", 3);
            }
        }
    }

    private synchronized Object materialList(ServerCore.Req req) {
        JSONArray out = new JSONArray();
        out.addAll(materials.getOrDefault(req.session.uid, Collections.emptyList()));
        return ServerCore.ok(out);
    }

    /** ok: how many of one's qualifications passed review. */
    private synchronized Object materialCount(ServerCore.Req req) {
        int ok = 0;
        for (JSONObject m : materials.getOrDefault(req.session.uid, Collections.emptyList())) {
            if (m.getJSONObject("extra").getIntValue("state") == 2) {
                ok++;
            }
        }
        JSONObject d = new JSONObject(true);
        d.put("ok", ok);
        return ServerCore.ok(d);
    }

    private boolean isMaterialType(String gid) {
        for (Object group : materialTypes) {
            for (Object t : ((JSONObject) group).getJSONArray("list")) {
                if (((JSONObject) t).getString("id").equals(gid)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A qualification's review state (0 under review, 1 refused, 2 passed) with its label, colour and reason. */
    private static JSONObject materialState(int state, String reason) {
        JSONObject extra = new JSONObject(true);
        extra.put("state", state);
        extra.put("errmsg", state == 0 ? "审核中" : state == 1 ? "认证失败" : "已认证");
        extra.put("color", state == 0 ? "#FFCE39" : state == 1 ? "#FF0B00" : "#151518");
        extra.put("tips", reason);
        return extra;
    }

    /** A test's own call: the operator's review of a qualification under review. */
    public synchronized void reviewMaterial(String uid, String id, boolean pass, String reason) {
        for (JSONObject m : materials.getOrDefault(uid, Collections.emptyList())) {
            if (m.getString("_id").equals(id) && m.getJSONObject("extra").getIntValue("state") == 0) {
                m.put("extra", materialState(pass ? 2 : 1, pass ? "" : reason));
            }
        }
    }

    /**
     * material/{id} (empty id adds one) with {gid, content (image ids), valid_tp (0 no end), valid_ts}: a special
     * qualification of a verified company, under review.
     */
    private synchronized Object materialSave(ServerCore.Req req) {
        ServerCore.Account a = core.accountsByUid.get(req.session.uid);
        JSONObject ep = a.profile.getJSONObject("epauth");
        if (ep == null || ep.getIntValue("state") != 1) {
            return ServerCore.error(1, "请先完成企业机构认证");
        }
        JSONObject body = req.json();
        JSONArray content = body.getJSONArray("content");
        if (!isMaterialType(body.getString("gid"))) {
            return ServerCore.error(2, "资质类别不存在");
        }
        if (content == null || content.isEmpty()) {
            return ServerCore.error(2, "请上传资质图片");
        }
        for (Object id : content) {
            if (!uploaded(id)) {
                return ServerCore.error(2, "资质图片无效");
            }
        }
        if (body.getIntValue("valid_tp") == 1 && body.getLongValue("valid_ts") < System.currentTimeMillis() - 24L * 3600 * 1000) {
            return ServerCore.error(3, "证件已过期");
        }
        List<JSONObject> mine = materials.computeIfAbsent(a.uid, k -> new ArrayList<>());
        JSONObject m = null;
        for (JSONObject x : mine) {
            if (x.getString("_id").equals(req.group(1))) {
                m = x;
            }
        }
        if (m == null) {
            if (!req.group(1).isEmpty()) {
                return ServerCore.error(404, "资质不存在");
            }
            m = new JSONObject(true);
            m.put("_id", newId("M"));
            mine.add(m);
        }
        m.put("gid", body.getString("gid"));
        m.put("content", content);
        m.put("valid_tp", body.getIntValue("valid_tp"));
        m.put("valid_ts", body.getLongValue("valid_ts"));
        m.put("extra", materialState(0, ""));
        return ServerCore.ok(null);
    }

    private static int parseInt(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
