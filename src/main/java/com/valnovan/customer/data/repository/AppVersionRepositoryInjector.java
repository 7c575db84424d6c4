/*
 * Assigns a Retrofit instance into an AppVersionRepository's package-private retrofit field.
 */
package com.valnovan.customer.data.repository;

import retrofit2.Retrofit;

public final class AppVersionRepositoryInjector {
  public static void injectRetrofit(AppVersionRepository instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
