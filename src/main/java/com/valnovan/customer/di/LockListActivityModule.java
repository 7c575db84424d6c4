/*
 * Registers LockListActivity for injection through the modules listed in AppComponent.
 */
package com.valnovan.customer.di;

import com.valnovan.customer.ui.lock.list.LockListActivity;

import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class LockListActivityModule {

    /**
     * If this method were missing, AndroidInjection.inject on LockListActivity would fail, since
     * no factory would be bound for its class.
     */
    @ContributesAndroidInjector
    abstract LockListActivity contributeLockListActivity();

    public interface LockListActivitySubcomponent extends AndroidInjector<LockListActivity> {
        abstract class Builder extends AndroidInjector.Builder<LockListActivity> {
        }
    }

}
