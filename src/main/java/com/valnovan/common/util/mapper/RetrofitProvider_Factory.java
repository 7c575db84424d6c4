/*
 * Factory that returns a new RetrofitProvider on each get call through its injected no-argument
 * constructor; create hands out one shared factory.
 */
package com.valnovan.common.util.mapper;

import dagger.internal.Factory;

public final class RetrofitProvider_Factory implements Factory<RetrofitProvider> {
  private static final RetrofitProvider_Factory INSTANCE = new RetrofitProvider_Factory();

  @Override
  public RetrofitProvider get() {
    return new RetrofitProvider();
  }

  public static RetrofitProvider_Factory create() {
    return INSTANCE;
  }
}
