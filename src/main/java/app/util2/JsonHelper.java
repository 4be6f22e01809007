package app.util2;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {
    /**
     * Returns "" instead of throwing when the key is missing or the value is not convertible.
     */
    public static String optString(JSONObject jsonObject, String key) {
        try {
            return jsonObject.getString(key);
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * The TreeMap orders keys lexicographically, so equal contents always serialize to the same
     * string. For example, {b:1,a:2} becomes {"a":2,"b":1}. Only top-level keys are sorted.
     */
    public static String toSortedJson(com.alibaba.fastjson.JSONObject obj) {
        Iterator<String> it = obj.keySet().iterator();
        Map<String, Object> sMap = new TreeMap();
        while (it.hasNext()) {
            String key = it.next();
            sMap.put(key, obj.get(key));
        }
        return com.alibaba.fastjson.JSON.toJSONString(sMap);
    }

    /**
     * 将map元素按照键名字典序进行排序*
     */
    public static String toSortedJsonOrg(JSONObject obj) {
        Iterator<String> it = obj.keys();
        Map<String, Object> sMap = new TreeMap();
        try {
            while (it.hasNext()) {
                String key = it.next();
                sMap.put(key, obj.get(key));
            }
        } catch (JSONException e) {
        }
        return com.alibaba.fastjson.JSON.toJSONString(sMap);
    }

}
