/*
 * Dagger factory for OrderDetailViewModel that holds a repository provider and builds a new view
 * model on every get call.
 */
package com.valnovan.customer.ui.order.detail;

import com.valnovan.customer.data.repository.OrderRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderDetailViewModel_Factory implements Factory<OrderDetailViewModel> {
  private final Provider<OrderRepository> dataSourceProvider;

  public OrderDetailViewModel_Factory(Provider<OrderRepository> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public static Factory<OrderDetailViewModel> create(Provider<OrderRepository> dataSourceProvider) {
    return new OrderDetailViewModel_Factory(dataSourceProvider);
  }

  @Override
  public OrderDetailViewModel get() {
    // The repository is taken from the provider on each call, so the provider's scope decides
    // whether instances share one.
    return new OrderDetailViewModel(dataSourceProvider.get());
  }
}
