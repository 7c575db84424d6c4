package com.valnovan.customer.ui.order.myorder;

import dagger.android.AndroidInjector;

public abstract class OrderListFragmentModule {

    /**
     * Dagger subcomponent that injects OrderListFragment; its Builder creates that injector.
     */
    public interface OrderListFragmentSubcomponent extends AndroidInjector<OrderListFragment> {

        abstract class Builder extends AndroidInjector.Builder<OrderListFragment> {}
    }
}
