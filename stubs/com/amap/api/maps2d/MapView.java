// Stand-in for the AMap 2D map SDK's MapView (com.amap.api.maps2d): draws the AMap's circles and
// markers in Web Mercator around the camera target on a plain background, with no tiles.
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.Circle;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

public class MapView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final AMap map;

    public MapView(Context context, AMapOptions options) {
        super(context);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE0));
        map = new AMap(this, options == null ? null : options.getCamera());
    }

    public AMap getMap() {
        return map;
    }

    private static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    private PointF toScreen(LatLng point, CameraPosition camera) {
        double size = worldSize(camera.zoom);
        double dx = (point.longitude - camera.target.longitude) / 360 * size;
        double dy = (mercatorY(camera.target.latitude) - mercatorY(point.latitude)) * size;
        return new PointF((float) (getWidth() / 2.0 + dx), (float) (getHeight() / 2.0 + dy));
    }

    private static double mercatorY(double lat) {
        double rad = Math.toRadians(lat);
        return Math.log(Math.tan(Math.PI / 4 + rad / 2)) / (2 * Math.PI);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CameraPosition camera = map.getCameraPosition();
        if (camera.target == null) {
            return;
        }
        double metresPerPixel = 40075016.686 * Math.cos(Math.toRadians(camera.target.latitude))
                / worldSize(camera.zoom);
        for (Circle circle : map.getCircles()) {
            PointF c = toScreen(circle.getCenter(), camera);
            float r = (float) (circle.getRadius() / metresPerPixel);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circle.getFillColor());
            canvas.drawCircle(c.x, c.y, r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3);
            paint.setColor(circle.getStrokeColor());
            canvas.drawCircle(c.x, c.y, r, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(32);
        for (Marker marker : map.getMapScreenMarkers()) {
            PointF p = toScreen(marker.getPosition(), camera);
            Drawable icon = marker.getIconResId() == 0 ? null
                    : ContextCompat.getDrawable(getContext(), marker.getIconResId());
            if (icon != null) {
                int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : 48;
                int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : 48;
                icon.setBounds((int) p.x - w / 2, (int) p.y - h, (int) p.x + w / 2, (int) p.y);
                icon.draw(canvas);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(p.x, p.y, 12, paint);
            }
            if (marker.getTitle() != null) {
                paint.setColor(Color.BLACK);
                canvas.drawText(marker.getTitle(), p.x + 16, p.y, paint);
            }
        }
    }
}
