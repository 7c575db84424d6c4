/*
 * Declares the Dagger subcomponent whose builder creates injectors for MeFragment through
 * AndroidInjector.
 */
package com.valnovan.customer.ui.main;

import com.valnovan.customer.ui.me.MeFragment;

import dagger.android.AndroidInjector;

public abstract class MeFragmentModule {

    public interface MeFragmentSubcomponent extends AndroidInjector<MeFragment> {
        abstract class Builder extends AndroidInjector.Builder<MeFragment> {
        }
    }

}
