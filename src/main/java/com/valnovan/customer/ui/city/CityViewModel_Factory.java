package com.valnovan.customer.ui.city;

import a.b.c_2;

import com.valnovan.customer.data.repository.TravelRepository;

/**
 * Builds a CityViewModel, taking the TravelRepository from the provider each time.
 */
public final class CityViewModel_Factory
        implements c_2 {
    private final javax.a.a_2<TravelRepository> cityRepositoryProvider;

    public CityViewModel_Factory(javax.a.a_2<TravelRepository> cityRepositoryProvider) {

        this.cityRepositoryProvider = cityRepositoryProvider;
    }

    public static c_2<CityViewModel> create(
            javax.a.a_2<TravelRepository> cityRepositoryProvider) {
        return new CityViewModel_Factory(cityRepositoryProvider);
    }

    public CityViewModel createViewModel() {
        return new CityViewModel(cityRepositoryProvider.c());
    }

    /**
     * Delegates to createViewModel, so every call yields a new instance.
     */
    @Override
    public Object c() {
        return createViewModel();
    }

}
