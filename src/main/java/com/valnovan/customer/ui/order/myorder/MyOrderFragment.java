/*
 * Builds a tabbed pager of order lists. Titles come from a string-array resource, the adapter
 * makes one OrderListFragment per title with the page index as its argument, and TabLayout takes
 * its tabs and labels from that adapter.
 */
package com.valnovan.customer.ui.order.myorder;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnovan.common.ui.base.BaseInjectFragment;
import com.valnovan.customer.R;

/**
 * 我的订单：每个标签页是一个订单列表，标签的位置即列表的filter（0全部，1进行中，2已完成）。
 */
public class MyOrderFragment extends BaseInjectFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_order, container, false);
        String[] titles = getResources().getStringArray(R.array.order_filter_titles);
        ViewPager viewPager = root.findViewById(R.id.viewPager);
        // The child fragment manager keeps the lists nested under this fragment, whose injector
        // then injects them.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when it holds no fragment for the
                // position, so a list is not rebuilt on every swipe.
                return OrderListFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                // The tab count follows the array length. Adding a title adds a tab whose index
                // becomes the new list's filter.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        TabLayout tabLayout = root.findViewById(R.id.tabLayout);
        // Tab labels come from getPageTitle, and selecting a tab switches the pager page.
        tabLayout.setupWithViewPager(viewPager);
        return root;
    }
}
