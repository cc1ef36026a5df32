/*
 * Tests the HttpBack handling of RetrofitUtils calls against the local server from
 * TestSupport.startServer. tearDown stops that server after every test, so each test must start
 * one. Successes reach the test through the result slot filled by onSuccess and polled with
 * TestSupport.waitFor. Failures show up as a toast, a cleared login or an alert dialog. The cases
 * are a captcha and code login with the progress overlay, a wrong code, an unknown token, an
 * outdated version and an unreachable server.
 */
package com.lantator.www.seller.android.utils.http;

import android.view.View;

import com.google.gson.Gson;
import com.lantator.www.seller.android.R;
import com.lantator.www.seller.android.TestSupport;
import com.lantator.www.seller.android.activity.MainActivity;
import com.lantator.www.seller.android.bean.CaptchaTime;
import com.lantator.www.seller.android.bean.StoreBase;
import com.lantator.www.seller.android.utils.UserUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import stub.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class HttpBackTest {

    private StandInServer server;
    /**
     * A final one-element array lets the anonymous callbacks store their result. A test that
     * reuses it sets it back to null first.
     */
    private final Object[] result = new Object[1];

    @After
    public void tearDown() {
        server.stop();
    }

    private HttpBack<StoreBase> storeBack() {
        return new HttpBack<StoreBase>() {
            @Override
            public void onSuccess(StoreBase store) {
                result[0] = store;
            }
        };
    }

    private Callable<Boolean> toastShown() {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        };
    }

    /**
     * type is 1 when no code is given, as for the captcha request, and 0 for a login that carries
     * a code.
     */
    private static String param(String mobile, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("type", code == null ? 1 : 0);
        return ParamUtils.getParam(map);
    }

    @Test
    public void codeLoginGivesTypedEntitiesWithOverlayShownThenHidden() {
        server = TestSupport.startServer();
        // The overlay is looked up in a running MainActivity so the test can watch it while the
        // request is in flight.
        final View overlay = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.progress_container);
        RetrofitUtils.getInstance(true).sendCaptcha(param("13800138000", null), new HttpBack<CaptchaTime>() {
            @Override
            public void onSuccess(CaptchaTime time) {
                result[0] = time;
            }
        });
        // Running the posted main-thread work shows the overlay before the answer is awaited. The
        // wait then needs both the result and the overlay hidden again.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return result[0] != null && overlay.getVisibility() == View.GONE;
            }
        });
        assertEquals(60, ((CaptchaTime) result[0]).getRemainClock().intValue());

        result[0] = null;
        // The login sends the code the server issued for this mobile, read back with getCaptcha.
        RetrofitUtils.getInstance().login(param("13800138000", server.getCaptcha("13800138000", 1)), storeBack());
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return result[0] != null;
            }
        });
        StoreBase store = (StoreBase) result[0];
        assertEquals("YG8801", store.getInvitationCode());
        // A delta of 0 demands exactly the double parsed from the response.
        assertEquals(121.4998, store.getLongitude(), 0);
        assertNotNull(store.getToken());
    }

    @Test
    public void wrongCodeToastsServerMessage() {
        server = TestSupport.startServer();
        // This code is not the one the server issued, so the expected toast is the server's own
        // error message.
        RetrofitUtils.getInstance().login(param("13800138000", "000000x"), storeBack());
        TestSupport.waitFor(toastShown());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownTokenClearsLoginKeepingName() {
        server = TestSupport.startServer();
        // The saved login carries the token "gone", which the server does not know. The wait ends
        // once the answer has cleared the login, and the login name must survive that.
        UserUtils.saveUserInfo("13800138000", new Gson().fromJson("{\"token\":\"gone\"}", StoreBase.class));
        RetrofitUtils.getInstance().userInfo(ParamUtils.getParam(null), storeBack());
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !UserUtils.isLogin();
            }
        });
        assertEquals("13800138000", UserUtils.getLoginName());
    }

    @Test
    public void outdatedVersionOffersUpdate() {
        server = TestSupport.startServer(2, 2);
        // A running MainActivity is set up before the call. The wait ends when an alert dialog
        // appears.
        Robolectric.setupActivity(MainActivity.class);
        TestSupport.login();
        RetrofitUtils.getInstance().userInfo(ParamUtils.getParam(null), storeBack());
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        // The outdated-version answer must not reach onSuccess.
        assertNull(result[0]);
    }

    @Test
    public void serverDownToastsTimeOut() {
        server = TestSupport.startServer();
        // The server is stopped before the call, so the connection fails and the expected toast is
        // the http_time_out string.
        server.stop();
        RetrofitUtils.getInstance().userInfo(ParamUtils.getParam(null), storeBack());
        TestSupport.waitFor(toastShown());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.http_time_out),
                ShadowToast.getTextOfLatestToast());
    }
}
