/*
 * Holds one process-wide stack of activities, created on the first getInstance; callers push and
 * remove activities and read the top one as current, each under the instance's lock.
 */
package com.bravotor.util;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the app's live activities; the last one added is the current one.
 */
public class AppManager {
    public final Stack<Activity> activityStack = new Stack<>();

    public static final class InstanceHolder {
        public static final AppManager instance = new AppManager();
    }

    public static AppManager getInstance() {
        return InstanceHolder.instance;
    }

    public synchronized void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        // Removes only the first match, so an activity added twice is still held once.
        activityStack.remove(activity);
    }

    public synchronized Activity currentActivity() {
        // Null when no activity is held.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }
}
