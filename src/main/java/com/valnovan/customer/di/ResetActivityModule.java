/*
 * Connects ResetActivity to AppComponent through Dagger Android.
 */
package com.valnovan.customer.di;

import com.valnovan.customer.ui.user.reset.ResetActivity;

import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ResetActivityModule {
    /**
     * Without this binding, AndroidInjection.inject on ResetActivity fails, since no injector
     * factory exists for its class.
     */
    @ContributesAndroidInjector
    abstract ResetActivity contributeResetActivity();

    public interface ResetActivitySubcomponent extends AndroidInjector<ResetActivity> {
        abstract class Builder extends AndroidInjector.Builder<ResetActivity> {
        }
    }
}
