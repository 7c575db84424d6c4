/*
 * Copies a Retrofit instance into the package-private retrofit field of a LockRepository.
 */
package com.valnovan.customer.data.repository;

import retrofit2.Retrofit;

public final class CustomerRepositoryInjector {
    public static void injectRetrofit(LockRepository instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }
}
