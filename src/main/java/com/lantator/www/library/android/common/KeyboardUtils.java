/*
 * Shows or hides the soft keyboard through the system InputMethodManager.
 */
package com.lantator.www.library.android.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具类
 */
public class KeyboardUtils {

    /**
     * 稍等片刻（视图就绪后）为 view 弹出软键盘
     */
    public static void openDelay(final Context context, final View view) {
        // The 300 ms delay is posted on the view itself, so the request runs on that view's UI
        // thread after layout has had a chance to run; context is read only when the delay ends.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 300);
    }

    /**
     * 关闭软键盘
     */
    public static void close(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to hide against, so the method does
        // nothing.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
