package com.valnovan.customer.di;

import com.valnovan.customer.ui.lockcar.list.LockCarActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Generates a subcomponent so LockCarActivity can be injected; works only while listed in
 * AppComponent.
 */
@Module
public abstract class LockCarActivityModule {

    @ContributesAndroidInjector
    abstract LockCarActivity contributeLockCarActivity();
}
