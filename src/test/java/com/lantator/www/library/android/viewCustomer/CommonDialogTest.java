/*
 * Tests CommonDialog. setData fills the content and confirm-button texts. A confirm click calls
 * the listener passed to the constructor once and leaves the dialog showing. Cancel dismisses the
 * dialog without calling the listener.
 */
package com.lantator.www.library.android.viewCustomer;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lantator.www.library.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CommonDialogTest {

    @Test
    public void confirmCallsBackAndCancelDismisses() {
        // A one-element array lets the anonymous listener increment a count that the test method
        // can read.
        final int[] confirms = {0};
        CommonDialog dialog = new CommonDialog(Robolectric.setupActivity(Activity.class), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirms[0]++;
            }
        });
        dialog.setData("确定删除？", "删除");
        // show must come before findViewById, because the dialog's views exist only after it has
        // been created.
        dialog.show();
        assertEquals("确定删除？", ((TextView) dialog.findViewById(R.id.content_view)).getText().toString());
        TextView confirm = (TextView) dialog.findViewById(R.id.confirm_button);
        assertEquals("删除", confirm.getText().toString());

        confirm.performClick();
        assertEquals(1, confirms[0]);
        // Confirm does not close the dialog by itself.
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
        // Still 1, so cancel never reaches the confirm listener.
        assertEquals(1, confirms[0]);
    }
}
