/*
 * Launching MainActivity with no intent action must add MainFragment, tagged with its simple class
 * name, and set the title bar text to 首页. The findFragmentByTag lookup fails if the fragment is
 * added under any other tag.
 */
package com.lantator.www.seller.android.activity;

import android.widget.TextView;

import com.lantator.www.seller.android.R;
import com.lantator.www.seller.android.fragment.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void noActionShowsMainFragment() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getSimpleName()));
        assertEquals("首页", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }
}
