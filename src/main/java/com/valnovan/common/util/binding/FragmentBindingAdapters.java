/*
 * Loads images for bound ImageViews. bindImage records the URL last bound to each view, clears the
 * view, then downloads and decodes the bitmap on a two-thread pool and posts the result to the
 * main thread. The bitmap is set only if the fragment is still added and the view still maps to
 * the same URL, so a rebound view never shows an image meant for its older URL.
 */
package com.valnovan.common.util.binding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

/**
 * Binding adapters that work with a fragment instance. Images are fetched with OkHttp off the main
 * thread and set on the main thread, unless the view was bound to another URL in the meantime.
 */
public class FragmentBindingAdapters {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Executor loader = Executors.newFixedThreadPool(2);
    private static final Handler mainThread = new Handler(Looper.getMainLooper());
    /**
     * Weak keys keep the map from holding views alive.
     */
    private static final Map<ImageView, String> boundUrls = new WeakHashMap<>();

    final Fragment fragment;

    public FragmentBindingAdapters(Fragment fragment) {
        this.fragment = fragment;
    }

    public void bindImage(ImageView imageView, String url) {
        boundUrls.put(imageView, url);
        // Clearing first keeps the previous image from showing while the new one loads.
        imageView.setImageDrawable(null);
        if (url == null || url.isEmpty()) {
            // A null or empty URL leaves the view blank. The map entry no longer matches any
            // earlier URL, so a pending load for one is dropped.
            return;
        }
        loader.execute(() -> {
            Bitmap bitmap = null;
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                }
            } catch (Exception e) {
                // Failures are logged and leave bitmap null, so nothing is set.
                Timber.w(e, "image %s", url);
            }
            final Bitmap image = bitmap;
            mainThread.post(() -> {
                if (image != null && fragment.isAdded() && url.equals(boundUrls.get(imageView))) {
                    imageView.setImageBitmap(image);
                }
            });
        });
    }
}
