// Stand-in for the AMap location SDK's AMapLocationClient (com.amap.api.location), which needs the
// vendor's native service. After startLocation, and once a listener is set, it delivers one fix on
// the main looper: the one given by setFix(lat, lon, address) or by the system property
// "amap.location" ("lat,lon,address"), with its address; with neither, a failed location (error
// code 12). The location options change nothing here.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static double fixLat;
    private static double fixLon;
    private static String fixAddress;
    private static boolean hasFix;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;
    private boolean delivered;

    /** Sets the fix every client delivers from now on. */
    public static void setFix(double lat, double lon, String address) {
        fixLat = lat;
        fixLon = lon;
        fixAddress = address;
        hasFix = true;
    }

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
        deliver();
    }

    public void startLocation() {
        started = true;
        deliver();
    }

    public void onDestroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    private void deliver() {
        if (!started || listener == null || delivered) {
            return;
        }
        delivered = true;
        AMapLocation location = locate();
        handler.post(() -> {
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        });
    }

    private AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        location.setTime(System.currentTimeMillis());
        String property = System.getProperty("amap.location");
        if (!hasFix && property != null) {
            String[] parts = property.split(",", 3);
            try {
                setFix(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                        parts.length > 2 ? parts[2] : null);
            } catch (RuntimeException e) {
                location.setErrorCode(10);
                location.setErrorInfo("bad amap.location: " + property);
                return location;
            }
        }
        if (!hasFix) {
            location.setErrorCode(12);
            location.setErrorInfo("no location fix");
            location.setLocationDetail("set one with AMapLocationClient.setFix or -Damap.location");
            return location;
        }
        location.setLatitude(fixLat);
        location.setLongitude(fixLon);
        location.setLocationType(1);
        location.setAddress(fixAddress);
        return location;
    }
}
