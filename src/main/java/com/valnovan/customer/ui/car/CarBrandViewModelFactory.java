package com.valnovan.customer.ui.car;

import a.b.c_2;

import javax.a.a_2;

import com.valnovan.customer.data.repository.CarRepository;

public final class CarBrandViewModelFactory implements c_2 {
  private final a_2<CarRepository> provider;

  public CarBrandViewModelFactory(a_2<CarRepository> provider) {
    this.provider = provider;
  }

  public static c_2<CarBrandViewModel> create(a_2<CarRepository> provider) {
    return new CarBrandViewModelFactory(provider);
  }

  /**
   * Builds a new CarBrandViewModel on each call; c() returns the same result.
   */
  public CarBrandViewModel createViewModel() {
    return new CarBrandViewModel(provider.c());
  }

  @Override
  public Object c() {
    return createViewModel();
  }
}
