/*
 * Static helper that writes a ViewModelProvider.Factory into a LoginFragment's package-visible
 * viewModelFactory field, overwriting any previous value.
 */
package com.valnovan.customer.ui.user.login;

import android.arch.lifecycle.ViewModelProvider;

public final class LoginFragment_MembersInjector {

    public static void injectViewModelFactory(LoginFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
