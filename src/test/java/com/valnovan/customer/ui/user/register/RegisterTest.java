/*
 * Runs the register screen against the test backend. The send button requests a code and starts a
 * countdown, the test reads the code the server sent, and a valid registration finishes the screen
 * and starts login with the phone. A phone that is already registered brings up a child dialog
 * fragment tagged user, and bad fields or a wrong code keep the screen open. The register form is
 * a fragment tagged register, reached through form().
 */
package com.valnovan.customer.ui.user.register;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.valnovan.customer.BackendTestBase;
import com.valnovan.customer.R;
import com.valnovan.customer.session.SessionStore;
import com.valnovan.customer.ui.user.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.valnovan.customer.ui.user.Views.click;
import static com.valnovan.customer.ui.user.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterTest extends BackendTestBase {

    private static void type(RegisterActivity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static CharSequence error(RegisterActivity activity, int layoutId) {
        return ((TextInputLayout) activity.findViewById(layoutId)).getError();
    }

    /**
     * The form fragment holds the child fragment manager to which the registered-phone dialog is
     * added.
     */
    private static Fragment form(RegisterActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("register");
    }

    @Test
    public void registerWithTheCodeOpensLoginWithThePhone() {
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        RegisterActivity activity = controller.get();
        type(activity, R.id.phone, "13900000009");
        // The same view is kept across the countdown, so its enabled state and text can be read as
        // they change.
        TextView send = (TextView) withText(activity.findViewById(R.id.container), activity.getString(R.string.send));
        send.performClick();
        waitFor(() -> "验证码正在发送到你的手机".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(send.isEnabled());
        // During the countdown the button shows one or two digits and the seconds unit; the
        // pattern allows up to 69.
        assertTrue(send.getText().toString(), send.getText().toString().matches("[1-6]?\\d秒"));
        // Leaving the screen and coming back runs the countdown again.
        controller.pause().stop().start().resume();
        // The button is still disabled after the screen restarts, and it is enabled again only
        // after 60 seconds of main-looper time.
        assertFalse(send.isEnabled());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(send.isEnabled());

        // The code is read back from the test server, which records the last code it sent to each
        // phone.
        type(activity, R.id.code, server.lastCode("13900000009"));
        type(activity, R.id.name, "赵新");
        type(activity, R.id.password, "abc123");
        click(activity.findViewById(R.id.container), "注册");
        waitFor(activity::isFinishing);

        // Success shows a toast and starts login with the new phone as its phone extra.
        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("13900000009", login.getStringExtra("phone"));
        // The new user is read, with its name, from customer.db at the app's database path.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("customer.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
             Cursor user = db.rawQuery("SELECT name FROM users WHERE phone = ?", new String[]{"13900000009"})) {
            assertTrue(user.moveToFirst());
            assertEquals("赵新", user.getString(0));
        }
        // Logging in with the new password sets the session user to the new phone.
        logIn("13900000009", "abc123");
        assertEquals("13900000009", SessionStore.userId);
    }

    @Test
    public void aKnownPhoneGetsTheRegisteredDialogForItsCodeAndItsRegistration() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(activity, R.id.phone, "13800000002");
        click(activity.findViewById(R.id.container), activity.getString(R.string.send));
        // For a known phone, the send request adds the dialog tagged user to the form's child
        // fragments.
        waitFor(() -> form(activity).getChildFragmentManager().findFragmentByTag("user") != null);
        // The dialog is removed at once, so the second wait can pass only if the registration
        // attempt adds it again.
        form(activity).getChildFragmentManager().beginTransaction()
                .remove(form(activity).getChildFragmentManager().findFragmentByTag("user")).commitNow();

        type(activity, R.id.code, "123456");
        type(activity, R.id.name, "李用户");
        type(activity, R.id.password, "abc123");
        click(activity.findViewById(R.id.container), "注册");
        waitFor(() -> form(activity).getChildFragmentManager().findFragmentByTag("user") != null);
        // A refused registration keeps the screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void fieldErrorsAndAWrongCode() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Ten digits fail phone validation, and the send button still shows its label, so no
        // countdown has started.
        type(activity, R.id.phone, "1390000000");
        click(activity.findViewById(R.id.container), activity.getString(R.string.send));
        assertEquals(activity.getString(R.string.error_invalid_phone), error(activity, R.id.layout_phone));
        assertNotNull(withText(activity.findViewById(R.id.container), activity.getString(R.string.send)));

        // Code, name and password are each invalid here and the phone is still the ten-digit one,
        // so the register click reports all four errors at once.
        type(activity, R.id.code, "12a");
        type(activity, R.id.name, "赵");
        type(activity, R.id.password, "abc");
        click(activity.findViewById(R.id.container), "注册");
        assertEquals(activity.getString(R.string.error_invalid_phone), error(activity, R.id.layout_phone));
        assertEquals(activity.getString(R.string.error_invalid_code), error(activity, R.id.layout_code));
        assertEquals(activity.getString(R.string.error_invalid_name), error(activity, R.id.layout_name));
        assertEquals(activity.getString(R.string.error_invalid_password), error(activity, R.id.layout_password));

        type(activity, R.id.phone, "13900000008");
        click(activity.findViewById(R.id.container), activity.getString(R.string.send));
        waitFor(() -> server.lastCode("13900000008") != null);
        // Picks a code that must differ from the one sent: 000000, or 111111 if 000000 is the sent
        // code.
        String wrong = server.lastCode("13900000008").equals("000000") ? "111111" : "000000";
        type(activity, R.id.code, wrong);
        type(activity, R.id.name, "赵新");
        type(activity, R.id.password, "abc123");
        click(activity.findViewById(R.id.container), "注册");
        // The server's rejection sets only the code error; the password passed local validation
        // and the screen stays open.
        waitFor(() -> error(activity, R.id.layout_code) != null);
        assertEquals("验证码错误", error(activity, R.id.layout_code));
        assertNull(error(activity, R.id.layout_password));
        assertFalse(activity.isFinishing());
    }
}
