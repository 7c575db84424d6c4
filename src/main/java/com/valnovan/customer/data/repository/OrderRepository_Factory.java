/*
 * Builds OrderRepository objects for Dagger from five stored providers. get() forwards to
 * createRepository. That method passes the service, executors and the two order DAOs to the
 * constructor, then writes the Retrofit into the new instance through OrderRepositoryInjector. No
 * provider is queried until get() runs.
 */
package com.valnovan.customer.data.repository;

import dagger.internal.Factory;

import com.valnovan.common.AppExecutors;
import com.valnovan.customer.data.source.db.dao.OrderCarDao;
import com.valnovan.customer.data.source.db.dao.OrderDao;
import com.valnovan.customer.data.source.network.CustomerService;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class OrderRepository_Factory implements Factory {
  private final Provider<CustomerService> api;

  private final Provider<AppExecutors> executors;

  private final Provider<OrderDao> orderDao;

  private final Provider<OrderCarDao> orderCarDao;

  private final Provider<Retrofit> retrofit;

  public OrderRepository_Factory(Provider<CustomerService> api,
      Provider<AppExecutors> executors, Provider<OrderDao> orderDao,
      Provider<OrderCarDao> orderCarDao, Provider<Retrofit> retrofit) {
    this.api = api;
    this.executors = executors;
    this.orderDao = orderDao;
    this.orderCarDao = orderCarDao;
    this.retrofit = retrofit;
  }

  public static Factory<OrderRepository> create(Provider<CustomerService> api,
      Provider<AppExecutors> executors, Provider<OrderDao> orderDao,
      Provider<OrderCarDao> orderCarDao, Provider<Retrofit> retrofit) {
    return new OrderRepository_Factory(api, executors, orderDao, orderCarDao, retrofit);
  }

  /**
   * Each get() builds a separate repository, so orderLimiter state is shared only when the caller
   * reuses one instance.
   */
  public OrderRepository createRepository() {
    // Argument order matches the constructor: service, executors, order DAO, then order-car DAO.
    OrderRepository result = new OrderRepository(api.get(), executors.get(), orderDao.get(), orderCarDao.get());
    // retrofit is assigned after construction. The four constructor arguments do not include it.
    OrderRepositoryInjector.injectRetrofit(result, retrofit.get());
    return result;
  }

  /**
   * Declared to return Object because the class implements the raw Factory type; callers of
   * create() still receive it as Factory<OrderRepository>.
   */
  @Override
  public Object get() {
    return createRepository();
  }
}
