/*
 * create always returns the single shared factory, while each get builds a fresh LockCarMapper.
 */
package com.valnovan.customer.mapper;

import dagger.internal.Factory;

public final class LockCarMapper_Factory implements Factory<LockCarMapper> {
  private static final LockCarMapper_Factory INSTANCE = new LockCarMapper_Factory();

  @Override
  public LockCarMapper get() {
    return new LockCarMapper();
  }

  public static Factory<LockCarMapper> create() {
    return INSTANCE;
  }
}
