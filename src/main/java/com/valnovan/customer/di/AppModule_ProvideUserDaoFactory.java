/*
 * Turns the CustomerDb given by the stored provider into a UserDao through
 * AppModule.provideUserDao, once per get. The Preconditions check throws rather than let a null
 * DAO out.
 */
package com.valnovan.customer.di;

import com.valnovan.customer.data.source.db.CustomerDb;
import com.valnovan.customer.data.source.db.dao.UserDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideUserDaoFactory implements Factory<UserDao> {
  private final AppModule module;
  private final Provider<CustomerDb> customerDbProvider;

  public AppModule_ProvideUserDaoFactory(AppModule module, Provider<CustomerDb> customerDbProvider) {
    this.module = module;
    this.customerDbProvider = customerDbProvider;
  }

  public static Factory<UserDao> create(AppModule module, Provider<CustomerDb> customerDbProvider) {
    return new AppModule_ProvideUserDaoFactory(module, customerDbProvider);
  }

  @Override
  public UserDao get(){
    return Preconditions.checkNotNull(
            module.provideUserDao(customerDbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

}
