/*
 * Keeps a process-wide stack of activities. Callers push an activity with addActivity, read the
 * top with currentActivity, and use finishActivity to remove an entry and finish it. The stack is
 * static, so isOpenApp can scan it without going through the singleton instance.
 */
package com.lantator.www.library.android.common;

import android.app.Activity;

import java.util.Stack;

/**
 * 打开的 Activity 管理栈（单例）
 */
public class AppManager {
    /**
     * Shared by every caller; the last activity pushed is the top of the stack.
     */
    private static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 加入管理栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 栈顶的 Activity，栈为空时返回 null
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 移出管理栈，尚未结束时结束它
     */
    public void finishActivity(Activity activity) {
        activityStack.remove(activity);
        // The isFinishing check stops an activity that is already closing from being finished a
        // second time.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 是否有打开的 Activity 的类名包含在 names 中
     * @param names 拼接的类名，如 "LoginActivity" + "MainActivity"
     */
    public static boolean isOpenApp(String names) {
        for (Activity activity : activityStack) {
            // This is a substring match on the joined names: with names
            // "LoginActivityMainActivity", an open MainActivity makes the method return true.
            if (names.contains(activity.getClass().getSimpleName())) {
                return true;
            }
        }
        return false;
    }
}
