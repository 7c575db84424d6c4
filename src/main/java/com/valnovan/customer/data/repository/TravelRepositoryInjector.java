package com.valnovan.customer.data.repository;

import retrofit2.Retrofit;

/**
 * Static helper that stores the given Retrofit in a TravelRepository's package-private retrofit
 * field.
 */
public final class TravelRepositoryInjector {
  public static void injectRetrofit(TravelRepository travelRepository, Retrofit retrofit) {
      travelRepository.retrofit = retrofit;
  }
}
