/*
 * Builds UnlockViewModel instances for Dagger from a LockCarRepository provider. get delegates to
 * provideViewModel, and create wraps a provider in a new factory.
 */
package com.valnovan.customer.ui.lock.unlock;

import com.valnovan.customer.data.repository.LockCarRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnlockViewModel_Factory implements Factory {
    private final Provider<LockCarRepository> provider;

    public UnlockViewModel_Factory(Provider<LockCarRepository> provider) {
        this.provider = provider;
    }

    public UnlockViewModel provideViewModel() {
        // Queries the provider on every build, so each view model receives whatever repository the
        // provider currently returns.
        return new UnlockViewModel(this.provider.get());
    }

    @Override
    public Object get() {
        return provideViewModel();
    }

    public static Factory<UnlockViewModel> create(Provider<LockCarRepository> provider) {
        return new UnlockViewModel_Factory(provider);
    }
}
