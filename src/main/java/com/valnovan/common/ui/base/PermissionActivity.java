/*
 * Activity base that, on every resume, requests whichever of the listed permissions still need
 * asking, always with request code 0. If a result for code 0 holds any refusal, it shows a dialog
 * the user must answer, offering to leave or to open this app's settings page, and it stops
 * checking on resume. The back key always finishes the activity.
 */
package com.valnovan.common.ui.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;

import com.valnovan.common.AppResources;

import java.util.ArrayList;
import java.util.List;

public class PermissionActivity extends BaseInjectActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    private boolean checkPermissionOnResume = true;
    /**
     * Read on each onResume, so a subclass that replaces this array changes what gets requested.
     */
    protected String[] permissions = {
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"};

    private void requestMissingPermissions(String ... permissions) {
        List<String> toApply = findMissingPermissions(permissions);
        // Nothing is requested when every permission is granted and none needs a rationale, so a
        // resume after full approval shows no system dialog.
        if (toApply != null && toApply.size() > 0) {
            ActivityCompat.requestPermissions(
                    this,
                    toApply.toArray(new String[toApply.size()]),
                    0);
        }
    }

    /**
     * An empty grantResults, which the system delivers when the request is interrupted, counts as
     * all granted.
     */
    private boolean allGranted(int[] grantResults) {
        boolean allGranted = true;
        for(int result : grantResults) {
            if(result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        return allGranted;
    }

    private List<String> findMissingPermissions(String[] desired) {
        List<String> missings = new ArrayList<>();
        for (String permission : desired) {
            int hasPermission = ContextCompat.checkSelfPermission(this, permission);
            // A permission also counts as missing whenever shouldShowRequestPermissionRationale is
            // true, which happens after an earlier denial.
            if (hasPermission != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                missings.add(permission);
            }
        }
        return missings;
    }

    private void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(AppResources.string.notifyTitle);
        builder.setMessage(AppResources.string.notifyMsg);
        builder.setNegativeButton(AppResources.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel closes the activity, because the dialog cannot be dismissed any other
                // way.
                finish();
            }
        });
        builder.setPositiveButton(AppResources.string.setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openAppSettings();
            }
        });
        // Back presses and outside taps cannot close the dialog, so the user must pick one of its
        // buttons.
        builder.setCancelable(false);
        builder.show();
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI points the app details screen at this app.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly and skips the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onRequestPermissionsResult(int permsRequestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);
        if (permsRequestCode == 0) {
            if (!allGranted(grantResults)) {
                showPermissionDeniedDialog();
                // Cleared so that returning from the settings screen does not request again at
                // once; nothing in this class ever sets it back to true.
                checkPermissionOnResume = false;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (checkPermissionOnResume) {
            requestMissingPermissions(permissions);
        }
    }
}
