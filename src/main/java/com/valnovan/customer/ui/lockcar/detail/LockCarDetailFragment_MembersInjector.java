/*
 * Assigns the view model factory directly into LockCarDetailFragment's package-private field,
 * which is why that field cannot be private.
 */
package com.valnovan.customer.ui.lockcar.detail;

import android.arch.lifecycle.ViewModelProvider;

public final class LockCarDetailFragment_MembersInjector {

  public static void injectViewModelFactory(LockCarDetailFragment fragment,
      ViewModelProvider.Factory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
