/*
 * Declares the injector subcomponent for CityFragment, with an abstract Builder extending the
 * dagger-android AndroidInjector.Builder.
 */
package com.valnovan.customer.ui.city;

public abstract class CityFragmentModule {

    public interface CityFragmentSubcomponent extends dagger.android.AndroidInjector<CityFragment> {
        abstract class Builder extends dagger.android.AndroidInjector.Builder<CityFragment> {
        }
    }

}
