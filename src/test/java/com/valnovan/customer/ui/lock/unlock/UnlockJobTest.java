/*
 * Drives the unlock screen against the test backend. One test reaches it from the home list
 * through a scan whose result carries a link; the other builds it directly to check the form's
 * checks and a server-side refusal. Each test first locks a car on the server with the inherited
 * helper, so there is a serial number to unlock.
 */
package com.valnovan.customer.ui.lock.unlock;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;

import com.valnovan.customer.R;
import com.valnovan.customer.ui.lock.LockAreaTest;
import com.valnovan.customer.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UnlockJobTest extends LockAreaTest {

    @Test
    public void scanFromHomeFillsTheSnAndTheRightSecretUnlocksTheCarAndCloses() throws Exception {
        MainActivity main = home(TENANT, "扫码开锁");
        lockCarElsewhere("L1000002", "二号车", "LSVAA4182E2123456");
        row(main.findViewById(R.id.recyclerView), "扫码开锁").performClick();
        // The home row starts the scanner for a result, and handing the link back as SCAN_RESULT
        // is what opens the unlock screen.
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "https://lock.example/d?sn=L1000002"));

        UnlockActivity unlock = next(main, UnlockActivity.class);
        // The form holds only the sn query value of the scanned link, L1000002, not the whole
        // link.
        assertEquals("L1000002", ((EditText) unlock.findViewById(R.id.et_qr)).getText().toString());
        ((EditText) unlock.findViewById(R.id.et_secret)).setText("730264");
        find(unlock.findViewById(R.id.container), "开锁").performClick();

        waitFor(unlock::isFinishing);
        assertEquals("开锁成功", ShadowToast.getTextOfLatestToast());
        // Success is also checked on the server, where the filter=2 list now holds this serial
        // number.
        assertTrue(call("GET", "api/lockcars?page=0&filter=2", null).contains("\"sn\":\"L1000002\""));
    }

    @Test
    public void missingSnOrShortSecretIsRefusedOnTheFormAndAWrongSecretByTheServer() throws Exception {
        logIn(TENANT, "123456");
        lockCarElsewhere("L1000002", "二号车", "LSVAA4182E2123456");
        UnlockActivity unlock = Robolectric.buildActivity(UnlockActivity.class).setup().get();
        TextInputLayout snLayout = unlock.findViewById(R.id.layout_qr);
        TextInputLayout secretLayout = unlock.findViewById(R.id.layout_secret);
        EditText sn = unlock.findViewById(R.id.et_qr);
        EditText secret = unlock.findViewById(R.id.et_secret);

        // Five digits and an empty serial number make both fields fail on one click.
        secret.setText("73026");
        find(unlock.findViewById(R.id.container), "开锁").performClick();
        assertEquals(unlock.getString(R.string.error_invalid_lock_sn), snLayout.getError());
        assertEquals(unlock.getString(R.string.error_invalid_code), secretLayout.getError());

        sn.setText("L1000002");
        // This six-digit secret passes the form but not the server. Both field errors clear, the
        // refusal arrives as a toast, and the screen stays open.
        secret.setText("111111");
        find(unlock.findViewById(R.id.container), "开锁").performClick();
        assertNull(snLayout.getError());
        assertNull(secretLayout.getError());
        waitFor(() -> "密钥错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(unlock.isFinishing());
    }
}
