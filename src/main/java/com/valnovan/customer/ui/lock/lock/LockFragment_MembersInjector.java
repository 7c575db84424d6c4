/*
 * Assigns the injected factory to LockFragment's package-private field, which onActivityCreated
 * needs in order to build its view model.
 */
package com.valnovan.customer.ui.lock.lock;

import android.arch.lifecycle.ViewModelProvider;

public final class LockFragment_MembersInjector {
    public static void injectViewModelFactory(LockFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
