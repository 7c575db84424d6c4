/*
 * Each get pulls a CustomerDb from the stored provider and passes it to AppModule.provideOrderDao.
 * The module and provider are fixed at construction. Preconditions.checkNotNull throws with the
 * given message if the module returns null, so callers never receive a null OrderDao.
 */
package com.valnovan.customer.di;

import com.valnovan.customer.data.source.db.CustomerDb;
import com.valnovan.customer.data.source.db.dao.OrderDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideOrderDaoFactory implements Factory<OrderDao> {
  private final AppModule module;
  private final Provider<CustomerDb> customerDbProvider;

  public AppModule_ProvideOrderDaoFactory(AppModule module, Provider<CustomerDb> customerDbProvider) {
    this.module = module;
    this.customerDbProvider = customerDbProvider;
  }

  public static Factory<OrderDao> create(AppModule module, Provider<CustomerDb> customerDbProvider) {
    return new AppModule_ProvideOrderDaoFactory(module, customerDbProvider);
  }

  @Override
  public OrderDao get(){
    return Preconditions.checkNotNull(
            module.provideOrderDao(customerDbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

}
