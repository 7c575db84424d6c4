package com.valnovan.customer.data.repository;

import retrofit2.Retrofit;

/**
 * Static helper that stores the given Retrofit in the given PushRegRepository's retrofit field.
 */
public final class RetrofitInjector {
  public static void injectRetrofit(PushRegRepository pushRegRepository, Retrofit retrofit) {
      pushRegRepository.retrofit = retrofit;
  }
}
