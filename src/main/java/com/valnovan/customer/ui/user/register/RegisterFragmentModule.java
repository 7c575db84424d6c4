/*
 * Declares a Dagger AndroidInjector subcomponent, with its builder, for injecting members into
 * RegisterFragment.
 */
package com.valnovan.customer.ui.user.register;

import dagger.android.AndroidInjector;

public abstract class RegisterFragmentModule {

    public interface RegisterFragmentSubcomponent extends AndroidInjector<RegisterFragment> {

        abstract class Builder extends AndroidInjector.Builder<RegisterFragment> {
        }
    }
}
