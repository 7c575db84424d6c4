package com.valnovan.customer.ui.lockcar.detail;

import android.arch.lifecycle.v;

public final class LockCarDetailFragmentInjector {

  /**
   * Fills the package-private field that onActivityCreated reads, so it must run before that.
   */
  public static void injectViewModelFactory(LockCarDetailFragment fragment,
      v.a_2 viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
