/*
 * Declares a Dagger Android subcomponent whose injector and builder are both typed to
 * LockFragment.
 */
package com.valnovan.customer.ui.lock.lock;

import dagger.android.AndroidInjector;

public abstract class LockFragmentModule {
    public interface LockFragmentSubcomponent extends AndroidInjector<LockFragment> {
        abstract class Builder extends AndroidInjector.Builder<LockFragment> {}
    }
}
