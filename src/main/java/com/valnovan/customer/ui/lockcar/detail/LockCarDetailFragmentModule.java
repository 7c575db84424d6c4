/*
 * Declares a Dagger AndroidInjector subcomponent and builder through which LockCarDetailFragment
 * receives its injected members.
 */
package com.valnovan.customer.ui.lockcar.detail;

import dagger.android.AndroidInjector;

public abstract class LockCarDetailFragmentModule {

  public interface LockCarDetailFragmentSubcomponent
      extends AndroidInjector<LockCarDetailFragment> {

    abstract class Builder extends AndroidInjector.Builder<LockCarDetailFragment> {

    }
  }

}
