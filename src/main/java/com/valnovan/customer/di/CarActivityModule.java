/*
 * Hooks CarActivity into the application graph through AppComponent's module list.
 */
package com.valnovan.customer.di;

import com.valnovan.customer.ui.car.CarActivity;

import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class CarActivityModule {
    /**
     * From this method Dagger builds the injector factory that AndroidInjection.inject looks up by
     * the activity's class.
     */
    @ContributesAndroidInjector
    abstract CarActivity contributeCarActivity();

    public interface CarActivitySubcomponent extends AndroidInjector<CarActivity> {
        abstract class Builder extends AndroidInjector.Builder<CarActivity> {
        }
    }
}
