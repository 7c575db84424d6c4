package com.valnovan.customer;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.valnovan.customer.ui.user.login.LoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import server.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against the backend replacement: a fresh server per test class, started before
 * Robolectric creates CustomerApplication so that AppModule's base URL points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer().start(0);
        System.setProperty("customer.baseUrl", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("customer.baseUrl");
    }

    /** Runs the main looper until the condition holds, while background executors do their work. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    /** Logs in through the login screen (Done on the password field); the screen closes as on a device. */
    protected static void logIn(String phone, String password) {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        ((TextView) controller.get().findViewById(R.id.phone)).setText(phone);
        TextView passwordInput = controller.get().findViewById(R.id.password);
        passwordInput.setText(password);
        passwordInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(controller.get()::isFinishing);
        controller.pause().stop().destroy();
    }

    /** What the swipe layout calls once the user has pulled it down past its threshold. */
    protected static void pull(SwipeRefreshLayout swipe) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** The alias of the app's stored push registration, or null while there is none. */
    protected static String storedPushAlias() {
        Application app = RuntimeEnvironment.getApplication();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("customer.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT alias FROM pushes", null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }
}
