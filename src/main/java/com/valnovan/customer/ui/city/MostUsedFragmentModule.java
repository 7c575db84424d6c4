/*
 * Declares the injector subcomponent for MostUsedFragment, with an abstract Builder extending the
 * dagger-android AndroidInjector.Builder.
 */
package com.valnovan.customer.ui.city;

public abstract class MostUsedFragmentModule {

    public interface MostUsedFragmentSubcomponent extends dagger.android.AndroidInjector<MostUsedFragment> {
        abstract class Builder extends dagger.android.AndroidInjector.Builder<MostUsedFragment> {
        }
    }

}
