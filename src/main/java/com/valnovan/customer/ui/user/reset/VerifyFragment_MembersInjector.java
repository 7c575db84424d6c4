/*
 * Sets the fragment's package-private viewModelFactory field, which VerifyFragment reads in
 * onActivityCreated to obtain its view model.
 */
package com.valnovan.customer.ui.user.reset;

import android.arch.lifecycle.ViewModelProvider;

public final class VerifyFragment_MembersInjector {
    public static void injectViewModelFactory(VerifyFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
