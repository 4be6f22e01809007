/*
 * Converts between query strings and maps and joins sorted strings with &, without any URL
 * encoding or decoding.
 */
package app.util2;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class UrlParams {

    /**
     * 获取键值对,获取url请求的参数
     *
     * @param queryString 获取请求的参数 ?number=xxx&type=xx 这样的字符串
     */
    public static Map<String, Object> parseQuery(String queryString) {
        Map<String, Object> params = new HashMap<String, Object>(0);
        if (TextUtils.isEmpty(queryString)) {
            return params;
        }
        // Pairs are split on & and then on =. A part with no =, an empty value or more than one =
        // is dropped, and a later duplicate key overwrites an earlier one. For example,
        // a=1&b&c=x=y gives {a=1}, and a leading ? stays on the first key.
        String[] parts = queryString.split("&");
        for (int i = 0; i < parts.length; i++) {
            String[] kv = parts[i].split("=");
            if (kv.length == 2) {
                params.put(kv[0], kv[1]);
            }
        }

        return params;
    }

    /**
     * 讲一个map中的参数按照  key1=value1&key2=value2 的形式拼接起来
     */
    public static String buildQuery(Map<String, Object> params, boolean isStartMark) {
        if (null == params) {
            return "";
        }
        // Entry order follows the map's iteration order, and values are turned into strings with +
        // "", so null becomes "null".
        StringBuffer sb = new StringBuffer();
        // With isStartMark the result begins with &, ready to append to an existing query; e.g.
        // {a=1} gives &a=1, while an empty map gives "" because the lone & is trimmed.
        if (isStartMark) {
//            加入开始标记
            sb.append("&");
        }
        Set<Map.Entry<String, Object>> set = params.entrySet();
        Iterator<Map.Entry<String, Object>> iterator = set.iterator();
        Map.Entry<String, Object> entry;
        String value;
        while (iterator.hasNext()) {
            entry = iterator.next();

            value = entry.getValue() + "";
            sb.append(entry.getKey() + "=" + value);
            sb.append("&");
        }

        value = sb.toString();


        // 去掉最后一个&
        if (value.endsWith("&")) {
            value = value.substring(0, value.length() - 1);
        }

        return value;
    }

    /**
     * 将数组参数排序并用&隔开
     */
    public static String joinSorted(String[] array) {
        StringBuilder builder = new StringBuilder();
        // Sorts the caller's array in place, in natural String order, before joining; e.g. [b, a]
        // becomes a&b.
        Arrays.sort(array);
        for (int i = 0; i < array.length; i++) {
            builder.append(array[i]);
            builder.append("&");
        }

        String value = builder.toString();
        // 去掉最后一个&
        if (value.endsWith("&")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

}
