/*
 * Cordova plugin that passes the page's back-key action to the hosting H5CordovaActivity by
 * posting message 38 to its plugin handler.
 */
package org.apache.cordova.customer;

import android.os.Message;

import com.lantator.www.seller.android.activity.H5CordovaActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class OperationPlugin extends CordovaPlugin {

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        boolean isSuccess = false;

        if ("backPressed".equals(action)) {
            //返回键按下时,通知页面处理返回
            H5CordovaActivity activity = (H5CordovaActivity) cordova.getActivity();
            if (null != activity) {
                Message msg = new Message();
                msg.what = 38;
                activity.getPluginHandler().sendMessage(msg);
                isSuccess = true;
            }
        }
        // False, for other actions or with no activity, tells Cordova the action was not handled.
        return isSuccess;
    }
}
