/*
 * Shows the app's version and a homepage address, and opens that address when visitHomepage is
 * invoked. onCreate reads versionCode and versionName from the package manager and formats them,
 * with the fixed label "Release", into the versonName string.
 */
package com.valnovan.customer.ui.about;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valnovan.common.ui.base.BaseActivity;
import com.valnovan.customer.R;

import timber.log.Timber;

public class AboutActivity extends BaseActivity {
    public static final String TAG = AboutActivity.class.getSimpleName();

    /**
     * Stays null, and versionCode stays 0, when the package lookup fails; the version text is
     * still set using those defaults.
     */
    private String versionName;

    private int versionCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setupToolbar(R.id.toolbar);

        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.tag(TAG).e(e.getMessage());
        }

        TextView versionTextView = findViewById(R.id.tv_version);
        TextView homeUrlTextView = findViewById(R.id.tv_homeurl);

        versionTextView.setText(getString(R.string.versonName, "Release", versionName, versionCode));
        homeUrlTextView.setText("https://www.vendor.example/");
    }

    /**
     * Sends an ACTION_VIEW intent for the homepage URI; startActivity throws
     * ActivityNotFoundException when no installed app handles it.
     */
    public void visitHomepage(View v) {
        Uri uri = Uri.parse("https://www.vendor.example/");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }
}
