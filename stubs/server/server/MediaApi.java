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
import java.util.List;
import java.util.Map;

/**
 * The media ("place") part of the stand-in: media lists by type with paging and keyword search, a
 * media's public detail, following, unfollowing and pinning a media, the QR codes of media and
 * the scan that resolves them, and the owner's side: my media list, create and edit a media, its
 * price, cover and introduction, stopping and restarting it, its services and its notices.
 * <p>
 * A media is kept as the JSON the app reads (MediaDetailViewData / PlaceBean). Tests add their
 * own with {@link #addPlace}.
 */
public class MediaApi {

    /** Items a page of a list. */
    public static final int PAGE = 20;

    private final ServerCore core;
    /** place id -> place JSON (MediaDetailViewData). */
    public final Map<String, JSONObject> places = Collections.synchronizedMap(new LinkedHashMap<>());
    /** uid -> followed place id -> follow item (its _id, created, top, changed: the change number of its last follow or pin). */
    public final Map<String, Map<String, JSONObject>> follows = new HashMap<>();
    /** place id -> notices, newest first. */
    public final Map<String, List<JSONObject>> notices = new HashMap<>();
    /** QR code text -> place id. */
    public final Map<String, String> qrCodes = new HashMap<>();
    private int nextId = 1;
    /** The last change number given to a follow item; the follow list's refresh cursor. */
    private volatile long changes;

    public MediaApi(ServerCore core) {
        this.core = core;
        // the dictionary's self-media fields, which the self-media selection groups its list by
        core.start.dict.put("place_self_item", JSON.parseArray("[{\"id\":\"1\",\"name\":\"科技\"},{\"id\":\"2\",\"name\":\"生活\"}]"));
        // the backgrounds a media's page draws from (MediaBgDialog), as image paths under the res URL
        core.start.dict.put("place_cover", JSON.parseArray("[{\"id\":\"1\",\"name\":\"蓝天\",\"value\":\"cover/place_bg1.png\"},"
                + "{\"id\":\"2\",\"name\":\"草地\",\"value\":\"cover/place_bg2.png\"}]"));
        core.route("GET", "/adsmng/api/v1/mng/places", ServerCore.Access.TOKEN, this::placeList);
        core.route("GET", "/adsmng/api/v1/mng/places/([^/]+)", ServerCore.Access.TOKEN, this::placeView);
        core.route("PUT", "/adsmng/api/v1/mng/places/change/([^/]+)", ServerCore.Access.TOKEN, req -> change(req, null));
        core.route("PUT", "/adsmng/api/v1/mng/places/changeprice/([^/]+)", ServerCore.Access.TOKEN, req -> change(req, "price"));
        core.route("PUT", "/adsmng/api/v1/mng/places/changecover/([^/]+)", ServerCore.Access.TOKEN, req -> change(req, "cover"));
        core.route("PUT", "/adsmng/api/v1/mng/places/([^/]+)/([^/]+)", ServerCore.Access.TOKEN, this::setState);
        core.route("GET", "/adsmng/api/v1/mng/place", ServerCore.Access.TOKEN, this::myPlaces);
        core.route("GET", "/adsmng/api/v1/mng/place/([^/]+)", ServerCore.Access.TOKEN, this::myPlace);
        core.route("PUT", "/adsmng/api/v1/mng/place(?:/([^/]*))?", ServerCore.Access.TOKEN, this::savePlace);
        core.route("GET", "/adsmng/api/v1/mng/placeservice/([^/]+)", ServerCore.Access.TOKEN, this::services);
        core.route("PUT", "/adsmng/api/v1/mng/placeservice/([^/]+)/([^/]+)", ServerCore.Access.TOKEN, req -> setService(req, true));
        core.route("DELETE", "/adsmng/api/v1/mng/placeservice/([^/]+)/([^/]+)", ServerCore.Access.TOKEN, req -> setService(req, false));
        core.route("GET", "/userext/api/v1/userext/place", ServerCore.Access.TOKEN, this::followList);
        core.route("GET", "/userext/api/v1/userext/place/([^/]+)", ServerCore.Access.TOKEN, this::userPlace);
        core.route("PUT", "/userext/api/v1/userext/place/([^/]+)", ServerCore.Access.TOKEN, this::follow);
        core.route("DELETE", "/userext/api/v1/userext/place/([^/]+)", ServerCore.Access.TOKEN, this::unfollow);
        core.route("PUT", "/adsmng/api/v1/userext/placetop/([^/]+)", ServerCore.Access.TOKEN, req -> pin(req, 1));
        core.route("DELETE", "/adsmng/api/v1/userext/placetop/([^/]+)", ServerCore.Access.TOKEN, req -> pin(req, 0));
        core.route("GET", "/userext/api/v1/user/map/genQrShortUrl", ServerCore.Access.TOKEN, this::qrShortUrl);
        core.route("GET", "/auth/api/v1/user/qr", ServerCore.Access.TOKEN, this::scan);
        core.route("PUT", "/adsmng/api/v1/mng/placenotify/?([^/]*)", ServerCore.Access.TOKEN, this::saveNotice);
        core.route("GET", "/adsmng/api/v1/mng/placenotify/([^/]+)/([^/]+)", ServerCore.Access.TOKEN, this::notice);
        core.route("GET", "/adsmng/api/v1/mng/placenotify/([^/]+)", ServerCore.Access.TOKEN, req -> noticeList(req, req.group(1), false));
        core.route("PUT", "/adsmng/api/v1/mng/placenotifys/([^/]+)/([^/]+)", ServerCore.Access.TOKEN, this::noticeState);
        core.route("GET", "/userext/api/v1/userext/placenotify", ServerCore.Access.TOKEN,
                req -> noticeList(req, String.valueOf(req.query.get("pid")), true));
        core.route("GET", "/userext/api/v1/userext/placenotify/([^/]+)", ServerCore.Access.TOKEN, this::publicNotice);
    }

    private synchronized String newId(String prefix) {
        return prefix + (nextId++);
    }

    private synchronized void changed(JSONObject item) {
        item.put("changed", ++changes);
    }

    private static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return def;
        }
    }

    /** A media of the given type (1 self-media, 2 venue, 3 conference, 4 association) owned by uid. */
    public JSONObject addPlace(String uid, int type, String gid, String name) {
        JSONObject p = new JSONObject(true);
        p.put("_id", newId("p"));
        p.put("type", type);
        p.put("gid", gid);
        p.put("name", name);
        p.put("field", "");
        p.put("desc", "");
        p.put("price", 0);
        p.put("state", 0);
        p.put("created", System.currentTimeMillis());
        p.put("position", new JSONArray());
        p.put("services", new JSONArray());
        p.put("author", author(uid));
        JSONObject num = new JSONObject(true);
        num.put("count", "0");
        num.put("user", "0");
        num.put("amount", "0");
        p.put("num", num);
        places.put(p.getString("_id"), p);
        return p;
    }

    private JSONObject author(String uid) {
        JSONObject a = new JSONObject(true);
        a.put("id", uid);
        ServerCore.Account acc = core.accountsByUid.get(uid);
        a.put("nick_name", acc != null && acc.nickName != null ? acc.nickName : uid);
        // the name the media's page shows for its owner: the verified company's name, else the nick name
        JSONObject ep = acc == null ? null : acc.profile.getJSONObject("epauth");
        a.put("full_name", ep != null && ep.getIntValue("state") == 1 && ep.getString("ep_name") != null ? ep.getString("ep_name") : a.getString("nick_name"));
        a.put("person", 1);
        return a;
    }

    private static String ownerOf(JSONObject place) {
        JSONObject a = place.getJSONObject("author");
        return a == null ? null : a.getString("id");
    }

    /** Followers of a place, kept in its num.user. */
    private void countFollowers(String placeId) {
        JSONObject p = places.get(placeId);
        if (p == null) {
            return;
        }
        int n = 0;
        synchronized (follows) {
            for (Map<String, JSONObject> m : follows.values()) {
                if (m.containsKey(placeId)) {
                    n++;
                }
            }
        }
        p.getJSONObject("num").put("user", String.valueOf(n));
    }

    private static boolean stopped(JSONObject p) {
        return p.getIntValue("state") != 0;
    }

    /** Whether a place's area (district, 中国/省/市/区) or address (省市区…) lies in the area path addr (中国/省/市). */
    private static boolean inArea(JSONObject p, String addr) {
        String path = addr.replaceFirst("^中国/?", "");
        return String.valueOf(p.getString("district")).replaceFirst("^中国/?", "").startsWith(path)
                || String.valueOf(p.getString("addr")).startsWith(path.replace("/", ""));
    }

    /** Whether a place's position [lng, lat] lies within lbs (lng,lat,radius in metres), by the haversine distance. */
    private static boolean near(JSONObject p, String lbs) {
        JSONArray pos = p.getJSONArray("position");
        String[] c = lbs.split(",");
        if (pos == null || pos.size() < 2 || c.length < 3) return false;
        double lat1 = Math.toRadians(Double.parseDouble(c[1])), lat2 = Math.toRadians(pos.getDoubleValue(1));
        double dLat = lat2 - lat1, dLng = Math.toRadians(pos.getDoubleValue(0) - Double.parseDouble(c[0]));
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h)) <= Double.parseDouble(c[2]);
    }

    /**
     * mng/places?offset=page&type=&gid=(ALL|gid)&field=&key=&addr=中国/省/市&lbs=lng,lat,radius: running media of a
     * type, newest first; addr and lbs keep those in the area and within radius metres of lng,lat.
     */
    private JSONObject placeList(ServerCore.Req req) {
        int page = parseInt(req.query.get("offset"), 0);
        String type = req.query.get("type");
        String gid = req.query.get("gid");
        String field = req.query.get("field");
        String key = req.query.get("key");
        String addr = req.query.get("addr");
        String lbs = req.query.get("lbs");
        List<JSONObject> all = new ArrayList<>();
        synchronized (places) {
            for (JSONObject p : places.values()) {
                if (stopped(p)) continue;
                if (type != null && !type.isEmpty() && !type.equals(p.getString("type"))) continue;
                if (gid != null && !gid.isEmpty() && !"ALL".equals(gid) && !gid.equals(p.getString("gid"))) continue;
                if (field != null && !field.isEmpty() && !"ALL".equals(field) && !field.equals(p.getString("field"))) continue;
                if (key != null && !key.isEmpty() && !String.valueOf(p.getString("name")).contains(key)) continue;
                if (addr != null && !addr.isEmpty() && !inArea(p, addr)) continue;
                if (lbs != null && !lbs.isEmpty() && !near(p, lbs)) continue;
                all.add(p);
            }
        }
        Collections.reverse(all);
        JSONArray out = new JSONArray();
        for (int i = page * PAGE; i >= 0 && i < all.size() && i < (page + 1) * PAGE; i++) {
            out.add(all.get(i));
        }
        return ServerCore.ok(out);
    }

    private JSONObject placeView(ServerCore.Req req) {
        JSONObject p = places.get(req.group(1));
        return p == null ? ServerCore.error(1, "媒体不存在") : ServerCore.ok(p);
    }

    /** The detail as MediaDetailBean: the place (with the reader's pn when followed) and the reader's state (extra.state 1: followed). */
    JSONObject detail(JSONObject p, String uid) {
        JSONObject data = new JSONObject(true);
        JSONObject item;
        synchronized (follows) {
            item = follows.containsKey(uid) ? follows.get(uid).get(p.getString("_id")) : null;
        }
        boolean followed = item != null;
        if (followed) {
            // the reader's follow of it (pinned or not), which the detail's pin menu reads
            JSONObject place = new JSONObject(true);
            place.putAll(p);
            JSONObject pn = new JSONObject(true);
            pn.put("top", item.getIntValue("top"));
            pn.put("flag", 0);
            place.put("pn", pn);
            p = place;
        }
        data.put("place", p);
        JSONObject extra = new JSONObject(true);
        extra.put("state", followed ? 1 : 0);
        extra.put("aud", 0);
        data.put("extra", extra);
        return ServerCore.ok(data);
    }

    private JSONObject userPlace(ServerCore.Req req) {
        JSONObject p = places.get(req.group(1));
        return p == null ? ServerCore.error(1, "媒体不存在") : detail(p, req.session.uid);
    }

    private Map<String, JSONObject> followsOf(String uid) {
        synchronized (follows) {
            return follows.computeIfAbsent(uid, k -> Collections.synchronizedMap(new LinkedHashMap<>()));
        }
    }

    /** userext/place/{id}?lbs=&ref=: follow a running media (again: errcode 2, already followed). */
    private JSONObject follow(ServerCore.Req req) {
        return follow(req.session.uid, req.group(1));
    }

    /** uid follows the media id, as the app's follow call does. */
    public JSONObject follow(String uid, String id) {
        JSONObject p = places.get(id);
        if (p == null) {
            return ServerCore.error(1, "媒体不存在");
        }
        if (stopped(p)) {
            return ServerCore.error(3, "该媒体已停用");
        }
        Map<String, JSONObject> mine = followsOf(uid);
        JSONObject item = mine.get(id);
        if (item != null) {
            JSONObject e = ServerCore.error(2, "已关注");
            JSONObject d = new JSONObject(true);
            d.put("remind", 0);
            d.put("_id", item.getString("_id"));
            e.put("data", d);
            return e;
        }
        item = new JSONObject(true);
        item.put("_id", newId("f"));
        item.put("created", System.currentTimeMillis());
        item.put("top", 0);
        changed(item);
        mine.put(id, item);
        countFollowers(id);
        JSONObject d = new JSONObject(true);
        d.put("remind", 0);
        d.put("_id", item.getString("_id"));
        return ServerCore.ok(d);
    }

    private JSONObject unfollow(ServerCore.Req req) {
        String id = req.group(1);
        if (followsOf(req.session.uid).remove(id) == null) {
            return ServerCore.error(1, "未关注该媒体");
        }
        countFollowers(id);
        return ServerCore.ok(null);
    }

    private JSONObject pin(ServerCore.Req req, int top) {
        JSONObject item = followsOf(req.session.uid).get(req.group(1));
        if (item == null) {
            return ServerCore.error(1, "未关注该媒体");
        }
        item.put("top", top);
        changed(item);
        return ServerCore.ok(null);
    }

    /**
     * userext/place?offset=&id=&key=: the followed media as HomeMediaBean. offset -1 lists from the
     * start; -2 pages on from the cursor id (the follow item after which to go on). Pinned media
     * first, then newest follow first. -3 brings the follows changed (followed, pinned, unpinned)
     * since the cursor, the change number that -1 or the last -3 gave as next_id, oldest change first.
     */
    private JSONObject followList(ServerCore.Req req) {
        String cursor = req.query.get("id");
        String key = req.query.get("key");
        boolean sinceCursor = "-3".equals(req.query.get("offset"));
        long since;
        try {
            since = sinceCursor ? Long.parseLong(cursor) : 0;
        } catch (NumberFormatException e) {
            since = 0;
        }
        long now = changes;
        List<JSONObject> rows = new ArrayList<>();
        Map<String, Long> changedAt = new HashMap<>();
        Map<String, JSONObject> mine = followsOf(req.session.uid);
        synchronized (mine) {
            for (Map.Entry<String, JSONObject> e : mine.entrySet()) {
                JSONObject p = places.get(e.getKey());
                if (p == null) continue;
                if (sinceCursor && e.getValue().getLongValue("changed") <= since) continue;
                changedAt.put(e.getValue().getString("_id"), e.getValue().getLongValue("changed"));
                if (key != null && !key.isEmpty() && !String.valueOf(p.getString("name")).contains(key)) continue;
                JSONObject row = new JSONObject(true);
                row.put("_id", e.getValue().getString("_id"));
                row.put("created", e.getValue().getLongValue("created"));
                row.put("top", e.getValue().getIntValue("top"));
                row.put("order", String.valueOf(e.getValue().getLongValue("created")));
                JSONObject place = new JSONObject(true);
                place.putAll(p);
                JSONObject pn = new JSONObject(true);
                pn.put("top", e.getValue().getIntValue("top"));
                pn.put("flag", 0);
                place.put("pn", pn);
                place.put("type", p.getString("type"));
                List<JSONObject> ns = notices.get(p.getString("_id"));
                if (ns != null) {
                    for (JSONObject n : ns) {
                        if (n.getIntValue("state") == 1) {
                            place.put("notify", summary(n));
                            break;
                        }
                    }
                }
                row.put("place", place);
                JSONObject extra = new JSONObject(true);
                extra.put("state", stopped(p) ? 2 : 0);
                row.put("extra", extra);
                rows.add(row);
            }
        }
        if (sinceCursor) {
            rows.sort((a, b) -> Long.compare(changedAt.get(a.getString("_id")), changedAt.get(b.getString("_id"))));
            List<JSONObject> out = rows.subList(0, Math.min(PAGE, rows.size()));
            JSONObject o = ServerCore.ok(new JSONArray(new ArrayList<>(out)));
            o.put("first_id", "");
            o.put("next_id", out.isEmpty() ? cursor : String.valueOf(changedAt.get(out.get(out.size() - 1).getString("_id"))));
            o.put("has_more", rows.size() > PAGE);
            o.put("count", out.size());
            return o;
        }
        rows.sort((a, b) -> a.getIntValue("top") != b.getIntValue("top")
                ? b.getIntValue("top") - a.getIntValue("top")
                : Long.compare(b.getLongValue("created"), a.getLongValue("created")));
        int start = 0;
        if (cursor != null && !cursor.isEmpty()) {
            for (int i = 0; i < rows.size(); i++) {
                if (cursor.equals(rows.get(i).getString("_id"))) {
                    start = i + 1;
                }
            }
        }
        List<JSONObject> out = rows.subList(Math.min(start, rows.size()), Math.min(start + PAGE, rows.size()));
        JSONObject o = ServerCore.ok(new JSONArray(new ArrayList<>(out)));
        o.put("first_id", out.isEmpty() ? "" : out.get(0).getString("_id"));
        // -1 gives the refresh cursor (the change number now) as next_id; -2 the item to page on from
        o.put("next_id", out.isEmpty() ? (cursor == null ? "" : cursor)
                : "-1".equals(req.query.get("offset")) ? String.valueOf(now) : out.get(out.size() - 1).getString("_id"));
        o.put("has_more", start + PAGE < rows.size());
        o.put("count", out.size());
        return o;
    }

    /** The QR text of a place: the stand-in's own short address. */
    public String qrText(String placeId) {
        for (Map.Entry<String, String> e : qrCodes.entrySet()) {
            if (e.getValue().equals(placeId)) {
                return e.getKey();
            }
        }
        String text = core.baseUrl() + "q/" + newId("c");
        qrCodes.put(text, placeId);
        return text;
    }

    /** user/map/genQrShortUrl?id=&c=[&ref=]: the QR text of a media. */
    private JSONObject qrShortUrl(ServerCore.Req req) {
        String id = req.query.get("id");
        if (id == null || !places.containsKey(id)) {
            return ServerCore.error(1, "媒体不存在");
        }
        JSONObject d = new JSONObject(true);
        String url = qrText(id);
        String ref = req.query.get("ref");
        d.put("url", ref == null || ref.isEmpty() ? url : url + "?ref=" + ref);
        d.put("href", d.getString("url"));
        return ServerCore.ok(d);
    }

    /** user/qr?c=&lbs=: what a scanned text stands for (HomeScanBean); state 1 for an unknown code. */
    private JSONObject scan(ServerCore.Req req) {
        String c = String.valueOf(req.query.get("c"));
        String ref = "";
        int q = c.indexOf("?ref=");
        if (q > 0) {
            ref = c.substring(q + 5);
            c = c.substring(0, q);
        }
        JSONObject d = new JSONObject(true);
        String placeId = qrCodes.get(c);
        JSONObject p = placeId == null ? null : places.get(placeId);
        if (p != null) {
            d.put("state", 0);
            d.put("type", "place");
            JSONObject info = new JSONObject(true);
            JSONObject place = new JSONObject(true);
            place.putAll(p);
            place.put("type", p.getString("type"));
            info.put("place", place);
            info.put("lbs", 0);
            info.put("ref", ref);
            JSONObject extra = new JSONObject(true);
            extra.put("state", stopped(p) ? 2 : 0);
            info.put("extra", extra);
            d.put("info", info);
        } else if (c.startsWith("http://") || c.startsWith("https://")) {
            d.put("state", 0);
            d.put("type", "web");
            JSONObject info = new JSONObject(true);
            info.put("web", c);
            d.put("info", info);
        } else {
            d.put("state", 1);
            d.put("errmsg", "无效的二维码");
        }
        return ServerCore.ok(d);
    }

    /** mng/place?offset=page: the caller's own media with their state (MediaListBean). */
    private JSONObject myPlaces(ServerCore.Req req) {
        int page = parseInt(req.query.get("offset"), 0);
        List<JSONObject> mine = new ArrayList<>();
        synchronized (places) {
            for (JSONObject p : places.values()) {
                if (req.session.uid.equals(ownerOf(p))) {
                    mine.add(p);
                }
            }
        }
        Collections.reverse(mine);
        JSONArray out = new JSONArray();
        for (int i = page * PAGE; i >= 0 && i < mine.size() && i < (page + 1) * PAGE; i++) {
            JSONObject row = new JSONObject(true);
            JSONObject place = new JSONObject(true);
            place.putAll(mine.get(i));
            place.put("type", mine.get(i).getString("type"));
            row.put("place", place);
            JSONObject extra = new JSONObject(true);
            extra.put("state", mine.get(i).getIntValue("state"));
            extra.put("aud", 0);
            row.put("extra", extra);
            out.add(row);
        }
        return ServerCore.ok(out);
    }

    private JSONObject ownPlace(ServerCore.Req req, String id) {
        JSONObject p = places.get(id);
        return p != null && req.session.uid.equals(ownerOf(p)) ? p : null;
    }

    private JSONObject myPlace(ServerCore.Req req) {
        JSONObject p = ownPlace(req, req.group(1));
        return p == null ? ServerCore.error(1, "媒体不存在") : detail(p, req.session.uid);
    }

    /** Body fields the owner may set on a media. */
    private static final String[] EDITABLE = {"name", "name_attach", "gid", "type", "field", "addr", "addr_name",
            "district", "desc", "desc_fmt", "position", "match", "pre", "price", "ratio", "cover", "color"};

    private static void merge(JSONObject place, JSONObject body) {
        for (String k : EDITABLE) {
            if (body.containsKey(k)) {
                place.put(k, body.get(k));
            }
        }
        // the place the owner picked, as the detail's 位置 row shows it: its name and address
        if (body.containsKey("addr") || body.containsKey("addr_name")) {
            String name = place.getString("addr_name"), addr = place.getString("addr");
            place.put("addr_desc", name == null ? addr : addr == null ? name : name + "," + addr);
        }
        if (place.get("type") instanceof String) {
            place.put("type", parseInt(place.getString("type"), 0));
        }
        if (place.get("price") instanceof String) {
            place.put("price", (int) Double.parseDouble(place.getString("price")));
        }
        keepRatio(place, body);
        // the app sends the match's polygon as the JSON text of the object it reads back
        JSONObject match = place.getJSONObject("match");
        if (match != null && match.get("polygon") instanceof String) {
            match.put("polygon", JSON.parse(match.getString("polygon")));
        }
    }

    /** The server's record of the ratio the app sends, which the screens read back as ratio_desc. */
    private static void keepRatio(JSONObject place, JSONObject body) {
        JSONObject ratio = body.getJSONObject("ratio");
        if (ratio != null) {
            if (place.getJSONObject("ratio_desc") == null) {
                place.put("ratio_desc", new JSONObject(true));
            }
            place.getJSONObject("ratio_desc").putAll(ratio);
        }
    }

    /** mng/place/[{id}]?save=1: create a media, or edit one of the caller's. A name is required. */
    private JSONObject savePlace(ServerCore.Req req) {
        JSONObject body = req.json();
        String id = req.group(1);
        JSONObject p;
        if (id == null || id.isEmpty()) {
            if (body.getString("name") == null || body.getString("name").trim().isEmpty()) {
                return ServerCore.error(1, "请输入媒体名称");
            }
            p = addPlace(req.session.uid, parseInt(body.getString("type"), 1), body.getString("gid"), body.getString("name"));
        } else {
            p = ownPlace(req, id);
            if (p == null) {
                return ServerCore.error(1, "媒体不存在");
            }
        }
        merge(p, body);
        JSONObject d = new JSONObject(true);
        d.put("_id", p.getString("_id"));
        return ServerCore.ok(d);
    }

    /** mng/places/change{,price,cover}/{id}: edit fields of the caller's media. */
    private JSONObject change(ServerCore.Req req, String only) {
        JSONObject p = ownPlace(req, req.group(1));
        if (p == null) {
            return ServerCore.error(1, "媒体不存在");
        }
        JSONObject body = req.json();
        if (only == null) {
            merge(p, body);
        } else {
            for (Map.Entry<String, Object> e : body.entrySet()) {
                p.put(e.getKey(), e.getValue());
            }
            keepRatio(p, body);
        }
        return ServerCore.ok(null);
    }

    /** mng/places/{action}/{id}: "stop" stops the caller's media; "del" and "del2" delete it. */
    private JSONObject setState(ServerCore.Req req) {
        String action = req.group(1);
        JSONObject p = ownPlace(req, req.group(2));
        if (p == null) {
            return ServerCore.error(1, "媒体不存在");
        }
        if ("stop".equals(action)) {
            p.put("state", 2);
        } else if ("del".equals(action) || "del2".equals(action)) {
            places.remove(p.getString("_id"));
        } else {
            return ServerCore.error(1, "不支持的操作");
        }
        return ServerCore.ok(null);
    }

    private JSONObject services(ServerCore.Req req) {
        JSONObject p = places.get(req.group(1));
        return p == null ? ServerCore.error(1, "媒体不存在") : ServerCore.ok(p.getJSONArray("services"));
    }

    /** placeservice/{id}/{serviceId}: switch a service of the caller's media on (with its settings) or off. */
    private JSONObject setService(ServerCore.Req req, boolean on) {
        JSONObject p = ownPlace(req, req.group(1));
        if (p == null) {
            return ServerCore.error(1, "媒体不存在");
        }
        JSONArray services = p.getJSONArray("services");
        services.removeIf(s -> req.group(2).equals(((JSONObject) s).getString("id")));
        if (on) {
            JSONObject s = new JSONObject(true);
            s.putAll(req.json());
            s.put("id", req.group(2));
            s.put("state", 1);
            services.add(s);
        }
        return ServerCore.ok(null);
    }

    private static JSONObject summary(JSONObject n) {
        JSONObject s = new JSONObject(true);
        s.put("id", n.getString("_id"));
        s.put("title", n.getString("title"));
        s.put("timestamp", n.getLongValue("timestamp"));
        return s;
    }

    /** mng/placenotify[/{id}]?save=1: create (published) or edit a notice of the caller's media (body place, title...). */
    private JSONObject saveNotice(ServerCore.Req req) {
        JSONObject body = req.json();
        String id = req.group(1);
        JSONObject n = null;
        if (id != null && !id.isEmpty()) {
            n = findNotice(id);
            if (n == null || ownPlace(req, n.getString("pid")) == null) {
                return ServerCore.error(1, "公告不存在");
            }
        } else {
            String pid = body.getString("place");
            if (pid == null || ownPlace(req, pid) == null) {
                return ServerCore.error(1, "媒体不存在");
            }
            if (body.getString("title") == null || body.getString("title").trim().isEmpty()) {
                return ServerCore.error(1, "请输入标题");
            }
            n = new JSONObject(true);
            n.put("_id", newId("n"));
            n.put("pid", pid);
            n.put("state", 1);
            synchronized (notices) {
                notices.computeIfAbsent(pid, k -> Collections.synchronizedList(new ArrayList<>())).add(0, n);
            }
        }
        for (Map.Entry<String, Object> e : body.entrySet()) {
            if (!"_id".equals(e.getKey()) && !"pid".equals(e.getKey()) && !"state".equals(e.getKey())) {
                n.put(e.getKey(), e.getValue());
            }
        }
        n.put("timestamp", System.currentTimeMillis());
        JSONObject d = new JSONObject(true);
        d.put("_id", n.getString("_id"));
        return ServerCore.ok(d);
    }

    /** A published notice of a media, as its owner's save makes it. */
    public JSONObject addNotice(String pid, String title) {
        JSONObject n = new JSONObject(true);
        n.put("_id", newId("n"));
        n.put("pid", pid);
        n.put("state", 1);
        n.put("title", title);
        n.put("timestamp", System.currentTimeMillis());
        synchronized (notices) {
            notices.computeIfAbsent(pid, k -> Collections.synchronizedList(new ArrayList<>())).add(0, n);
        }
        return n;
    }

    private JSONObject findNotice(String id) {
        synchronized (notices) {
            for (List<JSONObject> l : notices.values()) {
                for (JSONObject n : l) {
                    if (id.equals(n.getString("_id"))) {
                        return n;
                    }
                }
            }
        }
        return null;
    }

    private JSONObject notice(ServerCore.Req req) {
        JSONObject n = findNotice(req.group(2));
        if (n == null || !req.group(1).equals(n.getString("pid"))) {
            return ServerCore.error(1, "公告不存在");
        }
        return ServerCore.ok(noticeDetail(n));
    }

    /** A notice as its detail screens read it: {notify, extra: {state, aud, errmsg}}. */
    private static JSONObject noticeDetail(JSONObject n) {
        JSONObject extra = new JSONObject(true);
        extra.put("state", n.getIntValue("state"));
        extra.put("aud", n.getIntValue("aud"));
        extra.put("errmsg", n.getString("errmsg"));
        JSONObject d = new JSONObject(true);
        d.put("notify", n);
        d.put("extra", extra);
        return d;
    }

    /** A page (offset = page) of a media's notices: all for its owner, published ones for readers. */
    private JSONObject noticeList(ServerCore.Req req, String pid, boolean readers) {
        int page = parseInt(req.query.get("offset"), 0);
        int size = parseInt(req.query.get("limit"), PAGE);
        JSONObject p = places.get(pid);
        if (p == null) {
            return ServerCore.error(1, "媒体不存在");
        }
        boolean owner = !readers && req.session.uid.equals(ownerOf(p));
        List<JSONObject> all = new ArrayList<>();
        List<JSONObject> l = notices.get(pid);
        if (l != null) {
            synchronized (l) {
                for (JSONObject n : l) {
                    if (owner || n.getIntValue("state") == 1) {
                        all.add(n);
                    }
                }
            }
        }
        JSONArray out = new JSONArray();
        for (int i = page * size; i >= 0 && i < all.size() && i < (page + 1) * size; i++) {
            if (readers) {
                out.add(all.get(i));
            } else {
                // The owner's list (MediaNotifyListActivity) reads each notice with its state beside it.
                JSONObject row = new JSONObject(true);
                JSONObject extra = new JSONObject(true);
                extra.put("aud", all.get(i).getIntValue("aud"));
                extra.put("state", all.get(i).getIntValue("state"));
                row.put("notify", all.get(i));
                row.put("extra", extra);
                out.add(row);
            }
        }
        return ServerCore.ok(out);
    }

    /** mng/placenotifys/{action}/{id}: "del" deletes a notice of the caller's media. */
    private JSONObject noticeState(ServerCore.Req req) {
        JSONObject n = findNotice(req.group(2));
        if (n == null || ownPlace(req, n.getString("pid")) == null) {
            return ServerCore.error(1, "公告不存在");
        }
        if (!"del".equals(req.group(1))) {
            return ServerCore.error(1, "不支持的操作");
        }
        notices.get(n.getString("pid")).remove(n);
        return ServerCore.ok(n);
    }

    private JSONObject publicNotice(ServerCore.Req req) {
        JSONObject n = findNotice(req.group(1));
        return n == null || n.getIntValue("state") != 1 ? ServerCore.error(1, "公告不存在") : ServerCore.ok(noticeDetail(n));
    }
}
