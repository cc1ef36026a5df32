package com.lantator.www.library.android.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Every method uses the app's default SharedPreferences file. A null context makes the getters
 * return defaultValue and makes the setters and removePref do nothing.
 */
public class PreferenceUtils {

    /**
     * 获取 String 类型的 sharedPreferences
     * @param context 上下文
     * @param key 键值
     * @param defaultValue 默认值
     * @return String 类型的 sharedPreferences
     */
    public static String getStringPref(final Context context, final String key, final String defaultValue) {
        String result = defaultValue;
        if(context != null){
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            // getString throws ClassCastException if the key holds a non-String value.
            if(pref != null)
                result = pref.getString(key, defaultValue);
        }
        return result;
    }

    /**
     * 获取 Boolean 类型的 sharedPreferences
     * @param context 上下文
     * @param key 键值
     * @param defaultValue 默认值
     * @return Boolean 类型的 sharedPreferences
     */
    public static boolean getBooleanPref(final Context context, final String key, final boolean defaultValue) {
        boolean result = defaultValue;
        if(context != null) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            // getBoolean throws ClassCastException if the key holds a non-boolean value.
            if(pref != null)
                result = pref.getBoolean(key, defaultValue);
        }
        return result;
    }

    /**
     * 设置 sharedPreferences
     * @param context 上下文
     * @param key 键值
     * @param value 值
     */
    public static void setStringPref(final Context context, final String key, final String value){
        if(context != null){
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            if(pref != null){
                SharedPreferences.Editor prefEdit = pref.edit();
                prefEdit.putString(key, value);
                // apply() updates memory at once and writes to disk in the background, with no
                // success result.
                prefEdit.apply();
            }
        }
    }

    /**
     * 设置 sharedPreferences
     * @param context 上下文
     * @param key 键值
     * @param value 值
     */
    public static void setBooleanPref(final Context context, final String key, final boolean value){
        if(context != null){
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            if(pref != null){
                SharedPreferences.Editor prefEdit = pref.edit();
                prefEdit.putBoolean(key, value);
                // Later reads see the new value at once, even before the background disk write
                // finishes.
                prefEdit.apply();
            }
        }
    }

    /**
     * 将存在 sharedPreferences 的数据清空
     * @param context 上下文
     * @param key 键值
     */
    public static void removePref(final Context context, final String key){
        if(context != null){
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            if(pref != null){
                SharedPreferences.Editor prefEdit = pref.edit();
                prefEdit.remove(key);
                // Removing a key that does not exist is harmless.
                prefEdit.apply();
            }
        }
    }
}
