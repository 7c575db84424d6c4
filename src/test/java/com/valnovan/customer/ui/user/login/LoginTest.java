/*
 * Runs the login screen against the test backend and checks what a login leaves behind: the
 * SessionStore fields, the token in the default shared preferences, a local broadcast and the
 * profile on the main screen. A nested application class fills those preferences before the app
 * starts, so a restart with a stored session can be tested. Field validation and a refused
 * password are checked to keep the screen open and to leave no token set.
 */
package com.valnovan.customer.ui.user.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceManager;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.valnovan.customer.BackendTestBase;
import com.valnovan.customer.CustomerApplication;
import com.valnovan.customer.R;
import com.valnovan.customer.session.SessionStore;
import com.valnovan.customer.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Credentials;

import static com.valnovan.customer.ui.user.Views.click;
import static com.valnovan.customer.ui.user.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends BackendTestBase {

    private static CharSequence error(LoginActivity activity, int layoutId) {
        return ((TextInputLayout) activity.findViewById(layoutId)).getError();
    }

    /**
     * Both fields are set before the click, so each call replaces the previous attempt's input.
     */
    private static void submit(LoginActivity activity, String phone, String password) {
        ((TextView) activity.findViewById(R.id.phone)).setText(phone);
        ((TextView) activity.findViewById(R.id.password)).setText(password);
        click(activity.findViewById(R.id.container), "登录");
    }

    @Test
    public void logInFromTheMeTabStoresTheSessionAndStays() {
        // Records the event extra of each local action_user broadcast; 0 stands for an intent that
        // lacks it.
        List<Integer> events = new ArrayList<>();
        Context app = RuntimeEnvironment.getApplication();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                events.add(intent.getIntExtra("event", 0));
            }
        }, new IntentFilter("action_user"));
        // With no stored session, the main screen starts the login screen during setup.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent login = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is built with the exact intent main started, so any extras main put
        // into it reach the login screen.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, login).setup();
        LoginActivity activity = controller.get();

        submit(activity, "13800000002", "123456");
        // The login screen finishes itself after a successful login; it is then taken down so that
        // later checks see only main.
        waitFor(activity::isFinishing);
        controller.pause().stop().destroy();

        assertEquals("13800000002", SessionStore.userId);
        // SessionStore.token holds the same value as accessToken, and that token is also stored
        // under pref_key_auth_access_token.
        assertEquals(SessionStore.accessToken, SessionStore.token);
        assertEquals(SessionStore.token, PreferenceManager.getDefaultSharedPreferences(app)
                .getString("pref_key_auth_access_token", null));
        // The first user broadcast after login carries event 1.
        assertEquals(1, (int) events.get(0));
        View user = main.get().findViewById(R.id.layout_user);
        // Main's user layout is refreshed with the profile name and phone the server returns for
        // this user.
        waitFor(() -> withText(user, main.get().getString(R.string.profile_name, "李用户")) != null);
        assertNotNull(withText(user, main.get().getString(R.string.profile_phone, "13800000002")));

        // Clearing the queued intents and then running pause and resume shows that a logged-in
        // main screen does not start login again.
        shadowOf(main.get()).clearNextStartedActivities();
        main.pause().resume();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    /** The app as it starts again on a device where 13800000002 logged in before. */
    public static class RestartedApplication extends CustomerApplication {
        /**
         * Before the app's own start-up, a token is fetched from the test server with the password
         * grant and stored together with the phone in the default preferences, as an earlier login
         * would leave them.
         */
        @Override
        public void onCreate() {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "oauth/token").openConnection();
                c.setDoOutput(true);
                c.setRequestProperty("Authorization", Credentials.basic("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET"));
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                c.getOutputStream().write("grant_type=password&username=13800000002&password=123456".getBytes());
                String token = new JsonParser().parse(new InputStreamReader(c.getInputStream()))
                        .getAsJsonObject().get("access_token").getAsString();
                // commit() writes synchronously, so the values are in place before super.onCreate
                // runs.
                PreferenceManager.getDefaultSharedPreferences(this).edit()
                        .putString("pref_key_auth_phone", "13800000002")
                        .putString("pref_key_auth_access_token", token).commit();
            } catch (IOException e) {
                // onCreate cannot throw a checked IOException, so a failed request fails the test
                // instead.
                throw new AssertionError(e);
            }
            super.onCreate();
        }
    }

    @Test
    @Config(application = RestartedApplication.class)
    public void aRestartKeepsTheSessionAndTheMeTabStays() {
        // SessionStore is filled from those preferences during application start, before any
        // activity exists.
        assertEquals("13800000002", SessionStore.userId);
        assertEquals(SessionStore.accessToken, SessionStore.token);
        assertNotNull(SessionStore.token);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Main's logistics list loads with the stored token, and no login screen is started.
        waitFor(() -> withText(main.findViewById(R.id.rv_logistics), "顺达汽车物流") != null);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void fieldErrorsAndAWrongPasswordKeepTheScreen() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // One click reports an empty phone as required and a three-character password as invalid.
        submit(activity, "", "123");
        assertEquals(activity.getString(R.string.error_field_required), error(activity, R.id.layout_phone));
        assertEquals(activity.getString(R.string.error_invalid_password), error(activity, R.id.layout_password));

        // A ten-digit number is refused as a phone, while a six-character password passes and
        // clears the earlier password error.
        submit(activity, "2380000000", "123456");
        assertEquals(activity.getString(R.string.error_invalid_phone), error(activity, R.id.layout_phone));
        assertNull(error(activity, R.id.layout_password));

        // The server refuses the wrong password: the error lands on the password field, the phone
        // error is cleared, and no token is stored.
        submit(activity, "13800000002", "654321");
        waitFor(() -> error(activity, R.id.layout_password) != null);
        assertEquals(activity.getString(R.string.error_incorrect_password), error(activity, R.id.layout_password));
        assertNull(error(activity, R.id.layout_phone));
        assertFalse(activity.isFinishing());
        assertNull(SessionStore.token);
    }
}
