/*
 * Assigns the mapper and Retrofit instance into a LockCarRepository's package-private fields,
 * which its loads and its unlock request read.
 */
package com.valnovan.customer.data.repository;

import com.valnovan.customer.mapper.LockCarMapper;

import retrofit2.Retrofit;

public final class LockCarRepositoryInjector {
  public static void injectMapper(LockCarRepository instance, LockCarMapper mapper) {
    instance.mapper = mapper;
  }

  public static void injectRetrofit(LockCarRepository instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
