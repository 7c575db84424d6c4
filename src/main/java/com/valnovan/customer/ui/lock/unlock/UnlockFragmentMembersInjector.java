package com.valnovan.customer.ui.lock.unlock;

import android.arch.lifecycle.v;

public final class UnlockFragmentMembersInjector {
    /**
     * Fills the package-private field read in onActivityCreated, so it must run first.
     */
    public static void injectViewModelFactory(UnlockFragment instance,
                                              v.a_2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
