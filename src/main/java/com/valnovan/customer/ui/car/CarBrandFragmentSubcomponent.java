package com.valnovan.customer.ui.car;

import a.a.b_2;

/**
 * Holds only the nested Injector type and its Builder for CarBrandFragment.
 */
public abstract class CarBrandFragmentSubcomponent {
  public interface Injector extends b_2<CarBrandFragment> {
    abstract class Builder extends b_2.a_2<CarBrandFragment> {}
  }
}
