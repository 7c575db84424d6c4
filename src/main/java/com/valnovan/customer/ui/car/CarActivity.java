/*
 * Hosts the two-step car picker in one container. CarBrandFragment is added on first creation.
 * When it reports a series, CarModelFragment replaces it on the back stack and the title changes.
 * Going back to an empty stack restores the brand title.
 */
package com.valnovan.customer.ui.car;

import android.os.Bundle;

import com.valnovan.common.ui.base.BaseInjectActivity;
import com.valnovan.customer.R;

public class CarActivity extends BaseInjectActivity implements CarBrandFragment.SeriesSelectedListener {

    @Override
    public void onSeriesSelected(long seriesId) {
        CarModelFragment fragment = CarModelFragment.newInstance(seriesId);
        setTitle(R.string.select_car_model);
        getSupportFragmentManager().beginTransaction().addToBackStack("product")
                .replace(R.id.container, fragment, CarModelFragment.TAG).commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This check runs after super.onBackPressed pops the stack, so a count of 0 means the
        // brand list is showing again.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            setTitle(R.string.title_car_brand);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);
        setupToolbar(R.id.toolbar);

        setTitle(R.string.title_car_brand);

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            CarBrandFragment fragment = CarBrandFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment, CarBrandFragment.TAG).commit();
        }
    }
}
