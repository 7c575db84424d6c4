/*
 * Puts the factory into the fragment's field; that field cannot be private.
 */
package com.valnovan.customer.ui.order.myorder;

import android.arch.lifecycle.ViewModelProvider;

public final class OrderListFragment_MembersInjector {

    public static void injectViewModelFactory(OrderListFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
