/*
 * Tests checking in a lock to the logged-in user through LockCheckinActivity. scan() clicks the sn
 * field, takes the scan request that click started and answers it; null contents mean the scan was
 * cancelled. The first test reaches the check-in screen from LockListActivity's menu, then waits
 * for the list to show the new mark and confirms it with a direct backend call. The second test
 * covers a cancelled scan, the sn and mark errors, and a lock already registered to someone else,
 * which is refused by a toast while the screen stays open.
 */
package com.valnovan.customer.ui.lock.checkin;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.valnovan.customer.R;
import com.valnovan.customer.ui.lock.LockAreaTest;
import com.valnovan.customer.ui.lock.list.LockListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LockCheckinJobTest extends LockAreaTest {

    private static void scan(Activity screen, String contents) {
        screen.findViewById(R.id.et_qr).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
        // A cancelled scan is answered with an empty intent and RESULT_CANCELED; any other value
        // comes back under "SCAN_RESULT".
        shadowOf(screen).receiveResult(scan.intent, contents == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                contents == null ? new Intent() : new Intent().putExtra("SCAN_RESULT", contents));
    }

    @Test
    public void myLocksMenuChecksInAScannedLockWithItsMarkAndTheListShowsIt() throws Exception {
        logIn(TENANT, "123456");
        LockListActivity locks = Robolectric.buildActivity(LockListActivity.class).setup().get();
        RecyclerView list = locks.findViewById(R.id.recyclerView);
        waitFor(() -> row(list, "一号锁") != null);
        assertNotNull(shadowOf(locks).getOptionsMenu().findItem(R.id.action_add_lock));
        shadowOf(locks).clickMenuItem(R.id.action_add_lock);

        LockCheckinActivity checkin = next(locks, LockCheckinActivity.class);
        scan(checkin, "https://lock.example/d?sn=L1000002");
        // The scanned URL ends up as the plain sn in the field.
        assertEquals("L1000002", ((EditText) checkin.findViewById(R.id.et_qr)).getText().toString());
        ((EditText) checkin.findViewById(R.id.et_mark)).setText("二号锁");
        checkin.findViewById(R.id.btn_lock).performClick();

        // The screen finishes only on success, and the list updates asynchronously with a "车锁:"
        // prefix, so the test waits for each.
        waitFor(checkin::isFinishing);
        waitFor(() -> row(list, "车锁:二号锁") != null);
        // Reads the user's locks as another client would, to check that the mark was stored.
        assertTrue(call("GET", "api/locks/ofmine?page=0", null).contains("\"mark\":\"二号锁\""));
    }

    @Test
    public void aCancelledScanAMissingSnOrShortMarkAndSomeoneElsesLockAreRefused() throws Exception {
        logIn("13800000002", "123456");
        LockCheckinActivity checkin = Robolectric.buildActivity(LockCheckinActivity.class).setup().get();
        TextInputLayout snLayout = checkin.findViewById(R.id.layout_qr);
        TextInputLayout markLayout = checkin.findViewById(R.id.layout_mark);
        scan(checkin, null);
        assertEquals("扫描取消", ShadowToast.getTextOfLatestToast());

        ((EditText) checkin.findViewById(R.id.et_mark)).setText("锁");
        // No sn was scanned, and the one-character mark "锁" is too short, so both layouts show
        // errors.
        checkin.findViewById(R.id.btn_lock).performClick();
        assertEquals(checkin.getString(R.string.error_invalid_lock_sn), snLayout.getError());
        assertEquals(checkin.getString(R.string.error_invalid_mark), markLayout.getError());

        scan(checkin, "L1000001");
        ((EditText) checkin.findViewById(R.id.et_mark)).setText("我的锁");
        checkin.findViewById(R.id.btn_lock).performClick();
        // Both errors are cleared, so local validation passed; the refusal below comes from the
        // backend as a toast.
        assertNull(snLayout.getError());
        assertNull(markLayout.getError());
        waitFor(() -> "该锁已被他人登记".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(checkin.isFinishing());
    }
}
