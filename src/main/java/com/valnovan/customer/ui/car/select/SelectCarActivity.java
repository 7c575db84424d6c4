/*
 * Hosts SelectCarFragment in a container below a toolbar. On a fresh start it creates the
 * fragment, and after recreation it finds the fragment that the fragment manager restored, by tag.
 * It adds the fragment only when it is not already attached, so no second copy is stacked.
 */
package com.valnovan.customer.ui.car.select;

import android.os.Bundle;

import com.valnovan.common.ui.base.BaseActivity;
import com.valnovan.customer.R;

public class SelectCarActivity extends BaseActivity {

    // 选择车辆Activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        setupToolbar(R.id.toolbar);

        SelectCarFragment fragment;
        if (savedInstanceState != null) {
            fragment = (SelectCarFragment) getSupportFragmentManager().findFragmentByTag(SelectCarFragment.TAG);
        } else {
            fragment = SelectCarFragment.newInstance();
        }

        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment, SelectCarFragment.TAG)
                    .commit();
        }
    }
}
