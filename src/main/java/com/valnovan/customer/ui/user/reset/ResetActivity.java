/*
 * Hosts the two-step password reset: a verification fragment goes into the container first, and
 * once it reports success through the listener callback, a reset fragment is stacked on top
 * carrying the phone, token and name flag.
 */
package com.valnovan.customer.ui.user.reset;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.valnovan.common.ui.base.BaseInjectActivity;
import com.valnovan.customer.R;

public class ResetActivity extends BaseInjectActivity implements VerifyFragment.PasswordResetListener {

    /**
     * Puts the verified values under the keys ResetFragment reads back; add plus addToBackStack
     * keeps the verification screen underneath, so Back returns to it.
     */
    @Override
    public void onVerified(String phone, String token, boolean nameBlank) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("token", token);
        bundle.putBoolean("nameBlank", nameBlank);
        ResetFragment resetFragment = ResetFragment.newInstance(bundle);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, resetFragment, ResetFragment.TAG)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(null)
                .commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        setupToolbar(R.id.toolbar);

        // After recreation the fragment manager restores the existing fragment, so adding here
        // only on a fresh start avoids a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, VerifyFragment.newInstance(), "register")
                    .commit();

        }
    }
}
