/*
 * Assigns the view-model factory straight into the fragment's package-private field before the
 * fragment uses it.
 */
package com.valnovan.customer.ui.logistics.list;

import android.arch.lifecycle.ViewModelProvider;

public final class LogisticsFragment_MembersInjector {

    public static void injectViewModelFactory(LogisticsFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

}
