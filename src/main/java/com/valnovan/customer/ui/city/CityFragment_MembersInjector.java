/*
 * Assigns the factory into the fragment's field, which must be accessible from this package.
 */
package com.valnovan.customer.ui.city;

import android.arch.lifecycle.ViewModelProvider;

public final class CityFragment_MembersInjector {

    public static void injectViewModelFactory(CityFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
