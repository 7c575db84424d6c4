// Stand-in for the AMap 2D map SDK's CameraPosition (com.amap.api.maps2d.model): where the map
// looks, built with its Builder; no map moves here, so it keeps nothing.
package com.amap.api.maps2d.model;

public final class CameraPosition {
    private CameraPosition() {
    }

    public static final class Builder {
        public Builder target(LatLng target) {
            return this;
        }

        public Builder zoom(float zoom) {
            return this;
        }

        public Builder bearing(float bearing) {
            return this;
        }

        public Builder tilt(float tilt) {
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition();
        }
    }
}
