/*
 * Contract for tracking which activity is currently on top; callers get the shared implementation
 * from ApplicationProcessFactory.
 */
package com.renvania.logic.common.appprocess;

import android.app.Activity;

/**
 * 应用内 Activity 栈
 */
public interface IApplicationProcess {

    /**
     * 加入栈顶；已在栈中的移到栈顶
     */
    void addActivity(Activity activity);

    void removeActivity(Activity activity);

    /**
     * 栈顶的 Activity，栈空时为 null
     */
    Activity getLastActivity();
}
