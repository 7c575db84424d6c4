/*
 * Supplies a CityDao by drawing the CustomerDb from its provider and passing it to
 * AppModule.provideCityDao, once for every get call.
 */
package com.valnovan.customer.di;

import com.valnovan.customer.data.source.db.CustomerDb;
import com.valnovan.customer.data.source.db.dao.CityDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCityDaoFactory implements Factory<CityDao> {

  private final AppModule module;
  private final Provider<CustomerDb> customerDbProvider;

  public AppModule_ProvideCityDaoFactory(AppModule module, Provider<CustomerDb> customerDbProvider) {
    this.module = module;
    this.customerDbProvider = customerDbProvider;
  }

  /**
   * Builds only the wrapper; no database or DAO is created until get is called.
   */
  public static Factory<CityDao> create(AppModule module, Provider<CustomerDb> customerDbProvider) {
    return new AppModule_ProvideCityDaoFactory(module, customerDbProvider);
  }

  @Override
  public CityDao get(){
    // A null answer from provideCityDao is turned into a NullPointerException carrying this
    // message, so callers never receive null.
    return Preconditions.checkNotNull(
            module.provideCityDao(customerDbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

}
