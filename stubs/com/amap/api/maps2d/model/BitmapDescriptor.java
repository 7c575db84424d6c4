// Stand-in for the AMap 2D map SDK's BitmapDescriptor (com.amap.api.maps2d.model): the marker icon,
// kept as the drawable resource it was made from.
package com.amap.api.maps2d.model;

public final class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
