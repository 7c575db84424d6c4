/*
 * Drives AddOrderActivity against the test backend. Each test logs in and builds a fresh screen,
 * clicks fields to start pickers and hands back their results, then checks the screen and what
 * submit does. The cases cover a full order and its server record, a recreated screen, the order
 * of missing-field messages, when the credit box is offered, and a server refusal.
 */
package com.valnovan.customer.ui.order.addorder;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.valnovan.common.data.source.db.entity.Order;
import com.valnovan.customer.R;
import com.valnovan.customer.ui.car.select.SelectCarActivity;
import com.valnovan.customer.ui.city.CityActivity;
import com.valnovan.customer.ui.order.OrderTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A new order from AddOrderActivity, with the city and car pickers' results handed in.
 */
public class AddOrderJobTest extends OrderTestBase {
    /**
     * Rebuilt by open before each test, and replaced by one test with a recreated instance.
     */
    private AddOrderActivity add;

    @Before
    public void open() {
        logIn("13800000002", "123456");
        add = Robolectric.buildActivity(AddOrderActivity.class).setup().get();
    }

    private String snackbar() {
        // The snackbar is added asynchronously under the decor view, so it is awaited before its
        // text is read.
        waitFor(() -> add.findViewById(android.support.design.R.id.snackbar_text) != null);
        return text(add.getWindow().getDecorView(), android.support.design.R.id.snackbar_text);
    }

    private CheckBox credit() {
        return add.findViewById(R.id.cb_credit);
    }

    @Test
    public void routeAndCarFromThePickersMakeAnOrderOnTheServerAndOpenItsQuotes() {
        click(add, R.id.et_origin);
        Intent picker = returns(add, city("上海", 310100));
        assertEquals(CityActivity.class.getName(), picker.getComponent().getClassName());
        // The origin field opens the city picker flagged as origin.
        assertTrue(picker.getBooleanExtra("origin", false));
        click(add, R.id.et_destination);
        picker = returns(add, city("北京", 110100));
        assertFalse(picker.getBooleanExtra("origin", true));
        // The destination picker gets origin false and carries the already chosen origin's code,
        // 310100.
        assertEquals(310100, picker.getIntExtra("code", 0));
        // This route offers credit, so the box becomes visible.
        waitFor(() -> credit().getVisibility() == View.VISIBLE);
        click(add, R.id.btn_add_car);
        picker = returns(add, new Intent().putExtra("car_model", car(111, "奥迪A4L 40 TFSI 进取型", 309800, 2, 0)));
        assertEquals(SelectCarActivity.class.getName(), picker.getComponent().getClassName());
        credit().setChecked(true);
        click(add, R.id.btn_commit);

        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(add)) != null);
        Order order = next[0].getParcelableExtra("order");
        assertTrue(order.id > 0);
        assertEquals(0, order.status);
        assertEquals("上海", order.fromCity);
        assertEquals("北京", order.toCity);
        // Two cars at 309800 each give 2 × 309800 = 619600.
        assertEquals(619600, order.totalCarPrice);
        // Credit comes from the ticked box, while delivery and insurance are on and invoice is off
        // without any input here.
        assertTrue(order.credit && order.delivery && order.insurance && !order.invoice);
    }

    /** A route without credit and one new car, picked as the pickers hand them back. */
    private void shanghaiToGuangzhouWithOneCar() {
        click(add, R.id.et_origin);
        returns(add, city("上海", 310100));
        click(add, R.id.et_destination);
        returns(add, city("广州", 440100));
        click(add, R.id.btn_add_car);
        returns(add, new Intent().putExtra("car_model", car(311, "帕萨特 280TSI 商务版", 184900, 1, 0)));
    }

    @Test
    public void aTurnOfTheScreenStillOpensTheQuotesOnce() {
        // The screen is recreated before use, as after a rotation, and the commit must still start
        // the quotes screen exactly once.
        add = Robolectric.buildActivity(AddOrderActivity.class).setup().recreate().get();
        shanghaiToGuangzhouWithOneCar();
        click(add, R.id.btn_commit);
        waitFor(() -> nextStarted(add) != null);
        // Idling the main looper lets any second, delayed start happen before the test asserts
        // there is none.
        ShadowLooper.idleMainLooper();
        assertNull(nextStarted(add));
    }

    @Test
    public void missingOriginDestinationOrCarIsNamedInTurn() {
        // Choosing the destination before the origin is refused with a toast.
        click(add, R.id.et_destination);
        assertEquals("请先选择始发地", ShadowToast.getTextOfLatestToast());
        click(add, R.id.btn_commit);
        // Submit names the first missing field in turn: origin, then destination, then car.
        assertEquals("始发地不能为空", snackbar());
        click(add, R.id.et_origin);
        returns(add, city("上海", 310100));
        click(add, R.id.btn_commit);
        assertEquals("目的地不能为空", snackbar());
        click(add, R.id.et_destination);
        returns(add, city("广州", 440100));
        click(add, R.id.btn_commit);
        assertEquals("车型不能为空", snackbar());
    }

    @Test
    public void creditOnlyWhereTheRouteOffersItAndNeverForAUsedCar() {
        click(add, R.id.et_origin);
        returns(add, city("上海", 310100));
        click(add, R.id.et_destination);
        returns(add, city("北京", 110100));
        waitFor(() -> credit().getVisibility() == View.VISIBLE);
        credit().setChecked(true);
        click(add, R.id.et_destination);
        returns(add, city("广州", 440100));
        // A route without credit hides the box and also clears its tick.
        waitFor(() -> credit().getVisibility() == View.GONE);
        assertFalse(credit().isChecked());

        click(add, R.id.et_destination);
        returns(add, city("北京", 110100));
        waitFor(() -> credit().getVisibility() == View.VISIBLE);
        credit().setChecked(true);
        click(add, R.id.btn_add_car);
        // A car with quality 1 hides and unticks the credit box and also hides the help button.
        returns(add, new Intent().putExtra("car_model", car(321, "速腾 1.6L 自动舒适型", 90000, 1, 1)));
        assertEquals(View.GONE, credit().getVisibility());
        assertFalse(credit().isChecked());
        assertEquals(View.GONE, add.findViewById(R.id.ib_help).getVisibility());

        // A credit route picked after the used car offers the box again, but submit refuses it.
        click(add, R.id.et_destination);
        returns(add, city("广州", 440100));
        click(add, R.id.et_destination);
        returns(add, city("北京", 110100));
        waitFor(() -> credit().getVisibility() == View.VISIBLE);
        credit().setChecked(true);
        click(add, R.id.btn_commit);
        // The box is offered again, but submit still refuses credit for the used car.
        assertEquals("二手车不支持垫款发车", snackbar());
    }

    @Test
    public void theServersRefusalOnSubmitIsToldToTheUser() throws Exception {
        shanghaiToGuangzhouWithOneCar();
        // A restarted server knows no session any more.
        int port = java.net.URI.create(server.url()).getPort();
        // The server is restarted on the same port so the app's requests still reach it.
        server.stop();
        server = new BackendServer().start(port);
        click(add, R.id.btn_commit);
        waitFor(() -> "未登录或登录已过期".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal opens no screen.
        assertNull(nextStarted(add));
    }
}
