/*
 * Push tests against the local backend that BackendTestBase starts. The first opens the main
 * screen, logs in and runs the push service the app asked to start. It then waits until the server
 * links the alias to the phone and records the reported version, and the app's database holds the
 * alias. The second plants a collecting Timber tree, drives the receiver and MiPushClient
 * callbacks directly, and checks the resulting lines in Timber and in Android's log.
 */
package com.valnovan.customer.push;

import android.app.Application;
import android.util.Log;

import com.valnovan.customer.BackendTestBase;
import com.valnovan.customer.R;
import com.valnovan.customer.session.SessionStore;
import com.valnovan.customer.ui.main.MainActivity;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends BackendTestBase {

    @Test
    public void registrationReachesTheServerThroughTheService() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        // After setup and login, the test waits for the app's request to start the push service.
        logIn("13800000002", "123456");

        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        // Robolectric only records started services, so the recorded intent is used to build
        // PushIntentService and run one command by hand.
        Robolectric.buildService(PushIntentService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        String alias = SessionStore.pushAlias;
        assertTrue(alias, alias.startsWith("customer-android-"));
        // Registration and the version report reach the server asynchronously, so the test polls
        // for both.
        waitFor(() -> "13800000002".equals(server.pushRegOwner(alias)) && "1.0".equals(server.reportedVersion("13800000002")));
        waitFor(() -> alias.equals(storedPushAlias()));
    }

    @Test
    public void callbacksPostTheirLinesToTheApplicationHandlerAndTheLog() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> lines = new ArrayList<>();
        Timber.Tree tree = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                lines.add(message);
            }
        };
        Timber.plant(tree);
        try {
            MiPushMessageReceiver receiver = new MiPushMessageReceiver();
            MiPushMessage message = new MiPushMessage();
            message.setContent("订单已发车");
            receiver.onReceivePassThroughMessage(app, message);
            receiver.onNotificationMessageArrived(app, message);
            receiver.onNotificationMessageClicked(app, message);
            message.setNotified(true);
            // The clicked callback runs twice, once after setNotified(true), yet the frequency
            // check below expects a single click line.
            receiver.onNotificationMessageClicked(app, message);
            MiPushClient.subscribe(app, "release", null);
            // An empty alias is expected to produce the set_alias_fail line.
            MiPushClient.setAlias(app, "", null);
            List<String> expected = Arrays.asList(
                    app.getString(R.string.recv_passthrough_message, "订单已发车"),
                    app.getString(R.string.arrive_notification_message, "订单已发车"),
                    app.getString(R.string.click_notification_message, "订单已发车"),
                    app.getString(R.string.subscribe_topic_success, "release"),
                    app.getString(R.string.set_alias_fail, "别名为空"));
            waitFor(() -> lines.containsAll(expected));
            assertEquals(1, Collections.frequency(lines, expected.get(2)));
            assertTrue(ShadowLog.getLogs().stream()
                    .anyMatch(line -> line.type == Log.INFO && expected.get(0).equals(line.msg)));
        } finally {
            // Uprooting in finally stops the tree from collecting lines in later tests, even after
            // a failed assertion.
            Timber.uproot(tree);
        }
    }
}
