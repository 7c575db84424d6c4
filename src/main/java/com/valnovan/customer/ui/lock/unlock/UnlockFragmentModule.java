package com.valnovan.customer.ui.lock.unlock;

import a.a.b_2;

/**
 * Declares the subcomponent factory and builder used to inject UnlockFragment.
 */
public abstract class UnlockFragmentModule {

    public interface UnlockFragmentSubcomponentFactory extends b_2<UnlockFragment> {
        abstract class UnlockFragmentSubcomponentBuilder extends b_2.a_2<UnlockFragment> {}
    }
}
