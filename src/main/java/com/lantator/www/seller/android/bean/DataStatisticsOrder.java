/*
 * One statistics row per order: a date string, the order number and that order's settled amount as
 * a boxed Long.
 */
package com.lantator.www.seller.android.bean;

public class DataStatisticsOrder extends BaseModel {

    private String statisticDate;
    private String saleOrderNo;
    private Long settleAmount;

    public String getStatisticDate() {
        return statisticDate;
    }

    public String getSaleOrderNo() {
        return saleOrderNo;
    }

    public Long getSettleAmount() {
        return settleAmount;
    }
}
