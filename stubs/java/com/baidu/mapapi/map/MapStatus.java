// Stand-in for the Baidu map SDK's MapStatus (com.baidu.mapapi.map): the map's centre, zoom and
// the screen point of the centre.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
    public final LatLng target;
    public final float zoom;
    public final Point targetScreen;

    MapStatus(LatLng target, float zoom, Point targetScreen) {
        this.target = target;
        this.zoom = zoom;
        this.targetScreen = targetScreen;
    }

    public static final class Builder {
        LatLng target;
        Float zoom;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        /**
         * A status with only some parts set changes only those parts when applied.
         */
        public MapStatus build() {
            return new MapStatus(target, zoom == null ? -1f : zoom, null);
        }
    }
}
