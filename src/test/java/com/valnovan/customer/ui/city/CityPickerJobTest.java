/*
 * Tests CityActivity as an origin picker and as a destination picker. open() builds it from an
 * intent carrying the "origin" flag and a "code": 0 when picking an origin, the origin's code when
 * picking a destination. The first test commits an earlier order so a favourite route exists,
 * picks that route, and hands the picker's result to AddOrderActivity as the answer to its origin
 * field, which fills both ends. The second test narrows the destination list through the toolbar's
 * SearchView and reads the chosen city's name, code and type from the result intent.
 */
package com.valnovan.customer.ui.city;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.valnovan.common.data.source.db.entity.Order;
import com.valnovan.customer.R;
import com.valnovan.customer.ui.order.OrderTestBase;
import com.valnovan.customer.ui.order.addorder.AddOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The city picker as origin (favourite routes and origins) and as destination, with search.
 */
public class CityPickerJobTest extends OrderTestBase {

    @Before
    public void loggedIn() {
        logIn("13800000002", "123456");
    }

    private static CityActivity open(boolean origin, int code) {
        Intent intent = new Intent().putExtra("origin", origin).putExtra("code", code);
        return Robolectric.buildActivity(CityActivity.class, intent).setup().get();
    }

    @Test
    public void aFavouriteRouteFromAnEarlierOrderGoesBackToTheNewOrderWithBothEnds() {
        Order order = createOrder("上海", 310100, "北京", 110100, car(111, "奥迪A4L 40 TFSI 进取型", 309800, 1, 0), false);
        // The order is created and committed before the picker opens, so the route list holds
        // exactly one entry.
        commit(order, "张三", "13911112222");

        CityActivity picker = open(true, 0);
        RecyclerView cities = picker.findViewById(R.id.city_recyclerView);
        RecyclerView routes = picker.findViewById(R.id.favorite_recyclerView);
        // Both lists load asynchronously, so the test waits until there are five cities and one
        // route before it clicks.
        waitFor(() -> cities.getAdapter().getItemCount() == 5 && routes.getAdapter().getItemCount() == 1);
        assertEquals(picker.getString(R.string.origin), picker.getTitle());
        assertTrue(((TextView) row(routes, 0)).getText().toString().contains("北京"));
        clickRow(routes, 0, 0);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        AddOrderActivity add = Robolectric.buildActivity(AddOrderActivity.class).setup().get();
        click(add, R.id.et_origin);
        // The result answers the origin field's request, yet it fills the destination as well,
        // because a route carries both ends.
        returns(add, shadowOf(picker).getResultIntent());
        assertEquals("上海", text(add.getWindow().getDecorView(), R.id.et_origin));
        assertEquals("北京", text(add.getWindow().getDecorView(), R.id.et_destination));
        // The credit box appears asynchronously once the route is set, so the test waits for it.
        waitFor(() -> add.findViewById(R.id.cb_credit).getVisibility() == View.VISIBLE);
    }

    @Test
    public void destinationsOfTheOriginNarrowWithTheSearchAndThePickGoesBack() {
        CityActivity picker = open(false, 310100);
        RecyclerView cities = picker.findViewById(R.id.city_recyclerView);
        waitFor(() -> cities.getAdapter().getItemCount() == 3);
        assertEquals(picker.getString(R.string.destination), picker.getTitle());
        // In destination mode the favourites list is hidden.
        assertEquals(View.GONE, picker.findViewById(R.id.favorite_recyclerView).getVisibility());

        SearchView search = (SearchView) ((Toolbar) picker.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();
        // Passing false means the query is not submitted, so the list filters as the user types;
        // "zhou" and "GZ" each leave a single row, and the last one is 广州.
        search.setQuery("zhou", false);
        waitFor(() -> cities.getAdapter().getItemCount() == 1);
        search.setQuery("GZ", false);
        waitFor(() -> cities.getAdapter().getItemCount() == 1);
        assertEquals("广州", ((TextView) row(cities, 0).findViewById(R.id.tv_short_name)).getText().toString());
        // An empty query brings back all three destinations.
        search.setQuery("", false);
        waitFor(() -> cities.getAdapter().getItemCount() == 3);
        search.setQuery("京", false);
        waitFor(() -> cities.getAdapter().getItemCount() == 1);
        clickRow(cities, 0, 0);
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("北京", result.getStringExtra("city"));
        assertEquals(110100, result.getIntExtra("code", 0));
        // Uses -1 as the default, so a missing "type" extra fails the check instead of passing as
        // 0.
        assertEquals(0, result.getIntExtra("type", -1));
        assertTrue(picker.isFinishing());
    }
}
