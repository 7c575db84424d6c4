/*
 * Declares the Dagger Android subcomponent and its builder used to inject OrderInsuranceFragment
 * instances.
 */
package com.valnovan.customer.ui.order.detail;

import dagger.android.AndroidInjector;

public abstract class OrderInsuranceFragmentModule {
    public interface OrderInsuranceFragmentSubcomponent extends AndroidInjector<OrderInsuranceFragment> {
        abstract class Builder extends AndroidInjector.Builder<OrderInsuranceFragment> {}
    }
}
