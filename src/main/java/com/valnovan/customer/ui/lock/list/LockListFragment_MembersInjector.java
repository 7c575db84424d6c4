/*
 * Writes the view model factory straight into LockListFragment's field. It has to run before
 * onActivityCreated reads it.
 */
package com.valnovan.customer.ui.lock.list;

import android.arch.lifecycle.ViewModelProvider;

public final class LockListFragment_MembersInjector {
    public static void injectViewModelFactory(
            LockListFragment lockListFragment, ViewModelProvider.Factory viewModelFactory) {
        lockListFragment.viewModelFactory = viewModelFactory;
    }
}
