// Stand-in for com.baidu.mapapi.map.MapStatusUpdate of the Baidu map SDK (not served): a whole new
// status, or a new zoom that keeps the centre.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    private final MapStatus status;
    private final float zoom;

    MapStatusUpdate(MapStatus status, float zoom) {
        this.status = status;
        this.zoom = zoom;
    }

    MapStatus applyTo(MapStatus current) {
        if (status != null) {
            return status;
        }
        return new MapStatus(current == null ? null : current.target, zoom);
    }
}
