// Stand-in for com.baidu.mapapi.map.BitmapDescriptor of the Baidu map SDK (not served): the stand-in
// map draws no icons, so it holds nothing.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
