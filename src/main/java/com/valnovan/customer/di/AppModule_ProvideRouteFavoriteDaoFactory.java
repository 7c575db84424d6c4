/*
 * Produces a RouteFavoriteDao on each get by feeding the CustomerDb from the stored provider into
 * AppModule.provideRouteFavoriteDao. If the module returns null, the Preconditions check throws
 * with its message instead of passing the null on.
 */
package com.valnovan.customer.di;

import com.valnovan.customer.data.source.db.CustomerDb;
import com.valnovan.customer.data.source.db.dao.RouteFavoriteDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRouteFavoriteDaoFactory implements Factory<RouteFavoriteDao> {
  private final AppModule module;
  private final Provider<CustomerDb> customerDbProvider;

  public AppModule_ProvideRouteFavoriteDaoFactory(AppModule module, Provider<CustomerDb> customerDbProvider) {
    this.module = module;
    this.customerDbProvider = customerDbProvider;
  }

  public static Factory<RouteFavoriteDao> create(AppModule module, Provider<CustomerDb> customerDbProvider) {
    return new AppModule_ProvideRouteFavoriteDaoFactory(module, customerDbProvider);
  }

  @Override
  public RouteFavoriteDao get(){
    return Preconditions.checkNotNull(
            module.provideRouteFavoriteDao(customerDbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

}
