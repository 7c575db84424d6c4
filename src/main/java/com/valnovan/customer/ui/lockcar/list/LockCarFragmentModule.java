/*
 * Declares a Dagger AndroidInjector subcomponent and builder through which LockCarFragment
 * receives its injected members.
 */
package com.valnovan.customer.ui.lockcar.list;

import dagger.android.AndroidInjector;

public abstract class LockCarFragmentModule {

  public interface LockCarFragmentSubcomponent
      extends AndroidInjector<LockCarFragment> {

    abstract class Builder extends AndroidInjector.Builder<LockCarFragment> {

    }
  }

}
