package com.valnovan.customer.ui.car;

import dagger.android.AndroidInjector;

/**
 * Holds only the nested subcomponent type and its Builder for CarModelFragment.
 */
public abstract class CarModelFragmentModule {
  public interface CarModelFragmentSubcomponent extends AndroidInjector<CarModelFragment> {
    abstract class Builder extends AndroidInjector.Builder<CarModelFragment> {}
  }
}
