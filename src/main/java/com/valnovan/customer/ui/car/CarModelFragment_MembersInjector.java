/*
 * Stores the given factory on the fragment; the field must be visible within this package.
 */
package com.valnovan.customer.ui.car;

import android.arch.lifecycle.ViewModelProvider;

public final class CarModelFragment_MembersInjector {
    public static void injectViewModelFactory(CarModelFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
