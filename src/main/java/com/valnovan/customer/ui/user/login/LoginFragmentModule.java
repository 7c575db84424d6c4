/*
 * Declares a Dagger AndroidInjector subcomponent, with its builder, for injecting members into
 * LoginFragment.
 */
package com.valnovan.customer.ui.user.login;

import dagger.android.AndroidInjector;

public abstract class LoginFragmentModule {

    public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {

        abstract class Builder extends AndroidInjector.Builder<LoginFragment> {
        }
    }
}
