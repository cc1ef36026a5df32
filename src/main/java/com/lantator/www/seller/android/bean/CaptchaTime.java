/*
 * Holds a single remainClock count, boxed so it may be null.
 */
package com.lantator.www.seller.android.bean;

public class CaptchaTime extends BaseModel {

    private Integer remainClock;

    public Integer getRemainClock() {
        return remainClock;
    }

}
