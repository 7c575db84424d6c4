/*
 * Takes no dependencies. Each get calls AppModule.provideUser again and throws through
 * Preconditions if that returns null.
 */
package com.valnovan.customer.di;

import com.valnovan.common.vo.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideUserFactory implements Factory<User> {

  private final AppModule module;

  public AppModule_ProvideUserFactory(AppModule module) {
    this.module = module;
  }


  public static Factory<User> create(AppModule module){
    return new AppModule_ProvideUserFactory(module);
  }

  @Override
  public User get(){
    return Preconditions.checkNotNull(
            module.provideUser(), "Cannot return null from a non-@Nullable @Provides method");
  }

}
