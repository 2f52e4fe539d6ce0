// Stand-in for the Baidu map SDK's MapStatusUpdate (com.baidu.mapapi.map): a change to the map's
// centre and/or zoom; null/negative parts leave the current value.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    final LatLng target;
    final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
