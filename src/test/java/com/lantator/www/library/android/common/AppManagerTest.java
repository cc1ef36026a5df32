/*
 * Checks that AppManager.isOpenApp follows the activity stack. It is false before the activity is
 * added, true while the activity is in the stack, and false after finishActivity, which must also
 * put the activity into the finishing state.
 */
package com.lantator.www.library.android.common;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    public static class OpenedActivity extends Activity {
    }

    @Test
    public void isOpenAppWhileANamedActivityIsInTheStack() {
        // Created but not yet added, so the first check sees nothing in the stack.
        Activity activity = Robolectric.buildActivity(OpenedActivity.class).create().get();
        // The same concatenated name is used in all three checks, so only the stack contents
        // change between them.
        assertFalse(AppManager.isOpenApp("OtherActivity" + "OpenedActivity"));

        AppManager.getAppManager().addActivity(activity);
        assertTrue(AppManager.isOpenApp("OtherActivity" + "OpenedActivity"));

        AppManager.getAppManager().finishActivity(activity);
        assertTrue(activity.isFinishing());
        assertFalse(AppManager.isOpenApp("OtherActivity" + "OpenedActivity"));
    }
}
