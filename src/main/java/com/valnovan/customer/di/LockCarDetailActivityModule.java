/*
 * Makes LockCarDetailActivity injectable, as long as AppComponent keeps listing this module.
 */
package com.valnovan.customer.di;

import com.valnovan.customer.ui.lockcar.detail.LockCarDetailActivity;

import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class LockCarDetailActivityModule {
    /**
     * Dagger builds an injector factory keyed by the activity class and adds it to the map that
     * AndroidInjectionModule declares.
     */
    @ContributesAndroidInjector
    abstract LockCarDetailActivity contributeLockCarDetailActivity();

    public interface LockCarDetailActivitySubcomponent extends AndroidInjector<LockCarDetailActivity> {
        abstract class Builder extends AndroidInjector.Builder<LockCarDetailActivity> {
        }
    }
}
