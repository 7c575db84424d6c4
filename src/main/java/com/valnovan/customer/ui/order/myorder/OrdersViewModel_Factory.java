/*
 * Supplies OrdersViewModel instances to the dependency graph: create wraps a repository provider
 * in a new factory, and get() asks that provider for an OrderRepository and hands it to a fresh
 * view model.
 */
package com.valnovan.customer.ui.order.myorder;

import com.valnovan.customer.data.repository.OrderRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Every get() builds a new OrdersViewModel, taking the repository from the provider at that moment.
 */
public final class OrdersViewModel_Factory implements Factory<OrdersViewModel> {

    private final Provider<OrderRepository> orderRepositoryProvider;

    /**
     * The provider is stored unchecked; a null one fails only when get() runs.
     */
    public OrdersViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    public static Factory<OrdersViewModel> create(Provider<OrderRepository> orderRepositoryProvider) {
        return new OrdersViewModel_Factory(orderRepositoryProvider);
    }

    @Override
    public OrdersViewModel get() {
        return new OrdersViewModel(orderRepositoryProvider.get());
    }
}
