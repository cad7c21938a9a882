/*
 * Gets the seconds left on each CountDownRunable tick, and onFinish once the count is zero.
 */
package com.example.ganzhou.gzylxue.callback;

/**
 * 倒计时回调
 */
public interface CountDownTimerCallBack {

    void onTick(long l);

    void onFinish();
}
