/*
 * Sets the fragment's viewModelFactory field directly; the field cannot be private for this to
 * compile.
 */
package com.valnovan.customer.ui.city;

import android.arch.lifecycle.ViewModelProvider;

public final class MostUsedFragment_MembersInjector {

    public static void injectViewModelFactory(MostUsedFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
