/*
 * Declares a Dagger Android subcomponent whose injector and builder are both typed to
 * UnlockFragment.
 */
package com.valnovan.customer.ui.lock.unlock;

import dagger.android.AndroidInjector;

public abstract class UnlockFragmentModule {

    public interface UnlockFragmentSubcomponent extends AndroidInjector<UnlockFragment> {
        abstract class Builder extends AndroidInjector.Builder<UnlockFragment> {}
    }
}
