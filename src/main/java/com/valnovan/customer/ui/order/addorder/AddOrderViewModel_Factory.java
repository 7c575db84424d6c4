/*
 * Each get delegates to createViewModel, which builds a new AddOrderViewModel from an
 * OrderRepository and a TravelRepository. Both are pulled from their providers at call time, so no
 * view model is reused. The provider named routeRepoProvider holds the TravelRepository.
 */
package com.valnovan.customer.ui.order.addorder;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.valnovan.customer.data.repository.OrderRepository;
import com.valnovan.customer.data.repository.TravelRepository;

public final class AddOrderViewModel_Factory implements Factory<AddOrderViewModel> {
    private final Provider<OrderRepository> orderRepoProvider;
    private final Provider<TravelRepository> routeRepoProvider;

    public AddOrderViewModel_Factory(
            Provider<OrderRepository> orderRepoProvider, Provider<TravelRepository> routeRepoProvider
    ) {
        this.orderRepoProvider = orderRepoProvider;
        this.routeRepoProvider = routeRepoProvider;
    }

    public static Factory<AddOrderViewModel> create(
            Provider<OrderRepository> orderRepoProvider, Provider<TravelRepository> routeRepoProvider
    ) {
        return new AddOrderViewModel_Factory(
                orderRepoProvider, routeRepoProvider);
    }

    /**
     * The order repository is fetched before the travel one; the constructor takes them in that
     * order.
     */
    public AddOrderViewModel createViewModel() {
        return new AddOrderViewModel(orderRepoProvider.get(), routeRepoProvider.get());
    }

    @Override
    public AddOrderViewModel get() {
        return createViewModel();
    }
}
