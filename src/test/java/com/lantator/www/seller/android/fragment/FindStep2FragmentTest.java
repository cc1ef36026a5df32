/*
 * Walks the find-password flow in LoginActivity against a StandInServer. The code countdown
 * started on the login page keeps running on the find-password page, and a correct code moves to
 * FindStep2Fragment. Its new-password form is validated by toast, and a valid submit returns to
 * LoginCodeFragment. The test then shows the server stored the new password by sending
 * updatePassword with that password as the old one. The helpers build on type and sendCode from
 * LoginCodeFragmentTest.
 */
package com.lantator.www.seller.android.fragment;

import com.lantator.www.seller.android.R;
import com.lantator.www.seller.android.TestSupport;
import com.lantator.www.seller.android.activity.LoginActivity;
import com.lantator.www.seller.android.bean.BaseModel;
import com.lantator.www.seller.android.utils.http.HttpBack;
import com.lantator.www.seller.android.utils.http.ParamUtils;
import com.lantator.www.seller.android.utils.http.RetrofitUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stub.server.StandInServer;

import static com.lantator.www.seller.android.fragment.LoginCodeFragmentTest.MOBILE;
import static com.lantator.www.seller.android.fragment.LoginCodeFragmentTest.type;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FindStep2FragmentTest {

    private String submit(LoginActivity activity, String password, String confirm) {
        type(activity, R.id.cet_password_new, password);
        type(activity, R.id.cet_password_confirm, confirm);
        activity.findViewById(R.id.btn_submit).performClick();
        // Returns the latest toast overall, so a submit that shows no toast returns whatever toast
        // came before.
        return ShadowToast.getTextOfLatestToast();
    }

    private static Callable<Boolean> shown(final LoginActivity activity, final Class<?> fragment) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Advances one second of looper time per poll so that timers and posted callbacks
                // keep running.
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                // Compares exact classes, so a subclass of the expected fragment does not count.
                return activity.getSupportFragmentManager().findFragmentById(R.id.fl_login_container)
                        .getClass() == fragment;
            }
        };
    }

    @Test
    public void countdownGoesOnAndBothStepsResetThePassword() {
        StandInServer server = TestSupport.startServer();
        try {
            LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
            // 登录页的验证码倒计时在找回密码页继续，结束后才能再发送
            type(activity, R.id.cet_login_mobile, MOBILE);
            int seconds = LoginCodeFragmentTest.sendCode(activity);
            // Switches to the find-password page. There the countdown is still read through the
            // same button id.
            activity.findViewById(R.id.itb_right).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // One second of looper time lowers the countdown by exactly one, which shows the page
            // switch did not restart it.
            assertEquals(seconds - 1, LoginCodeFragmentTest.seconds(activity));
            ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
            type(activity, R.id.cet_login_mobile, MOBILE);
            LoginCodeFragmentTest.sendCode(activity);
            // getCaptcha is given 2 here and 1 in LoginCodeFragmentTest, matching how many codes
            // each test has requested for this number.
            type(activity, R.id.cet_login_check_code, server.getCaptcha(MOBILE, 2));
            activity.findViewById(R.id.btn_next).performClick();
            TestSupport.waitFor(shown(activity, FindStep2Fragment.class));

            // A lone space counts as no input. The order of checks asserted here is: empty new
            // password, empty confirmation, bad format, mismatch.
            assertEquals("请输入新密码", submit(activity, " ", ""));
            assertEquals("请再次输入新密码", submit(activity, "abc12345", ""));
            // "abc" fails the format rule even though both fields match.
            assertEquals("密码格式不正确", submit(activity, "abc", "abc"));
            assertEquals("两次输入的新密码不一致", submit(activity, "abc12345", "abc12346"));
            submit(activity, "abc12345", "abc12345");
            TestSupport.waitFor(shown(activity, LoginCodeFragment.class));
            assertEquals("密码重置成功，请重新登录", ShadowToast.getTextOfLatestToast());

            // 服务器只在原密码正确时接受修改
            TestSupport.login();
            // A one-element array lets the anonymous callback set a flag the test can read, since
            // captured locals must be final.
            final boolean[] accepted = new boolean[1];
            Map<String, Object> map = new HashMap<>();
            map.put("oldPassword", "abc12345");
            map.put("password", "abc12345");
            // Only onSuccess is overridden. If the server refuses the old password, the flag stays
            // false and waitFor fails after 10 seconds.
            RetrofitUtils.getInstance().updatePassword(ParamUtils.getParam(map), new HttpBack<BaseModel>() {
                @Override
                public void onSuccess(BaseModel result) {
                    accepted[0] = true;
                }
            });
            TestSupport.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return accepted[0];
                }
            });
        } finally {
            server.stop();
        }
    }
}
