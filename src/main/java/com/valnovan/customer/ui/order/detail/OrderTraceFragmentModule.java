/*
 * Declares the Dagger Android subcomponent and its builder used to inject OrderTraceFragment
 * instances.
 */
package com.valnovan.customer.ui.order.detail;

import dagger.android.AndroidInjector;

public abstract class OrderTraceFragmentModule {
    public interface OrderTraceFragmentSubcomponent extends AndroidInjector<OrderTraceFragment> {
        abstract class Builder extends AndroidInjector.Builder<OrderTraceFragment> {}
    }
}
