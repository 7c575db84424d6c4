/*
 * Registers UnlockActivity for injection from the AppComponent graph.
 */
package com.valnovan.customer.di;

import com.valnovan.customer.ui.lock.unlock.UnlockActivity;

import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class UnlockActivityModule {
    /**
     * The name is irrelevant to Dagger; the return type alone decides which class the generated
     * injector serves.
     */
    @ContributesAndroidInjector
    abstract UnlockActivity contributUnlockActivity();

    public interface UnlockActivitySubcomponent extends AndroidInjector<UnlockActivity> {
        abstract class Builder extends AndroidInjector.Builder<UnlockActivity> {
        }
    }
}
