/*
 * Tests locking a car through LockActivity, whose form takes a lock sn, a mark, a VIN and a photo.
 * The location where the car stands is stored with it. choosePhotoSource clicks the photo view and
 * picks item 0 (camera) or item 1 (gallery) in the "photo" dialog, which lives in LockFragment's
 * child fragment manager. The first test starts from the home grid with a fixed location, answers
 * the permission request made on start and the camera request, and then finds the car on the
 * backend with its VIN uppercased and its center stored as longitude then latitude. The second
 * test starts from an sn extra, triggers every field error, and then locks the car with a photo
 * from the gallery.
 */
package com.valnovan.customer.ui.lock.lock;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.net.Uri;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import com.amap.api.location.AMapLocationClient;
import com.valnovan.customer.R;
import com.valnovan.customer.ui.lock.LockAreaTest;
import com.valnovan.customer.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LockJobTest extends LockAreaTest {

    private static void choosePhotoSource(LockActivity lock, int which) {
        lock.findViewById(R.id.iv_car).performClick();
        // Runs the pending fragment transaction, so the chooser dialog exists before the lookup.
        ShadowLooper.idleMainLooper();
        Fragment form = lock.getSupportFragmentManager().findFragmentByTag(LockFragment.TAG);
        DialogFragment chooser = (DialogFragment) form.getChildFragmentManager().findFragmentByTag("photo");
        shadowOf(((AlertDialog) chooser.getDialog()).getListView()).performItemClick(which);
    }

    @Test
    public void homeLockScansTheSnTakesAPhotoAndLocksTheCarWhereItStands() throws Exception {
        // The location client reports this fix, and it is later checked as the car's stored
        // center.
        AMapLocationClient.setFix(30.5728, 104.0668, "四川省成都市武侯区天府大道");
        MainActivity main = home(TENANT, "上锁");
        row(main.findViewById(R.id.recyclerView), "上锁").performClick();
        LockActivity lock = next(main, LockActivity.class);
        ShadowActivity screen = shadowOf(lock);
        // The screen asks for permissions as soon as it starts, and that request is answered here
        // before anything else.
        answerPermissions(lock, PackageManager.PERMISSION_GRANTED);

        lock.findViewById(R.id.et_qr).performClick();
        ShadowActivity.IntentForResult scan = screen.getNextStartedActivityForResult();
        screen.receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "L1000002"));
        ((EditText) lock.findViewById(R.id.et_mark)).setText("二号车");
        ((EditText) lock.findViewById(R.id.et_vin)).setText("lsvaa4182e2123456");

        // Registers a handler for the capture intent, so the screen has an app to send it to.
        install(lock, MediaStore.ACTION_IMAGE_CAPTURE);
        choosePhotoSource(lock, 0);
        // Choosing the camera asks for the camera permission first, and the capture intent starts
        // only after it is granted.
        assertEquals(Manifest.permission.CAMERA, screen.getLastRequestedPermission().requestedPermissions[0]);
        answerPermissions(lock, PackageManager.PERMISSION_GRANTED);
        ShadowActivity.IntentForResult shot = screen.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The photo comes back as a thumbnail Bitmap under "data", the way camera apps return it.
        screen.receiveResult(shot.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));

        lock.findViewById(R.id.btn_lock).performClick();
        waitFor(lock::isFinishing);
        String cars = call("GET", "api/lockcars?page=0&filter=1", null);
        // The VIN was typed in lowercase and is stored in uppercase.
        assertTrue(cars.contains("\"vin\":\"LSVAA4182E2123456\""));
        // The center is stored as longitude followed by latitude.
        assertTrue(cars.contains("\"center\":\"104.0668,30.5728\""));
    }

    @Test
    public void eachMissingOrWrongFieldShowsItsMessageAndAGalleryPhotoLocksTheCar() throws Exception {
        logIn(TENANT, "123456");
        // The "sn" extra fills the sn field in advance.
        LockActivity lock = Robolectric.buildActivity(LockActivity.class,
                new Intent().putExtra("sn", "L1000003")).setup().get();
        answerPermissions(lock, PackageManager.PERMISSION_GRANTED);
        EditText sn = lock.findViewById(R.id.et_qr);
        TextInputLayout snLayout = lock.findViewById(R.id.layout_qr);
        TextInputLayout markLayout = lock.findViewById(R.id.layout_mark);
        TextInputLayout vinLayout = lock.findViewById(R.id.layout_vin);
        assertEquals("L1000003", sn.getText().toString());

        sn.setText("");
        ((EditText) lock.findViewById(R.id.et_mark)).setText("");
        ((EditText) lock.findViewById(R.id.et_vin)).setText("LSVAA4182E265432");
        lock.findViewById(R.id.btn_lock).performClick();
        assertEquals(lock.getString(R.string.error_invalid_lock_sn), snLayout.getError());
        assertEquals(lock.getString(R.string.invalid_lockcar_mark), markLayout.getError());
        assertEquals(lock.getString(R.string.error_invalid_vin), vinLayout.getError());
        // No photo has been chosen yet, so the empty-photo hint stays visible.
        assertEquals(View.VISIBLE, lock.findViewById(R.id.tv_img_empty).getVisibility());

        sn.setText("L1000003");
        ((EditText) lock.findViewById(R.id.et_mark)).setText("三号车");
        ((EditText) lock.findViewById(R.id.et_vin)).setText("LSVAA4182E2654321");
        choosePhotoSource(lock, 1);
        ShadowActivity.IntentForResult pick = shadowOf(lock).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        // Writes a real JPEG into the cache, so the file URI handed back can be decoded like a
        // gallery pick.
        java.io.File picture = new java.io.File(lock.getCacheDir(), "car.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(lock).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The hint is hidden once a photo has been accepted.
        assertEquals(View.GONE, lock.findViewById(R.id.tv_img_empty).getVisibility());
        lock.findViewById(R.id.btn_lock).performClick();
        assertNull(snLayout.getError());
        assertNull(markLayout.getError());
        assertNull(vinLayout.getError());
        waitFor(lock::isFinishing);
        assertTrue(call("GET", "api/lockcars?page=0&filter=1", null).contains("\"vin\":\"LSVAA4182E2654321\""));
    }
}
