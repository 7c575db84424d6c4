/*
 * Gives LockActivity access to the AppComponent graph through Dagger Android.
 */
package com.valnovan.customer.di;

import com.valnovan.customer.ui.lock.lock.LockActivity;

import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class LockActivityModule {
    /**
     * The method is never implemented; Dagger reads only its return type to generate the
     * activity's subcomponent.
     */
    @ContributesAndroidInjector
    abstract LockActivity contributeLockActivity();

    public interface LockActivitySubcomponent extends AndroidInjector<LockActivity> {
        abstract class Builder extends AndroidInjector.Builder<LockActivity> {
        }
    }
}
