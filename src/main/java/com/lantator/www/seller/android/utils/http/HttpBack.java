/*
 * Retrofit callback that turns each reply into a MsgBean and routes it by message code to hooks
 * that a subclass may override. success decodes the Base64 result through getMsg, then calls
 * onSuccess, onNoLogin, the update check or onFailure. failure maps network errors to onTimeOut
 * and every other kind to onFailure(null). getMsg reads the entity type T from the generic
 * superclass of the runtime class, so instances come from a class that extends HttpBack directly
 * with a concrete type argument.
 */
package com.lantator.www.seller.android.utils.http;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lantator.www.library.android.bean.MsgBean;
import com.lantator.www.library.android.common.Base64Utils;
import com.lantator.www.library.android.common.ToastUtils;
import com.lantator.www.seller.android.R;
import com.lantator.www.seller.android.SellerApp;
import com.lantator.www.seller.android.utils.Logger;
import com.lantator.www.seller.android.utils.UserUtils;
import com.lantator.www.seller.android.utils.update.UpdateManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Http接口请求回调类
 *
 */
public abstract class HttpBack<T> implements Callback<CallbackBean> {
    /**
     * Taken from the application at construction, so toasts and the update check work without an
     * Activity.
     */
    private Context context;

    public HttpBack() {
        context = SellerApp.getInstance().getBaseContext();
    }

    @Override
    public void success(CallbackBean callbackBean, Response response) {
        MsgBean<T> msgBean = getMsg(callbackBean);

        //请求的url日志跟踪
        Logger.d("请求的Url地址信息：" + response.getUrl());
        Logger.d("请求返回成功的接口数据：" + new Gson().toJson(msgBean));

        // A null bean, when Gson found nothing to map, runs no hook at all, not even onFailure.
        if (null != msgBean) {
            // Code 1 is success with an entity, 2 is not logged in, 3 is a required app update,
            // and any other code shows the server message.
            switch (msgBean.getMsgCode()) {
                case 1:         //成功
                    onSuccess(msgBean.getEntity());
                    break;
                case 2:         //未登录
                    onNoLogin();
                    break;
                case 3:         //版本更新
                    // Code 3 calls neither onSuccess nor onFailure, so the subclass sees only the
                    // update check.
                    UpdateManager.getUpdateManager().checkAppUpdate(context, null);
                    break;
                default:
                    onFailure(msgBean.getMsg());
                    break;
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        //请求的url日志跟踪
        Logger.d("请求的Url地址信息：" + error.getUrl());
        Logger.e("网络请求失败，失败信息：" + error.getKind() + " - " + error.getMessage());

        // The loading indicator is removed here on failure; success does not remove it.
        SellerApp.getInstance().removeLoading();
        // Only the NETWORK kind, an IO error such as a timeout, gets the timeout message; HTTP and
        // conversion errors fall to onFailure(null).
        switch (error.getKind()) {
            case NETWORK:
                onTimeOut();
                break;
            default:
                onFailure(null);
                break;
        }
    }

    /**
     * 请求失败，展示失败信息
     */
    public void onFailure(String msg) {
        // A null msg means there is no server text, so the generic string resource is shown
        // instead.
        if (null == msg) {
            ToastUtils.show(context, R.string.http_failure);
        } else {
            ToastUtils.show(context, msg);
        }
    }

    /**
     * 未登录，清空缓存数据
     */
    public void onNoLogin() {
        UserUtils.clearLoginInfo();
    }

    /**
     * 请求超时，展示超时信息
     */
    public void onTimeOut() {
        ToastUtils.show(context, R.string.http_time_out);
    }

    /**
     * 转换成业务类
     */

    private MsgBean<T> getMsg(CallbackBean callbackBean) {
        // The result field is Base64 text whose decoded form is the JSON of a MsgBean.
        String json = Base64Utils.base64Decode(callbackBean.getResult());
        Logger.d("请求返回的数据Json：" + json);

        Gson gson = new Gson();


        // ①：根据Json字符串中的字段，映射成等效的Bean对象
        Type type = new TypeToken<MsgBean<T>>() {
        }.getType();
        // T is only a type variable inside this TypeToken, so entity comes back as a plain Gson
        // value such as a map, list or string, and step ② then replaces it.
        MsgBean<T> msgBean = gson.fromJson(json, type);

        // ②：按子类声明的泛型类型重新解析entity字段
        try {
            JSONObject object = new JSONObject(json);
            // get throws JSONException when entity is absent; the catch then returns the bean from
            // step ① unchanged.
            if (JSONObject.NULL == object.get("entity")) {
                msgBean.setEntity(null);
            } else {
                String entityJson = object.getString("entity");

                Object t;
                // If the first pass gave a String, the raw text is kept, e.g. entity "abc" stays
                // "abc".
                if (msgBean.getEntity() instanceof String) {
                    t = entityJson;
                } else {
                    // For new HttpBack<User>(){} this yields User; a raw subclass or a grandchild
                    // class has no ParameterizedType here.
                    Type superclass = this.getClass().getGenericSuperclass();
                    t = gson.fromJson(entityJson, ((ParameterizedType) superclass).getActualTypeArguments()[0]);
                }
                msgBean.setEntity((T) t);
            }
        } catch (JSONException e) {
            Logger.e("系统发生数据转换异常：" + e);
        }
        return msgBean;
    }

    /**
     * Called only for code 1, with entity already converted to T, or null.
     */
    public abstract void onSuccess(T result);

}
