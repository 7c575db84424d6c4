/*
 * Sets the package-private injector field of a BaseInjectFragment for code in other packages.
 */
package com.valnovan.common.ui.base;

import android.support.v4.app.Fragment;

public final class FragmentInjector {
    public static void setAndroidInjector(BaseInjectFragment fragment, dagger.android.DispatchingAndroidInjector<Fragment> injector) {
        fragment.androidInjector = injector;
    }
}
