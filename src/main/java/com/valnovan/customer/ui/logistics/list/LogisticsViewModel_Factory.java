/*
 * Builds LogisticsViewModel instances for Dagger. It takes a fresh repository from the provider on
 * each call, so every get returns a new view model. It sits in the same package because the view
 * model's constructor is package-private.
 */
package com.valnovan.customer.ui.logistics.list;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.valnovan.customer.data.repository.LogisticsRepository;

public final class LogisticsViewModel_Factory implements Factory {

    private final Provider<LogisticsRepository> repositoryProvider;

    public LogisticsViewModel_Factory(Provider<LogisticsRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static Factory<LogisticsViewModel> create(Provider<LogisticsRepository> repositoryProvider) {
        return new LogisticsViewModel_Factory(repositoryProvider);
    }

    public LogisticsViewModel newInstance() {
        return new LogisticsViewModel(repositoryProvider.get());
    }

    @Override
    public Object get() {
        return newInstance();
    }

}
