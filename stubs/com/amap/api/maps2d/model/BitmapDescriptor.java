// Stand-in for the AMap 2D map SDK's BitmapDescriptor (com.amap.api.maps2d.model): a marker icon;
// nothing draws it here, so it keeps nothing.
package com.amap.api.maps2d.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
