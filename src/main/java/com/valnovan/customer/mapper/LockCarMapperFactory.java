package com.valnovan.customer.mapper;

import dagger.internal.Factory;

/**
 * One shared factory; each get() still builds a new LockCarMapper.
 */
public final class LockCarMapperFactory implements Factory<LockCarMapper> {
  private static final LockCarMapperFactory INSTANCE = new LockCarMapperFactory();

  @Override
  public LockCarMapper get() {
    return new LockCarMapper();
  }

  public static Factory<LockCarMapper> create() {
    return INSTANCE;
  }
}
