/*
 * Hosts the login screen in a container layout with a toolbar whose home icon is a close glyph,
 * and closes itself when that icon is pressed. A LoginFragment is added under LoginFragment.TAG,
 * and a phone number from a later intent reaches it through a lookup by the same tag.
 */
package com.valnovan.customer.ui.user.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.valnovan.common.ui.base.BaseInjectActivity;
import com.valnovan.customer.R;

public class LoginActivity extends BaseInjectActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        setupToolbar(R.id.toolbar);
        setHomeIndicator(R.drawable.ic_close_24dp);

        // Only on a first creation; after recreation the fragment manager restores the existing
        // fragment, so adding again would stack a second one.
        if (savedInstanceState == null) {
            LoginFragment fragment = new LoginFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment, LoginFragment.TAG)
                    .commit();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String phone = intent.getStringExtra("phone");
        LoginFragment fragment = (LoginFragment) getSupportFragmentManager().findFragmentByTag(LoginFragment.TAG);
        if (fragment != null) {
            fragment.setPhone(phone);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                handled = true;
                break;

            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
}
