/*
 * Tests code login in LoginActivity and provides helpers that FindStep2FragmentTest reuses:
 * MOBILE, type, sendCode, seconds and codeButton. They all find the send-code button and input
 * fields by id. sendCode clicks send and waits until the button text changes from 获取验证码 to a
 * countdown; both tests that call it start a StandInServer first.
 */
package com.lantator.www.seller.android.fragment;

import android.content.Intent;
import android.widget.TextView;

import com.lantator.www.seller.android.R;
import com.lantator.www.seller.android.TestSupport;
import com.lantator.www.seller.android.activity.LoginActivity;
import com.lantator.www.seller.android.activity.MainActivity;
import com.lantator.www.seller.android.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stub.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginCodeFragmentTest {

    static final String MOBILE = "13800138000";

    /**
     * Sets text directly, without key events. The field is looked up on the whole activity, so
     * this works for whichever fragment is showing.
     */
    static void type(LoginActivity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** 点击发送验证码，等到按钮显示倒计时，返回剩余秒数 */
    static int sendCode(final LoginActivity activity) {
        activity.findViewById(R.id.btn_login_check_code).performClick();
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !codeButton(activity).equals("获取验证码");
            }
        });
        return seconds(activity);
    }

    static int seconds(LoginActivity activity) {
        // Strips the 秒后重发 suffix and parses the rest, so 59秒后重发 gives 59. Any other text throws
        // NumberFormatException.
        return Integer.parseInt(codeButton(activity).replace("秒后重发", ""));
    }

    static String codeButton(LoginActivity activity) {
        return ((TextView) activity.findViewById(R.id.btn_login_check_code)).getText().toString();
    }

    @Test
    public void codeLoginOpensMain() {
        StandInServer server = TestSupport.startServer();
        try {
            final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                    new Intent().setAction(LoginCodeFragment.class.getSimpleName())).setup().get();
            type(activity, R.id.cet_login_mobile, MOBILE);
            sendCode(activity);
            type(activity, R.id.cet_login_check_code, server.getCaptcha(MOBILE, 1));
            activity.findViewById(R.id.btn_login).performClick();
            TestSupport.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // peekNextStartedActivity leaves the intent recorded, so
                    // getNextStartedActivity can still take it below.
                    return shadowOf(activity).peekNextStartedActivity() != null;
                }
            });
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            // Login must open MainActivity on MainFragment and leave UserUtils reporting a login.
            assertEquals(MainFragment.class.getSimpleName(), next.getAction());
            assertTrue(UserUtils.isLogin());
        } finally {
            server.stop();
        }
    }

    @Test
    public void invalidInputIsToasted() {
        // No server is started. Each toast is read straight after its click, with no looper
        // idling.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.btn_login_check_code).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // A 5-digit number fails the format check. The full number then passes it, and the missing
        // code is reported instead.
        type(activity, R.id.cet_login_mobile, "12345");
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.cet_login_mobile, MOBILE);
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
    }
}
