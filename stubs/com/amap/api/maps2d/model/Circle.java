// Stand-in for the AMap 2D map SDK's Circle (com.amap.api.maps2d.model): a circle on an AMap.
package com.amap.api.maps2d.model;

public final class Circle {
    private final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }

    public LatLng getCenter() {
        return options.getCenter();
    }

    public double getRadius() {
        return options.getRadius();
    }
}
