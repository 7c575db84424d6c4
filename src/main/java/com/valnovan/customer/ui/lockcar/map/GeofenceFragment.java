/*
 * GeofenceActivity passes the GeoFence in the arguments and calls loadLockCar on its view model;
 * this fragment fetches that same activity-scoped view model and observes the car and the GPS
 * list. Each successful result updates the geoFence or gpses field, then rebuilds the text and the
 * map. The map is a child fragment added once under MAP_TAG, and drawMap returns early while it
 * isn't ready, so onResume redraws from the stored fields.
 */
package com.valnovan.customer.ui.lockcar.map;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapOptions;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.SupportMapFragment;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.valnovan.common.ui.base.BaseInjectFragment;
import com.valnovan.common.vo.Status;
import com.valnovan.customer.R;
import com.valnovan.customer.data.source.db.entity.LockCarGps;
import com.valnovan.customer.vo.GeoFence;

import java.util.List;

/**
 * Draws the car's GPS fixes (the first one is the latest) and its geofence circle on a map, with
 * the fence's name, address, radius and validity as text.
 */
public class GeofenceFragment extends BaseInjectFragment {
    public static final String TAG = GeofenceFragment.class.getSimpleName();
    /**
     * Lets onCreateView add the map only once and lets drawMap find it again after the fragment is
     * recreated.
     */
    private static final String MAP_TAG = "map";

    private GeoFence geoFence;
    /**
     * Null until the first successful GPS load.
     */
    private List<LockCarGps> gpses;
    private TextView tvGeofence;

    public static GeofenceFragment newInstance(GeoFence geoFence) {
        GeofenceFragment fragment = new GeofenceFragment();
        Bundle bundle = new Bundle();
        // Uses the activity's key, so the extra the activity read is stored under the same name;
        // geoFence may be null.
        bundle.putParcelable(GeofenceActivity.TAG, geoFence);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The fence centre is "lng,lat"; anything else gives null.
     */
    static LatLng parseCenter(String center) {
        if (center == null) {
            return null;
        }
        // Example: "116.40,39.90" splits into two parts and gives latitude 39.90 and longitude
        // 116.40; "116.40" has one part and "a,b" throws NumberFormatException, so both give null.
        String[] parts = center.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new LatLng(Double.parseDouble(parts[1].trim()), Double.parseDouble(parts[0].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void showText() {
        StringBuilder sb = new StringBuilder();
        if (geoFence == null) {
            sb.append("没有电子围栏");
        } else {
            sb.append("围栏: ").append(geoFence.name).append('\n');
            sb.append("地址: ").append(geoFence.address).append('\n');
            sb.append("半径: ").append(geoFence.radius).append("米\n");
            sb.append("有效期: ").append(geoFence.valid_time);
        }
        // Only the address of index 0 is shown, not every fix.
        if (gpses != null && !gpses.isEmpty()) {
            sb.append("\n最新位置: ").append(gpses.get(0).address);
        }
        tvGeofence.setText(sb);
    }

    private void drawMap() {
        SupportMapFragment mapFragment =
                (SupportMapFragment) getChildFragmentManager().findFragmentByTag(MAP_TAG);
        // Null while the child map fragment or its map isn't ready yet; later observer calls and
        // onResume try again.
        AMap map = mapFragment == null ? null : mapFragment.getMap();
        if (map == null) {
            return;
        }
        // Clearing first keeps repeated redraws from stacking circles and markers.
        map.clear();
        LatLng focus = null;
        // A fence whose centre doesn't parse draws no circle and sets no focus.
        LatLng center = geoFence == null ? null : parseCenter(geoFence.center);
        if (center != null) {
            map.addCircle(new CircleOptions()
                    .center(center)
                    .radius(geoFence.radius)
                    .strokeColor(0xFF1565C0)
                    .fillColor(0x401565C0));
            focus = center;
        }
        if (gpses != null) {
            // Runs from the last fix to the first, so focus ends on index 0; with three fixes,
            // markers go in as 2, 1, 0, and any fix outranks the fence centre as the camera
            // target.
            for (int i = gpses.size() - 1; i >= 0; i--) {
                LockCarGps gps = gpses.get(i);
                LatLng position = new LatLng(gps.degreeLat, gps.degreeLon);
                map.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_car_location))
                        .position(position)
                        .title(gps.address));
                focus = position;
            }
        }
        // With no parsable fence and no fixes, the camera stays where it was.
        if (focus != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(focus, 15f));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Re-read on every onActivityCreated; a loaded fence replaces it again when the LiveData
        // redelivers.
        geoFence = getArguments().getParcelable(GeofenceActivity.TAG);
        showText();

        // Requires the host to be GeofenceActivity with its viewModelFactory already injected;
        // using the activity as owner returns the instance on which loadLockCar was called.
        GeofenceActivity activity = (GeofenceActivity) getActivity();
        GeofenceActivityViewModel viewModel = ViewModelProviders.of(activity, activity.viewModelFactory)
                .get(GeofenceActivityViewModel.class);
        // A car loaded with a fence replaces the one passed in, which may be missing or older.
        viewModel.getLockCar().observe(this, resource -> {
            // Loading and error results are ignored, so the previous text and map stay.
            if (resource != null && resource.status == Status.SUCCESS && resource.data != null) {
                activity.setTitle(resource.data.getMark());
                if (resource.data.getGeofence() != null) {
                    geoFence = resource.data.getGeofence();
                }
                showText();
                drawMap();
            }
        });
        viewModel.getGpsList().observe(this, resource -> {
            if (resource != null && resource.status == Status.SUCCESS && resource.data != null) {
                gpses = resource.data;
                showText();
                drawMap();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_geofence, container, false);
        tvGeofence = root.findViewById(R.id.tv_geofence);
        // A restored child map fragment is found by its tag, so a second one isn't added.
        if (getChildFragmentManager().findFragmentByTag(MAP_TAG) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.map_container, SupportMapFragment.newInstance(new AMapOptions()), MAP_TAG)
                    .commit();
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws in case data arrived before the map was ready.
        drawMap();
    }
}
