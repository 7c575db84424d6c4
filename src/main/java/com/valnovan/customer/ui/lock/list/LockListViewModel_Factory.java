/*
 * Builds LockListViewModel for dependency injection, asking its Provider for a LockRepository each
 * time a view model is made.
 */
package com.valnovan.customer.ui.lock.list;

import com.valnovan.customer.data.repository.LockRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockListViewModel_Factory implements Factory<LockListViewModel> {
    private final Provider<LockRepository> repositoryProvider;

    public LockListViewModel_Factory(Provider<LockRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static Factory<LockListViewModel> create(Provider<LockRepository> repositoryProvider) {
        return new LockListViewModel_Factory(repositoryProvider);
    }

    @Override
    public LockListViewModel get() {
        return newViewModel();
    }

    /**
     * Both get and newViewModel construct a fresh view model on every call. Whether the repository
     * is shared depends on the provider.
     */
    public LockListViewModel newViewModel() {
        return new LockListViewModel(repositoryProvider.get());
    }
}
