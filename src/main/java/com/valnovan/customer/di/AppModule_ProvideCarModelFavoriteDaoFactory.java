/*
 * Adapts the module's provideCarModelFavoriteDao method to Dagger's Factory interface, so the DAO
 * can be requested like any other binding while the CustomerDb comes from a provider.
 */
package com.valnovan.customer.di;

import com.valnovan.customer.data.source.db.CustomerDb;
import com.valnovan.customer.data.source.db.dao.CarModelFavoriteDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() resolves the database through customerDbProvider, then asks the module for the
 * CarModelFavoriteDao. A null result throws NullPointerException instead of being injected.
 */
public final class AppModule_ProvideCarModelFavoriteDaoFactory implements Factory<CarModelFavoriteDao> {
  private final AppModule module;
  /**
   * The database is held as a provider, so it is resolved only when get() runs, not when the
   * factory is built.
   */
  private final Provider<CustomerDb> customerDbProvider;

  public AppModule_ProvideCarModelFavoriteDaoFactory(AppModule module, Provider<CustomerDb> customerDbProvider) {
    this.module = module;
    this.customerDbProvider = customerDbProvider;
  }

  /**
   * Same as the constructor, returning the factory typed as Factory<CarModelFavoriteDao>.
   */
  public static Factory<CarModelFavoriteDao> create(AppModule module, Provider<CustomerDb> customerDbProvider) {
    return new AppModule_ProvideCarModelFavoriteDaoFactory(module, customerDbProvider);
  }

  @Override
  public CarModelFavoriteDao get(){
    return Preconditions.checkNotNull(
            module.provideCarModelFavoriteDao(customerDbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

}
