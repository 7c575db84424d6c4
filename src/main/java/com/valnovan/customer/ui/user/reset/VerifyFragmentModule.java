/*
 * Declares the Dagger injector subcomponent, with its builder, used to inject VerifyFragment
 * instances.
 */
package com.valnovan.customer.ui.user.reset;

import dagger.android.AndroidInjector;

public abstract class VerifyFragmentModule {

    public interface VerifyFragmentSubcomponent extends AndroidInjector<VerifyFragment> {
        abstract class Builder extends AndroidInjector.Builder<VerifyFragment> {
        }
    }

}
