/*
 * Stores a list of strings as JSON under a caller-chosen preference key, ordered oldest first,
 * with no duplicates and at most 15 entries. addHistory reads the list through getHistory, moves
 * or appends the new entry, trims the oldest and writes the whole list back.
 */
package com.lantator.www.seller.android.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lantator.www.library.android.common.PreferenceUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HistoryUtils {


    /**
     * Returns null, not an empty list, when nothing is stored under the key, so callers must check
     * for null.
     */
    public static List<String> getHistory(Context context, String preferenceKey) {
        String jsonString = PreferenceUtils.getStringPref(context, preferenceKey, null);
        if (!TextUtils.isEmpty(jsonString)) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<String>>() {
            }.getType();
            return gson.fromJson(jsonString, type);
        } else {
            return null;
        }
    }

    public static void addHistory(Context context, String newstring, String preferenceKey) {
        if (!TextUtils.isEmpty(newstring)) {
            List<String> historylist = getHistory(context, preferenceKey);//历史记录
            if (historylist == null) {//如果没有历史记录 初始化
                historylist = new ArrayList<String>();
            }
            Logger.d("搜索历史记录数据：" + new Gson().toJson(historylist));
            int index = -1;
            // Keeps the last matching index; since each add removes any earlier copy, at most one
            // match exists.
            for (int i = 0; i < historylist.size(); i++) {//检查有没有重复的，有就返回重复的在集合中是第几个
                if (historylist.get(i).equals(newstring)) {
                    index = i;
                }
            }
            if (index >= 0) {//有重复
                // A repeated string is taken out here and re-added at the end, so it becomes the
                // newest entry.
                historylist.remove(historylist.get(index));
            }
            historylist.add(newstring);
            // Example: a full list of 15 plus a new string gives 16, and index 0, the oldest, is
            // dropped. One removal is enough because each call adds only one entry.
            if (historylist.size() > 15) {//确保最多只存15个
                historylist.remove(0);
            }
            Logger.d("搜索历史记录数据后："+new Gson().toJson(historylist));
            PreferenceUtils.setStringPref(context, preferenceKey, new Gson().toJson(historylist));
        }
    }


    public static void clearHistory(Context context, String preferenceKey) {
        PreferenceUtils.removePref(context, preferenceKey);
    }

}
