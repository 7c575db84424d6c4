/*
 * Supplies a CarSeriesDao: each get call obtains the CustomerDb from its provider and hands it to
 * AppModule.provideCarSeriesDao, returning that result.
 */
package com.valnovan.customer.di;

import com.valnovan.customer.data.source.db.CustomerDb;
import com.valnovan.customer.data.source.db.dao.CarSeriesDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCarSeriesDaoFactory implements Factory<CarSeriesDao> {
  private final AppModule module;
  private final Provider<CustomerDb> customerDbProvider;

  public AppModule_ProvideCarSeriesDaoFactory(AppModule module, Provider<CustomerDb> customerDbProvider) {
    this.module = module;
    this.customerDbProvider = customerDbProvider;
  }

  /**
   * Just stores the two arguments; a null module only fails later, when get calls
   * provideCarSeriesDao on it.
   */
  public static Factory<CarSeriesDao> create(AppModule module, Provider<CustomerDb> customerDbProvider) {
    return new AppModule_ProvideCarSeriesDaoFactory(module, customerDbProvider);
  }

  @Override
  public CarSeriesDao get(){
    // Guards the result: a null DAO from the module makes checkNotNull throw a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
            module.provideCarSeriesDao(customerDbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

}
