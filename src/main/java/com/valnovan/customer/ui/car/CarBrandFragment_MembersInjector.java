/*
 * Writes the factory straight into the fragment field, which therefore cannot be private.
 */
package com.valnovan.customer.ui.car;

import android.arch.lifecycle.ViewModelProvider;

public final class CarBrandFragment_MembersInjector {
  public static void injectViewModelFactory(CarBrandFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
