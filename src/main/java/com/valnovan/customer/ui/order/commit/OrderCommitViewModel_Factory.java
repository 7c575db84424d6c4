/*
 * Builds a fresh OrderCommitViewModel from the current OrderRepository on each call. Because the
 * class implements the raw Factory, get returns Object; createViewModel gives the typed result,
 * and create hands back the factory typed for OrderCommitViewModel.
 */
package com.valnovan.customer.ui.order.commit;

import com.valnovan.customer.data.repository.OrderRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderCommitViewModel_Factory implements Factory {

    private final Provider<OrderRepository> orderRepositoryProvider;

    public OrderCommitViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    public OrderCommitViewModel createViewModel() {
        return new OrderCommitViewModel(orderRepositoryProvider.get());
    }

    @Override
    public Object get() {
        return createViewModel();
    }

    public static Factory<OrderCommitViewModel> create(Provider<OrderRepository> orderRepositoryProvider) {
        return new OrderCommitViewModel_Factory(orderRepositoryProvider);
    }
}
