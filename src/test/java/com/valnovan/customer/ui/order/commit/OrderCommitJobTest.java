/*
 * Drives the order commit screen against the test server as a logged-in user. Each test creates an
 * order through the base class, opens the screen with it, waits for the quote list, selects a row
 * and fills in the receiver (and, for a credit order, the amounts). After the commit click, the
 * test reads the intent that was started and the order as the server stored it. The controller and
 * activity fields are shared between the helpers and the test body, and `open` must run first
 * because the other helpers read the activity it sets.
 */
package com.valnovan.customer.ui.order.commit;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valnovan.common.data.source.db.entity.Order;
import com.valnovan.customer.R;
import com.valnovan.customer.ui.main.MainActivity;
import com.valnovan.customer.ui.order.OrderTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The server's quotes for a new order, choosing one, the receiver (and credit), commit.
 */
public class OrderCommitJobTest extends OrderTestBase {
    /**
     * Kept so a test can recreate the screen; the activity field is then replaced with the new
     * instance.
     */
    private ActivityController<OrderCommitActivity> controller;
    private OrderCommitActivity activity;

    @Before
    public void loggedIn() {
        // Runs before each test, so every test commits as the same logged-in user.
        logIn("13800000002", "123456");
    }

    private RecyclerView open(Order order) {
        // setup() takes the screen through create, start and resume, so the quote request is
        // already under way when the list is returned.
        controller = Robolectric.buildActivity(OrderCommitActivity.class, new Intent().putExtra("order", order)).setup();
        activity = controller.get();
        return activity.findViewById(R.id.recyclerView);
    }

    private void type(int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /**
     * Returns null once a field's error is cleared, which the later null assertions rely on.
     */
    private CharSequence error(int layout) {
        return ((TextInputLayout) activity.findViewById(layout)).getError();
    }

    @Test
    public void aChosenQuoteAndReceiverCommitTheOrderAndOpenTheMainScreen() throws Exception {
        Order order = createOrder("上海", 310100, "广州", 440100, car(311, "帕萨特 280TSI 商务版", 184900, 1, 0), false);
        RecyclerView quotes = open(order);
        waitFor(() -> quotes.getAdapter().getItemCount() == 3);
        assertEquals("南粤物流", text(row(quotes, 1), R.id.tv_company));
        clickRow(quotes, 1, R.id.btn_select);
        waitFor(() -> activity.findViewById(R.id.et_receiver_name) != null);
        // The last createOrder argument is false here and the credit section stays hidden; in the
        // credit test it is true and the section is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_content).getVisibility());
        type(R.id.et_receiver_name, "张三");
        type(R.id.et_receiver_phone, "13911112222");
        click(activity, R.id.btn_commit);
        // A one-slot array lets the polled lambda keep the started intent, because a lambda can
        // only capture effectively final locals.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(activity)) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());

        JsonObject saved = serverOrder(order.id);
        assertEquals(1, saved.get("status").getAsInt());
        // The carrier of the second quote row is saved by its id together with the receiver, and
        // the status moves to 1.
        assertEquals(4, saved.get("logisticsId").getAsLong());
        assertEquals("张三", saved.get("receiverName").getAsString());
    }

    @Test
    public void aTurnOfTheScreenStillOpensTheMainScreenOnce() {
        Order order = createOrder("上海", 310100, "广州", 440100, car(311, "帕萨特 280TSI 商务版", 184900, 1, 0), false);
        RecyclerView quotes = open(order);
        waitFor(() -> quotes.getAdapter().getItemCount() == 3);
        clickRow(quotes, 0, R.id.btn_select);
        waitFor(() -> activity.findViewById(R.id.et_receiver_name) != null);
        // Recreating the screen, as a turn of the screen does, yields a new activity that still
        // shows the receiver form; the old instance must not be used after this.
        activity = controller.recreate().get();
        type(R.id.et_receiver_name, "张三");
        type(R.id.et_receiver_phone, "13911112222");
        click(activity, R.id.btn_commit);
        waitFor(() -> nextStarted(activity) != null);
        // Runs the posted main-thread work so that any second start of the main screen would be
        // queued before the null check that follows.
        ShadowLooper.idleMainLooper();
        assertNull(nextStarted(activity));
    }

    @Test
    public void creditAmountsAndReceiverAreCheckedBeforeAnythingIsSent() throws Exception {
        Order order = createOrder("上海", 310100, "北京", 110100, car(211, "宝马3系 320Li 时尚型", 300000, 1, 0), true);
        RecyclerView quotes = open(order);
        waitFor(() -> quotes.getAdapter().getItemCount() == 3);
        clickRow(quotes, 0, R.id.btn_select);
        waitFor(() -> activity.findViewById(R.id.et_receiver_name) != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_content).getVisibility());
        // The car price field is filled in from the order's car price of 300000.
        assertEquals("300000", text(activity.getWindow().getDecorView(), R.id.et_car_price));

        // Ten digits typed: the field keeps nine, which an int holds.
        type(R.id.et_loan, "2400010000");
        // Worked numbers: 80% of 300000 is 240000, and the nine digits kept, 240001000, exceed it;
        // a deposit of 300001 on top of the loan also exceeds the price, so both amount errors
        // appear.
        type(R.id.et_earnest, "300001");
        click(activity, R.id.btn_commit);
        assertEquals("申请的垫款金额不能大于购车总价款的80%", error(R.id.layout_loan));
        assertEquals("购车款必须大于垫款额和购车定金之和", error(R.id.layout_earnest));
        // The empty receiver fields fail in the same click, so every field is checked before any
        // request goes out.
        assertEquals(activity.getString(R.string.error_invalid_phone),
                ((TextView) activity.findViewById(R.id.et_receiver_phone)).getError());
        assertEquals(activity.getString(R.string.error_invalid_receiverName),
                ((TextView) activity.findViewById(R.id.et_receiver_name)).getError());

        // A price this low is rejected on its own, with the price hint as its error.
        type(R.id.et_car_price, "9999");
        click(activity, R.id.btn_commit);
        assertEquals(activity.getString(R.string.totalprice_hint), error(R.id.layout_carPrice));

        type(R.id.et_car_price, "300000");
        type(R.id.et_loan, "200000");
        type(R.id.et_earnest, "50000");
        // The prepay line updates as the amounts are typed, before any commit.
        assertEquals("首付款：50000", text(activity.getWindow().getDecorView(), R.id.tv_prepay));
        type(R.id.et_receiver_name, "张三");
        // A landline number with an area code and a dash is accepted as the receiver phone.
        type(R.id.et_receiver_phone, "021-12345678");
        click(activity, R.id.btn_commit);
        // The errors left by the earlier clicks are cleared once the values pass.
        assertNull(error(R.id.layout_loan));
        assertNull(error(R.id.layout_earnest));
        waitFor(() -> nextStarted(activity) != null);
        JsonObject saved = serverOrder(order.id);
        // The typed loan and deposit reach the server unchanged, as creditLoan and creditPrepay.
        assertEquals(200000, saved.get("creditLoan").getAsInt());
        assertEquals(50000, saved.get("creditPrepay").getAsInt());
    }

    @Test
    public void aRouteWithoutCarriersShowsThatThereAreNoQuotes() {
        // No carrier serves this route on the test server, so the quote list stays empty and the
        // empty view is shown instead.
        Order order = createOrder("武汉", 420100, "成都", 510100, car(411, "凯美瑞 2.0G 豪华版", 179800, 1, 0), false);
        RecyclerView quotes = open(order);
        waitFor(() -> activity.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, quotes.getAdapter().getItemCount());
    }
}
