/*
 * Runs the main screen as a three-page ViewPager kept in step with a bottom navigation bar. A tap
 * on a navigation item moves the pager to the matching page. A swipe in the pager checks the
 * matching navigation item. Both views are looked up in onCreate before any user input can reach
 * either listener. On each resume it shows a long toast if no network is available.
 */
package com.valnovan.customer.ui.main;

import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.widget.Toast;

import com.valnovan.common.ui.base.BaseInjectActivity;
import com.valnovan.customer.R;

public class MainActivity extends BaseInjectActivity {

    private MainPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    BottomNavigationView bottomNavigation;

    /**
     * Uses the viewPager field, so it works only after setupViewPager has run.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // Menu ids map to pages 0, 1 and 2 in the same order as MainPagerAdapter; any other id
            // returns false, so that item is not shown as selected.
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    viewPager.setCurrentItem(0);
                    return true;
                case R.id.navigation_dashboard:
                    viewPager.setCurrentItem(1);
                    return true;
                case R.id.navigation_notifications:
                    viewPager.setCurrentItem(2);
                    return true;
            }
            return false;
        }
    };

    private void setupNavigation() {
        bottomNavigation = findViewById(R.id.navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);
    }

    private void setupViewPager() {
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Indexed by pager position, so this array must keep the pager's order and length;
                // with getCount at 3, positions run from 0 to 2.
                int[] tabIds = {R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notifications};
                bottomNavigation.getMenu().findItem(tabIds[position]).setChecked(true);
            }
        });
        // With three pages, a limit of two keeps every page alive, so switching tabs does not
        // recreate fragments.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setupNavigation();
        setupViewPager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the warning shows again each time the user comes back while
        // offline.
        if (!isNetworkAvailable()) {
            Toast.makeText(this, "无法连接网络...", Toast.LENGTH_LONG).show();
        }
    }

}
