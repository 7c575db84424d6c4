/*
 * Lets LogisticsActivity receive dependencies from AppComponent, which includes this module.
 */
package com.valnovan.customer.di;

import com.valnovan.customer.ui.logistics.list.LogisticsActivity;

import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class LogisticsActivityModule {
    /**
     * The injector factory generated here is found by the activity's class when it calls
     * AndroidInjection.inject.
     */
    @ContributesAndroidInjector
    abstract LogisticsActivity contributeLogisticsActivity();

    public interface LogisticsActivitySubcomponent extends AndroidInjector<LogisticsActivity> {
        abstract class Builder extends AndroidInjector.Builder<LogisticsActivity> {
        }
    }
}
