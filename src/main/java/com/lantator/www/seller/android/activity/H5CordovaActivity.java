/*
 * Cordova activity that loads the address from the intent extra "url" and hands out a Handler that
 * plugins use to request a step back. Each step first uses up the WebView's own history and closes
 * the activity only once there is no page left to return to.
 */
package com.lantator.www.seller.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import org.apache.cordova.CordovaActivity;

import java.lang.ref.WeakReference;

/**
 * H5页面：加载intent extra "url" 指定的地址，插件通过getPluginHandler()通知页面
 */
public class H5CordovaActivity extends CordovaActivity {

    /**
     * Created together with the activity, so it is bound to the looper of the thread that builds
     * the activity.
     */
    private Handler pluginHandler = new PluginHandler(this);

    /**
     * 38：页面返回，WebView能后退则后退，否则关闭页面
     */
    static class PluginHandler extends Handler {
        /**
         * A weak reference means queued messages do not keep a destroyed activity alive; once the
         * activity is collected, handleMessage does nothing.
         */
        WeakReference<H5CordovaActivity> activityWeakReference;

        PluginHandler(H5CordovaActivity activity) {
            activityWeakReference = new WeakReference<H5CordovaActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            H5CordovaActivity activity = activityWeakReference.get();
            if (activity != null && msg.what == 38) {
                if (activity.appView.canGoBack()) {
                    activity.appView.backHistory();
                } else {
                    activity.finish();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl(getIntent().getStringExtra("url"));
    }

    public Handler getPluginHandler() {
        return pluginHandler;
    }
}
