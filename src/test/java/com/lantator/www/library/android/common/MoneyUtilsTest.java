/*
 * Checks that MoneyUtils.toPrice turns an amount in fen into yuan with two decimals, so 750 gives
 * 7.50, and that null gives 0.00.
 */
package com.lantator.www.library.android.common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MoneyUtilsTest {

    @Test
    public void fenToYuanWithTwoDecimals() {
        assertEquals("7.50", MoneyUtils.toPrice(750L));
        assertEquals("0.00", MoneyUtils.toPrice(null));
    }
}
