/*
 * Reports whether a string holds a percent sign followed by two hex digits: "a%2Fb" gives true,
 * "100%" gives false.
 */
package com.example.ganzhou.gzylxue.utils;

import java.util.regex.Pattern;

public class UrlEncoderUtils {

    private static final Pattern ENCODED = Pattern.compile("%[0-9a-fA-F]{2}");

    /**
     * 是否含有 %XX 编码
     */
    public static boolean hasUrlEncoded(String str) {
        return ENCODED.matcher(str).find();
    }
}
