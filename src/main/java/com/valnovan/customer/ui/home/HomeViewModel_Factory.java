/*
 * Creates HomeViewModel instances for Dagger from two repository providers. create and the
 * constructor only store the providers. get delegates to newHomeViewModel, which asks each
 * provider again on every call, so the providers decide whether the repositories are shared
 * between view models.
 */
package com.valnovan.customer.ui.home;

import dagger.internal.Factory;

import com.valnovan.customer.data.repository.LogisticsRepository;
import com.valnovan.customer.data.repository.UserRepository;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {

    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<LogisticsRepository> logisticsRepositoryProvider;

    public HomeViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
                                 Provider<LogisticsRepository> logisticsRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.logisticsRepositoryProvider = logisticsRepositoryProvider;
    }

    public static Factory<HomeViewModel> create(Provider<UserRepository> userRepositoryProvider,
                                                Provider<LogisticsRepository> logisticsRepositoryProvider) {

        return new HomeViewModel_Factory(userRepositoryProvider, logisticsRepositoryProvider);
    }


    /**
     * Sits in HomeViewModel's package, because the view model's constructor is package-private.
     */
    public HomeViewModel newHomeViewModel() {
        return new HomeViewModel(userRepositoryProvider.get(), logisticsRepositoryProvider.get());
    }

    @Override
    public HomeViewModel get() {
        return newHomeViewModel();
    }
}
