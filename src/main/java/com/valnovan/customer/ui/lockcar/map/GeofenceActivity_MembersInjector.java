package com.valnovan.customer.ui.lockcar.map;

import android.arch.lifecycle.ViewModelProvider;

public final class GeofenceActivity_MembersInjector {
    /**
     * Fills the package-private field read in onCreate, so it must run first.
     */
    public static void injectViewModelFactory(GeofenceActivity instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
