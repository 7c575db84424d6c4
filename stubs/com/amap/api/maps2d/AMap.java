// Stand-in for the AMap 2D map SDK's AMap (com.amap.api.maps2d), whose tiles come from the vendor's
// servers. It keeps the markers and circles added to it and its camera, so they can be read back,
// and has its MapView draw them on a plain background.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.Circle;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AMap {
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private CameraPosition camera;
    private final MapView view;

    AMap(MapView view, CameraPosition camera) {
        this.view = view;
        this.camera = camera != null ? camera : new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        view.invalidate();
        return circle;
    }

    public void clear() {
        markers.clear();
        circles.clear();
        view.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
        view.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public List<Marker> getMapScreenMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** Not in the SDK: the circles added so far. */
    public List<Circle> getCircles() {
        return Collections.unmodifiableList(circles);
    }
}
