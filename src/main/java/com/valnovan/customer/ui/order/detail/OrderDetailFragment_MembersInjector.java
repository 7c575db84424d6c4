/*
 * The two setters are independent; call both so the fragment gets its factory and its
 * OrderNavigator.
 */
package com.valnovan.customer.ui.order.detail;

import android.arch.lifecycle.ViewModelProvider;

public final class OrderDetailFragment_MembersInjector {
    public static void injectViewModelFactory(OrderDetailFragment instance, ViewModelProvider.Factory viewModelFactory){
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectNavigator(OrderDetailFragment instance, OrderNavigator orderNavigator) {
        instance.navigator = orderNavigator;
    }
}
