package com.valnovan.customer.ui.lockcar.list;

import android.arch.lifecycle.v;

public final class LockCarFragmentInjector {

  /**
   * Fills the package-private field that onActivityCreated reads, so it must run before that.
   */
  public static void injectViewModelFactory(LockCarFragment fragment,
      v.a_2 viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
