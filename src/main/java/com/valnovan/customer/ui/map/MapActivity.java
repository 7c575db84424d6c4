/*
 * Shows one location on an AMap 2D map. onCreate reads lat, lon and address from the launching
 * Intent and adds a map fragment whose camera starts on that point. onResume then takes the map
 * from the fragment, puts the address in the title and drops one marker.
 */
package com.valnovan.customer.ui.map;

import android.os.Bundle;
import android.view.MenuItem;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapOptions;
import com.amap.api.maps2d.SupportMapFragment;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.valnovan.common.ui.base.BaseActivity;
import com.valnovan.customer.R;

public class MapActivity extends BaseActivity {
  public static final String TAG = MapActivity.class.getSimpleName();
  private SupportMapFragment mapFragment;
  private AMap map;

  private String address;
  LatLng latLng;

  /**
   * Builds a marker with the given drawable and the address as its title. With hasBubble the icon
   * is centred on the point (anchor 0.5, 0.5). Without it the SDK's default anchor applies. Needs
   * map to be set.
   */
  private Marker addMarker(LatLng latLng, int id, boolean hasBubble) {
    MarkerOptions option = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(id))
        .position(latLng);
    if (hasBubble) {
      option.anchor(0.5f, 0.5f);
    }
    option.title(address);
    return map.addMarker(option);
  }

  private void initMapFragment() {
    // Missing extras fall back to 0, so an Intent without lat and lon centres the map at 0,0.
    double lat = getIntent().getDoubleExtra("lat", 0);
    double lon = getIntent().getDoubleExtra("lon", 0);
    address = getIntent().getStringExtra("address");
    latLng = new LatLng(lat, lon);
    CameraPosition cameraPosition = new CameraPosition.Builder()
        .target(latLng)
        .zoom(15f)
        .bearing(0.0F)
        .tilt(30.0F)
        .build();
    AMapOptions mapOptions = new AMapOptions();
    mapOptions.camera(cameraPosition);
    // After recreation the fragment manager restores the fragment under TAG, so reusing it keeps a
    // second map from being added to container.
    mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentByTag(TAG);
    if (mapFragment == null) {
      mapFragment = SupportMapFragment.newInstance(mapOptions);
      getSupportFragmentManager().beginTransaction()
          .add(R.id.container, mapFragment, TAG)
          .commit();
    }
  }

  private void setUpMap() {
    // onResume runs on every return to the screen, and this check limits the title and marker
    // setup to once per activity instance.
    if (map == null) {
      map = mapFragment.getMap();

      showTitle(address);
      if (latLng != null) {
        addMarker(latLng, R.drawable.ic_car_location, false);
      }
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_container);
    setupToolbar(R.id.toolbar);

    initMapFragment();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean result;
    switch (item.getItemId()) {
      case android.R.id.home:
        result = true;
        finish();
        break;
      default:
        result = super.onOptionsItemSelected(item);
    }
    return result;
  }

  @Override protected void onResume() {
    super.onResume();
    setUpMap();
  }
}
