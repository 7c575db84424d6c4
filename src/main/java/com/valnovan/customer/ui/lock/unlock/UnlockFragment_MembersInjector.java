/*
 * Assigns the injected factory to UnlockFragment's package-private field, which onActivityCreated
 * needs in order to build its view model.
 */
package com.valnovan.customer.ui.lock.unlock;

import android.arch.lifecycle.ViewModelProvider;

public final class UnlockFragment_MembersInjector {
    public static void injectViewModelFactory(UnlockFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
