/*
 * Checks InviteCodeFragment as shown inside MainActivity after login(). The invite code and the
 * 已邀请 right button appear on screen, and the QR-code popup opens and closes. The right button
 * loads a list of invited users from a StandInServer. Both tests use open(), which relies on the
 * intent action to choose the fragment.
 */
package com.lantator.www.seller.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lantator.www.seller.android.R;
import com.lantator.www.seller.android.TestSupport;
import com.lantator.www.seller.android.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import stub.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InviteCodeFragmentTest {

    private Activity open() {
        TestSupport.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.setAction("InviteCodeFragment");
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void codeShownAndPopupOpensAndCloses() {
        // No server is started here, so the code, the button text and the popup are all shown
        // without any network reply.
        Activity activity = open();
        assertEquals("YG8801", text(activity.getWindow().getDecorView(), R.id.tv_invite_code));
        assertEquals("已邀请", text(activity.findViewById(R.id.itb_right), R.id.text_view));
        activity.findViewById(R.id.tv_invite_code_2d).performClick();
        // The popup is taken from the shadow application because it is not in the activity's view
        // tree.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The popup text embeds the same code after a fixed prefix.
        assertEquals("扫码下载后填写邀请码：YG8801", text(popup.getContentView(), R.id.tv_invite_code_2d_code));
        popup.getContentView().findViewById(R.id.iv_invite_code_close).performClick();
        // The check follows the close click with no looper idling, so the dismissal must take
        // effect synchronously.
        assertFalse(popup.isShowing());
    }

    @Test
    public void rightButtonListsInvitedUsersFromServer() {
        StandInServer server = TestSupport.startServer();
        try {
            final Activity activity = open();
            activity.findViewById(R.id.itb_right).performClick();
            // The list view exists only after the click has opened the invited-user page, so the
            // null check must come before the cast. The wait ends only once all three rows are
            // attached.
            TestSupport.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    View list = activity.findViewById(R.id.rc_invite_list);
                    return list != null && ((RecyclerView) list).getChildCount() == 3;
                }
            });
            RecyclerView list = (RecyclerView) activity.findViewById(R.id.rc_invite_list);
            View first = list.getChildAt(0);
            assertEquals("王小明", text(first, R.id.tv_invite_user_name));
            assertEquals("139****5678", text(first, R.id.tv_invite_user_mobile));
            // The first row must show the VIP tag, and the second must hide it with GONE rather
            // than INVISIBLE.
            assertEquals(View.VISIBLE, first.findViewById(R.id.tv_invite_user_vip).getVisibility());
            assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_invite_user_vip).getVisibility());
        } finally {
            server.stop();
        }
    }
}
