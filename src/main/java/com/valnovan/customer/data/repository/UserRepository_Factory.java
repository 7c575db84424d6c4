/*
 * Builds a UserRepository in three steps. The constructor receives executors, a UserDao and a
 * CustomerService. HomeDataInjector.injectUserMapper then receives the object plus a
 * RetrofitProvider, and HomeDataInjector.injectRetrofit finally receives it plus a Retrofit. Both
 * injections run only after construction, in that order, and each get call repeats all three steps
 * on a new object.
 */
package com.valnovan.customer.data.repository;

import com.valnovan.common.AppExecutors;
import com.valnovan.common.util.mapper.RetrofitProvider;
import com.valnovan.customer.data.source.db.dao.UserDao;
import com.valnovan.customer.data.source.network.CustomerService;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<CustomerService> customerServiceProvider;

  /**
   * This holds a provider of the RetrofitProvider type, not of Retrofit itself; the Retrofit comes
   * from retrofitProvider2.
   */
  private final Provider<RetrofitProvider> retrofitProvider;

  private final Provider<Retrofit> retrofitProvider2;

  public UserRepository_Factory(Provider<AppExecutors> appExecutorsProvider,
      Provider<UserDao> userDaoProvider, Provider<CustomerService> customerServiceProvider,
      Provider<RetrofitProvider> retrofitProvider, Provider<Retrofit> retrofitProvider2) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.userDaoProvider = userDaoProvider;
    this.customerServiceProvider = customerServiceProvider;
    this.retrofitProvider = retrofitProvider;
    this.retrofitProvider2 = retrofitProvider2;
  }

  public static Factory<UserRepository> create(Provider<AppExecutors> appExecutorsProvider,
      Provider<UserDao> userDaoProvider, Provider<CustomerService> customerServiceProvider,
      Provider<RetrofitProvider> retrofitProvider, Provider<Retrofit> retrofitProvider2) {
    return new UserRepository_Factory(appExecutorsProvider, userDaoProvider, customerServiceProvider, retrofitProvider, retrofitProvider2);
  }

  @Override
  public UserRepository get() {
    return createInstance();
  }

  /**
   * Proxies to the constructor of {@code UserRepository}, injecting dependent instances.
   */
  public UserRepository createInstance() {
    UserRepository result = new UserRepository(appExecutorsProvider.get(), userDaoProvider.get(), customerServiceProvider.get())
        ;
    // The RetrofitProvider value drawn here is what the user-mapper injection receives; it is
    // injected before the Retrofit.
    HomeDataInjector.injectUserMapper(result, retrofitProvider.get());
    // Injected last, so neither injected value is visible to the UserRepository constructor.
    HomeDataInjector.injectRetrofit(result, retrofitProvider2.get());
    return result;
  }
}
