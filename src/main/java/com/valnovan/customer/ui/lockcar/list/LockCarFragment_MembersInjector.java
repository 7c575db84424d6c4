/*
 * Assigns the view model factory directly into LockCarFragment's package-private field, so that
 * field cannot be private.
 */
package com.valnovan.customer.ui.lockcar.list;

import android.arch.lifecycle.ViewModelProvider;

public final class LockCarFragment_MembersInjector {

  public static void injectViewModelFactory(LockCarFragment fragment,
      ViewModelProvider.Factory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
