/*
 * Builds a TravelRepository on each get call from five providers. The service, executors and two
 * DAOs (one for cities, one for favourite routes) go to the constructor in that order, and the
 * Retrofit goes afterwards to TravelRepositoryInjector.injectRetrofit. The providers are only
 * stored at construction and each is called once per get, so two get calls yield two separate
 * repositories built from whatever each provider returns at that moment.
 */
package com.valnovan.customer.data.repository;

import dagger.internal.Factory;

import com.valnovan.common.AppExecutors;
import com.valnovan.customer.data.source.db.dao.CityDao;
import com.valnovan.customer.data.source.db.dao.RouteFavoriteDao;
import com.valnovan.customer.data.source.network.CustomerService;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class TravelRepository_Factory implements Factory<TravelRepository> {
  private final Provider<CustomerService> remoteSourceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<CityDao> cityDaoProvider;

  private final Provider<RouteFavoriteDao> routeFavoriteDaoProvider;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Stores providers only; a null provider passed here is not detected now but throws a
   * NullPointerException at the first get.
   */
  public TravelRepository_Factory(
      Provider<CustomerService> remoteSourceProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<CityDao> cityDaoProvider,
      Provider<RouteFavoriteDao> routeFavoriteDaoProvider,
      Provider<Retrofit> retrofitProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.cityDaoProvider = cityDaoProvider;
    this.routeFavoriteDaoProvider = routeFavoriteDaoProvider;
    this.retrofitProvider = retrofitProvider;
  }


  @Override
  public TravelRepository get() {
      // Arguments are evaluated left to right, so the service is obtained before the executors and
      // both DAOs.
      TravelRepository instance = new TravelRepository(
        remoteSourceProvider.get(), appExecutorsProvider.get(), cityDaoProvider.get(), routeFavoriteDaoProvider.get());
      TravelRepositoryInjector.injectRetrofit(instance, retrofitProvider.get());
      return instance;
  }

  /**
   * Returns a new factory every time, unlike LockCarMapper_Factory's shared instance.
   */
  public static Factory<TravelRepository> create(
      Provider<CustomerService> remoteSourceProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<CityDao> cityDaoProvider,
      Provider<RouteFavoriteDao> routeFavoriteDaoProvider,
      Provider<Retrofit> retrofitProvider) {
    return new TravelRepository_Factory(
        remoteSourceProvider, appExecutorsProvider, cityDaoProvider, routeFavoriteDaoProvider, retrofitProvider);
  }
}
