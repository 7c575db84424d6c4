/*
 * Sets the fragment's viewModelFactory field; here the parameter is called fragment, not instance.
 */
package com.valnovan.customer.ui.order.addorder;

import android.arch.lifecycle.ViewModelProvider;

public final class AddOrderFragment_MembersInjector {
    public static void injectViewModelFactory(AddOrderFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
