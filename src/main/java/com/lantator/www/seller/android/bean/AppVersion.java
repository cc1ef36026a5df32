/*
 * Read-only data for the latest app version: version code, update notes and download URL; every
 * field is a reference type and may be null.
 */
package com.lantator.www.seller.android.bean;

/**
 * App 最新版本
 */
public class AppVersion extends BaseModel {

    private Integer versionCode;
    private String note;         //更新说明
    private String downloadUrl;  //下载地址

    public Integer getVersionCode() {
        return versionCode;
    }

    public String getNote() {
        return note;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
