/*
 * Lets AddOrderActivity be injected from the AppComponent graph, which lists this module among its
 * modules.
 */
package com.valnovan.customer.di;

import com.valnovan.customer.ui.order.addorder.AddOrderActivity;

import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class AddOrderActivityModule {
    /**
     * Dagger generates a subcomponent for this return type; the activity's fields are filled only
     * when it calls AndroidInjection.inject.
     */
    @ContributesAndroidInjector
    abstract AddOrderActivity contributeAddOrderActivity();

    public interface AddOrderActivitySubcomponent extends AndroidInjector<AddOrderActivity> {
        abstract class Builder extends AndroidInjector.Builder<AddOrderActivity> {
        }
    }
}
