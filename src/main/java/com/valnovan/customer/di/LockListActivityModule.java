package com.valnovan.customer.di;

import com.valnovan.customer.ui.lock.list.LockListActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Generates a subcomponent so LockListActivity can be injected; works only while listed in
 * AppComponent.
 */
@Module
public abstract class LockListActivityModule {

    @ContributesAndroidInjector
    abstract LockListActivity contributeLockListActivity();

}
