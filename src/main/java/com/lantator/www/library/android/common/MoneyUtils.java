/*
 * Formats amounts held in cents as yuan strings.
 */
package com.lantator.www.library.android.common;

import java.math.BigDecimal;

/**
 * 金额工具类
 */
public class MoneyUtils {

    /**
     * 分转成元，保留两位小数，如 750 为 "7.50"；null 为 "0.00"
     */
    public static String toPrice(Long price) {
        // valueOf(unscaled, 2) moves the decimal point two places: 750 becomes 7.50 and -5 becomes
        // -0.05.
        return BigDecimal.valueOf(price == null ? 0 : price, 2).toPlainString();
    }
}
