/*
 * Builds a PushRegRepository from a CustomerService, executors and a PushRegDao, then passes the
 * new object with a Retrofit to RetrofitInjector.injectRetrofit. The building is done inline in
 * get rather than through a separate createInstance method, so get is the only way this class
 * yields an instance.
 */
package com.valnovan.customer.data.repository;

import dagger.internal.Factory;

import com.valnovan.common.AppExecutors;
import com.valnovan.customer.data.source.db.dao.PushRegDao;
import com.valnovan.customer.data.source.network.CustomerService;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class PushRegRepository_Factory implements Factory<PushRegRepository> {
  private final Provider<CustomerService> remoteSourceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<PushRegDao> cacheDaoProvider;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Only stores the four providers; none is called here, so each dependency is resolved on every
   * get call rather than once.
   */
  public PushRegRepository_Factory(
      Provider<CustomerService> remoteSourceProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<PushRegDao> cacheDaoProvider,
      Provider<Retrofit> retrofitProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.cacheDaoProvider = cacheDaoProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushRegRepository get() {
      PushRegRepository instance = new PushRegRepository(
        remoteSourceProvider.get(), appExecutorsProvider.get(), cacheDaoProvider.get());
      // Runs after construction, so the Retrofit is not available inside the PushRegRepository
      // constructor, only to code that runs after this injection.
      RetrofitInjector.injectRetrofit(instance, retrofitProvider.get());
      return instance;
  }

  public static Factory<PushRegRepository> create(
      Provider<CustomerService> remoteSourceProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<PushRegDao> cacheDaoProvider,
      Provider<Retrofit> retrofitProvider) {
    return new PushRegRepository_Factory(
        remoteSourceProvider, appExecutorsProvider, cacheDaoProvider, retrofitProvider);
  }
}
