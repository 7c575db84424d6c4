/*
 * Declares nothing besides the nested subcomponent, whose abstract Builder is the only way shown
 * to construct the AddOrderFragment injector.
 */
package com.valnovan.customer.ui.order.addorder;

import dagger.android.AndroidInjector;

/**
 * Injector subcomponent for AddOrderFragment.
 */
public abstract class AddOrderFragmentModule {
    public interface AddOrderFragmentSubcomponent extends AndroidInjector<AddOrderFragment> {
        abstract class Builder extends AndroidInjector.Builder<AddOrderFragment> {
        }
    }

}
