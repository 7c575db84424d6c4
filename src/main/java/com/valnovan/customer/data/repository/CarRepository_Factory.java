/*
 * Creates CarRepository instances for Dagger from seven providers: six supply constructor
 * arguments and one supplies a Retrofit that is written into the finished object. The constructor
 * and create only store the providers; nothing is resolved until get(), which delegates to
 * createInstance. Each call pulls a fresh value from every provider, so whether the DAOs,
 * executors or service are shared between repositories depends on how those providers are scoped.
 */
package com.valnovan.customer.data.repository;

import com.valnovan.common.AppExecutors;
import com.valnovan.customer.data.source.db.dao.CarBrandDao;
import com.valnovan.customer.data.source.db.dao.CarModelDao;
import com.valnovan.customer.data.source.db.dao.CarModelFavoriteDao;
import com.valnovan.customer.data.source.db.dao.CarSeriesDao;
import com.valnovan.customer.data.source.network.CustomerService;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds CarRepository. Each get() returns a new instance.
 */
public final class CarRepository_Factory implements Factory<CarRepository> {
  /**
   * Providers are held rather than their values, so each dependency is looked up only when an
   * instance is built and follows that provider's own scoping.
   */
  private final Provider<CustomerService> serviceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<CarBrandDao> carBrandDaoProvider;

  private final Provider<CarSeriesDao> carSeriesDaoProvider;

  private final Provider<CarModelDao> carModelDaoProvider;

  private final Provider<CarModelFavoriteDao> carModelFavoriteDaoProvider;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Only stores the providers; no dependency is created or checked here.
   */
  public CarRepository_Factory(Provider<CustomerService> serviceProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<CarBrandDao> carBrandDaoProvider,
      Provider<CarSeriesDao> carSeriesDaoProvider, Provider<CarModelDao> carModelDaoProvider,
      Provider<CarModelFavoriteDao> carModelFavoriteDaoProvider,
      Provider<Retrofit> retrofitProvider) {
    this.serviceProvider = serviceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.carBrandDaoProvider = carBrandDaoProvider;
    this.carSeriesDaoProvider = carSeriesDaoProvider;
    this.carModelDaoProvider = carModelDaoProvider;
    this.carModelFavoriteDaoProvider = carModelFavoriteDaoProvider;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Same as the constructor, but returns the factory typed as Factory<CarRepository>.
   */
  public static Factory<CarRepository> create(Provider<CustomerService> serviceProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<CarBrandDao> carBrandDaoProvider,
      Provider<CarSeriesDao> carSeriesDaoProvider, Provider<CarModelDao> carModelDaoProvider,
      Provider<CarModelFavoriteDao> carModelFavoriteDaoProvider,
      Provider<Retrofit> retrofitProvider) {
    return new CarRepository_Factory(serviceProvider, appExecutorsProvider, carBrandDaoProvider, carSeriesDaoProvider, carModelDaoProvider, carModelFavoriteDaoProvider, retrofitProvider);
  }

  @Override
  public CarRepository get() {
    return createInstance();
  }

  /**
   * Proxies to the constructor of {@code CarRepository}, injecting dependent instances.
   */
  public CarRepository createInstance() {
    // Arguments follow the CarRepository constructor order: service, executors, then the brand,
    // series, model and favorite DAOs.
    CarRepository result = new CarRepository(serviceProvider.get(), appExecutorsProvider.get(), carBrandDaoProvider.get(), carSeriesDaoProvider.get(), carModelDaoProvider.get(), carModelFavoriteDaoProvider.get())
        ;
    // retrofit is assigned only after the constructor has returned, so the constructor cannot use
    // it.
    LockRepositoryInjector.injectRetrofit(result, retrofitProvider.get());
    // The returned instance already has its constructor arguments and its retrofit set, and this
    // factory keeps no reference to it.
    return result;
  }
}
