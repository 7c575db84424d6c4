/*
 * Supplies the onboarding ViewPager with three pages, creating each one as an
 * OnboardingSectionFragment for its position 0 to 2; pageCount has to match the activity's three
 * dots and three page colors.
 */
package com.valnovan.customer.ui.onboarding;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class OnboardingPagerAdapter extends FragmentPagerAdapter {

    private final int pageCount = 3;

    public OnboardingPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return OnboardingSectionFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
