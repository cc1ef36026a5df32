/*
 * Wraps a Retrofit REST service in which each method POSTs one form field named param to a seller
 * endpoint. getInstance resolves the server URL on every call and rebuilds the shared static
 * service only when that URL changed. Each call returns a new object that remembers whether it
 * showed the loading layer. The instance methods pass the caller's HttpBack through wrap, so that
 * layer is removed on success.
 */
package com.lantator.www.seller.android.utils.http;

import com.lantator.www.library.android.common.PreferenceUtils;
import com.lantator.www.seller.android.R;
import com.lantator.www.seller.android.SellerApp;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * Http接口：服务器地址取字符串资源 server_url，可由偏好设置 server_url 覆盖
 */
public class RetrofitUtils {

    /**
     * 服务器接口，参数见 ParamUtils
     */
    interface SellerService {
        @FormUrlEncoded
        @POST("/seller/userInfo")
        void userInfo(@Field("param") String param, Callback<CallbackBean> back);

        @FormUrlEncoded
        @POST("/seller/login")
        void login(@Field("param") String param, Callback<CallbackBean> back);

        @FormUrlEncoded
        @POST("/seller/sendCaptcha")
        void sendCaptcha(@Field("param") String param, Callback<CallbackBean> back);

        @FormUrlEncoded
        @POST("/seller/checkCode")
        void checkCode(@Field("param") String param, Callback<CallbackBean> back);

        @FormUrlEncoded
        @POST("/seller/updatePassword")
        void updatePassword(@Field("param") String param, Callback<CallbackBean> back);

        @FormUrlEncoded
        @POST("/seller/resetPassword")
        void resetPassword(@Field("param") String param, Callback<CallbackBean> back);

        @FormUrlEncoded
        @POST("/seller/saveClientId")
        void saveClientId(@Field("param") String param, Callback<CallbackBean> back);

        @FormUrlEncoded
        @POST("/seller/createAllotOrder")
        void createAllotOrder(@Field("param") String param, Callback<CallbackBean> back);

        @FormUrlEncoded
        @POST("/seller/invitationUsers")
        void invitationUsers(@Field("param") String param, Callback<CallbackBean> back);

        @FormUrlEncoded
        @POST("/seller/latestVersion")
        void latestVersion(@Field("param") String param, Callback<CallbackBean> back);
    }

    /**
     * Static cache shared by all instances: the URL the current service was built for, and that
     * service.
     */
    private static String serverUrl;
    private static SellerService service;

    /**
     * Per instance, so only the calls made through a getInstance(true) object get the wrapped
     * callback.
     */
    private final boolean showLoading;

    private RetrofitUtils(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public static RetrofitUtils getInstance() {
        return getInstance(false);
    }

    /**
     * @param showLoading 是否在栈顶页面显示加载层，直到请求返回
     */
    public static RetrofitUtils getInstance(boolean showLoading) {
        SellerApp app = SellerApp.getInstance();
        // A server_url preference, such as the one AppStart sets, takes precedence; otherwise the
        // R.string.server_url resource is used.
        String url = PreferenceUtils.getStringPref(app, "server_url", app.getString(R.string.server_url));
        // 地址改变时重建接口
        if (!url.equals(serverUrl)) {
            service = new RestAdapter.Builder().setEndpoint(url).build().create(SellerService.class);
            serverUrl = url;
        }
        if (showLoading) {
            // Shown as soon as the object is made, before any request is sent, so each
            // getInstance(true) should be followed by one request method.
            app.showLoading();
        }
        return new RetrofitUtils(showLoading);
    }

    /**
     * 显示了加载层时，成功返回也将其隐藏（失败由 HttpBack 隐藏）
     */
    private Callback<CallbackBean> wrap(final HttpBack<?> back) {
        // HttpBack is itself a Callback<CallbackBean>, so it is passed straight through when no
        // layer was shown.
        if (!showLoading) {
            return back;
        }
        return new Callback<CallbackBean>() {
            @Override
            public void success(CallbackBean callbackBean, Response response) {
                SellerApp.getInstance().removeLoading();
                back.success(callbackBean, response);
            }

            @Override
            public void failure(RetrofitError error) {
                back.failure(error);
            }
        };
    }

    /**
     * All ten request methods have this shape: the shared service is called with the param string
     * and a callback wrapped according to this instance's showLoading.
     */
    public void userInfo(String param, HttpBack<?> back) {
        service.userInfo(param, wrap(back));
    }

    public void login(String param, HttpBack<?> back) {
        service.login(param, wrap(back));
    }

    public void sendCaptcha(String param, HttpBack<?> back) {
        service.sendCaptcha(param, wrap(back));
    }

    public void checkCode(String param, HttpBack<?> back) {
        service.checkCode(param, wrap(back));
    }

    public void updatePassword(String param, HttpBack<?> back) {
        service.updatePassword(param, wrap(back));
    }

    public void resetPassword(String param, HttpBack<?> back) {
        service.resetPassword(param, wrap(back));
    }

    public void saveClientId(String param, HttpBack<?> back) {
        service.saveClientId(param, wrap(back));
    }

    public void createAllotOrder(String param, HttpBack<?> back) {
        service.createAllotOrder(param, wrap(back));
    }

    public void invitationUsers(String param, HttpBack<?> back) {
        service.invitationUsers(param, wrap(back));
    }

    public void latestVersion(String param, HttpBack<?> back) {
        service.latestVersion(param, wrap(back));
    }
}
