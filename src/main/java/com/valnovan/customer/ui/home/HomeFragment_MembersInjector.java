/*
 * Assigns a view model factory to a HomeFragment's package-private field; sharing the package is
 * what allows this.
 */
package com.valnovan.customer.ui.home;

import android.arch.lifecycle.ViewModelProvider;

public final class HomeFragment_MembersInjector {

    public static void injectViewModelFactory(HomeFragment frag,
                                              ViewModelProvider.Factory factory) {
        frag.viewModelFactory = factory;
    }
}
