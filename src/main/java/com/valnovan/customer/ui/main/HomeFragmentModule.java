/*
 * Declares the Dagger subcomponent whose builder creates injectors for HomeFragment through
 * AndroidInjector.
 */
package com.valnovan.customer.ui.main;

import com.valnovan.customer.ui.home.HomeFragment;

import dagger.android.AndroidInjector;

public abstract class HomeFragmentModule {

    public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
        abstract class Builder extends AndroidInjector.Builder<HomeFragment> {
        }
    }

}
