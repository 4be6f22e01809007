/*
 * One Gson instance does every conversion, and each alias funnels into fromJson, fromJsonList or
 * toJson. A change to how GSON is built therefore changes every caller.
 */
package com.evriro.juzhenmeiti.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * JSON to beans, lists and maps and back, with Gson (the beans name their JSON keys with
 * SerializedName). Malformed JSON throws JsonSyntaxException; null or empty text gives null.
 * parse, parseObject and parseJson are fromJson under the names some callers use; parseList,
 * parseArray and fromJsonList read a JSON array; GsonString is toJson.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> T parse(String json, Class<T> cls) {
        return fromJson(json, cls);
    }

    public static <T> T parseObject(String json, Class<T> cls) {
        return fromJson(json, cls);
    }

    public static <T> T parseJson(String json, Class<T> cls) {
        return fromJson(json, cls);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        // getParameterized builds List<cls> at runtime. With a raw List type, Gson would return
        // maps as elements instead of cls objects.
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    public static <T> List<T> parseList(String json, Class<T> cls) {
        return fromJsonList(json, cls);
    }

    public static <T> List<T> parseArray(String json, Class<T> cls) {
        return fromJsonList(json, cls);
    }

    public static String toJson(Object obj) {
        // Gson's default settings leave null fields out of the output.
        return GSON.toJson(obj);
    }

    public static String GsonString(Object obj) {
        return toJson(obj);
    }

    public static Map<String, Object> toMap(String json) {
        // Values come back in Gson's untyped forms: every number is a Double, so {"n":1} gives
        // 1.0, and nested objects become maps.
        return GSON.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }
}
