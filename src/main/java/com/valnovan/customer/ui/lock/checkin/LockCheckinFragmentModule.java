/*
 * Declares the Dagger Android injector subcomponent and builder through which LockCheckinFragment
 * receives its members.
 */
package com.valnovan.customer.ui.lock.checkin;

import dagger.android.AndroidInjector;

public abstract class LockCheckinFragmentModule {

  public interface LockCheckinFragmentSubcomponent extends AndroidInjector<LockCheckinFragment> {

    abstract class Builder extends AndroidInjector.Builder<LockCheckinFragment> {

    }
  }
}
