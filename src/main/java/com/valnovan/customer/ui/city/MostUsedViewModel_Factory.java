/*
 * Builds MostUsedViewModel from providers for the lock car and GPS repositories. create and the
 * constructor only store the providers; nothing is resolved until createViewModel. Each get call
 * resolves both providers again and returns a new view model.
 */
package com.valnovan.customer.ui.city;

import dagger.internal.Factory;

import com.valnovan.customer.data.repository.LockCarGpsRepository;
import com.valnovan.customer.data.repository.LockCarRepository;

public final class MostUsedViewModel_Factory
        implements Factory {
    /**
     * Held as providers so repository lookup is deferred to each view model creation.
     */
    private final javax.inject.Provider<LockCarRepository> lockCarRepositoryProvider;
    private final javax.inject.Provider<LockCarGpsRepository> gpsRepositoryProvider;

    public MostUsedViewModel_Factory(javax.inject.Provider<LockCarRepository> lockCarRepositoryProvider, javax.inject.Provider<LockCarGpsRepository> gpsRepositoryProvider) {
        this.lockCarRepositoryProvider = lockCarRepositoryProvider;
        this.gpsRepositoryProvider = gpsRepositoryProvider;
    }

    public static Factory<MostUsedViewModel> create(
            javax.inject.Provider<LockCarRepository> lockCarRepositoryProvider,
            javax.inject.Provider<LockCarGpsRepository> gpsRepositoryProvider) {
        return new MostUsedViewModel_Factory(lockCarRepositoryProvider, gpsRepositoryProvider);
    }

    public MostUsedViewModel createViewModel() {
        // Argument order must match the view model constructor: lock car repository first, then
        // GPS repository.
        return new MostUsedViewModel(lockCarRepositoryProvider.get(), gpsRepositoryProvider.get());
    }

    @Override
    public Object get() {
        // The untyped Factory entry point; it only delegates to createViewModel.
        return createViewModel();
    }

}
