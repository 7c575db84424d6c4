/*
 * Supplies a Gson by calling AppModule.createGson, which takes no inputs, once per get call.
 */
package com.valnovan.customer.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideGsonFactory implements Factory<Gson> {

  private final AppModule module;

  public AppModule_ProvideGsonFactory(AppModule module) {
    this.module = module;
  }


  public static Factory<Gson> create(AppModule module){
    return new AppModule_ProvideGsonFactory(module);
  }

  @Override
  public Gson get() {
    // A null result throws a NullPointerException with this message rather than being returned.
    return  Preconditions.checkNotNull(
            module.createGson(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
