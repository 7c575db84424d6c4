/*
 * Declares the Dagger Android injector subcomponent and builder through which LockListFragment
 * receives its members.
 */
package com.valnovan.customer.ui.lock.list;

import dagger.android.AndroidInjector;

public abstract class LockListFragmentModule {

  public interface LockListFragmentSubcomponent extends AndroidInjector<LockListFragment> {

    abstract class Builder extends AndroidInjector.Builder<LockListFragment> {

    }
  }
}
