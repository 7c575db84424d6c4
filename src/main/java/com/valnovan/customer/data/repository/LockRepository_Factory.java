/*
 * Builds a LockRepository from executors, a LockDao and a CustomerService, then hands it and a
 * Retrofit to CustomerRepositoryInjector.injectRetrofit. The class implements Factory with no type
 * argument, so get returns the repository as Object while create still hands the factory out as
 * Factory<LockRepository>.
 */
package com.valnovan.customer.data.repository;

import dagger.internal.Factory;

import com.valnovan.common.AppExecutors;
import com.valnovan.customer.data.source.db.dao.LockDao;
import com.valnovan.customer.data.source.network.CustomerService;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class LockRepository_Factory implements Factory {
  private final Provider<AppExecutors> executors;

  private final Provider<LockDao> db;

  private final Provider<CustomerService> api;

  private final Provider<Retrofit> retrofit;

  public LockRepository_Factory(Provider<AppExecutors> executors, Provider<LockDao> db,
      Provider<CustomerService> api, Provider<Retrofit> retrofit) {
    this.executors = executors;
    this.db = db;
    this.api = api;
    this.retrofit = retrofit;
  }

  public static Factory<LockRepository> create(Provider<AppExecutors> executors, Provider<LockDao> db,
      Provider<CustomerService> api, Provider<Retrofit> retrofit) {
    return new LockRepository_Factory(executors, db, api, retrofit);
  }

  /**
   * Does the work for get; calling it directly yields the LockRepository type without a cast, and
   * each call builds a new object.
   */
  public LockRepository createRepository() {
    LockRepository result = new LockRepository(executors.get(), db.get(), api.get());
    CustomerRepositoryInjector.injectRetrofit(result, retrofit.get());
    return result;
  }

  @Override
  public Object get() {
    return createRepository();
  }
}
