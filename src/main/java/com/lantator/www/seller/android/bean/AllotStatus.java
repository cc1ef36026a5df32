/*
 * One status entry of an allot order: a status name, its time and a note, all kept as strings and
 * exposed read-only.
 */
package com.lantator.www.seller.android.bean;

public class AllotStatus extends BaseModel {

    private String statusCodeName;
    private String statusTime;
    private String statusNote;

    public String getStatusCodeName() {
        return statusCodeName;
    }

    public String getStatusTime() {
        return statusTime;
    }

    public String getStatusNote() {
        return statusNote;
    }
}
