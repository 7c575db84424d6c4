package com.valnovan.customer.ui.city;

import a.b.c_2;

import com.valnovan.customer.data.repository.LockCarGpsRepository;
import com.valnovan.customer.data.repository.LockCarRepository;

/**
 * Builds a MostUsedViewModel, taking both repositories from their providers each time.
 */
public final class MostUsedViewModel_Factory
        implements c_2 {
    private final javax.a.a_2<LockCarRepository> lockCarRepositoryProvider;
    private final javax.a.a_2<LockCarGpsRepository> gpsRepositoryProvider;

    /**
     * The providers are stored as given, and no repository is fetched until createViewModel runs.
     */
    public MostUsedViewModel_Factory(javax.a.a_2<LockCarRepository> lockCarRepositoryProvider, javax.a.a_2<LockCarGpsRepository> gpsRepositoryProvider) {
        this.lockCarRepositoryProvider = lockCarRepositoryProvider;
        this.gpsRepositoryProvider = gpsRepositoryProvider;
    }

    public static c_2<MostUsedViewModel> create(
            javax.a.a_2<LockCarRepository> lockCarRepositoryProvider,
            javax.a.a_2<LockCarGpsRepository> gpsRepositoryProvider) {
        return new MostUsedViewModel_Factory(lockCarRepositoryProvider, gpsRepositoryProvider);
    }

    public MostUsedViewModel createViewModel() {
        return new MostUsedViewModel(lockCarRepositoryProvider.c(), gpsRepositoryProvider.c());
    }

    /**
     * Delegates to createViewModel, so every call yields a new instance.
     */
    @Override
    public Object c() {
        return createViewModel();
    }

}
