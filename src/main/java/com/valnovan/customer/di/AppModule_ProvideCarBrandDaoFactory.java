/*
 * Supplies a CarBrandDao by taking the CustomerDb from its provider and asking
 * AppModule.provideCarBrandDao for the DAO, once per get call.
 */
package com.valnovan.customer.di;

import com.valnovan.customer.data.source.db.CustomerDb;
import com.valnovan.customer.data.source.db.dao.CarBrandDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCarBrandDaoFactory implements Factory<CarBrandDao> {
  private final AppModule module;
  private final Provider<CustomerDb> customerDbProvider;

  public AppModule_ProvideCarBrandDaoFactory(AppModule module, Provider<CustomerDb> customerDbProvider) {
    this.module = module;
    this.customerDbProvider = customerDbProvider;
  }

  /**
   * Only wraps the module and the database provider; the database is not obtained until get runs.
   */
  public static Factory<CarBrandDao> create(AppModule module, Provider<CustomerDb> customerDbProvider) {
    return new AppModule_ProvideCarBrandDaoFactory(module, customerDbProvider);
  }

  @Override
  public CarBrandDao get(){
    // A null DAO is never returned: checkNotNull throws a NullPointerException carrying the given
    // message instead.
    return Preconditions.checkNotNull(
            module.provideCarBrandDao(customerDbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

}
