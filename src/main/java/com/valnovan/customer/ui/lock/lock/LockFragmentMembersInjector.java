package com.valnovan.customer.ui.lock.lock;

import android.arch.lifecycle.v;

public final class LockFragmentMembersInjector {
    /**
     * Fills the package-private field read in onActivityCreated, so it must run first.
     */
    public static void injectViewModelFactory(LockFragment instance,
                                              v.a_2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
