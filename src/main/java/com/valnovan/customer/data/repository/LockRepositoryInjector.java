/*
 * Assigns a Retrofit instance into the retrofit field of a CarRepository.
 */
package com.valnovan.customer.data.repository;

import retrofit2.Retrofit;

public final class LockRepositoryInjector {
  public static void injectRetrofit(CarRepository instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
