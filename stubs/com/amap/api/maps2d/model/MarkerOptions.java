// Stand-in for the AMap 2D map SDK's MarkerOptions (com.amap.api.maps2d.model).
package com.amap.api.maps2d.model;

public final class MarkerOptions {
    private BitmapDescriptor icon;
    private LatLng position;
    private float anchorU = 0.5f;
    private float anchorV = 1f;
    private String title;

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public String getTitle() {
        return title;
    }
}
