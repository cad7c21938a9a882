/*
 * Keeps one list of open activities for the whole process. The list is static, so the separate
 * ActivityCollector that each BaseActivity creates adds to and removes from the same list. Pages
 * register when they are created and unregister when they are destroyed. AppExit finishes every
 * page still in the list and then empties it.
 */
package com.example.ganzhou.gzylxue.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面管理：保存应用打开的页面
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有页面，不结束进程
     */
    public void AppExit(Context context) {
        // Loops over a copy, so a removal made while pages are finishing cannot change the list
        // during the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * 跳转页面，isFinish 为 true 时关闭当前页面
     */
    public void startPage(Activity activity, Class<?> cls, boolean isFinish) {
        activity.startActivity(new Intent(activity, cls));
        if (isFinish) {
            activity.finish();
        }
    }
}
