/*
 * Registers GeofenceActivity for Dagger Android injection; AppComponent includes this module.
 */
package com.valnovan.customer.di;

import com.valnovan.customer.ui.lockcar.map.GeofenceActivity;

import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class GeofenceActivityModule {

    /**
     * The generated subcomponent can supply the activity anything AppModule provides, including
     * the singleton DAOs and CustomerService.
     */
    @ContributesAndroidInjector
    abstract GeofenceActivity contributeGeofenceActivity();

    public interface GeofenceActivitySubcomponent extends AndroidInjector<GeofenceActivity> {
        abstract class Builder extends AndroidInjector.Builder<GeofenceActivity> {
        }
    }
}
