/*
 * Makes OrderCommitActivity injectable through AppComponent's list of modules.
 */
package com.valnovan.customer.di;

import com.valnovan.customer.ui.order.commit.OrderCommitActivity;

import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class OrderCommitActivityModule {
    /**
     * Dagger binds a factory for this class into AndroidInjectionModule's map, so
     * OrderCommitActivity can be injected by class lookup.
     */
    @ContributesAndroidInjector
    abstract OrderCommitActivity contributeOrderCommitActivity();

    public interface OrderCommitActivitySubcomponent extends AndroidInjector<OrderCommitActivity> {
        abstract class Builder extends AndroidInjector.Builder<OrderCommitActivity> {
        }
    }
}
