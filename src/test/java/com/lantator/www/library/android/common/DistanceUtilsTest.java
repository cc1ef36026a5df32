/*
 * Fixes DistanceUtils.getDistance output. Metres become kilometres with at most two decimals, a
 * half rounds up (1235 gives 1.24), a trailing zero is dropped (1500 gives 1.5), and null or 0
 * give 0m.
 */
package com.lantator.www.library.android.common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DistanceUtilsTest {

    @Test
    public void metresToKilometresRoundedHalfUp() {
        assertEquals("1.23km", DistanceUtils.getDistance(1234));
        assertEquals("1.24km", DistanceUtils.getDistance(1235));
        assertEquals("1.5km", DistanceUtils.getDistance(1500));
    }

    @Test
    public void noDistanceIsZeroMetres() {
        assertEquals("0m", DistanceUtils.getDistance(null));
        assertEquals("0m", DistanceUtils.getDistance(0));
    }
}
