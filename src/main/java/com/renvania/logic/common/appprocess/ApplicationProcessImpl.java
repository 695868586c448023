/*
 * Keeps activities in a list whose last element is the top of the stack. All three methods lock
 * the same instance, so calls from different threads do not interleave.
 */
package com.renvania.logic.common.appprocess;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈实现
 */
public class ApplicationProcessImpl implements IApplicationProcess {

    private final List<Activity> activityList = new ArrayList<Activity>();

    @Override
    public synchronized void addActivity(Activity activity) {
        // Removing first keeps each activity in the list at most once: adding A, then B, then A
        // again leaves B, A, with A on top.
        activityList.remove(activity);
        activityList.add(activity);
    }

    @Override
    public synchronized void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    @Override
    public synchronized Activity getLastActivity() {
        if (activityList.isEmpty()) {
            return null;
        }
        return activityList.get(activityList.size() - 1);
    }
}
