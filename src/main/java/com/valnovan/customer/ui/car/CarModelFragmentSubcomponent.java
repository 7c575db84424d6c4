package com.valnovan.customer.ui.car;

import a.a.b_2;

/**
 * Holds only the nested Injector type and its Builder for CarModelFragment.
 */
public abstract class CarModelFragmentSubcomponent {
  public interface Injector extends b_2<CarModelFragment> {
    abstract class Builder extends b_2.a_2<CarModelFragment> {}
  }
}
