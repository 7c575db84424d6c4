package com.valnovan.common.ui.base;

import android.content.Context;
import android.support.v4.app.Fragment;

public class BaseInjectFragment extends BaseFragment implements a.a.a.b_2 {
    /**
     * Set from outside through FragmentInjector and returned by c_().
     */
    a.a.d_2<Fragment> androidInjector;

    @Override
    public a.a.b_2<Fragment> c_() {
        return androidInjector;
    }

    @Override
    public void onAttach(Context context) {
        a.a.a.a_2.a(this);
        super.onAttach(context);
    }
}
