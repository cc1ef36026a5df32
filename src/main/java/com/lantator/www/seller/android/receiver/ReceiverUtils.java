/*
 * Keeps the push client id in a field on the app object, backed by preferences, and sends it to
 * the server when it changes while a user is logged in. saveClientId stores a new id through
 * setClientId, then calls synchronizedClientId, which reads it back through getClientId.
 * getClientId fills the in-memory value from preferences on first read. notifyResult parses a JSON
 * push payload and, for order-accept messages, posts a system notification that opens
 * SplashActivity.
 */
package com.lantator.www.seller.android.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lantator.www.library.android.common.PreferenceUtils;
import com.lantator.www.seller.android.R;
import com.lantator.www.seller.android.SellerApp;
import com.lantator.www.seller.android.activity.SplashActivity;
import com.lantator.www.seller.android.bean.BaseModel;
import com.lantator.www.seller.android.bean.NotificationBean;
import com.lantator.www.seller.android.utils.UserUtils;
import com.lantator.www.seller.android.utils.http.HttpBack;
import com.lantator.www.seller.android.utils.http.ParamUtils;
import com.lantator.www.seller.android.utils.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

public class ReceiverUtils {

    /**
     * Shared callback for the client id upload; every body is empty, so the result is discarded
     * and nothing retries after a failure or timeout.
     */
    private static HttpBack<BaseModel> saveHttpBack = new HttpBack<BaseModel>() {

        @Override
        public void onSuccess(BaseModel baseModel) {
        }

        @Override
        public void onFailure(String msg) {
        }

        @Override
        public void onTimeOut() {
        }
    };

    /**
     * Empty ids are ignored. An id equal to the current one causes no write and no request.
     */
    public static void saveClientId(String clientId) {
        if (!TextUtils.isEmpty(clientId)){

            String oldClientId = getClientId();
            // clientId is known to be non-empty here, so this comparison also works when no id was
            // stored before (oldClientId null).
            if (!clientId.equals(oldClientId)) {
                // 保存clientId
                setClientId(clientId);
                // When no user is logged in, the new id is only stored; a later call to
                // synchronizedClientId sends whatever id is stored then.
                if (UserUtils.isLogin()) {
                    // 同步后台
                    synchronizedClientId();
                }
            }
        }
    }

    public static void synchronizedClientId() {
        // Goes through getClientId, so the id comes from the in-memory copy or, failing that, from
        // preferences; with no id at all nothing is sent.
        String clientId = getClientId();
        if (!TextUtils.isEmpty(clientId)) {
            Map<String, Object> map = new HashMap<>();
            map.put("clientId", clientId);
            RetrofitUtils.getInstance().saveClientId(ParamUtils.getParam(map), saveHttpBack);
        }
    }

    public static String getClientId() {
        SellerApp app = SellerApp.getInstance();
        String clientId = app.getClientId();
        // The in-memory copy is only loaded while it is null; if preferences hold nothing, null is
        // cached again and the next call reads preferences once more.
        if (clientId == null) {
            clientId = PreferenceUtils.getStringPref(app.getApplicationContext(), "clientId", null);
            app.setClientId(clientId);
        }
        return clientId;
    }

    private static void setClientId(String clientId) {
        SellerApp app = SellerApp.getInstance();
        // The in-memory copy is updated before the preference write, so getClientId sees the new
        // id at once even though apply() writes in the background.
        app.setClientId(clientId);
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(app.getApplicationContext());
        if (sharedpreferences != null) {
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString("clientId", clientId);
            editor.apply();
        }
    }

    public static void notifyResult(String notificationParam) {
        if (!TextUtils.isEmpty(notificationParam)) {
            Gson gson = new Gson();
            NotificationBean notification = gson.fromJson(notificationParam, NotificationBean.class);
            // Only the order-accept type is handled; payloads of any other type are parsed and
            // then dropped.
            switch (notification.getPushMsgType()) {
                case "PUSHNOTIFYMSGTYPE_ORDERACCEPT":   //订单接收提醒
                    String count = notification.getContentVariablesMap().get("forAcceptCount");
                    // The pending count arrives as a string in the content variables map under
                    // "forAcceptCount"; for example "3" becomes 3 and is shown in the notification
                    // text.
                    notifyReceiverOrder(Integer.parseInt(count));
                    break;
            }
        }
    }

    private static void notifyReceiverOrder(Integer count) {
        Context context = SellerApp.getInstance().getApplicationContext();
        String ticker = context.getString(R.string.notify_receiver_order_ticker);
        String title = context.getString(R.string.notify_receiver_order_title);
        // The count is inserted into the localized content template with String.format.
        String content = String.format(context.getString(R.string.notify_receiver_order_content), count);
        // Builds an android.resource URI from the package name and the raw resource id so the
        // notification plays the app's bundled sound.
        Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notify_sound);
        notifyMessage(ticker, title, content, soundUri);
    }

    private static void notifyMessage(String ticker, String title, String content, Uri soundUri) {
        SellerApp app = SellerApp.getInstance();
        Context context = app.getApplicationContext();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification.Builder builder = new Notification.Builder(context);

        Intent notifyIntent = new Intent(context, SplashActivity.class);
        notifyIntent.putExtra("isNotification", true);
        // SINGLE_TOP reuses SplashActivity if it is already at the top of the task instead of
        // stacking a new copy.
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // on each notification.
        PendingIntent appIntent = PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setSmallIcon(R.mipmap.seller_logo)
                .setLargeIcon(BitmapFactory.decodeResource(app.getResources(), R.mipmap.seller_notification_logo))
                .setTicker(ticker).setContentIntent(appIntent).setAutoCancel(true)
                .setContentText(content).setContentTitle(title).setWhen(System.currentTimeMillis());

        if (soundUri != null) {
            builder.setSound(soundUri);
        }

        // The fixed id 0 makes each new notification replace the previous one rather than adding
        // another entry.
        notificationManager.notify(0, builder.build());
    }
}
