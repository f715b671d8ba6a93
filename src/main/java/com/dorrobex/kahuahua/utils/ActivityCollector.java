/*
 * Keeps one static list shared by every caller. Screens add themselves and remove themselves, and
 * finishAll finishes each screen still running, then empties the list.
 */
package com.dorrobex.kahuahua.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动管理器: every screen registers itself, so finishAll leaves the app.
 */
public class ActivityCollector {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        // Walks a copy, so a removeActivity call made during the loop cannot change the list being
        // iterated.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
