/*
 * Shows the logistics list screen by placing a LogisticsFragment into the shared container layout
 * under the toolbar.
 */
package com.valnovan.customer.ui.logistics.list;

import android.os.Bundle;

import com.valnovan.common.ui.base.BaseInjectActivity;
import com.valnovan.customer.R;

public class LogisticsActivity extends BaseInjectActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        setupToolbar(R.id.toolbar);

        // On recreation the fragment manager restores the fragment it already holds, so adding
        // here only on first creation keeps one list.
        if (savedInstanceState == null) {
            LogisticsFragment listFragment = LogisticsFragment.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, listFragment, LogisticsFragment.TAG)
                    .commit();
        }
    }

}
