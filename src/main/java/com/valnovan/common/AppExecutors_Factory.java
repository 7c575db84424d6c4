/*
 * Factory that builds a new AppExecutors through its injected no-argument constructor on each get
 * call; create hands out one shared factory.
 */
package com.valnovan.common;

import dagger.internal.Factory;

public final class AppExecutors_Factory implements Factory<AppExecutors> {
  private static final AppExecutors_Factory INSTANCE = new AppExecutors_Factory();

  @Override
  public AppExecutors get() {
    return new AppExecutors();
  }

  public static AppExecutors_Factory create() {
    return INSTANCE;
  }
}
