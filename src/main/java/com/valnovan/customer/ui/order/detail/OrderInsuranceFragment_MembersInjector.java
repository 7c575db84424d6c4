/*
 * Writes the view-model factory into the fragment's field, which must be reachable from this
 * package.
 */
package com.valnovan.customer.ui.order.detail;

import android.arch.lifecycle.ViewModelProvider;

public final class OrderInsuranceFragment_MembersInjector {
    public static void injectViewModelFactory(OrderInsuranceFragment instance, ViewModelProvider.Factory viewModelFactory){
        instance.viewModelFactory = viewModelFactory;
    }
}
