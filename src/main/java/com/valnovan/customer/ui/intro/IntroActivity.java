/*
 * Shows a single-slide introduction built on AppIntro2, with the skip button hidden and vibration
 * enabled. Pressing Done stores first_launch as false in the default shared preferences, opens
 * MainActivity and finishes this activity so Back does not return to the intro. The skip and
 * slide-change callbacks only call the base class.
 */
package com.valnovan.customer.ui.intro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;

import com.valnovan.customer.R;
import com.valnovan.customer.ui.main.MainActivity;
import com.github.paolorotolo.appintro.AppIntro2;

public class IntroActivity extends AppIntro2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addSlide(SlideFragment.newInstance(R.layout.fragment_slide_1));
        showSkipButton(false);
        setProgressButtonEnabled(true);
        setFlowAnimation();
        setVibrate(true);
        setVibrateIntensity(30);
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // a later read of first_launch in this process already sees false.
        prefs.edit().putBoolean("first_launch", false).apply();

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);

    }

    @Override
    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);

    }
}
