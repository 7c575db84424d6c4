/*
 * Declares the Dagger Android subcomponent and its builder used to inject OrderDetailFragment
 * instances.
 */
package com.valnovan.customer.ui.order.detail;

import dagger.android.AndroidInjector;

public abstract class OrderDetailFragmentModule {
    public interface OrderDetailFragmentSubcomponent extends AndroidInjector<OrderDetailFragment> {
        abstract class Builder extends AndroidInjector.Builder<OrderDetailFragment> {}
    }
}
