/*
 * Consignee contact and location: name, mobile number, address, an integer distance, and longitude
 * and latitude. Every value is a boxed wrapper or string, so any may be null, and unboxing a
 * missing number throws NullPointerException.
 */
package com.lantator.www.seller.android.bean;

public class ConsigneeAddress extends BaseModel {

    private String consignee;
    private String consMobile;
    private String consAddress;
    private Integer distance;
    private Double longitude;
    private Double latitude;

    public String getConsignee() {
        return consignee;
    }

    public String getConsMobile() {
        return consMobile;
    }

    public String getConsAddress() {
        return consAddress;
    }

    public Integer getDistance() {
        return distance;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getLatitude() {
        return latitude;
    }
}
