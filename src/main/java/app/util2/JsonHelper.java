/*
 * Reads strings from org.json objects and turns a JSON object's top-level entries into key-sorted
 * fastjson output, so the same content always gives the same text.
 */
package app.util2;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {
    public static String optString(JSONObject jsonObject, String key) {
        try {
            // getString throws when the key is missing, so a missing key yields "".
            return jsonObject.getString(key);
        } catch (JSONException e) {
            return "";
        }
    }

    public static String toSortedJson(com.alibaba.fastjson.JSONObject json) {
        Iterator<String> it = json.keySet().iterator();
        // The TreeMap orders keys by natural String order, so {"b":1,"a":2} is written as
        // {"a":2,"b":1}. Nested objects keep their own key order.
        Map<String, Object> sorted = new TreeMap();
        while (it.hasNext()) {
            String key = it.next();
            sorted.put(key, json.get(key));
        }
        return com.alibaba.fastjson.JSON.toJSONString(sorted);
    }

    /**
     * 将map元素按照键名字典序进行排序*
     */
    public static String toSortedJsonOrg(JSONObject json) {
        Iterator<String> it = json.keys();
        Map<String, Object> sorted = new TreeMap();
        try {
            while (it.hasNext()) {
                String key = it.next();
                sorted.put(key, json.get(key));
            }
        } catch (JSONException e) {
        }
        return com.alibaba.fastjson.JSON.toJSONString(sorted);
    }

}
