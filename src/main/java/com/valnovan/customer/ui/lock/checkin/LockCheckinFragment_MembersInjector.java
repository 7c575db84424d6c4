/*
 * Writes the view model factory straight into LockCheckinFragment's field. It has to run before
 * onActivityCreated reads that field.
 */
package com.valnovan.customer.ui.lock.checkin;

import android.arch.lifecycle.ViewModelProvider;

public final class LockCheckinFragment_MembersInjector {
    public static void injectViewModelFactory(
            LockCheckinFragment lockCheckinFragment, ViewModelProvider.Factory viewModelFactory) {
        lockCheckinFragment.viewModelFactory = viewModelFactory;
    }
}
