/*
 * Hosts the lock check-in screen. It inflates a container layout with a toolbar and places a
 * LockCheckinFragment in it.
 */
package com.valnovan.customer.ui.lock.checkin;

import android.os.Bundle;

import com.valnovan.common.ui.base.BaseInjectActivity;
import com.valnovan.customer.R;

public class LockCheckinActivity extends BaseInjectActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_container);
    setupToolbar(R.id.toolbar);
    // The fragment is added only on first creation, because after recreation the fragment manager
    // restores the existing one and adding it again would stack a duplicate.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.container, LockCheckinFragment.newInstance(), LockCheckinFragment.TAG)
          .commit();
    }
  }
}
