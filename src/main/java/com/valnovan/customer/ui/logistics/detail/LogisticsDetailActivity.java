package com.valnovan.customer.ui.logistics.detail;

import android.os.Bundle;

import com.valnovan.common.ui.base.BaseInjectActivity;

/**
 * Hosts LogisticsDetailFragment, which brings its own collapsing toolbar, so the activity adds no
 * layout of its own.
 */
public class LogisticsDetailActivity extends BaseInjectActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            LogisticsDetailFragment fragment =
                    LogisticsDetailFragment.newInstance(getIntent().getParcelableExtra("logistics"));
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(android.R.id.content, fragment, LogisticsDetailFragment.TAG)
                    .commit();
        }
    }
}
