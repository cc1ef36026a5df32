/*
 * Checks that once GuideActivity has gone through create, start and resume, the second guide item
 * is visible and carries an animation with a start offset of 200.
 */
package com.lantator.www.seller.android.activity;

import android.view.View;

import com.lantator.www.seller.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void guideItemsAnimateInOnResume() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        View item = activity.findViewById(R.id.guide_item_2);
        assertEquals(View.VISIBLE, item.getVisibility());
        assertEquals(200, item.getAnimation().getStartOffset());
    }
}
