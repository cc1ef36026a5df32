// Stand-in for com.baidu.mapapi.map.MyLocationConfiguration of the Baidu map SDK (not served): the
// stand-in map draws no location layer, so it holds nothing.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    public enum LocationMode {
        NORMAL
    }

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
    }
}
