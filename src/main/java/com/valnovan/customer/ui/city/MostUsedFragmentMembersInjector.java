package com.valnovan.customer.ui.city;

import android.arch.lifecycle.v;

public final class MostUsedFragmentMembersInjector {

    /**
     * This must run before the fragment needs viewModelFactory, which stays null until then.
     */
    public static void injectViewModelFactory(MostUsedFragment instance,
                                              v.a_2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
