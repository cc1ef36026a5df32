/*
 * Wraps one URL string.
 */
package com.lantator.www.seller.android.bean;

public class WebUrl extends BaseModel {

    private String value;

    public String getValue() {
        return value;
    }

    /**
     * Appends the channel query; for example "/page" becomes "/page?intfCallChannel=android".
     */
    public String getAndroidValue() {
        return value + "?intfCallChannel=android";
    }
}
