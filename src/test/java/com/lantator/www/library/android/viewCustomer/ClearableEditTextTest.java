/*
 * Tests ClearableEditText's clear icon, the right-hand compound drawable. The icon is absent while
 * the field is unfocused even with text, and present once it is focused with text. A tap away from
 * the icon keeps the text, and a tap on the icon empties the field and removes the icon.
 */
package com.lantator.www.library.android.viewCustomer;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ClearableEditTextTest {

    @Test
    public void iconShowsWhileFocusedWithTextAndATapOnItEmptiesIt() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ClearableEditText editText = new ClearableEditText(activity);
        activity.setContentView(editText);
        editText.setText("13912345678");
        assertNull(editText.getCompoundDrawables()[2]);

        editText.requestFocus();
        assertNotNull(editText.getCompoundDrawables()[2]);
        // An explicit measure and layout give the view a 600x100 size, which the tap coordinates
        // below depend on.
        editText.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        editText.layout(0, 0, 600, 100);

        // x=10 is at the far left, away from the icon, so the text must stay.
        editText.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 50, 0));
        assertEquals("13912345678", editText.getText().toString());

        // Aims at the icon's centre: 600 minus the right padding minus half the drawable width.
        // y=50 is the middle of the 100 px height.
        float iconX = 600 - editText.getPaddingRight() - editText.getCompoundDrawables()[2].getBounds().width() / 2f;
        editText.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, iconX, 50, 0));
        assertEquals("", editText.getText().toString());
        assertNull(editText.getCompoundDrawables()[2]);
    }
}
