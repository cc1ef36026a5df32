/*
 * Summary figures: VIP user and finished order counts as Integer, and a settled order amount as
 * Long; a missing value reads back as null.
 */
package com.lantator.www.seller.android.bean;

public class DataStatistics extends BaseModel {

    private Integer vipUserCount;
    private Integer finishOrderCount;
    private Long orderSettleAmount;

    public Integer getVipUserCount() {
        return vipUserCount;
    }

    public Integer getFinishOrderCount() {
        return finishOrderCount;
    }

    public Long getOrderSettleAmount() {
        return orderSettleAmount;
    }
}
