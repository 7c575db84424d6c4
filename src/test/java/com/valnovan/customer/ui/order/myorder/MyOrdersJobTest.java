/*
 * Each test logs in as its own user, creates orders on the test server, then opens the main screen
 * once, switches to the orders tab and reads the list for one filter tab at a time. Row contents,
 * paging on scroll, filtering by order state, pull to refresh and the intent a row starts are
 * checked against the orders that were made.
 */
package com.valnovan.customer.ui.order.myorder;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valnovan.common.data.source.db.entity.Order;
import com.valnovan.customer.R;
import com.valnovan.customer.ui.main.MainActivity;
import com.valnovan.customer.ui.order.OrderTestBase;
import com.valnovan.customer.ui.order.detail.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/**
 * The user's orders in the second tab of the main screen: filters, paging, refresh, detail.
 * The server lives for the class, so each test has a user of its own.
 */
public class MyOrdersJobTest extends OrderTestBase {
    /**
     * Null at the start of each test, since JUnit makes a new instance per test; list() builds it
     * on first use.
     */
    private MainActivity main;

    private Order order(String to, int toCode) {
        return createOrder("上海", 310100, to, toCode, car(311, "帕萨特 280TSI 商务版", 184900, 1, 0), false);
    }

    /** The list of one filter tab of "my orders", once shown. */
    private RecyclerView list(int filter) {
        // Only the first call builds the main screen and opens the tab; later calls reuse it, so
        // all filters are read from the same screen.
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            click(main, R.id.navigation_dashboard);
        }
        return myOrders(main, filter);
    }

    @Test
    public void theSecondTabListsMyOrdersNewestFirstAndARowOpensItsDetail() {
        logIn("13800000001", "123456");
        Order committed = order("广州", 440100);
        commit(committed, "张三", "13911112222");
        order("北京", 110100);
        RecyclerView orders = list(0);
        waitFor(() -> orders.getAdapter().getItemCount() == 2);
        // Newest first: the uncommitted order made last is row 0 and shows no carrier, while the
        // committed order below it shows its carrier.
        assertEquals("北京", text(row(orders, 0), R.id.tv_to_city));
        assertEquals(View.GONE, row(orders, 0).findViewById(R.id.tv_carrier).getVisibility());
        assertEquals(View.VISIBLE, row(orders, 1).findViewById(R.id.tv_carrier).getVisibility());
        clickRow(orders, 1, 0);
        Intent detail = nextStarted(main);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row passes its Order on as the parcelable extra named order.
        assertEquals(committed.id, ((Order) detail.getParcelableExtra("order")).id);
    }

    @Test
    public void pagesLoadOnScrollTabsFilterByStateAndAPullRefreshes() throws Exception {
        logIn("13800000002", "123456");
        Order done = order("广州", 440100);
        commit(done, "张三", "13911112222");
        // Seven advances move this order to the state listed under filter 2.
        for (int i = 0; i < 7; i++) {
            server.advanceOrder(done.id);
        }
        for (int i = 0; i < 5; i++) {
            order("北京", 110100);
        }
        RecyclerView all = list(0);
        // Six orders exist, but only five arrive in the first load; scrolling down loads the
        // sixth.
        waitFor(() -> all.getAdapter().getItemCount() == 5);
        all.scrollBy(0, 2000);
        waitFor(() -> all.getAdapter().getItemCount() == 6);

        RecyclerView finished = list(2);
        waitFor(() -> finished.getAdapter().getItemCount() == 1);
        assertEquals("广州", text(row(finished, 0), R.id.tv_to_city));
        RecyclerView underway = list(1);
        // Filter 1 holds the five uncommitted orders.
        waitFor(() -> underway.getAdapter().getItemCount() == 5);

        order("成都", 510100);
        // The swipe layout is the list's grandparent in the tab's layout.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) underway.getParent().getParent();
        pull(swipe);
        // The order made after the list loaded appears at the top once the pull has run.
        waitFor(() -> "成都".equals(text(row(underway, 0), R.id.tv_to_city)));
    }
}
