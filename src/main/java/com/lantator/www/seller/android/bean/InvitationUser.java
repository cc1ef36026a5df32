/*
 * One invited user: a masked mobile number, a name and a VIP flag.
 */
package com.lantator.www.seller.android.bean;

/**
 * 用户.
 */
public class InvitationUser extends BaseModel {

    private String userMaskMobile;
    private String userName;
    /**
     * Starts at 0, so getVipFlag returns 0 rather than null unless the field is overwritten.
     */
    private Integer vipFlag = 0;

    public String getUserMaskMobile() {
        return userMaskMobile;
    }

    public String getUserName() {
        return userName;
    }

    public Integer getVipFlag() {
        return vipFlag;
    }
}
