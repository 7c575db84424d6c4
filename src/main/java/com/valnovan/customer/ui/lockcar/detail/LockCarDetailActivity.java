/*
 * Hosts the lock-car detail screen in a generic container layout with a toolbar, passing the
 * launching intent's extras straight to the detail fragment as its arguments.
 */
package com.valnovan.customer.ui.lockcar.detail;

import android.os.Bundle;

import com.valnovan.common.ui.base.BaseInjectActivity;
import com.valnovan.customer.R;

public class LockCarDetailActivity extends BaseInjectActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_container);
    setupToolbar(R.id.toolbar);

    // Only on first creation; after recreation the fragment manager restores the existing
    // fragment, and adding it again would stack a second copy.
    if (savedInstanceState == null) {
      LockCarDetailFragment fragment = LockCarDetailFragment.newInstance(getIntent().getExtras());
      getSupportFragmentManager()
          .beginTransaction()
          .add(R.id.container, fragment, LockCarDetailFragment.TAG)
          .commit();
    }
  }
}
