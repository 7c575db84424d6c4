/*
 * Each get passes an OkHttpClient and a Gson, each taken from its own provider, to
 * AppModule.createRetrofit and returns the resulting Retrofit. A null result fails the
 * Preconditions check.
 */
package com.valnovan.customer.di;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class AppModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The client provider comes before the Gson provider, matching create; their generic types
   * differ, so swapping them would not compile.
   */
  public AppModule_ProvideRetrofitFactory(AppModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {

    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }


  public static Factory<Retrofit> create(AppModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider){
    return new AppModule_ProvideRetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the client provider is asked before the Gson
    // provider on every call.
    return Preconditions.checkNotNull(
            module.createRetrofit(okHttpClientProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
