package com.valnovan.customer.ui.lock;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnovan.customer.BackendTestBase;
import com.valnovan.customer.R;
import com.valnovan.customer.session.SessionStore;
import com.valnovan.customer.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the lock, lock-car and logistics jobs: the home screen of a logged-in user, rows
 * found by their text, the screen a click started, and the backend seen as another client sees it.
 */
public abstract class LockAreaTest extends BackendTestBase {
    protected static final String TENANT = "13800000001";

    /** Opens the main screen, logs in from there and waits until the home grid shows the action. */
    protected static MainActivity home(String phone, String action) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        logIn(phone, "123456");
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        waitFor(() -> row(grid, action) != null);
        return main;
    }

    /** The list row showing the text, or null. */
    protected static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The first text view under root whose text contains the given text, or null. */
    protected static TextView find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Creates the screen that the last click on `from` started, after checking which one it is. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Answers the screen's next permission request as the system's dialog would. */
    protected static void answerPermissions(Activity activity, int result) {
        ShadowActivity screen = shadowOf(activity);
        ShadowActivity.IntentForResult request;
        do {
            request = screen.getNextStartedActivityForResult();
        } while (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(request.intent.getAction()));
        String[] names = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(activity.getApplication()).grantPermissions(names);
        }
        screen.receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    /** Installs another app that handles the action, e.g. a camera or a dialer. */
    protected static void install(Activity activity, String action) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "other.app";
        app.activityInfo.name = "other.app.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(action), app);
    }

    /** Calls the backend directly with the session's token, as another client of the user would. */
    protected static String call(String method, String path, RequestBody body) throws Exception {
        Request request = new Request.Builder().url(server.url() + path)
                .header("Authorization", "bearer " + SessionStore.token)
                .method(method, body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** Locks a car with the lock from another client; the answer is the car's JSON. */
    protected static String lockCarElsewhere(String sn, String mark, String vin) throws Exception {
        return call("POST", "api/lockcars/lock", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("sn", sn).addFormDataPart("mark", mark).addFormDataPart("vin", vin)
                .addFormDataPart("location", "{\"lat\":31.2304,\"lon\":121.4737,\"address\":\"上海市黄浦区人民广场\",\"status\":0}")
                .addFormDataPart("photo", "lock.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3}))
                .build());
    }
}
