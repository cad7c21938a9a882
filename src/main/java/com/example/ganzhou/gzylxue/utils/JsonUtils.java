/*
 * Keeps two shared Gson instances with HTML escaping turned off. One writes compact JSON from a
 * string map; the other re-indents JSON text for display or logs.
 */
package com.example.ganzhou.gzylxue.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.Map;

public class JsonUtils {

    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private static final Gson prettyGson = new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create();

    /**
     * 格式化 JSON，不是 JSON 的原样返回
     */
    public static String jsonFormat(String json) {
        String s = json.trim();
        // Only text that starts with { or [ after trimming is parsed. Anything else, and any text
        // that fails to parse, comes back exactly as given, untrimmed; for example " ok " returns
        // " ok ".
        if (!s.startsWith("{") && !s.startsWith("[")) {
            return json;
        }
        try {
            return prettyGson.toJson(new JsonParser().parse(s));
        } catch (JsonParseException e) {
            return json;
        }
    }

    /**
     * map 转 JSON 对象
     */
    public static String strToJsonMap(Map<String, String> map) {
        return gson.toJson(map);
    }
}
