/*
 * Tests the "me" page of the main screen with a logged-in user: the profile and hotline, the about
 * screen, the offer of a newer app version with its download, and logout. Each test finds the page
 * by searching the main screen's fragments. Each starts from an activity whose profile already
 * shows the user. The dialer and the storage permission are set on the shadowed application before
 * the activity is built.
 */
package com.valnovan.customer.ui.me;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.valnovan.customer.BackendTestBase;
import com.valnovan.customer.R;
import com.valnovan.customer.push.PushIntentService;
import com.valnovan.customer.session.SessionStore;
import com.valnovan.customer.ui.about.AboutActivity;
import com.valnovan.customer.ui.main.MainActivity;
import com.valnovan.customer.ui.user.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import static com.valnovan.customer.ui.user.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MeTest extends BackendTestBase {

    /**
     * Returns the first MeFragment among the main screen's fragments and fails the test with an
     * AssertionError when there is none.
     */
    private static Fragment me(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                return f;
            }
        }
        throw new AssertionError("no me page");
    }

    private static MainActivity loggedIn() {
        // The activity is built before logging in, so the page has to pick up a login that happens
        // after it was created.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        logIn("13800000002", "123456");
        View user = me(activity).getView().findViewById(R.id.layout_user);
        waitFor(() -> withText(user, activity.getString(R.string.profile_name, "李用户")) != null);
        // Clearing the recorded starts means each test sees only the starts its own clicks cause.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    @Test
    public void profileHotlineAndAbout() {
        Application app = RuntimeEnvironment.getApplication();
        // Registering a dialer lets ACTION_DIAL resolve, so the hotline click starts the dial
        // intent.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_DIAL), new ResolveInfo());
        MainActivity activity = loggedIn();
        View me = me(activity).getView();
        assertNotNull(withText(me, activity.getString(R.string.profile_phone, "13800000002")));

        me.findViewById(R.id.layout_hotline).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:12345678901", dial.getDataString());

        ((Toolbar) me.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_setting, 0);
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        AboutActivity aboutActivity = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        // The expected version text is formatted from the same string resource with fixed values.
        assertEquals(aboutActivity.getString(R.string.versonName, "Release", "1.0", 1),
                ((TextView) aboutActivity.findViewById(R.id.tv_version)).getText().toString());
        aboutActivity.findViewById(R.id.tv_homeurl).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(aboutActivity).getNextStartedActivity().getAction());
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloaded() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before the activity exists, so the download can start without
        // a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = loggedIn();
        Fragment me = me(activity);
        waitFor(() -> me.getChildFragmentManager().findFragmentByTag("download") != null);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) me.getChildFragmentManager().findFragmentByTag("download")).getDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper's pending work puts the toast and the download request in place
        // before they are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("开始下载...", ShadowToast.getTextOfLatestToast());
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Activity.DOWNLOAD_SERVICE));
        // The download id is read from the shared preferences key apkID, which falls back to -1
        // when the key is absent.
        assertEquals(server.url() + "files/app/customer-1.1.apk",
                shadowOf(downloads.getRequest(activity.getSharedPreferences("cn.jdywl.driver.util", Activity.MODE_PRIVATE).getLong("apkID", -1))).getUri().toString());
    }

    @Test
    public void logoutClearsTheUserAndThePushRegistrations() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = loggedIn();
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        // Robolectric does not run started services, so the captured push service intent is run by
        // hand.
        Robolectric.buildService(PushIntentService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // Waits until the alias in SessionStore matches the stored one.
        waitFor(() -> SessionStore.pushAlias != null && SessionStore.pushAlias.equals(storedPushAlias()));

        me(activity).getView().findViewById(R.id.tv_logout).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(SessionStore.token);
        // The alias is copied after logout and before the wait, so the server is asked about that
        // value. The lambda also needs an effectively final local.
        String alias = SessionStore.pushAlias;
        waitFor(() -> server.pushRegOwner(alias) == null);
    }
}
