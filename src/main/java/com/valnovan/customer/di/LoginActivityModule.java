/*
 * Makes LoginActivity injectable from the singleton graph that AppComponent builds.
 */
package com.valnovan.customer.di;

import com.valnovan.customer.ui.user.login.LoginActivity;

import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class LoginActivityModule {
    /**
     * Dagger generates the subcomponent from this abstract method; only its return type matters,
     * not its name.
     */
    @ContributesAndroidInjector
    abstract LoginActivity contributeLoginActivity();

    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
        abstract class Builder extends AndroidInjector.Builder<LoginActivity> {
        }
    }
}
