/*
 * Each method fills one field on its own. Both must be called for the fragment to receive its
 * view-model factory and its OrderCommitNavigator.
 */
package com.valnovan.customer.ui.order.commit;

import android.arch.lifecycle.ViewModelProvider;

public final class PriceQueryFragment_MembersInjector {

    public static void injectViewModelFactory(PriceQueryFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectNavigator(PriceQueryFragment instance, OrderCommitNavigator navigator) {
        instance.navigator = navigator;
    }
}
