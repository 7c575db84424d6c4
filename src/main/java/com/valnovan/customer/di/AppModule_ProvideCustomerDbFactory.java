/*
 * Supplies the CustomerDb by passing the Application drawn from its provider to
 * AppModule.createCustomerDb. Each get call invokes createCustomerDb again and returns its result.
 */
package com.valnovan.customer.di;

import android.app.Application;

import com.valnovan.customer.data.source.db.CustomerDb;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCustomerDbFactory implements Factory<CustomerDb> {
  private final AppModule module;
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideCustomerDbFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Only stores the module and the application provider; nothing is opened or built here.
   */
  public static Factory<CustomerDb> create(AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideCustomerDbFactory(module, applicationProvider);
  }

  @Override
  public CustomerDb get() {
    // If createCustomerDb returns null, checkNotNull throws a NullPointerException with this
    // message instead of returning it.
    return Preconditions.checkNotNull(
        module.createCustomerDb(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
