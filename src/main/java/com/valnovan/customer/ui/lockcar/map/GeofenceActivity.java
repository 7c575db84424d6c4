package com.valnovan.customer.ui.lockcar.map;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;

import com.valnovan.common.ui.base.BaseInjectActivity;
import com.valnovan.customer.R;
import com.valnovan.customer.vo.GeoFence;

/**
 * Map of one lock car: its GPS fixes and, when it has one, its geofence. Reads the car id under
 * "carid" and the optional GeoFence under TAG.
 */
public class GeofenceActivity extends BaseInjectActivity {
    public static final String TAG = GeofenceActivity.class.getSimpleName();

    ViewModelProvider.Factory viewModelFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        setupToolbar(R.id.toolbar);

        // The fragment takes this view model from the activity and observes it.
        long carId = getIntent().getLongExtra("carid", -1);
        GeofenceActivityViewModel viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(GeofenceActivityViewModel.class);
        viewModel.loadLockCar(carId);

        if (savedInstanceState == null) {
            GeoFence geoFence = getIntent().getParcelableExtra(TAG);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, GeofenceFragment.newInstance(geoFence), GeofenceFragment.TAG)
                    .commit();
        }
    }
}
