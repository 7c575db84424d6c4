/*
 * Fragment counterpart of BaseInjectActivity: injected in onAttach and handing its child fragments
 * an injector set from outside.
 */
package com.valnovan.common.ui.base;

import android.content.Context;
import android.support.v4.app.Fragment;

public class BaseInjectFragment extends BaseFragment implements dagger.android.support.HasSupportFragmentInjector {
    /**
     * Set from outside through FragmentInjector and returned by supportFragmentInjector().
     */
    dagger.android.DispatchingAndroidInjector<Fragment> androidInjector;

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return androidInjector;
    }

    @Override
    public void onAttach(Context context) {
        // Injecting before super.onAttach makes the fields ready before any later lifecycle
        // callback of a subclass runs.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }
}
