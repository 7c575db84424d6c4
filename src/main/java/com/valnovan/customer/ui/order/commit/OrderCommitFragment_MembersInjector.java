/*
 * Places the factory into the fragment's viewModelFactory field, which needs package access.
 */
package com.valnovan.customer.ui.order.commit;

import android.arch.lifecycle.ViewModelProvider;

public final class OrderCommitFragment_MembersInjector {

    public static void injectViewModelFactory(OrderCommitFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
