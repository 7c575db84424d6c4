/*
 * Fragment base that lets the user either take a photo or pick one from the gallery, and decodes a
 * chosen image at a reduced size. showPhotoChooser opens the choice dialog; item 0 checks the
 * camera permission and starts capture with request code 0, and any other item starts the gallery
 * picker with code 1. A camera grant for permission request 0 starts capture. decodeUri turns a
 * returned image URI into a bitmap scaled down by a power of two.
 */
package com.valnovan.common.ui.base;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.valnovan.common.AppResources;
import com.valnovan.common.ui.dialog.SelectPhotoDialog;

import java.io.FileDescriptor;
import java.io.IOException;

public class TakePhotoFragment extends BaseInjectFragment {
    /**
     * Reads outHeight and outWidth, so options must come from a bounds-only decode; an image no
     * larger than the request in either dimension gets 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Largest power of two that keeps both dimensions at least
            // the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight
                    && halfWidth / inSampleSize >= reqWidth) {
                // Example: a 4000x3000 image with 512x512 requested gives halves 2000 and 1500; at
                // 1 and 2 both halves stay at least 512, at 4 the height gives 375, so the result
                // is 4 and the decode is 1000x750.
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmap(FileDescriptor fd,
                                                int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only the dimensions into options and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFileDescriptor(fd, null, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        // Decodes again with the computed sample size; BitmapFactory returns null when the data
        // cannot be decoded.
        return BitmapFactory.decodeFileDescriptor(fd, null, options);
    }

    private void takePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Capture starts only if some installed app handles the intent; otherwise the choice does
        // nothing.
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, 0);
        }
    }

    private void pickPhoto() {
        Intent pickPhoto = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickPhoto.setType("image/*");
        // Wrapped in a chooser so the user picks the gallery app; request code 1 marks gallery
        // results.
        startActivityForResult(Intent.createChooser(pickPhoto,
                "选择图片"), 1);
    }

    private boolean checkCameraPermission() {
        boolean granted = true;
        // Before Android 6.0, permissions are granted at install time, so granted stays true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                // When a rationale is due, the Snackbar explains first and the request goes out
                // only from its OK action; either way this returns false, so capture waits for
                // onRequestPermissionsResult.
                if(shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    Snackbar.make(getView(), AppResources.string.permission_camera,
                        Snackbar.LENGTH_INDEFINITE)
                        .setAction(android.R.string.ok, new View.OnClickListener() {
                            @Override
                            @TargetApi(Build.VERSION_CODES.M)
                            public void onClick(View v) {
                                requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
                            }
                        }).show();
                } else {
                    // no explanation needed, we can request the permission
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
                }
            }
        }
        return granted;
    }

    protected Bitmap decodeUri(Uri uri) throws IOException {
        // openFileDescriptor throws FileNotFoundException, an IOException, when the URI cannot be
        // opened.
        ParcelFileDescriptor pfd =
                getActivity().getContentResolver().openFileDescriptor(uri, "r");

        // Neither side of the result drops below 512 unless the source side was already smaller,
        // e.g. 4000x3000 becomes 1000x750.
        Bitmap bitmap = decodeSampledBitmap(pfd.getFileDescriptor(), 512, 512);
        pfd.close();
        return bitmap;
    }

    protected void showPhotoChooser() {
        SelectPhotoDialog.newInstance(which -> {
            // Every index other than 0 opens the gallery picker.
            if(which == 0) { // take photo
                // check the permission.
                if(checkCameraPermission()) {
                    takePhoto();
                }
            } else {
                pickPhoto();
            }
        }).show(getChildFragmentManager(), "photo");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 0) {
            // Only a single granted result starts capture; a denial does nothing further.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            }
        }
    }
}
