/*
 * Lets OrderDetailActivity receive dependencies from the AppComponent graph.
 */
package com.valnovan.customer.di;

import com.valnovan.customer.ui.order.detail.OrderDetailActivity;

import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class OrderDetailActivityModule {
    /**
     * Dagger uses only the return type of this abstract method, so the method's name has no effect
     * on injection.
     */
    @ContributesAndroidInjector
    abstract OrderDetailActivity contributOrderDetailActivity();

    public interface OrderDetailActivitySubcomponent extends AndroidInjector<OrderDetailActivity> {
        abstract class Builder extends AndroidInjector.Builder<OrderDetailActivity> {
        }
    }
}
