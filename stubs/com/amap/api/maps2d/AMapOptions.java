// Stand-in for the AMap 2D map SDK's AMapOptions (com.amap.api.maps2d): the start camera of a map,
// which changes nothing here.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;

public class AMapOptions {
    public AMapOptions camera(CameraPosition camera) {
        return this;
    }
}
