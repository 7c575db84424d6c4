package com.valnovan.customer.ui.city;

/**
 * Declares the subcomponent and builder types used for MostUsedFragment.
 */
public abstract class MostUsedFragmentModule {

    public interface MostUsedFragmentSubcomponent extends a.a.b_2<MostUsedFragment> {
        abstract class Builder extends a.a.b_2.a_2<MostUsedFragment> {
        }
    }

}
