/*
 * Counts down one step each time it runs. While time is above zero it passes the current value to
 * onTick and then decrements it, so a value of 4 reports 4 and leaves 3. At zero or below it calls
 * onFinish. The caller must schedule every run itself, and setTime restarts the count.
 */
package com.example.ganzhou.gzylxue.callback;

/**
 * 倒计时：每执行一次回调剩余秒数并减一，为零时结束
 */
public class CountDownRunable implements Runnable {

    private int time;
    private final CountDownTimerCallBack callBack;

    public CountDownRunable(int time, CountDownTimerCallBack callBack) {
        this.time = time;
        this.callBack = callBack;
    }

    public void setTime(int time) {
        this.time = time;
    }

    @Override
    public void run() {
        if (time > 0) {
            callBack.onTick(time--);
        } else {
            callBack.onFinish();
        }
    }
}
