// Stand-in for the AMap location SDK's AMapLocationListener (com.amap.api.location), which is not
// served by Maven Central. Only the member the app calls.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
