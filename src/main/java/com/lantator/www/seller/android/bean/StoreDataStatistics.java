/*
 * Store summary: invite and VIP user counts, and amounts for the current and previous week as
 * boxed Long values; comparing the two weeks is left to callers.
 */
package com.lantator.www.seller.android.bean;

public class StoreDataStatistics extends BaseModel {

    private Integer inviteCount;
    private Integer vipUserCount;
    private Long currentWeekAmount;
    private Long lastWeekAmount;

    public Integer getInviteCount() {
        return inviteCount;
    }

    public Integer getVipUserCount() {
        return vipUserCount;
    }

    public Long getCurrentWeekAmount() {
        return currentWeekAmount;
    }

    public Long getLastWeekAmount() {
        return lastWeekAmount;
    }
}
