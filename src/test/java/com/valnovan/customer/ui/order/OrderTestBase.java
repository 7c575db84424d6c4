/*
 * Shared steps for the ordering tests: reading an order straight from the test backend, building
 * picker results, and driving the add-order and commit screens end to end. Pickers are never run.
 * A test clicks the field that starts one, then returns hands the result to the caller, using the
 * next started intent after permission requests are skipped. createOrder yields the Order parcel
 * that commit passes to the commit screen, and commit expects to land back on the main screen.
 */
package com.valnovan.customer.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valnovan.common.data.source.db.entity.Order;
import com.valnovan.customer.BackendTestBase;
import com.valnovan.customer.R;
import com.valnovan.customer.dto.CarDto;
import com.valnovan.customer.ui.main.MainActivity;
import com.valnovan.customer.ui.order.addorder.AddOrderActivity;
import com.valnovan.customer.ui.order.commit.OrderCommitActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valnovan.customer.session.SessionStore;

import org.robolectric.Robolectric;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps of the ordering screens shared by their job tests; picker results are handed in as the
 * picker screens return them.
 */
public abstract class OrderTestBase extends BackendTestBase {

    /** The order as the server holds it now, read with the logged-in user's token. */
    protected static JsonObject serverOrder(long id) throws Exception {
        // A plain GET outside the app's client shows the server's own state. getInputStream throws
        // for an error status.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "api/orders/" + id).openConnection();
        // Needs SessionStore.token set by an earlier login.
        c.setRequestProperty("Authorization", "bearer " + SessionStore.token);
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    protected static CarDto car(long id, String name, int price, int num, int quality) {
        // Guide price and car price get the same value, so a test does not depend on which one the
        // order totals.
        return new CarDto().setCarId(id).setDisplayName(name).setGuidePrice(price).setCarPrice(price)
                .setCarNum(num).setQuality(quality);
    }

    protected static Intent city(String name, int code) {
        // These are the extras a city picker result carries, and type is always 0 here.
        return new Intent().putExtra("city", name).putExtra("code", code).putExtra("type", 0);
    }

    /** Hands the result of the screen last started from caller back to it. */
    protected static Intent returns(Activity caller, Intent data) {
        // The result goes to the intent the activity actually started, so receiveResult matches it
        // to the pending request.
        Intent started = nextStarted(caller);
        // The result is always RESULT_OK. The started intent is returned so tests can check which
        // picker was opened and with what extras.
        shadowOf(caller).receiveResult(started, Activity.RESULT_OK, data);
        return started;
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The next screen or viewer the activity started, skipping permission requests. */
    protected static Intent nextStarted(Activity activity) {
        Intent next;
        // Permission requests show up as started activities with this action. The loop drains them
        // and returns the first real start, or null when none is left.
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        return next;
    }

    /** The row at position, scrolled into view and laid out. */
    protected static View row(RecyclerView list, int position) {
        // Scrolling only asks for a layout. Measuring and laying out at the list's current size
        // makes the row's holder exist now, and if it still does not exist, the itemView access
        // throws.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void clickRow(RecyclerView list, int position, int id) {
        // An id of 0 clicks the whole row, and any other id clicks the child view with that id.
        View row = row(list, position);
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    /** The list of one filter tab of "my orders" in the main screen's second tab, once shown. */
    protected static RecyclerView myOrders(MainActivity main, int filter) {
        // The second fragment of the main screen holds the order tabs.
        Fragment tabs = main.getSupportFragmentManager().getFragments().get(1);
        tabs.getView().<ViewPager>findViewById(R.id.viewPager).setCurrentItem(filter);
        Fragment[] list = new Fragment[1];
        // The one-element array lets the lambda hand out the fragment it found. The tag is the one
        // FragmentPagerAdapter gives each page, and the wait also needs that page's view to exist.
        waitFor(() -> (list[0] = tabs.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + filter)) != null
                && list[0].getView() != null);
        return list[0].getView().findViewById(R.id.recyclerView);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Creates an order on the server from the add-order screen: route and car in, submitted. */
    protected static Order createOrder(String from, int fromCode, String to, int toCode, CarDto car,
                                       boolean credit) {
        AddOrderActivity add = Robolectric.buildActivity(AddOrderActivity.class).setup().get();
        click(add, R.id.et_origin);
        returns(add, city(from, fromCode));
        click(add, R.id.et_destination);
        returns(add, city(to, toCode));
        // The credit box appears only once the route is known, so it is awaited before being
        // ticked.
        if (credit) {
            CheckBox box = add.findViewById(R.id.cb_credit);
            waitFor(() -> box.getVisibility() == View.VISIBLE);
            box.setChecked(true);
        }
        click(add, R.id.btn_add_car);
        returns(add, new Intent().putExtra("car_model", car));
        click(add, R.id.btn_commit);
        Intent[] next = new Intent[1];
        // Submit goes through the server, so the next started screen is awaited.
        waitFor(() -> (next[0] = nextStarted(add)) != null);
        assertEquals(OrderCommitActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0].getParcelableExtra("order");
    }

    /** Commits an order (no credit) with its first quote to the given receiver. */
    protected static void commit(Order order, String receiver, String phone) {
        Intent intent = new Intent().putExtra("order", order);
        OrderCommitActivity activity = Robolectric.buildActivity(OrderCommitActivity.class, intent).setup().get();
        RecyclerView quotes = activity.findViewById(R.id.recyclerView);
        waitFor(() -> quotes.getAdapter().getItemCount() > 0);
        // Selecting the first quote brings up the receiver fields, which are awaited before they
        // are filled.
        clickRow(quotes, 0, R.id.btn_select);
        waitFor(() -> activity.findViewById(R.id.et_receiver_name) != null);
        ((TextView) activity.findViewById(R.id.et_receiver_name)).setText(receiver);
        ((TextView) activity.findViewById(R.id.et_receiver_phone)).setText(phone);
        click(activity, R.id.btn_commit);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(activity)) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
