/*
 * Sits in the view model's package because GeofenceActivityViewModel's constructor is
 * package-private; the view model then drives both the car and GPS loads from the single car id it
 * receives.
 */
package com.valnovan.customer.ui.lockcar.map;

import com.valnovan.customer.data.repository.LockCarGpsRepository;
import com.valnovan.customer.data.repository.LockCarRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GeofenceActivityViewModel from a car repository provider and a GPS repository provider.
 */
public final class GeofenceActivityViewModel_Factory implements Factory<GeofenceActivityViewModel> {
    private final Provider<LockCarRepository> repositoryProvider;
    private final Provider<LockCarGpsRepository> gpsRepositoryProvider;

    /**
     * Only stores the providers; nothing is resolved until get() runs.
     */
    public GeofenceActivityViewModel_Factory(Provider<LockCarRepository> repositoryProvider,
                                             Provider<LockCarGpsRepository> gpsRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.gpsRepositoryProvider = gpsRepositoryProvider;
    }

    public static Factory<GeofenceActivityViewModel> create(
            Provider<LockCarRepository> repositoryProvider,
            Provider<LockCarGpsRepository> gpsRepositoryProvider) {
        return new GeofenceActivityViewModel_Factory(repositoryProvider, gpsRepositoryProvider);
    }

    @Override
    public GeofenceActivityViewModel get() {
        // Both providers are read at each call, car repository first and GPS second, matching the
        // constructor's parameter order; every call yields a new view model, so keeping one across
        // rotations rests on ViewModelProviders.
        return new GeofenceActivityViewModel(repositoryProvider.get(), gpsRepositoryProvider.get());
    }
}
