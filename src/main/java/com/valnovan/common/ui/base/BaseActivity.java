/*
 * Activity base that installs a Toolbar as the action bar with an up arrow, checks connectivity,
 * and wraps title and home-indicator changes. The title helpers use the actionBar field, so
 * setupToolbar must first run with the id of an existing toolbar.
 */
package com.valnovan.common.ui.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

public class BaseActivity extends AppCompatActivity {
    protected android.support.v7.app.ActionBar actionBar;

    protected void setupToolbar(int toolbarId) {
        Toolbar toolbar = findViewById(toolbarId);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            actionBar = getSupportActionBar();
            // getSupportActionBar can still return null, so the up-arrow setup is guarded.
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
            }
        }
    }

    protected boolean isNetworkAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A connection that is still being set up already counts as available.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    protected void showTitle(String title) {
        // Throws NullPointerException when setupToolbar was not called or found no toolbar.
        actionBar.setTitle(title);
    }

    protected void showTitleRes(int title) {
        actionBar.setTitle(title);
    }

    protected void setActionBarHidden(boolean hidden) {
        // Hiding turns off only the title; the bar itself stays on screen.
        actionBar.setDisplayShowTitleEnabled(!hidden);
    }

    protected void setHomeIndicator(int resId) {
        actionBar.setHomeAsUpIndicator(resId);
    }
}
