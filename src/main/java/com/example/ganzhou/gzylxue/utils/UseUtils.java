/*
 * Splits on the separator as literal text, skips empty pieces, and splits each piece at its first
 * =. For example "a=1&b&c=x=y" with separator "&" gives a→1, b→"" and c→"x=y". A repeated key
 * overwrites the earlier value but keeps its original position.
 */
package com.example.ganzhou.gzylxue.utils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class UseUtils {

    /**
     * "a=1&b=2" 按分隔符拆成 map
     */
    public static Map<String, String> mapStringToMap(String str, String separator) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String item : str.split(Pattern.quote(separator))) {
            if (item.isEmpty()) {
                continue;
            }
            String[] pair = item.split("=", 2);
            map.put(pair[0], pair.length > 1 ? pair[1] : "");
        }
        return map;
    }
}
