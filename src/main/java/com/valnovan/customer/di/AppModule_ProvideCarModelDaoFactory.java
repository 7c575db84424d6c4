/*
 * Supplies a CarModelDao on each get call by passing the CustomerDb drawn from its provider to
 * AppModule.provideCarModelDao.
 */
package com.valnovan.customer.di;

import com.valnovan.customer.data.source.db.CustomerDb;
import com.valnovan.customer.data.source.db.dao.CarModelDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCarModelDaoFactory implements Factory<CarModelDao> {
  private final AppModule module;
  private final Provider<CustomerDb> customerDbProvider;

  public AppModule_ProvideCarModelDaoFactory(AppModule module, Provider<CustomerDb> customerDbProvider) {
    this.module = module;
    this.customerDbProvider = customerDbProvider;
  }

  /**
   * Creating the factory touches neither the module nor the database; both are used only inside
   * get.
   */
  public static Factory<CarModelDao> create(AppModule module, Provider<CustomerDb> customerDbProvider) {
    return new AppModule_ProvideCarModelDaoFactory(module, customerDbProvider);
  }

  @Override
  public CarModelDao get(){
    // When provideCarModelDao yields null, this throws a NullPointerException with the message
    // below rather than returning null to the caller.
    return Preconditions.checkNotNull(
            module.provideCarModelDao(customerDbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

}
