/*
 * Robolectric tests that start real activities. The first walks onboarding through its pages to
 * the main screen. It then checks that a second onboarding launch in the same test finishes at
 * once and goes to MainActivity. The second checks that the login fragment's view model already
 * sits in the fragment's ViewModelStore.
 */
package com.valnovan.customer;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.valnovan.customer.ui.home.HomeFragment;
import com.valnovan.customer.ui.main.MainActivity;
import com.valnovan.customer.ui.me.MeFragment;
import com.valnovan.customer.ui.onboarding.OnboardingActivity;
import com.valnovan.customer.ui.order.myorder.MyOrderFragment;
import com.valnovan.customer.ui.user.login.LoginActivity;
import com.valnovan.customer.ui.user.login.LoginFragment;
import com.valnovan.customer.viewmodel.UserViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start through the manifest's application and launcher, with the real component.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstLaunchShowsOnboardingThenMainAndLaterLaunchesGoStraightToMain() {
        // setup() runs create, start, resume and visible, so the layout's views exist before the
        // lookups.
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        View finish = onboarding.findViewById(R.id.buttonFinish);
        // The message posted at the end of onCreate has enabled it.
        assertTrue(finish.isEnabled());
        // Enabled yet hidden: the finish button only shows once the pager reaches index 2.
        assertEquals(View.GONE, finish.getVisibility());

        onboarding.findViewById(R.id.imageButtonNext).performClick();
        onboarding.findViewById(R.id.imageButtonNext).performClick();
        // Two Next clicks move the pager from the first page to index 2.
        assertEquals(2, ((ViewPager) onboarding.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(View.VISIBLE, finish.getVisibility());
        finish.performClick();
        assertTrue(onboarding.isFinishing());

        // Robolectric records started activities instead of launching them, so the recorded intent
        // is replayed into a new MainActivity.
        Intent started = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        // Idling runs posted main-thread work, so the tabs and fragments are in place before they
        // are read.
        ShadowLooper.idleMainLooper();
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        assertEquals(3, navigation.getMenu().size());
        ViewPager pages = main.findViewById(R.id.viewpager);
        assertEquals(3, pages.getAdapter().getCount());
        // A swipe to the last page selects its tab.
        pages.setCurrentItem(2);
        assertTrue(navigation.getMenu().findItem(R.id.navigation_notifications).isChecked());
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        assertTrue(tabs.get(0) instanceof HomeFragment);
        assertTrue(tabs.get(1) instanceof MyOrderFragment);
        assertTrue(tabs.get(2) instanceof MeFragment);

        // A fresh onboarding activity must skip straight to MainActivity, so completing the first
        // run persists beyond that activity.
        OnboardingActivity next = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        assertTrue(next.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(next).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginScreenIsInjected() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Looked up by tag, since the activity adds the fragment under LoginFragment.TAG.
        LoginFragment fragment = (LoginFragment) login.getSupportFragmentManager()
                .findFragmentByTag(LoginFragment.TAG);
        // The view model the fragment got through the component's factory is in its store.
        UserViewModel viewModel = new ViewModelProvider(fragment.getViewModelStore(),
                new ViewModelProvider.Factory() {
                    @NonNull
                    @Override
                    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                        // Throwing here proves that get() found an existing UserViewModel in the
                        // store rather than creating one.
                        throw new AssertionError(modelClass + " was not made by the fragment");
                    }
                }).get(UserViewModel.class);
        assertNotNull(viewModel);
    }
}
