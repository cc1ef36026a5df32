/*
 * Read-only store profile for the logged-in user: login token, invitation code and coordinates.
 * SellerApp caches this object after restoring it from preferences with Gson.
 */
package com.lantator.www.seller.android.bean;

/**
 * 店铺（登录用户）信息，token 为登录凭证
 */
public class StoreBase extends BaseModel {

    private String token;           // 登录凭证
    private String invitationCode;  // 邀请码
    private Double latitude;
    private Double longitude;

    public String getToken() {
        return token;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
