/*
 * A single Handler on the main looper, created when the class loads. The presenter posts results
 * through it, and removeRunable cancels any pending posts of a given runnable.
 */
package com.example.ganzhou.gzylxue.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程的 Handler
 */
public class MyHandler extends Handler {

    private static final MyHandler myHandler = new MyHandler();

    private MyHandler() {
        super(Looper.getMainLooper());
    }

    public static MyHandler getInstance() {
        return myHandler;
    }

    public static void removeRunable(Runnable runnable) {
        getInstance().removeCallbacks(runnable);
    }
}
