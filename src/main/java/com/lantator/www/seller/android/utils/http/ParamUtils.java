/*
 * Builds the single param value that RetrofitUtils posts. It copies the caller's map, adds the
 * token when a store is set and the installed versionCode, serializes the map with Gson to UTF-8
 * JSON, then Base64-encodes it.
 */
package com.lantator.www.seller.android.utils.http;

import android.util.Base64;

import com.google.gson.Gson;
import com.lantator.www.seller.android.SellerApp;
import com.lantator.www.seller.android.bean.StoreBase;
import com.lantator.www.seller.android.utils.UserUtils;
import com.lantator.www.seller.android.utils.update.UpdateManager;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数：参数 JSON（附登录 token 与 App 版本号）的 Base64
 */
public class ParamUtils {

    public static String getParam(Map<String, Object> map) {
        Map<String, Object> param = new HashMap<>();
        if (map != null) {
            // Copying leaves the caller's map untouched. Caller keys named token or versionCode
            // are overwritten below.
            param.putAll(map);
        }
        StoreBase store = UserUtils.getStore();
        if (store != null) {
            param.put("token", store.getToken());
        }
        param.put("versionCode", UpdateManager.getVersionCode(SellerApp.getInstance()));
        byte[] json = new Gson().toJson(param).getBytes(Charset.forName("UTF-8"));
        // NO_WRAP keeps the result on one line, without the line breaks that Base64.DEFAULT
        // inserts every 76 characters.
        return Base64.encodeToString(json, Base64.NO_WRAP);
    }
}
