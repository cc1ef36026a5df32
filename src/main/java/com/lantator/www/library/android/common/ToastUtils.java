/*
 * Thin wrappers that build a Toast and show it at once; both show overloads use the long duration
 * and showShort uses the short one, and both resource ids and plain strings are accepted.
 */
package com.lantator.www.library.android.common;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具类
 */
public class ToastUtils {

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showShort(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
