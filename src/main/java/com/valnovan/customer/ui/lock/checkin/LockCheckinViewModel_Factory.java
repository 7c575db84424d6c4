/*
 * Builds LockCheckinViewModel for dependency injection, asking its Provider for a LockRepository
 * each time a view model is made.
 */
package com.valnovan.customer.ui.lock.checkin;

import com.valnovan.customer.data.repository.LockRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockCheckinViewModel_Factory implements Factory<LockCheckinViewModel> {
    private final Provider<LockRepository> repositoryProvider;

    public LockCheckinViewModel_Factory(Provider<LockRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static Factory<LockCheckinViewModel> create(Provider<LockRepository> repositoryProvider) {
        return new LockCheckinViewModel_Factory(repositoryProvider);
    }

    @Override
    public LockCheckinViewModel get() {
        return newViewModel();
    }

    /**
     * Both get and newViewModel construct a fresh view model on every call. Whether the repository
     * is shared depends on what the provider returns.
     */
    public LockCheckinViewModel newViewModel() {
        return new LockCheckinViewModel(repositoryProvider.get());
    }
}
