/*
 * Connects LockCheckinActivity to the app graph so it can receive singletons from AppModule.
 */
package com.valnovan.customer.di;

import com.valnovan.customer.ui.lock.checkin.LockCheckinActivity;

import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class LockCheckinActivityModule {
    /**
     * The generated subcomponent inherits every AppModule binding, so the activity shares the same
     * DAOs and service instances as other screens.
     */
    @ContributesAndroidInjector
    abstract LockCheckinActivity contributeLockCheckinActivity();

    public interface LockCheckinActivitySubcomponent extends AndroidInjector<LockCheckinActivity> {
        abstract class Builder extends AndroidInjector.Builder<LockCheckinActivity> {
        }
    }
}
