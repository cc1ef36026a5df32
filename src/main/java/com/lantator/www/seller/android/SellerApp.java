/*
 * Application subclass kept as a static singleton, set in onCreate, that holds the logged-in store
 * and the push client id for the process. getStore restores the store lazily from a JSON string
 * kept in preferences. showLoading and removeLoading forward a message code to the progress
 * handler of whatever BaseActivity is on top of the AppManager stack.
 */
package com.lantator.www.seller.android;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.google.gson.Gson;
import com.lantator.www.library.android.common.AppManager;
import com.lantator.www.library.android.common.PreferenceUtils;
import com.lantator.www.seller.android.activity.BaseActivity;
import com.lantator.www.seller.android.bean.StoreBase;
import com.lantator.www.seller.android.utils.UserUtils;

/**
 * 应用入口：保存全局的登录店铺与推送 clientId
 */
public class SellerApp extends Application {

    private static SellerApp instance;

    private StoreBase store;    // 登录的店铺，由 UserUtils 存入
    private String clientId;    // 推送 clientId

    public static SellerApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line runs.
        instance = this;
    }

    /**
     * 是否为可调试的构建
     */
    public boolean isDebug() {
        // FLAG_DEBUGGABLE comes from the manifest's debuggable attribute, so the result follows
        // the build rather than a constant.
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 登录的店铺，首次读取时从偏好设置恢复；未登录为 null
     */
    public StoreBase getStore() {
        if (store == null) {
            // When no string is saved, Gson returns null, so store stays null and the preference
            // is read again on the next call.
            store = new Gson().fromJson(PreferenceUtils.getStringPref(this, UserUtils.STORE, null), StoreBase.class);
        }
        return store;
    }

    public void setStore(StoreBase store) {
        this.store = store;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * 显示栈顶页面的加载层
     */
    public void showLoading() {
        sendToTopProgress(36);
    }

    /**
     * 隐藏栈顶页面的加载层
     */
    public void removeLoading() {
        sendToTopProgress(37);
    }

    private void sendToTopProgress(int what) {
        Activity activity = AppManager.getAppManager().currentActivity();
        // A top activity that is not a BaseActivity fails the instanceof test, and so does an
        // empty stack (null); in both cases the message is dropped.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).getProgressHandler().sendEmptyMessage(what);
        }
    }
}
