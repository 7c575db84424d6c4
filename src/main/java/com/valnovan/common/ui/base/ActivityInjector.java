/*
 * Sets the package-private injector field of a BaseInjectActivity for code in other packages.
 */
package com.valnovan.common.ui.base;

import android.support.v4.app.Fragment;

public final class ActivityInjector {
    public static void setAndroidInjector(BaseInjectActivity activity, dagger.android.DispatchingAndroidInjector<Fragment> injector) {
        activity.androidInjector = injector;
    }
}
