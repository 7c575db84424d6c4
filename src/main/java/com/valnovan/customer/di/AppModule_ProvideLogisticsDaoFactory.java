/*
 * Supplies a LogisticsDao: every get call obtains the CustomerDb from its provider and asks
 * AppModule.provideLogisticsDao for the DAO built from it.
 */
package com.valnovan.customer.di;

import com.valnovan.customer.data.source.db.CustomerDb;
import com.valnovan.customer.data.source.db.dao.LogisticsDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLogisticsDaoFactory implements Factory<LogisticsDao> {
  private final AppModule module;
  private final Provider<CustomerDb> customerDbProvider;

  public AppModule_ProvideLogisticsDaoFactory(AppModule module, Provider<CustomerDb> customerDbProvider) {
    this.module = module;
    this.customerDbProvider = customerDbProvider;
  }

  /**
   * Just wraps the module and the database provider; the database is not requested until get runs.
   */
  public static Factory<LogisticsDao> create(AppModule module, Provider<CustomerDb> customerDbProvider) {
    return new AppModule_ProvideLogisticsDaoFactory(module, customerDbProvider);
  }

  @Override
  public LogisticsDao get(){
    // Should the module return null, this throws a NullPointerException carrying the given message
    // rather than passing null on.
    return Preconditions.checkNotNull(
            module.provideLogisticsDao(customerDbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

}
