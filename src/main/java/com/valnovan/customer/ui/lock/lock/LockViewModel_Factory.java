/*
 * Builds LockViewModel instances for Dagger from a LockRepository provider. get delegates to
 * provideViewModel, and create wraps a provider in a new factory.
 */
package com.valnovan.customer.ui.lock.lock;

import com.valnovan.customer.data.repository.LockRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockViewModel_Factory implements Factory {
    private final Provider<LockRepository> provider;

    public LockViewModel_Factory(Provider<LockRepository> provider) {
        this.provider = provider;
    }

    public LockViewModel provideViewModel() {
        // Queries the provider on every build, so each view model receives whatever repository the
        // provider returns at that moment.
        return new LockViewModel(this.provider.get());
    }

    @Override
    public Object get() {
        return provideViewModel();
    }

    public static Factory<LockViewModel> create(Provider<LockRepository> provider) {
        return new LockViewModel_Factory(provider);
    }
}
