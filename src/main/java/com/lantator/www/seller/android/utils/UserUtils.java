/*
 * Keeps login state in two places. The login name and the Gson JSON of the store go into
 * preferences, and the store object is also set on SellerApp. isLogin and getStore read only the
 * in-memory store on SellerApp, never the preference.
 */
package com.lantator.www.seller.android.utils;

import com.google.gson.Gson;
import com.lantator.www.library.android.common.PreferenceUtils;
import com.lantator.www.seller.android.SellerApp;
import com.lantator.www.seller.android.bean.StoreBase;

/**
 * 登录用户：登录名与店铺保存在偏好设置中
 */
public class UserUtils {

    public static final String STORE = "store";
    private static final String LOGIN_NAME = "loginName";

    /**
     * 保存登录信息
     */
    public static void saveUserInfo(String loginName, StoreBase store) {
        SellerApp app = SellerApp.getInstance();
        PreferenceUtils.setStringPref(app, LOGIN_NAME, loginName);
        // Stored under the public STORE key as JSON. setStore makes it visible at once to getStore
        // and to ParamUtils, which adds its token to every request.
        PreferenceUtils.setStringPref(app, STORE, new Gson().toJson(store));
        app.setStore(store);
    }

    public static boolean isLogin() {
        return getStore() != null;
    }

    public static String getLoginName() {
        // Null when no name was ever saved. The name survives clearLoginInfo.
        return PreferenceUtils.getStringPref(SellerApp.getInstance(), LOGIN_NAME, null);
    }

    public static StoreBase getStore() {
        return SellerApp.getInstance().getStore();
    }

    /**
     * 退出登录：清除店铺（含 token），保留登录名
     */
    public static void clearLoginInfo() {
        // Both copies must go. Clearing only the preference would leave isLogin true for the rest
        // of this process.
        PreferenceUtils.removePref(SellerApp.getInstance(), STORE);
        SellerApp.getInstance().setStore(null);
    }
}
