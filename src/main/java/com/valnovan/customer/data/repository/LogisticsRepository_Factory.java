/*
 * Builds a LogisticsRepository whose constructor takes the service first, then the executors, then
 * the LogisticsDao. Afterwards it passes the object, with a Retrofit, to
 * LogisticsRepositoryInjector.injectRetrofit.
 */
package com.valnovan.customer.data.repository;

import dagger.internal.Factory;

import com.valnovan.common.AppExecutors;
import com.valnovan.customer.data.source.db.dao.LogisticsDao;
import com.valnovan.customer.data.source.network.CustomerService;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Implements Factory with no type argument, so get hands back Object; callers wanting the
 * repository type can use createRepository.
 */
public final class LogisticsRepository_Factory implements Factory {
  private final Provider<CustomerService> api;

  private final Provider<AppExecutors> executors;

  private final Provider<LogisticsDao> logisticsDao;

  private final Provider<Retrofit> retrofit;

  public LogisticsRepository_Factory(Provider<CustomerService> api,
      Provider<AppExecutors> executors, Provider<LogisticsDao> logisticsDao,
      Provider<Retrofit> retrofit) {
    this.api = api;
    this.executors = executors;
    this.logisticsDao = logisticsDao;
    this.retrofit = retrofit;
  }

  public static Factory<LogisticsRepository> create(Provider<CustomerService> api,
      Provider<AppExecutors> executors, Provider<LogisticsDao> logisticsDao,
      Provider<Retrofit> retrofit) {
    return new LogisticsRepository_Factory(api, executors, logisticsDao, retrofit);
  }

  /**
   * Each call draws one value from all four providers; the Retrofit is drawn and applied only
   * after the constructor has returned.
   */
  public LogisticsRepository createRepository() {
    LogisticsRepository result = new LogisticsRepository(api.get(), executors.get(), logisticsDao.get());
    LogisticsRepositoryInjector.injectRetrofit(result, retrofit.get());
    return result;
  }

  @Override
  public Object get() {
    return createRepository();
  }
}
