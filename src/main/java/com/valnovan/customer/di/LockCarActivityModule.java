/*
 * Binds LockCarActivity into Dagger Android injection via AppComponent's module list.
 */
package com.valnovan.customer.di;

import com.valnovan.customer.ui.lockcar.list.LockCarActivity;

import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class LockCarActivityModule {

    /**
     * Fields in LockCarActivity are set only once it calls AndroidInjection.inject, so they are
     * unset before that call.
     */
    @ContributesAndroidInjector
    abstract LockCarActivity contributeLockCarActivity();

    public interface LockCarActivitySubcomponent extends AndroidInjector<LockCarActivity> {
        abstract class Builder extends AndroidInjector.Builder<LockCarActivity> {
        }
    }
}
