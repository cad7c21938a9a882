/*
 * Writes error-level log lines under the fixed tag gzylxue, the tag LreModelTest reads back.
 */
package com.example.ganzhou.gzylxue.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogsUtils {

    private static final String TAG = "gzylxue";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
