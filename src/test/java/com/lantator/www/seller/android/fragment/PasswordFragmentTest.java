/*
 * Drives the password-change screen through Robolectric. Each test logs in with TestSupport, opens
 * MainActivity with the action "PasswordFragment", fills the three password fields, clicks submit
 * and reads the newest toast. The first test checks the validation messages in order. The second
 * runs against the local server from TestSupport.startServer and expects a successful change to
 * end the login and start LoginActivity.
 */
package com.lantator.www.seller.android.fragment;

import android.app.Activity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stub.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PasswordFragmentTest {

    /**
     * TestSupport.login runs before the activity is built, so the activity starts with login state
     * already saved. setup() takes the activity through create, start and resume, so its views
     * exist.
     */
    private Activity open() {
        TestSupport.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.setAction("PasswordFragment");
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * All three fields are set on every call, so each call replaces what the previous one typed.
     * If a click shows no new toast, Robolectric's latest toast is still the earlier one.
     */
    private String submit(Activity activity, String origin, String newPwd, String confirm) {
        ((TextView) activity.findViewById(R.id.cet_password_origin)).setText(origin);
        ((TextView) activity.findViewById(R.id.cet_password_new)).setText(newPwd);
        ((TextView) activity.findViewById(R.id.cet_password_confirm)).setText(confirm);
        activity.findViewById(R.id.btn_submit).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void firstFailingCheckIsToasted() {
        Activity activity = open();
        // Each input lets the checks before the expected one pass so that exactly that one fails.
        // A single space still counts as no original password. A three-character new password
        // fails the format check before the two new entries are compared.
        assertEquals("请输入原密码", submit(activity, " ", "", ""));
        assertEquals("请输入新密码", submit(activity, "seller123", "", ""));
        assertEquals("请再次输入新密码", submit(activity, "seller123", "abc12345", ""));
        assertEquals("密码格式不正确", submit(activity, "seller123", "abc", "abc"));
        assertEquals("两次输入的新密码不一致", submit(activity, "seller123", "abc12345", "abc12346"));
    }

    @Test
    public void changedPasswordClearsLoginAndOpensLoginScreen() {
        StandInServer server = TestSupport.startServer();
        try {
            final Activity activity = open();
            submit(activity, "seller123", "newpass456", "newpass456");
            // The answer arrives asynchronously, so the test polls until an activity start is
            // queued before it takes that start.
            TestSupport.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return shadowOf(activity).peekNextStartedActivity() != null;
                }
            });
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            // The login screen is expected to open with LoginCodeFragment's simple class name as
            // its action, and the login state to be cleared.
            assertEquals(LoginCodeFragment.class.getSimpleName(), next.getAction());
            assertFalse(UserUtils.isLogin());
        } finally {
            server.stop();
        }
    }
}
