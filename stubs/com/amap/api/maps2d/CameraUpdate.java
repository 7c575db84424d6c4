// Stand-in for the AMap 2D map SDK's CameraUpdate (com.amap.api.maps2d): a camera move for
// AMap.moveCamera, which changes nothing here.
package com.amap.api.maps2d;

public final class CameraUpdate {
    CameraUpdate() {
    }
}
