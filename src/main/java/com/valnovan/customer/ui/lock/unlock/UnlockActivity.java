/*
 * Hosts the unlock form by passing the launching intent's "sn" extra, possibly null, to a new
 * UnlockFragment added under the tag "unlock".
 */
package com.valnovan.customer.ui.lock.unlock;

import android.os.Bundle;

import com.valnovan.common.ui.base.BaseInjectActivity;
import com.valnovan.customer.R;

public class UnlockActivity extends BaseInjectActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);
        setupToolbar(R.id.toolbar);

        String sn = getIntent().getStringExtra("sn");

        if (savedInstanceState == null) {
            // Added only on a fresh start, since after recreation the fragment manager restores
            // the existing fragment.
            UnlockFragment fragment = UnlockFragment.newInstance(sn);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment, "unlock")
                    .commit();
        }
    }
}
