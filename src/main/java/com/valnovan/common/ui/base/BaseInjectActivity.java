/*
 * Activity base that asks Dagger to inject it in onCreate and hands its fragments an injector set
 * from outside.
 */
package com.valnovan.common.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class BaseInjectActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {
    /**
     * Set from outside through ActivityInjector and returned by supportFragmentInjector().
     */
    dagger.android.DispatchingAndroidInjector<Fragment> androidInjector;

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return androidInjector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected fields exist by the time restored
        // fragments attach and ask for supportFragmentInjector.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }
}
