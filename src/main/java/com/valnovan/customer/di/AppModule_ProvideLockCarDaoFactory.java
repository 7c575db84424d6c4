/*
 * Supplies a LockCarDao by taking the CustomerDb from its provider and handing it to
 * AppModule.provideLockCarDao each time get is called.
 */
package com.valnovan.customer.di;

import com.valnovan.customer.data.source.db.CustomerDb;
import com.valnovan.customer.data.source.db.dao.LockCarDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLockCarDaoFactory implements Factory<LockCarDao> {
  private final AppModule module;
  private final Provider<CustomerDb> customerDbProvider;

  public AppModule_ProvideLockCarDaoFactory(AppModule module, Provider<CustomerDb> customerDbProvider) {
    this.module = module;
    this.customerDbProvider = customerDbProvider;
  }

  /**
   * Wraps the module and the database provider without calling either; the database is first
   * requested inside get.
   */
  public static Factory<LockCarDao> create(AppModule module, Provider<CustomerDb> customerDbProvider) {
    return new AppModule_ProvideLockCarDaoFactory(module, customerDbProvider);
  }

  @Override
  public LockCarDao get(){
    // Should provideLockCarDao return null, checkNotNull throws a NullPointerException with the
    // given message instead.
    return Preconditions.checkNotNull(
            module.provideLockCarDao(customerDbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

}
