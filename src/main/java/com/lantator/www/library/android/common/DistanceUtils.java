/*
 * Formats a meter count as kilometers, rounded half-up to two decimals. Null, zero or negative
 * input gives "0m".
 */
package com.lantator.www.library.android.common;

import java.math.BigDecimal;

public class DistanceUtils {

    /**
     * 获取距离
     * @param distance 距离
     * @return 距离
     */
    public static String getDistance(Integer distance) {
        // Example: 1500 becomes 1.500, then 1.50, then float 1.5, which gives "1.5km". An input of
        // 5 rounds to "0.01km".
        return distance == null || distance <= 0 ? "0m" : BigDecimal.valueOf(distance, 3).setScale(2,
                BigDecimal.ROUND_HALF_UP).floatValue() + "km";
    }

}
