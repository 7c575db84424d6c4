/*
 * Makes CityActivity injectable from AppComponent's singleton graph.
 */
package com.valnovan.customer.di;

import com.valnovan.customer.ui.city.CityActivity;

import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class CityActivityModule {
    /**
     * Without this method, injecting CityActivity fails because no injector factory is bound for
     * its class.
     */
    @ContributesAndroidInjector
    abstract CityActivity contributeCityActivity();

    public interface CityActivitySubcomponent extends AndroidInjector<CityActivity> {
        abstract class Builder extends AndroidInjector.Builder<CityActivity> {
        }
    }
}
