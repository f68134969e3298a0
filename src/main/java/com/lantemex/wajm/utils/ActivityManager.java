/*
 * Process-wide registry of opened Activities. Screens add themselves with pushOneActivity, and
 * finishAllActivity finishes every one not already finishing, then empties the list.
 */
package com.lantemex.wajm.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开过的界面；强制下线、退出登录时一并关闭
 */
public class ActivityManager {

    private static final ActivityManager instance = new ActivityManager();

    /**
     * Holds the Activities until finishAllActivity clears it; pushing the same Activity twice
     * stores it twice.
     */
    private final List<Activity> activities = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return instance;
    }

    public void pushOneActivity(Activity activity) {
        activities.add(activity);
    }

    public void finishAllActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
