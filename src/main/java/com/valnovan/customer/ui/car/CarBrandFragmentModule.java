package com.valnovan.customer.ui.car;

import dagger.android.AndroidInjector;

/**
 * Holds only the nested subcomponent type and its Builder for CarBrandFragment.
 */
public abstract class CarBrandFragmentModule {
  public interface CarBrandFragmentSubcomponent extends AndroidInjector<CarBrandFragment> {
    abstract class Builder extends AndroidInjector.Builder<CarBrandFragment> {}
  }
}
