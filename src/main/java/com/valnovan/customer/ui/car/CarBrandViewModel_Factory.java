/*
 * Supplies CarBrandViewModel instances; because the class implements the raw Factory, get() is
 * typed Object, so typed callers use createViewModel or the Factory<CarBrandViewModel> that create
 * returns.
 */
package com.valnovan.customer.ui.car;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.valnovan.customer.data.repository.CarRepository;

public final class CarBrandViewModel_Factory implements Factory {
  private final Provider<CarRepository> provider;

  public CarBrandViewModel_Factory(Provider<CarRepository> provider) {
    this.provider = provider;
  }

  public static Factory<CarBrandViewModel> create(Provider<CarRepository> provider) {
    return new CarBrandViewModel_Factory(provider);
  }

  /**
   * Builds a new CarBrandViewModel on each call; get() returns the same result.
   */
  public CarBrandViewModel createViewModel() {
    // The repository comes from the provider at each call, not once at construction.
    return new CarBrandViewModel(provider.get());
  }

  @Override
  public Object get() {
    return createViewModel();
  }
}
