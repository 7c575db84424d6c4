/*
 * Builds a LockCarGpsRepository on each get call by drawing one value from each of three providers
 * (executors, a LockCarGpsDao and a CustomerService) and passing them to its constructor in that
 * order. No Retrofit is injected afterwards, so the constructor call is the whole job.
 */
package com.valnovan.customer.data.repository;

import com.valnovan.common.AppExecutors;
import com.valnovan.customer.data.source.db.dao.LockCarGpsDao;
import com.valnovan.customer.data.source.network.CustomerService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LockCarGpsRepository_Factory implements Factory<LockCarGpsRepository> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LockCarGpsDao> daoProvider;

  private final Provider<CustomerService> serviceProvider;

  public LockCarGpsRepository_Factory(Provider<AppExecutors> appExecutorsProvider,
      Provider<LockCarGpsDao> daoProvider, Provider<CustomerService> serviceProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.daoProvider = daoProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Only wraps the three providers and calls none of them, so no dependency is built until get
   * runs.
   */
  public static Factory<LockCarGpsRepository> create(Provider<AppExecutors> appExecutorsProvider,
      Provider<LockCarGpsDao> daoProvider, Provider<CustomerService> serviceProvider) {
    return new LockCarGpsRepository_Factory(appExecutorsProvider, daoProvider, serviceProvider);
  }

  @Override
  public LockCarGpsRepository get() {
    return createInstance();
  }

  /**
   * Proxies to the constructor of {@code LockCarGpsRepository}, injecting dependent instances.
   */
  public LockCarGpsRepository createInstance() {
    // Arguments are evaluated left to right, so the executors are obtained before the DAO and the
    // service; the order must match the LockCarGpsRepository constructor.
    LockCarGpsRepository result = new LockCarGpsRepository(appExecutorsProvider.get(), daoProvider.get(), serviceProvider.get())
        ;
    return result;
  }
}
