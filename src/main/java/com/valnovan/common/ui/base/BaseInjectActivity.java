package com.valnovan.common.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class BaseInjectActivity extends BaseActivity implements a.a.a.b_2 {
    /**
     * Set from outside through ActivityInjector and returned by c_().
     */
    a.a.d_2<Fragment> androidInjector;

    @Override
    public a.a.b_2<Fragment> c_() {
        return androidInjector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        a.a.a_2.a(this);
        super.onCreate(savedInstanceState);
    }
}
