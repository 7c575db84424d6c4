/*
 * Hosts the registration screen: it adds one RegisterFragment under the tag "register", seeded
 * with the "phone" extra of the launching intent, and routes the phone from later intents to that
 * fragment by the same tag.
 */
package com.valnovan.customer.ui.user.register;

import android.content.Intent;
import android.os.Bundle;

import com.valnovan.common.ui.base.BaseInjectActivity;
import com.valnovan.customer.R;

public class RegisterActivity extends BaseInjectActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        setupToolbar(R.id.toolbar);

        if (savedInstanceState == null) {
            String phone = getIntent().getStringExtra("phone");
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, RegisterFragment.newInstance(phone), "register")
                    .commit();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        RegisterFragment fragment = (RegisterFragment) getSupportFragmentManager().findFragmentByTag("register");
        // Only intents that carry a phone change the field; others leave it as typed.
        if (intent.hasExtra("phone")) {
            String phone = intent.getStringExtra("phone");
            if (fragment != null) {
                fragment.setPhone(phone);
            }
        }
    }

}
