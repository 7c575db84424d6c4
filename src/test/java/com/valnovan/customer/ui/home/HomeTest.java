/*
 * Drives MainActivity's home page: its banner, its navigation grid and its logistics list,
 * checking which screen each click starts. loggedIn builds the activity first, then logs in and
 * clears the started activities, so opened() reads only what later clicks start. home() finds the
 * HomeFragment's view. The scan item starts a request for a result; the test answers it with a
 * scanned URL or a cancellation. A user with role ROLE_USER gets two grid items instead of three,
 * and a cancelled scan only shows a toast.
 */
package com.valnovan.customer.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.valnovan.common.data.source.db.entity.Logistics;
import com.valnovan.customer.BackendTestBase;
import com.valnovan.customer.R;
import com.valnovan.customer.session.SessionStore;
import com.valnovan.customer.ui.lock.lock.LockActivity;
import com.valnovan.customer.ui.lock.unlock.UnlockActivity;
import com.valnovan.customer.ui.lockcar.list.LockCarActivity;
import com.valnovan.customer.ui.logistics.detail.LogisticsDetailActivity;
import com.valnovan.customer.ui.logistics.list.LogisticsActivity;
import com.valnovan.customer.ui.main.MainActivity;
import com.valnovan.customer.ui.order.addorder.AddOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.valnovan.customer.ui.user.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends BackendTestBase {

    /**
     * Throws AssertionError when no HomeFragment is present, so the test fails with a clear
     * message instead of a NullPointerException.
     */
    private static View home(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no home page");
    }

    /**
     * findViewHolderForAdapterPosition returns null until that row has been laid out, so the
     * helper waits before it reads the item view.
     */
    private static View item(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * getNextStartedActivity consumes the intent, so successive calls read the screens in the
     * order the clicks started them.
     */
    private static String opened(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static MainActivity loggedIn(String phone) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        logIn(phone, "123456");
        // Drops anything started while logging in, so it can't be mistaken for the result of a
        // click.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    @Test
    public void bannerGridAndLogisticsOpenTheirScreens() {
        MainActivity activity = loggedIn("13800000001");
        View home = home(activity);
        RecyclerView nav = home.findViewById(R.id.recyclerView);
        waitFor(() -> nav.getAdapter().getItemCount() == 3);

        // The banner's first child holds the pages, so its children are the clickable pages.
        ViewGroup pages = (ViewGroup) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        waitFor(() -> pages.getChildCount() > 0);
        pages.getChildAt(0).performClick();
        assertEquals(AddOrderActivity.class.getName(), opened(activity));
        item(nav, 1).performClick();
        assertEquals(LockActivity.class.getName(), opened(activity));
        item(nav, 2).performClick();
        assertEquals(LockCarActivity.class.getName(), opened(activity));
        item(nav, 0).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        // The scan returns a URL, and the unlock intent receives only "L1000002", so the home page
        // extracts the sn query parameter before opening UnlockActivity.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "https://lock.example/u?sn=L1000002"));
        Intent unlock = shadowOf(activity).getNextStartedActivity();
        assertEquals(UnlockActivity.class.getName(), unlock.getComponent().getClassName());
        assertEquals("L1000002", unlock.getStringExtra("sn"));

        RecyclerView logistics = home.findViewById(R.id.rv_logistics);
        // withText becomes non-null once a row showing the company name has been bound.
        waitFor(() -> withText(logistics, "顺达汽车物流") != null);
        item(logistics, 0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogisticsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("顺达汽车物流", ((Logistics) detail.getParcelableExtra("logistics")).company);
        home.findViewById(R.id.layout_logistics_header).performClick();
        assertEquals(LogisticsActivity.class.getName(), opened(activity));
    }

    @Test
    public void aPlainUserHasNoLockCarsAndACancelledScanOnlyToasts() {
        MainActivity activity = loggedIn("13800000002");
        RecyclerView nav = home(activity).findViewById(R.id.recyclerView);
        // The stored roles string keeps a trailing comma, and the wait matches it exactly.
        waitFor(() -> "ROLE_USER,".equals(SessionStore.roles));
        // The grid is rebuilt once the user arrives, and its list is diffed in the background.
        waitFor(() -> nav.getAdapter().getItemCount() == 2);

        item(nav, 0).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        // Clears the queue, so the final assertNull proves the cancelled scan started nothing.
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        assertEquals("扫描取消", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
