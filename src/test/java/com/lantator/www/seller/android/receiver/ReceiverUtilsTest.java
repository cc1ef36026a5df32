/*
 * Checks two paths of ReceiverUtils under Robolectric. notifyResult gets an order-accept push
 * payload, and the test inspects the one notification it posts: the text carries the count from
 * contentVariablesMap, the sound is the raw notify_sound resource, and the content intent opens
 * SplashActivity with isNotification set. saveClientId runs against a JDK HttpServer that records
 * each decoded request body. The test expects a repeated client id not to be sent a second time
 * while the user is logged in.
 */
package com.lantator.www.seller.android.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lantator.www.library.android.common.PreferenceUtils;
import com.lantator.www.seller.android.R;
import com.lantator.www.seller.android.TestSupport;
import com.lantator.www.seller.android.activity.SplashActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReceiverUtilsTest {

    /**
     * The server's handler thread adds to this list and the test thread reads it, so the list is
     * wrapped as synchronized.
     */
    private final List<String> sent = Collections.synchronizedList(new ArrayList<String>());

    @Test
    public void orderAcceptPostsNotificationOpeningSplash() {
        ReceiverUtils.notifyResult("{\"pushMsgType\":\"PUSHNOTIFYMSGTYPE_ORDERACCEPT\","
                + "\"contentVariablesMap\":{\"forAcceptCount\":\"3\"}}");
        Context context = RuntimeEnvironment.getApplication();
        List<Notification> all = shadowOf((NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, all.size());
        Notification notification = all.get(0);
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("3"));
        assertEquals(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notify_sound),
                notification.sound);
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("isNotification", false));
    }

    @Test
    public void newClientIdIsSentOnceWhenLoggedIn() throws IOException {
        // 记录每个 saveClientId 请求的参数
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/seller/saveClientId", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String param = new String(exchange.getRequestBody().readAllBytes());
                // Drops a fixed six-character prefix of the form body, URL-decodes the rest and
                // then MIME-Base64-decodes it, so the list holds the plain parameter text.
                sent.add(new String(Base64.getMimeDecoder().decode(URLDecoder.decode(param.substring(6), "UTF-8"))));
                // Every request gets status 500 and no body (length -1). The expectations below
                // must therefore hold even when the save fails on the server side.
                exchange.sendResponseHeaders(500, -1);
            }
        });
        server.start();
        try {
            // The server was bound to port 0, so the OS chose a free port. server_url is pointed
            // at that port so the app's requests reach this handler.
            PreferenceUtils.setStringPref(RuntimeEnvironment.getApplication(), "server_url",
                    "http://127.0.0.1:" + server.getAddress().getPort());
            TestSupport.login();
            ReceiverUtils.saveClientId("cid-1");
            // The first send is awaited before the repeats. If the second cid-1 were sent, it
            // would be second in the list and the check for cid-2 at index 1 would fail. A size of
            // 2 confirms the duplicate added nothing.
            waitForSent(1);
            ReceiverUtils.saveClientId("cid-1");
            ReceiverUtils.saveClientId("cid-2");
            waitForSent(2);
            assertEquals(2, sent.size());
            assertTrue(sent.get(0).contains("\"cid-1\""));
            assertTrue(sent.get(1).contains("\"cid-2\""));
        } finally {
            server.stop(0);
        }
    }

    /**
     * Polls through TestSupport.waitFor until at least count requests have been recorded.
     */
    private void waitForSent(final int count) {
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return sent.size() >= count;
            }
        });
    }
}
