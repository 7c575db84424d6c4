package com.valnovan.customer.ui.lock.lock;

import a.a.b_2;

/**
 * Declares the subcomponent factory and builder used to inject LockFragment.
 */
public abstract class LockFragmentModule {
    public interface LockFragmentSubcomponentFactory extends b_2<LockFragment> {
        abstract class LockFragmentSubcomponentBuilder extends b_2.a_2<LockFragment> {}
    }
}
