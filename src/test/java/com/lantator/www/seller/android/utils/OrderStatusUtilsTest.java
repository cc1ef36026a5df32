/*
 * Checks that OrderStatusUtils.getName names status codes 1 to 9 and returns an empty string for 0
 * and 10, just outside that range.
 */
package com.lantator.www.seller.android.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class OrderStatusUtilsTest {

    @Test
    public void namesCodesOneToNineAndNothingElse() {
        assertEquals("未付款", OrderStatusUtils.getName(1));
        assertEquals("退款完成", OrderStatusUtils.getName(9));
        assertEquals("", OrderStatusUtils.getName(0));
        assertEquals("", OrderStatusUtils.getName(10));
    }
}
