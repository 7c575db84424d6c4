/*
 * Builds an AppVersionRepository each time get is called. The constructor takes a CustomerService
 * from one provider. The finished object is then handed, with a Retrofit from the second provider,
 * to AppVersionRepositoryInjector.injectRetrofit.
 */
package com.valnovan.customer.data.repository;

import com.valnovan.customer.data.source.network.CustomerService;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AppVersionRepository_Factory implements Factory<AppVersionRepository> {
  private final Provider<CustomerService> serviceProvider;

  private final Provider<Retrofit> retrofitProvider;

  public AppVersionRepository_Factory(Provider<CustomerService> serviceProvider,
      Provider<Retrofit> retrofitProvider) {
    this.serviceProvider = serviceProvider;
    this.retrofitProvider = retrofitProvider;
  }

  public static Factory<AppVersionRepository> create(Provider<CustomerService> serviceProvider,
      Provider<Retrofit> retrofitProvider) {
    return new AppVersionRepository_Factory(serviceProvider, retrofitProvider);
  }

  @Override
  public AppVersionRepository get() {
    return createInstance();
  }

  /**
   * Proxies to the constructor of {@code AppVersionRepository}, injecting dependent instances.
   */
  public AppVersionRepository createInstance() {
    // Each call asks serviceProvider for a value anew, so every repository gets whatever that
    // provider returns at the moment of the call.
    AppVersionRepository result = new AppVersionRepository(serviceProvider.get())
        ;
    // This runs only after construction, so the AppVersionRepository constructor never sees the
    // Retrofit.
    AppVersionRepositoryInjector.injectRetrofit(result, retrofitProvider.get());
    return result;
  }
}
