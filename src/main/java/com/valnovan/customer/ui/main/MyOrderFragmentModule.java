/*
 * Declares the Dagger subcomponent whose builder creates injectors for MyOrderFragment through
 * AndroidInjector.
 */
package com.valnovan.customer.ui.main;

import com.valnovan.customer.ui.order.myorder.MyOrderFragment;

import dagger.android.AndroidInjector;

public abstract class MyOrderFragmentModule {

    public interface MyOrderFragmentSubcomponent extends AndroidInjector<MyOrderFragment> {
        abstract class Builder extends AndroidInjector.Builder<MyOrderFragment> {
        }
    }

}
