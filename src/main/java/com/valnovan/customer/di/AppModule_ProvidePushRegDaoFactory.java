/*
 * Builds a PushRegDao on each get by handing the CustomerDb from the stored provider to
 * AppModule.providePushRegDao. A null result is rejected by the Preconditions check.
 */
package com.valnovan.customer.di;

import com.valnovan.customer.data.source.db.CustomerDb;
import com.valnovan.customer.data.source.db.dao.PushRegDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePushRegDaoFactory implements Factory<PushRegDao> {
  private final AppModule module;
  private final Provider<CustomerDb> customerDbProvider;

  public AppModule_ProvidePushRegDaoFactory(AppModule module, Provider<CustomerDb> customerDbProvider) {
    this.module = module;
    this.customerDbProvider = customerDbProvider;
  }

  public static Factory<PushRegDao> create(AppModule module, Provider<CustomerDb> customerDbProvider) {
    return new AppModule_ProvidePushRegDaoFactory(module, customerDbProvider);
  }

  @Override
  public PushRegDao get(){
    // customerDbProvider.get() runs on every call, so whether the same database comes back depends
    // on how that provider is scoped.
    return Preconditions.checkNotNull(
            module.providePushRegDao(customerDbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

}
