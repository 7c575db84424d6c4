/*
 * Supplies an OrderCarDao by taking the CustomerDb from its provider and passing it to
 * AppModule.provideOrderCarDao each time get is called.
 */
package com.valnovan.customer.di;

import com.valnovan.customer.data.source.db.CustomerDb;
import com.valnovan.customer.data.source.db.dao.OrderCarDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideOrderCarDaoFactory implements Factory<OrderCarDao> {
  private final AppModule module;
  private final Provider<CustomerDb> customerDbProvider;

  public AppModule_ProvideOrderCarDaoFactory(AppModule module, Provider<CustomerDb> customerDbProvider) {
    this.module = module;
    this.customerDbProvider = customerDbProvider;
  }

  /**
   * Only stores the module and the database provider; no DAO or database exists until get runs.
   */
  public static Factory<OrderCarDao> create(AppModule module, Provider<CustomerDb> customerDbProvider) {
    return new AppModule_ProvideOrderCarDaoFactory(module, customerDbProvider);
  }

  @Override
  public OrderCarDao get(){
    // If provideOrderCarDao returns null, checkNotNull throws a NullPointerException with this
    // message, so callers never get a null DAO.
    return Preconditions.checkNotNull(
            module.provideOrderCarDao(customerDbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

}
