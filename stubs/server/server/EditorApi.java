// Part of the stand-in for the app's backend server (not to be had): a small working HTTP server on 127.0.0.1
// with in-memory state, serving the endpoints the app calls. See ServerCore.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** The area of the editors: uploads and data of the rich-text, form, cover and video editors. */
public class EditorApi {
    private final ServerCore core;

    // ---- rich text, HTML and cover editors (helper "richedit") ----

    /** The app packages a link may open: id, name, its schemes and the web hosts it serves (config "pkg"). */
    public final JSONArray packages = new JSONArray();

    /** Adds a package whose web links the hyperlink editor accepts. */
    public void addPackage(String id, String name, String... webHosts) {
        JSONObject p = new JSONObject(true);
        p.put("id", id);
        p.put("name", name);
        p.put("schema", new JSONArray());
        JSONArray web = new JSONArray();
        for (String h : webHosts) web.add(h);
        p.put("web", web);
        packages.add(p);
    }

    /** The subtitle styles of the block editor (param "poster_subtitle"): id, img, flag. */
    public final JSONArray subtitles = new JSONArray();

    public void addSubtitle(String id, String img) {
        JSONObject s = new JSONObject(true);
        s.put("id", id);
        s.put("img", img);
        s.put("flag", 0);
        subtitles.add(s);
    }

    private void richEditRoutes() {
        core.route("GET", "/config/pkg", ServerCore.Access.OPEN, req -> ServerCore.ok(packages));
        core.route("GET", "/param/poster_subtitle", ServerCore.Access.OPEN, req -> ServerCore.ok(subtitles));
    }

    // ---- end of the rich text, HTML and cover editors ----

    public EditorApi(ServerCore core) {
        this.core = core;
        richEditRoutes();
        formVideoRoutes();
    }

    // ---- form builder and video editors (helper "formvideo") ----

    /** The question types the form builder offers, in groups: {name, sub: [question templates]}. */
    public final JSONArray tableTypes = new JSONArray();
    /** The data checks a question may carry: {id, cls, name, default, set: [rules]}. */
    public final JSONArray tableRules = new JSONArray();
    /** The settings of a form (deadline, end page, limits): {id, type, subject, ...}. */
    public final JSONArray tableSettings = new JSONArray();

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static JSONArray arr(Object... items) {
        JSONArray a = new JSONArray();
        for (Object i : items) a.add(i);
        return a;
    }

    /** Adds a question type to a group (the group is created on first use). */
    public JSONObject addTableType(String group, JSONObject type) {
        JSONObject g = null;
        for (Object o : tableTypes) if (group.equals(((JSONObject) o).getString("name"))) g = (JSONObject) o;
        if (g == null) {
            g = obj("name", group, "sub", new JSONArray());
            tableTypes.add(g);
        }
        g.getJSONArray("sub").add(type);
        return type;
    }

    private void formVideoRoutes() {
        JSONObject textRules = obj("rules", arr(1), "convert", arr("text", "number"), "logics", 0, "placeholder", "请输入");
        addTableType("基础题型", obj("id", "text", "item", "单行文本", "type", "text", "set", textRules));
        JSONObject other = obj("name", "其他", "other", 0, "type", "text", "placeholder", "请填写");
        addTableType("基础题型", obj("id", "radio", "item", "单选", "type", "radio",
                "set", obj("convert", arr("radio", "checkbox", "dropdown"), "logics", 0, "opt_other", other)));
        addTableType("基础题型", obj("id", "checkbox", "item", "多选", "type", "checkbox",
                "set", obj("convert", arr("radio", "checkbox", "dropdown"), "logics", 1, "opt_other", other)));
        addTableType("基础题型", obj("id", "dropdown", "item", "下拉框", "type", "dropdown",
                "set", obj("convert", arr("radio", "checkbox", "dropdown"), "logics", 1, "placeholder", "请选择")));
        JSONObject modes = obj("subject", "日期格式", "options", arr(obj("name", "年-月-日", "value", "yyyy-MM-dd"), obj("name", "年-月", "value", "yyyy-MM")));
        addTableType("基础题型", obj("id", "date", "item", "日期", "type", "date", "params", obj("mode", "yyyy-MM-dd"),
                "set", obj("logics", 1, "params", obj("mode", modes))));
        tableRules.add(obj("id", "1", "cls", 1, "name", "字数", "default", 50, "set", arr(
                obj("id", "1_1", "bind", "maxlength", "message", "最多{input}字", "name", "字数最多", "type", "maxlength", "unit", "字"),
                obj("id", "1_2", "bind", "length", "message", "字数在{input[0]}-{input[1]}之间", "name", "字数介于", "type", "range", "unit", "字"),
                obj("id", "1_3", "message", "", "name", "字数不限", "type", "empty"))));
        tableSettings.add(obj("id", "exp", "type", "date", "subject", "截止时间",
                "params", obj("mode", "yyyy-MM-dd HH:mm", "offset", 7 * 24 * 3600, "out", 0, "auto", 0)));
        tableSettings.add(obj("id", "over", "type", "setpage", "subject", "结束页", "valueholder", "已设置", "divided", 1));
        tableSettings.add(obj("id", "limit_one", "type", "switch", "subject", "每人限填一次", "value", "1",
                "params", obj("active_value", 1, "inactive_value", 0)));
        tableSettings.add(obj("id", "button.label", "type", "select", "subject", "提交按钮", "value", "提交",
                "options", arr(obj("name", "提交", "value", 1), obj("name", "报名", "value", 2))));
        core.route("GET", "/param/table_item", ServerCore.Access.OPEN, req -> ServerCore.ok(tableTypes));
        core.route("GET", "/param/table_rules", ServerCore.Access.OPEN, req -> ServerCore.ok(tableRules));
        core.route("GET", "/param/table_set", ServerCore.Access.OPEN, req -> ServerCore.ok(obj("content", tableSettings)));
    }

    // ---- end of the form builder and video editors ----
}
