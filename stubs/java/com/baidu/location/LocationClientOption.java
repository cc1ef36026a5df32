// Stand-in for com.baidu.location.LocationClientOption of the Baidu location SDK (not served).
// Only the scan span is used: the stand-in always reads the GPS provider and converts no coordinates.
package com.baidu.location;

public class LocationClientOption {
    int scanSpan;

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setLocationNotify(boolean notify) {
    }
}
