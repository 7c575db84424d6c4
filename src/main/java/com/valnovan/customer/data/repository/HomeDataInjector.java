/*
 * Assigns a RetrofitProvider and a Retrofit instance into a UserRepository's userMapper and
 * retrofit fields, which must be reachable from this package.
 */
package com.valnovan.customer.data.repository;

import com.valnovan.common.util.mapper.RetrofitProvider;

import retrofit2.Retrofit;

public final class HomeDataInjector {
  public static void injectUserMapper(UserRepository instance,
      RetrofitProvider userMapper) {
    instance.userMapper = userMapper;
  }

  public static void injectRetrofit(UserRepository instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
