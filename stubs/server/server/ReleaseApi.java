// Part of the stand-in for the app's backend server (not to be had): a small working HTTP server on 127.0.0.1
// with in-memory state, serving the endpoints the app calls. See ServerCore.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Releases (ads): drafts, submission with the reward budget taken from the wallet ledger, the lists
 * per state with paging, stop, delete, remarks, the receive code and the transfer of a release to
 * another user, and the publish tab's top list.
 * <p>
 * States: -1 draft, 0 waiting (submitted, in review), 1 published, 2 stopped, 3 review failed. The
 * review is the operator's work and is not rebuilt: a test's own call (approve / reject) moves a
 * waiting release on. Submitting books the budget (contract.reward.amount, in coins) out of the
 * wallet (bill item 10); stopping a waiting or published release books it back (item 11).
 */
public class ReleaseApi {
    public static final int PAGE = 20;
    public static final int ITEM_RELEASE = 10;
    public static final int ITEM_RELEASE_BACK = 11;
    /** a receive code stays valid this long */
    public static final long MAKE_CODE_MILLIS = 10 * 60 * 1000L;

    public static class Release {
        public String id;
        public String uid;
        public long created;
        public int state = -1;
        /** coins booked out of the wallet while waiting or published */
        public int booked;
        public String remarks;
        public String rid;
        public String errmsg;
        public JSONObject contract = new JSONObject(true);
        public JSONObject content = new JSONObject(true);
    }

    private final ServerCore core;
    private final WalletApi wallet;
    public final Map<String, Release> releases = new ConcurrentHashMap<>();
    /** uid -> {code, ts} of the receive code last made */
    public final Map<String, JSONObject> makeCodes = new ConcurrentHashMap<>();
    private int nextId = 1;

    public ReleaseApi(ServerCore core, WalletApi wallet) {
        this.core = core;
        this.wallet = wallet;
        core.route("PUT", "/adsmng/api/v1/mng/ads/([^/]*)", ServerCore.Access.TOKEN, this::save);
        core.route("GET", "/adsmng/api/v1/mng/ads/([^/]+)", ServerCore.Access.TOKEN, this::get);
        core.route("GET", "/adsmng/api/v1/mng", ServerCore.Access.TOKEN, this::list);
        core.route("PUT", "/adsmng/api/v1/mng/adss/([^/]+)/([^/]+)", ServerCore.Access.TOKEN, this::changeState);
        core.route("PUT", "/adsmng/api/v1/mng/remarks/([^/]+)", ServerCore.Access.TOKEN, this::remarks);
        core.route("PUT", "/adsmng/api/v1/user/genmake", ServerCore.Access.TOKEN, this::genMake);
        core.route("PUT", "/adsmng/api/v1/mng/make/([^/]+)", ServerCore.Access.TOKEN, this::make);
        core.route("GET", "/param/hptop", ServerCore.Access.OPEN, this::hptop);
        // the dictionary list the publish form reads: the put-way choice (the display templates are in StartApi)
        core.start.dict.put("place_choice", JSON.parseArray("[{\"id\":1,\"name\":\"投放方式\",\"def\":0,\"options\":"
                + "[{\"id\":\"1\",\"name\":\"按媒体投放\"},{\"id\":\"2\",\"name\":\"按区域投放\"}]}]"));
    }

    /** A test's own call: the operator's review passes a waiting release. */
    public void approve(String id) {
        Release r = releases.get(id);
        if (r != null && r.state == 0) {
            r.state = 1;
        }
    }

    /** A test's own call: the operator's review refuses a waiting release; its budget goes back. */
    public void reject(String id, String msg) {
        Release r = releases.get(id);
        if (r != null && r.state == 0) {
            refund(r);
            r.state = 3;
            r.errmsg = msg;
        }
    }

    private synchronized String newId() {
        return "r" + (nextId++);
    }

    private Release own(ServerCore.Req req, String id) {
        Release r = releases.get(id);
        return r != null && r.uid.equals(req.session.uid) ? r : null;
    }

    private static int budget(JSONObject contract) {
        JSONObject reward = contract.getJSONObject("reward");
        return reward == null ? 0 : reward.getIntValue("amount");
    }

    private void refund(Release r) {
        if (r.booked > 0) {
            wallet.book(r.uid, ITEM_RELEASE_BACK, r.booked, 0, r.id, "");
            r.booked = 0;
        }
    }

    /** PUT mng/ads/[{id}]?save=1 keeps a draft; save=0 submits it, paying the budget from the wallet. */
    private synchronized JSONObject save(ServerCore.Req req) {
        JSONObject body = req.json();
        String id = req.group(1);
        boolean submit = "0".equals(req.query.get("save"));
        Release r;
        if (id == null || id.isEmpty()) {
            r = new Release();
            r.id = newId();
            r.uid = req.session.uid;
            r.created = System.currentTimeMillis();
        } else {
            r = own(req, id);
            if (r == null) {
                return ServerCore.error(404, "发布不存在");
            }
            if (r.state != -1 && r.state != 3) {
                return ServerCore.error(1, "发布已提交，不能修改");
            }
        }
        JSONObject contract = body.getJSONObject("contract");
        JSONObject content = body.getJSONObject("content");
        if (submit) {
            JSONArray place = contract == null ? null : contract.getJSONArray("place");
            if (place == null || place.isEmpty()) {
                return ServerCore.error(1, "请选择媒体");
            }
            if (content == null || content.getString("title") == null || content.getString("title").isEmpty()) {
                return ServerCore.error(1, "请设置发布内容");
            }
            JSONObject reward = contract.getJSONObject("reward");
            if (reward == null || reward.getIntValue("count") <= 0 || budget(contract) <= 0) {
                return ServerCore.error(1, "请设置奖赏计划");
            }
            if (wallet.walletOf(r.uid).free < budget(contract)) {
                return ServerCore.error(1, "账户余额不足");
            }
        }
        r.contract = contract == null ? new JSONObject(true) : contract;
        r.content = content == null ? new JSONObject(true) : content;
        if (body.getString("rid") != null) {
            r.rid = body.getString("rid");
        }
        if (submit) {
            r.booked = budget(r.contract);
            wallet.book(r.uid, ITEM_RELEASE, -r.booked, 0, r.id, "");
            r.state = 0;
            r.errmsg = null;
        } else {
            r.state = -1;
        }
        releases.put(r.id, r);
        JSONObject d = new JSONObject(true);
        d.put("_id", r.id);
        return ServerCore.ok(d);
    }

    private JSONObject extra(Release r) {
        JSONObject e = new JSONObject(true);
        e.put("state", r.state);
        e.put("pay", r.booked > 0 ? 1 : 0);
        e.put("aud", r.state == 0 ? 0 : 1);
        e.put("errmsg", r.errmsg);
        e.put("rid", r.rid);
        return e;
    }

    private JSONObject get(ServerCore.Req req) {
        Release r = own(req, req.group(1));
        if (r == null) {
            return ServerCore.error(404, "发布不存在");
        }
        JSONObject d = new JSONObject(true);
        d.put("_id", r.id);
        d.put("created", r.created);
        d.put("contract", r.contract);
        d.put("content", r.content);
        d.put("extra", extra(r));
        return ServerCore.ok(d);
    }

    /** One list row: ReleaseContentData {contract {_id, template, created, name, desc, remarks}, extra}. */
    private JSONObject row(Release r) {
        JSONObject c = new JSONObject(true);
        c.put("_id", r.id);
        c.put("template", r.content.getString("template"));
        c.put("created", r.created);
        String name = r.contract.getString("name");
        c.put("name", name == null || name.isEmpty() ? r.content.getString("title") : name);
        c.put("desc", r.contract.getString("desc"));
        c.put("remarks", r.remarks);
        JSONObject o = new JSONObject(true);
        o.put("contract", c);
        o.put("extra", extra(r));
        return o;
    }

    /**
     * GET mng?state=&offset=[&ads=id,id]: the user's releases of one state, newest first, PAGE a
     * page; ads keeps only the releases with those ids (ReleaseFilterActivity). state 1 lists every
     * release that went out (published, stopped).
     */
    private JSONObject list(ServerCore.Req req) {
        int state = Integer.parseInt(req.query.getOrDefault("state", "0"));
        int offset = Integer.parseInt(req.query.getOrDefault("offset", "0"));
        String ads = req.query.get("ads");
        List<Release> mine = new ArrayList<>();
        for (Release r : releases.values()) {
            if (!r.uid.equals(req.session.uid)) {
                continue;
            }
            boolean match = state == 1 ? r.state == 1 || r.state == 2 : state == 0 ? r.state == 0 || r.state == 3 : r.state == state;
            if (match && (ads == null || ads.isEmpty() || List.of(ads.split(",")).contains(r.id))) {
                mine.add(r);
            }
        }
        mine.sort((a, b) -> Long.compare(b.created, a.created));
        JSONArray data = new JSONArray();
        for (int i = offset; i < mine.size() && i < offset + PAGE; i++) {
            data.add(row(mine.get(i)));
        }
        JSONObject o = ServerCore.ok(data);
        o.put("count", mine.size());
        return o;
    }

    /** PUT mng/adss/{state}/{id}: "stop" stops a waiting or published release, "del" deletes one. */
    private synchronized JSONObject changeState(ServerCore.Req req) {
        String state = req.group(1);
        Release r = own(req, req.group(2));
        if (r == null) {
            return ServerCore.error(404, "发布不存在");
        }
        if ("stop".equals(state)) {
            if (r.state != 0 && r.state != 1) {
                return ServerCore.error(1, "当前状态不能停止");
            }
            refund(r);
            r.state = 2;
        } else if ("del".equals(state)) {
            if (r.state == 0 || r.state == 1) {
                return ServerCore.error(1, "请先停止再删除");
            }
            releases.remove(r.id);
        } else {
            return ServerCore.error(1, "未知操作");
        }
        return ServerCore.ok(null);
    }

    private JSONObject remarks(ServerCore.Req req) {
        Release r = own(req, req.group(1));
        if (r == null) {
            return ServerCore.error(404, "发布不存在");
        }
        String remarks = req.json().getString("remarks");
        if (remarks == null || remarks.isEmpty() || remarks.length() > 20) {
            return ServerCore.error(1, "请输入备注，20字以内");
        }
        r.remarks = remarks;
        return ServerCore.ok(null);
    }

    /** PUT user/genmake: a new 6-digit receive code for the caller, which a sender must quote. */
    private JSONObject genMake(ServerCore.Req req) {
        JSONObject m = new JSONObject(true);
        m.put("code", core.randomDigits(6));
        m.put("ts", System.currentTimeMillis());
        makeCodes.put(req.session.uid, m);
        JSONObject d = new JSONObject(true);
        d.put("code", m.getString("code"));
        return ServerCore.ok(d);
    }

    private static boolean phoneHashMatches(String phone, String hash) {
        byte[] h = ServerCrypto.sha256(phone);
        return hash != null && (hash.equals(ServerCrypto.base58(h)) || hash.equals(Base64.getEncoder().encodeToString(h)));
    }

    /**
     * PUT mng/make/{id} {type, hash (the receiver's phone), code (the receiver's receive code), isref,
     * href}: the receiver gets a copy of the release among their drafts; the code is used up.
     */
    private synchronized JSONObject make(ServerCore.Req req) {
        Release r = own(req, req.group(1));
        if (r == null) {
            return ServerCore.error(404, "发布不存在");
        }
        JSONObject body = req.json();
        ServerCore.Account to = null;
        for (ServerCore.Account a : core.accountsByUid.values()) {
            if (phoneHashMatches(a.phone, body.getString("hash"))) {
                to = a;
            }
        }
        if (to == null) {
            return ServerCore.error(1, "接收人不存在");
        }
        if (to.uid.equals(req.session.uid)) {
            return ServerCore.error(1, "不能分享给自己");
        }
        JSONObject m = makeCodes.get(to.uid);
        if (m == null || !m.getString("code").equals(body.getString("code"))
                || System.currentTimeMillis() - m.getLongValue("ts") > MAKE_CODE_MILLIS) {
            return ServerCore.error(1, "接收口令有误");
        }
        makeCodes.remove(to.uid);
        Release copy = new Release();
        copy.id = newId();
        copy.uid = to.uid;
        copy.created = System.currentTimeMillis();
        copy.contract = JSON.parseObject(r.contract.toJSONString());
        copy.content = JSON.parseObject(r.content.toJSONString());
        copy.rid = body.getIntValue("isref") == 1 ? body.getString("href") : null;
        releases.put(copy.id, copy);
        return ServerCore.ok(null);
    }

    /** The publish tab's top list: the newest published releases, as {title, link, sort}. */
    private JSONObject hptop(ServerCore.Req req) {
        List<Release> out = new ArrayList<>();
        for (Release r : releases.values()) {
            if (r.state == 1) {
                out.add(r);
            }
        }
        out.sort((a, b) -> Long.compare(b.created, a.created));
        JSONArray data = new JSONArray();
        for (int i = 0; i < out.size() && i < PAGE; i++) {
            JSONObject o = new JSONObject(true);
            o.put("title", out.get(i).content.getString("title"));
            o.put("link", core.baseUrl() + "adsmng/api/v1/mng/ads/rp/" + out.get(i).id);
            o.put("sort", i);
            data.add(o);
        }
        return ServerCore.ok(data);
    }
}
