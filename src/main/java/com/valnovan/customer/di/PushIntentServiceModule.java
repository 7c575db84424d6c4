/*
 * Registers PushIntentService for Dagger Android injection, so a service, not only activities, can
 * draw on AppComponent.
 */
package com.valnovan.customer.di;

import com.valnovan.customer.push.PushIntentService;

import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class PushIntentServiceModule {

    /**
     * The service's fields are filled when it calls AndroidInjection.inject with itself, using the
     * factory generated from this method.
     */
    @ContributesAndroidInjector
    abstract PushIntentService contributePushIntentService();

    public interface PushIntentServiceSubcomponent extends AndroidInjector<PushIntentService> {
        abstract class Builder extends AndroidInjector.Builder<PushIntentService> {
        }
    }
}
