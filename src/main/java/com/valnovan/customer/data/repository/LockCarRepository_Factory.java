/*
 * Produces LockCarRepository instances for Dagger. The three constructor arguments (executors,
 * DAO, service) are resolved first. A mapper and a Retrofit are then assigned through
 * LockCarRepositoryInjector before the object is handed out. Providers are stored at construction
 * and queried only inside createInstance, so each get() yields a new repository built from fresh
 * provider lookups.
 */
package com.valnovan.customer.data.repository;

import com.valnovan.common.AppExecutors;
import com.valnovan.customer.data.source.db.dao.LockCarDao;
import com.valnovan.customer.data.source.network.CustomerService;
import com.valnovan.customer.mapper.LockCarMapper;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LockCarRepository_Factory implements Factory<LockCarRepository> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LockCarDao> lockCarDaoProvider;

  private final Provider<CustomerService> customerServiceProvider;

  private final Provider<LockCarMapper> lockCarMapperProvider;

  private final Provider<Retrofit> retrofitProvider;

  public LockCarRepository_Factory(Provider<AppExecutors> appExecutorsProvider,
      Provider<LockCarDao> lockCarDaoProvider, Provider<CustomerService> customerServiceProvider,
      Provider<LockCarMapper> lockCarMapperProvider, Provider<Retrofit> retrofitProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.lockCarDaoProvider = lockCarDaoProvider;
    this.customerServiceProvider = customerServiceProvider;
    this.lockCarMapperProvider = lockCarMapperProvider;
    this.retrofitProvider = retrofitProvider;
  }

  public static Factory<LockCarRepository> create(Provider<AppExecutors> appExecutorsProvider,
      Provider<LockCarDao> lockCarDaoProvider, Provider<CustomerService> customerServiceProvider,
      Provider<LockCarMapper> lockCarMapperProvider, Provider<Retrofit> retrofitProvider) {
    return new LockCarRepository_Factory(appExecutorsProvider, lockCarDaoProvider, customerServiceProvider, lockCarMapperProvider, retrofitProvider);
  }

  @Override
  public LockCarRepository get() {
    return createInstance();
  }

  /**
   * Proxies to the constructor of {@code LockCarRepository}, injecting dependent instances.
   */
  public LockCarRepository createInstance() {
    // Only three of the five providers feed the constructor, so constructor code cannot use the
    // mapper or retrofit.
    LockCarRepository result = new LockCarRepository(appExecutorsProvider.get(), lockCarDaoProvider.get(), customerServiceProvider.get())
        ;
    // The mapper is set before retrofit, and both injections finish before the result is returned,
    // so callers never see either field unset.
    LockCarRepositoryInjector.injectMapper(result, lockCarMapperProvider.get());
    LockCarRepositoryInjector.injectRetrofit(result, retrofitProvider.get());
    return result;
  }
}
