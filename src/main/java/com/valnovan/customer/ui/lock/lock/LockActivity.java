/*
 * Hosts the lock form by reading the optional "sn" extra from the launching intent and passing it
 * to a new LockFragment, which is added to the container under its TAG.
 */
package com.valnovan.customer.ui.lock.lock;

import android.os.Bundle;

import com.valnovan.common.ui.map.BaseLocationActivity;
import com.valnovan.customer.R;

public class LockActivity extends BaseLocationActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);
        setupToolbar(R.id.toolbar);

        String sn = getIntent().getStringExtra("sn");

        // Add only on a fresh start.
        if (savedInstanceState == null) {
            // On recreation the fragment manager restores the existing fragment, so adding it
            // again would stack a second copy.
            LockFragment fragment = LockFragment.newInstance(sn);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment, LockFragment.TAG)
                    .commit();
        }
    }
}
