/*
 * Hooks MainActivity into the AppComponent graph for field injection.
 */
package com.valnovan.customer.di;

import com.valnovan.customer.ui.main.MainActivity;

import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class MainActivityModule {
    /**
     * Injection happens only when MainActivity calls AndroidInjection.inject; its fields stay
     * unset until then.
     */
    @ContributesAndroidInjector
    abstract MainActivity contributeMainActivity();

    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        abstract class Builder extends AndroidInjector.Builder<MainActivity> {
        }
    }
}
