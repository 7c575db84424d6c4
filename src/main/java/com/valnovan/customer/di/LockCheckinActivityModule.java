package com.valnovan.customer.di;

import com.valnovan.customer.ui.lock.checkin.LockCheckinActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Generates a subcomponent so LockCheckinActivity can be injected; works only while listed in
 * AppComponent.
 */
@Module
public abstract class LockCheckinActivityModule {
    @ContributesAndroidInjector
    abstract LockCheckinActivity contributeLockCheckinActivity();
}
