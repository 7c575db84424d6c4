/*
 * Supplies an OkHttpClient by calling AppModule.createOkHttpClient, which takes no inputs, once
 * per get call.
 */
package com.valnovan.customer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {

  private final AppModule module;

  public AppModule_ProvideOkHttpClientFactory(AppModule module) {
    this.module = module;
  }


  public static Factory<OkHttpClient> create(AppModule module){
    return new AppModule_ProvideOkHttpClientFactory(module);
  }

  @Override
  public OkHttpClient get() {
    // A null client from the module makes checkNotNull throw a NullPointerException with this
    // message instead of returning null.
    return  Preconditions.checkNotNull(
            module.createOkHttpClient(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
