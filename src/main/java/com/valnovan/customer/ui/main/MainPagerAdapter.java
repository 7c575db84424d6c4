/*
 * Provides the three main-screen fragments by pager position: home, my orders and me.
 * FragmentPagerAdapter calls getItem only when its fragment manager has no fragment yet for a
 * position, so each fragment is usually created once. Any position outside 0 to 2 returns null.
 */
package com.valnovan.customer.ui.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valnovan.common.ui.base.BaseInjectFragment;
import com.valnovan.customer.ui.home.HomeFragment;
import com.valnovan.customer.ui.me.MeFragment;
import com.valnovan.customer.ui.order.myorder.MyOrderFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * Constructor.
     *
     * @param fm fragmentManager
     */
    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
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
