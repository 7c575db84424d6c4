/*
 * Registers LogisticsDetailActivity with Dagger Android so it can be injected from AppComponent.
 */
package com.valnovan.customer.di;

import com.valnovan.customer.ui.logistics.detail.LogisticsDetailActivity;

import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class LogisticsDetailActivityModule {
    /**
     * The generated subcomponent sees all AppModule singletons, so this screen uses the same
     * database and CustomerService as the list screen.
     */
    @ContributesAndroidInjector
    abstract LogisticsDetailActivity contributeLogisticsDetailActivity();

    public interface LogisticsDetailActivitySubcomponent extends AndroidInjector<LogisticsDetailActivity> {
        abstract class Builder extends AndroidInjector.Builder<LogisticsDetailActivity> {
        }
    }
}
