/*
 * Supplies the CustomerService by drawing a Retrofit from its provider and handing it to
 * AppModule.createApiService. This happens afresh on each get call.
 */
package com.valnovan.customer.di;

import com.valnovan.customer.data.source.network.CustomerService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class AppModule_ProvideApiServiceFactory implements Factory<CustomerService> {
  private final AppModule module;
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideApiServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static Factory<CustomerService> create(
      AppModule module, Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  @Override
  public CustomerService get() {
    // If createApiService returns null, Dagger's Preconditions.checkNotNull throws a
    // NullPointerException with this message instead of passing null on to the repositories that
    // need the service.
    return Preconditions.checkNotNull(
        module.createApiService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
