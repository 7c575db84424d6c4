/*
 * Builds CityViewModel from a provider of TravelRepository. The provider is not resolved until
 * createViewModel, and each get call resolves it again and returns a new view model.
 */
package com.valnovan.customer.ui.city;

import dagger.internal.Factory;

import com.valnovan.customer.data.repository.TravelRepository;

public final class CityViewModel_Factory
        implements Factory {
    private final javax.inject.Provider<TravelRepository> cityRepositoryProvider;

    public CityViewModel_Factory(javax.inject.Provider<TravelRepository> cityRepositoryProvider) {

        this.cityRepositoryProvider = cityRepositoryProvider;
    }

    public static Factory<CityViewModel> create(
            javax.inject.Provider<TravelRepository> cityRepositoryProvider) {
        return new CityViewModel_Factory(cityRepositoryProvider);
    }

    public CityViewModel createViewModel() {
        // get is the untyped Factory entry point and only delegates here.
        return new CityViewModel(cityRepositoryProvider.get());
    }

    @Override
    public Object get() {
        return createViewModel();
    }

}
