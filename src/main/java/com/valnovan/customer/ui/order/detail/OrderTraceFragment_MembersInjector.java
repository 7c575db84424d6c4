/*
 * Assigns the given factory to the fragment's viewModelFactory field and nothing else.
 */
package com.valnovan.customer.ui.order.detail;

import android.arch.lifecycle.ViewModelProvider;

public final class OrderTraceFragment_MembersInjector {
    public static void injectViewModelFactory(OrderTraceFragment instance, ViewModelProvider.Factory viewModelFactory){
        instance.viewModelFactory = viewModelFactory;
    }
}
