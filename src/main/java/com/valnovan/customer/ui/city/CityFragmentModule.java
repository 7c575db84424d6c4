package com.valnovan.customer.ui.city;

/**
 * Declares the subcomponent and builder types used for CityFragment.
 */
public abstract class CityFragmentModule {

    public interface CityFragmentSubcomponent extends a.a.b_2<CityFragment> {
        abstract class Builder extends a.a.b_2.a_2<CityFragment> {
        }
    }

}
