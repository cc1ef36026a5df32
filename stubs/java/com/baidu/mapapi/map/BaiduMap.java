// Stand-in for com.baidu.mapapi.map.BaiduMap of the Baidu map SDK (not served): keeps the map status,
// the overlays and the my-location data it is told, so a run can read them back. Old SDK names kept.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private MapStatus mapStatus;
    private final List<MarkerOptions> overlays = new ArrayList<>();
    private MyLocationData locationData;

    BaiduMap() {
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
    }

    /** Without animation in the stand-in. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    /** The stand-in draws no location layer. */
    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
    }

    /** The stand-in draws no location layer. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public void addOverlay(MarkerOptions options) {
        overlays.add(options);
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public List<MarkerOptions> getOverlays() {
        return overlays;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }
}
