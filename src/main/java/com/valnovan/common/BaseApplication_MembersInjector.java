/*
 * Assigns the two injector fields of BaseApplication directly, which works only because this class
 * sits in the same package as those package-private fields.
 */
package com.valnovan.common;

import android.app.Activity;
import android.app.Service;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets BaseApplication's package-private injector fields.
 */
public final class BaseApplication_MembersInjector {
    /**
     * Until this runs, activityInjector on the application returns null.
     */
    public static void injectDispatchingActivityInjector(BaseApplication instance,
            DispatchingAndroidInjector<Activity> dispatchingActivityInjector) {
        instance.dispatchingActivityInjector = dispatchingActivityInjector;
    }

    public static void injectDispatchingServiceInjector(BaseApplication instance,
            DispatchingAndroidInjector<Service> dispatchingServiceInjector) {
        instance.dispatchingServiceInjector = dispatchingServiceInjector;
    }
}
