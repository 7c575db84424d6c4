/*
 * Follows the logistics companies from the home header to their paged list and then to a detail
 * screen, against the test backend. The list shows five rows, a scroll to the end brings one more,
 * and a pull-to-refresh goes back to five, so paging restarts after a refresh. The detail's dial
 * button is tried before and after a dialer is installed.
 */
package com.valnovan.customer.ui.logistics;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnovan.customer.R;
import com.valnovan.customer.ui.lock.LockAreaTest;
import com.valnovan.customer.ui.logistics.detail.LogisticsDetailActivity;
import com.valnovan.customer.ui.logistics.list.LogisticsActivity;
import com.valnovan.customer.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LogisticsJobTest extends LockAreaTest {

    @Test
    public void homeHeaderListsCompaniesPageByPageAgainAfterARefreshAndDetailDialsTheCompany() throws Exception {
        logIn("13800000002", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_logistics_header).performClick();
        // Robolectric records started activities without launching them, so the list is built from
        // the captured intent.
        Intent listIntent = shadowOf(main).getNextStartedActivity();

        LogisticsActivity list = Robolectric.buildActivity(LogisticsActivity.class, listIntent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 5);
        // Scrolling up and then down ends a scroll at the bottom of the list, and only after that
        // does the count go from five to six.
        rows.scrollBy(0, -2000);
        rows.scrollBy(0, 2000);
        waitFor(() -> rows.getAdapter().getItemCount() == 6);
        // The swipe layout sits two levels above the list.
        pull((SwipeRefreshLayout) rows.getParent().getParent());
        waitFor(() -> rows.getAdapter().getItemCount() == 5);
        rows.scrollBy(0, -2000);
        rows.scrollBy(0, 2000);
        waitFor(() -> rows.getAdapter().getItemCount() == 6);
        // Position 5 is the sixth row, the one the second page added.
        rows.scrollToPosition(5);
        waitFor(() -> rows.findViewHolderForAdapterPosition(5) != null);
        rows.findViewHolderForAdapterPosition(5).itemView.performClick();

        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        LogisticsDetailActivity detail = Robolectric.buildActivity(LogisticsDetailActivity.class, detailIntent).setup().get();
        // Detail texts are read by their child position inside the scroll view's first child.
        ViewGroup info = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.scrollView)).getChildAt(0);
        assertEquals("西部物流", ((TextView) info.getChildAt(0)).getText().toString());
        assertEquals("杨经理 02880000006", ((TextView) info.getChildAt(3)).getText().toString());
        assertEquals("地址：成都市新都区", ((TextView) info.getChildAt(4)).getText().toString());
        assertEquals("川渝及西部线路。", ((TextView) info.getChildAt(7)).getText().toString());

        ViewGroup screen = (ViewGroup) detail.findViewById(R.id.app_bar).getParent();
        // The third child of the screen root is the dial button, and with no dialer installed it
        // only shows a toast.
        screen.getChildAt(2).performClick();
        assertEquals("未安装电话应用，无法拨打电话", ShadowToast.getTextOfLatestToast());

        install(detail, Intent.ACTION_DIAL);
        screen.getChildAt(2).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled number is the company's phone from the contact line, without the name.
        assertEquals("tel:02880000006", dial.getDataString());
    }
}
