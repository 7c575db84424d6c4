/*
 * Supplies a LockCarGpsDao: each get call draws the CustomerDb from its provider and passes it to
 * AppModule.provideLockCarGpsDao. The resulting DAO is what LockCarGpsRepository_Factory receives
 * through its DAO provider.
 */
package com.valnovan.customer.di;

import com.valnovan.customer.data.source.db.CustomerDb;
import com.valnovan.customer.data.source.db.dao.LockCarGpsDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLockCarGpsDaoFactory implements Factory<LockCarGpsDao> {
  private final AppModule module;
  private final Provider<CustomerDb> customerDbProvider;

  public AppModule_ProvideLockCarGpsDaoFactory(AppModule module, Provider<CustomerDb> customerDbProvider) {
    this.module = module;
    this.customerDbProvider = customerDbProvider;
  }

  /**
   * Only stores the two arguments; nothing is built until get runs.
   */
  public static Factory<LockCarGpsDao> create(AppModule module, Provider<CustomerDb> customerDbProvider) {
    return new AppModule_ProvideLockCarGpsDaoFactory(module, customerDbProvider);
  }

  @Override
  public LockCarGpsDao get(){
    // A null DAO from the module becomes a NullPointerException with this message, so a null is
    // never handed on.
    return Preconditions.checkNotNull(
            module.provideLockCarGpsDao(customerDbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

}
