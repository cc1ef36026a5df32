/*
 * One statistics row as shown by StatisticsVipAdapter: a date string whose first ten characters
 * are displayed, a registration count and a VIP user count.
 */
package com.lantator.www.seller.android.bean;

public class DataStatisticsVip extends BaseModel {

    private String statisticDate;
    private Integer registCount;
    private Integer vipUserCount;

    public String getStatisticDate() {
        return statisticDate;
    }

    public Integer getRegistCount() {
        return registCount;
    }

    public Integer getVipUserCount() {
        return vipUserCount;
    }
}
