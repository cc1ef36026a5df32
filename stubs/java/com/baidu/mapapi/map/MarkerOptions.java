// Stand-in for com.baidu.mapapi.map.MarkerOptions of the Baidu map SDK (not served): a marker overlay;
// its position can be read back. Old SDK names kept (MarkerAnimateType.drop).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions {
    private LatLng position;

    public enum MarkerAnimateType {
        drop
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions animateType(MarkerAnimateType type) {
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
