package com.valnovan.customer.ui.main;

import android.support.v4.a.i;
import android.support.v4.a.n;
import android.support.v4.a.r;

import com.valnovan.common.ui.base.BaseInjectFragment;
import com.valnovan.customer.ui.home.HomeFragment;
import com.valnovan.customer.ui.me.MeFragment;
import com.valnovan.customer.ui.order.myorder.MyOrderFragment;

/**
 * Three fixed pages whose positions must match the bottom navigation indices in MainActivity.
 */
public class MainPagerAdapter extends r {

    /**
     * Constructor.
     *
     * @param fm fragmentManager
     */
    public MainPagerAdapter(n fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public i getItem(int position) {
        BaseInjectFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new HomeFragment();
                break;
            case 1:
                fragment = new MyOrderFragment();
                break;
            case 2:
                fragment = new MeFragment();
                break;
        }
        return fragment;
    }

}
