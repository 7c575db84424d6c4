package com.valnovan.customer.ui.lockcar.map;

import dagger.android.AndroidInjector;

public abstract class GeofenceFragmentModule {

    /**
     * Dagger injector for GeofenceFragment, built through its nested Builder.
     */
    public interface GeofenceFragmentSubcomponent extends AndroidInjector<GeofenceFragment> {
        abstract class Builder extends AndroidInjector.Builder<GeofenceFragment> {
        }
    }

}
