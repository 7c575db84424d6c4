/*
 * Makes RegisterActivity injectable from the singleton graph that AppComponent assembles.
 */
package com.valnovan.customer.di;

import com.valnovan.customer.ui.user.register.RegisterActivity;

import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class RegisterActivityModule {
    /**
     * Dagger generates a subcomponent for RegisterActivity that can hand it any AppModule binding.
     */
    @ContributesAndroidInjector
    abstract RegisterActivity contributeRegisterActivity();

    public interface RegisterActivitySubcomponent extends AndroidInjector<RegisterActivity> {
        abstract class Builder extends AndroidInjector.Builder<RegisterActivity> {
        }
    }
}
