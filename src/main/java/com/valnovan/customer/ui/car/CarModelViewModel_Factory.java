/*
 * Creates a new CarModelViewModel on every get, passing it whatever CarRepository the stored
 * provider returns at that moment. Nothing is cached here, so any sharing comes from the provider
 * or the caller.
 */
package com.valnovan.customer.ui.car;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.valnovan.customer.data.repository.CarRepository;

/**
 * {@link Factory} for instantiating {@link CarModelViewModel}.
 */
public final class CarModelViewModel_Factory implements Factory<CarModelViewModel> {

    private final Provider<CarRepository> dataSourceProvider;

    public CarModelViewModel_Factory(Provider<CarRepository> tasksDataSourceProvider) {
        this.dataSourceProvider = tasksDataSourceProvider;
    }

    public static Factory<CarModelViewModel> create(Provider<CarRepository> tasksDataSourceProvider) {
        return new CarModelViewModel_Factory(tasksDataSourceProvider);
    }

    @Override
    public CarModelViewModel get() {
        return new CarModelViewModel(dataSourceProvider.get());
    }
}
