package com.valnovan.customer.di;

import com.valnovan.customer.push.PushIntentService;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Generates a subcomponent so PushIntentService can be injected; works only while listed in
 * AppComponent.
 */
@Module
public abstract class PushIntentServiceModule {

    @ContributesAndroidInjector
    abstract PushIntentService contributePushIntentService();
}
