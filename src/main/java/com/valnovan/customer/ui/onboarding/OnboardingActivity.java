/*
 * Shows a three-page intro on first launch and otherwise sends the user straight to MainActivity;
 * the "first_launch" flag in the default shared preferences decides which. On the onboarding path,
 * initViews and initPageColors must run before the listeners are attached, because every callback
 * reads the views and colors they set. Page changes drive the dots, the background color and which
 * of Previous, Next and Finish are visible, while the arrow buttons step currentPage and move the
 * pager. The finish button starts disabled and is enabled by a handler message posted at the end
 * of onCreate; clicking it stores first_launch=false so later launches skip the intro.
 */
package com.valnovan.customer.ui.onboarding;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.valnovan.customer.R;
import com.valnovan.customer.ui.main.MainActivity;

public class OnboardingActivity extends AppCompatActivity {

    private AppCompatButton finishButton;
    /**
     * Dots for the three pages; updateIndicators marks the one whose index equals the selected
     * page.
     */
    private ImageView[] indicators;
    private ViewPager viewPager;
    private ImageButton nextButton;
    private ImageButton previousButton;

    /**
     * Index of the page on screen, set by onPageSelected on swipes and stepped by the arrow
     * buttons just before they ask the pager to move.
     */
    private int currentPage;

    /**
     * Background colors for page indices 0 to 2, resolved once by initPageColors; the scroll and
     * select callbacks only index into it.
     */
    private int[] pageColors;

    /**
     * Messages sent here are handled by MessageCallback on the looper of the thread that
     * constructs the activity.
     */
    private Handler handler = new Handler(new MessageCallback());

    // Enables the finish button once onboarding is shown
    private static final int MSG_READY_FOR_USER = 1;

    /**
     * Leaves the finish button disabled with its waiting text; only MSG_READY_FOR_USER in
     * MessageCallback switches it to the final text and enables it.
     */
    private void initViews() {
        OnboardingPagerAdapter adapter = new OnboardingPagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(adapter);

        finishButton = findViewById(R.id.buttonFinish);
        finishButton.setText(R.string.onboarding_finish_button_description_wait);
        finishButton.setEnabled(false);

        nextButton = findViewById(R.id.imageButtonNext);
        previousButton = findViewById(R.id.imageButtonPre);

        indicators = new ImageView[]{
                findViewById(R.id.imageViewIndicator0),
                findViewById(R.id.imageViewIndicator1),
                findViewById(R.id.imageViewIndicator2)
        };
    }

    /**
     * The dot whose index equals position gets the selected drawable and all others the unselected
     * one; a position outside 0 to 2 would leave every dot unselected.
     */
    private void updateIndicators(int position) {
        for (int i = 0; i < indicators.length; i++) {
            indicators[i].setBackgroundResource(
                    i == position ? R.drawable.onboarding_indicator_selected
                            : R.drawable.onboarding_indicator_unselected
            );
        }
    }

    private void initPageColors() {
        pageColors = new int[]{
                ContextCompat.getColor(this, R.color.bg_intro_1),
                ContextCompat.getColor(this, R.color.grass_500),
                ContextCompat.getColor(this, R.color.bg_intro_3)
        };
    }

    private class MessageCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            // Returns true for every message so the Handler does not handle it further; only
            // MSG_READY_FOR_USER changes the UI.
            switch (msg.what) {
                case MSG_READY_FOR_USER:
                    finishButton.setText(R.string.onboarding_finish_button_description);
                    finishButton.setEnabled(true);
                    break;
            }
            return true;
        }
    }

    /**
     * Both callers call finish() right after this, so the onboarding screen does not remain behind
     * MainActivity.
     */
    private void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key defaults to true, so a fresh install shows the onboarding.
        final boolean isFirstLaunch = prefs.getBoolean("first_launch", true);
        if (isFirstLaunch) {
            setContentView(R.layout.activity_onboarding);
            initViews();
            initPageColors();

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    ArgbEvaluator evaluator = new ArgbEvaluator();
                    // Blends this page's color toward the next one by the scroll offset
                    // positionOffset (0 to 1). For example, positionOffset=0.5 at position 0 gives the
                    // midpoint of the first two colors. On page 2 both ends are page 2, so index 3 is
                    // never read.
                    int colorUpdate = (int) evaluator.evaluate(positionOffset, pageColors[position], pageColors[position == 2 ? position : position+1]);
                    viewPager.setBackgroundColor(colorUpdate);
                }

                @Override
                public void onPageSelected(int position) {
                    currentPage = position;
                    updateIndicators(position);
                    // Sets the selected page's own color outright, independent of any blend left
                    // by onPageScrolled.
                    viewPager.setBackgroundColor(pageColors[position]);

                    // First page hides Previous and the last page swaps Next for Finish; for
                    // example page 1 shows both arrows and hides Finish.
                    previousButton.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                    nextButton.setVisibility(position == 2 ? View.GONE : View.VISIBLE);
                    finishButton.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            finishButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Writing false here is what makes the next onCreate take the else branch;
                    // apply saves in the background without blocking the click.
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("first_launch", false);
                    editor.apply();
                    goToMain();
                    finish();
                }
            });

            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Increments first and then smooth-scrolls; onPageSelected later sets
                    // currentPage to the same value.
                    currentPage++;
                    viewPager.setCurrentItem(currentPage, true);
                }
            });
            previousButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentPage--;
                    viewPager.setCurrentItem(currentPage, true);
                }
            });

            // The message is queued rather than handled inline, so the finish button is enabled
            // only after onCreate has returned.
            handler.sendEmptyMessage(MSG_READY_FOR_USER);
        } else {
            // Returning user: no content view is set, the activity only opens main and closes
            // itself.
            goToMain();
            finish();
        }
    }

}
