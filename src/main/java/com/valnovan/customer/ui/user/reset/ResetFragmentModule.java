/*
 * Declares the Dagger injector subcomponent, with its builder, used to inject ResetFragment
 * instances.
 */
package com.valnovan.customer.ui.user.reset;

import dagger.android.AndroidInjector;

public abstract class ResetFragmentModule {

    public interface ResetFragmentSubcomponent extends AndroidInjector<ResetFragment> {
        abstract class Builder extends AndroidInjector.Builder<ResetFragment> {
        }
    }

}
