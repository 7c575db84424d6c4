/*
 * Static helper that writes a ViewModelProvider.Factory into a RegisterFragment's package-visible
 * viewModelFactory field, overwriting any previous value.
 */
package com.valnovan.customer.ui.user.register;

import android.arch.lifecycle.ViewModelProvider;

public final class RegisterFragment_MembersInjector {

    public static void injectViewModelFactory(RegisterFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
