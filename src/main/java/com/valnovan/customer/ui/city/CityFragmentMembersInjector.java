package com.valnovan.customer.ui.city;

import android.arch.lifecycle.v;

public final class CityFragmentMembersInjector {

    /**
     * This must run before onActivityCreated, which builds the view model with this factory.
     */
    public static void injectViewModelFactory(CityFragment instance,
                                              v.a_2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
