/*
 * Hosts one CityFragment under a toolbar, taking the "origin" flag and "code" from the launching
 * intent. The flag picks the screen title, origin or destination, and both values are handed to
 * the fragment.
 */
package com.valnovan.customer.ui.city;

import android.os.Bundle;

import com.valnovan.common.ui.base.BaseInjectActivity;
import com.valnovan.customer.R;

public class CityActivity extends BaseInjectActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);
        setupToolbar(R.id.toolbar);

        // These defaults apply when the intent lacks an extra: origin mode with code 0.
        boolean isOrigin = true;
        int code = 0;
        if (getIntent().hasExtra("origin")) {
            isOrigin = getIntent().getBooleanExtra("origin", true);
        }
        if (getIntent().hasExtra("code")) {
            code = getIntent().getIntExtra("code", 0);
        }
        if (isOrigin) {
            setTitle(R.string.origin);
        } else {
            setTitle(R.string.destination);
        }
        // On recreation the fragment manager restores the existing fragment, so adding again here
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, CityFragment.newInstance(isOrigin, code), CityFragment.TAG)
                    .commit();
        }
    }

}
