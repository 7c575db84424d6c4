/*
 * Supplies a LockDao by passing the CustomerDb from its provider to AppModule.provideLockDao, once
 * per get call.
 */
package com.valnovan.customer.di;

import com.valnovan.customer.data.source.db.CustomerDb;
import com.valnovan.customer.data.source.db.dao.LockDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLockDaoFactory implements Factory<LockDao> {
  private final AppModule module;
  private final Provider<CustomerDb> customerDbProvider;

  public AppModule_ProvideLockDaoFactory(AppModule module, Provider<CustomerDb> customerDbProvider) {
    this.module = module;
    this.customerDbProvider = customerDbProvider;
  }

  /**
   * Creating this wrapper calls neither the module nor the database provider.
   */
  public static Factory<LockDao> create(AppModule module, Provider<CustomerDb> customerDbProvider) {
    return new AppModule_ProvideLockDaoFactory(module, customerDbProvider);
  }

  @Override
  public LockDao get(){
    // When provideLockDao yields null, checkNotNull throws a NullPointerException with this
    // message instead of returning null.
    return Preconditions.checkNotNull(
            module.provideLockDao(customerDbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

}
