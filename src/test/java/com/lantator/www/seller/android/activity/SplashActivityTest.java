/*
 * Checks where SplashActivity sends the user. route() runs it against a StandInServer and returns
 * the intent it starts when it finishes, and the tests compare that target with and without a
 * saved login. A separate case opens the splash from a notification while MainActivity exists, and
 * there the splash must finish during create.
 */
package com.lantator.www.seller.android.activity;

import android.content.Intent;

import com.lantator.www.seller.android.TestSupport;
import com.lantator.www.seller.android.fragment.LoginCodeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stub.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** 启动欢迎页，推进时钟直到它跳转 */
    private Intent route() {
        StandInServer server = TestSupport.startServer();
        try {
            // setup() runs create through resume before the wait loop begins.
            final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            TestSupport.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // Each poll moves the main looper clock forward one second, so delayed splash
                    // steps can fire well within waitFor's 10-second wall-clock limit.
                    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                    return splash.isFinishing();
                }
            });
            // getNextStartedActivity consumes the recorded intent. It is null if the splash
            // finished without starting anything, and the callers' getComponent calls would then
            // throw.
            return shadowOf(splash).getNextStartedActivity();
        } finally {
            server.stop();
        }
    }

    @Test
    public void routesToLoginScreenWithoutLogin() {
        Intent intent = route();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(LoginCodeFragment.class.getSimpleName(), intent.getAction());
    }

    @Test
    public void routesToMainWhenLoggedIn() {
        TestSupport.login();
        assertEquals(MainActivity.class.getName(), route().getComponent().getClassName());
    }

    @Test
    public void closesAtOnceFromNotificationWhileMainIsOpen() {
        TestSupport.login();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent intent = new Intent().putExtra("isNotification", true);
        // Only create() is run, so the splash must finish inside onCreate itself.
        assertTrue(Robolectric.buildActivity(SplashActivity.class, intent).create().get().isFinishing());
        // MainActivity is destroyed only after the check, so it stays alive while the notification
        // splash is created.
        main.destroy();
    }

}
