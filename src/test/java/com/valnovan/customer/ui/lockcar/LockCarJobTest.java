/*
 * Walks the tenant's locked-car screens against the test backend: the filtered list, the detail
 * with its address and unlock button, and the fence map opened from the address. Cars are locked
 * on the server first, and a GPS fix is reported for only some of them, so a car with a position
 * can be compared with one without. The list activity stays alive under the detail, so its filter
 * spinner can still be changed at the end.
 */
package com.valnovan.customer.ui.lockcar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.SupportMapFragment;
import com.valnovan.customer.R;
import com.valnovan.customer.ui.lock.LockAreaTest;
import com.valnovan.customer.ui.lockcar.detail.LockCarDetailActivity;
import com.valnovan.customer.ui.lockcar.list.LockCarActivity;
import com.valnovan.customer.ui.lockcar.map.GeofenceActivity;
import com.valnovan.customer.ui.lockcar.map.GeofenceFragment;
import com.valnovan.customer.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

public class LockCarJobTest extends LockAreaTest {

    @Test
    public void tenantListsLockedCarsByFilterAndTheDetailUnlocksAndOpensTheFenceMap() throws Exception {
        MainActivity main = home(TENANT, "车辆锁");
        lockCarElsewhere("L1000001", "一号车", "LSVAA4182E2111111");
        lockCarElsewhere("L1000002", "二号车", "LSVAA4182E2222222");
        // Only L1000001 gets a fix, and L1000002 has none.
        server.reportGps("L1000001", 31.2397, 121.4998, "上海市浦东新区陆家嘴");
        row(main.findViewById(R.id.recyclerView), "车辆锁").performClick();

        LockCarActivity cars = next(main, LockCarActivity.class);
        RecyclerView list = cars.findViewById(R.id.recyclerView);
        waitFor(() -> row(list, "一号车") != null && row(list, "二号车") != null);
        View car = row(list, "一号车");
        // Each expected text is also the assertion message, so a failure names the missing text.
        for (String shown : new String[]{"已锁车", "LSVAA4182E2111111", "序列号:L1000001", "密码:482915"}) {
            assertNotNull(shown, find(car, shown));
        }
        car.performClick();

        LockCarDetailActivity detail = next(cars, LockCarDetailActivity.class);
        TextView address = detail.findViewById(R.id.tv_location);
        waitFor(() -> "上海市浦东新区陆家嘴".equals(address.getText().toString()));
        assertNotNull(find(detail.findViewById(R.id.container), "482915"));
        detail.findViewById(R.id.btn_unlock).performClick();
        waitFor(() -> "开锁成功".equals(ShadowToast.getTextOfLatestToast()));

        address.performClick();
        GeofenceActivity fence = next(detail, GeofenceActivity.class);
        // The fence screen fills its text asynchronously, so the test waits before the fence name
        // is checked.
        waitFor(() -> find(fence.findViewById(R.id.tv_geofence), "最新位置: 上海市浦东新区陆家嘴") != null);
        assertNotNull(find(fence.findViewById(R.id.tv_geofence), "围栏: 一号车围栏"));
        // The map lives in a child fragment tagged "map" inside the fence fragment.
        AMap map = ((SupportMapFragment) fence.getSupportFragmentManager().findFragmentByTag(GeofenceFragment.TAG)
                .getChildFragmentManager().findFragmentByTag("map")).getMap();
        // The circle's centre, 31.2304, differs from the car's fix at 31.2397, so the circle
        // follows the fence and not the car's position.
        assertEquals(31.2304, map.getCircles().get(0).getCenter().latitude, 1e-6);
        assertEquals(500, map.getCircles().get(0).getRadius(), 1e-6);
        assertEquals(2, map.getMapScreenMarkers().size());

        ((Spinner) cars.findViewById(R.id.spinner)).setSelection(2);
        // After the detail's unlock, the third filter entry lists 一号车 and no longer shows the
        // still-locked 二号车.
        waitFor(() -> row(cars.findViewById(R.id.recyclerView), "一号车") != null
                && row(cars.findViewById(R.id.recyclerView), "二号车") == null);
    }

    @Test
    public void allCarsFilterAndACarWithoutFixesShowsNoAddressAndAnUnlockedCarOffersNoUnlock() throws Exception {
        logIn(TENANT, "123456");
        lockCarElsewhere("L1000003", "旧车", "LSVAA4182E2444444");
        // Unlocking through the API and then locking the same serial number again under a new name
        // leaves two records for L1000003: an unlocked 旧车 and a locked 三号车.
        call("POST", "api/lockcars/unlock", new FormBody.Builder().add("sn", "L1000003").add("secret", "195837").build());
        lockCarElsewhere("L1000003", "三号车", "LSVAA4182E2333333");
        LockCarActivity cars = Robolectric.buildActivity(LockCarActivity.class).setup().get();
        ((Spinner) cars.findViewById(R.id.spinner)).setSelection(0);
        // The first filter entry lists both the unlocked and the locked record.
        waitFor(() -> row(cars.findViewById(R.id.recyclerView), "三号车") != null
                && row(cars.findViewById(R.id.recyclerView), "旧车") != null);
        assertNotNull(find(row(cars.findViewById(R.id.recyclerView), "旧车"), "已开锁"));

        row(cars.findViewById(R.id.recyclerView), "三号车").performClick();
        LockCarDetailActivity noFix = next(cars, LockCarDetailActivity.class);
        TextView address = noFix.findViewById(R.id.tv_location);
        // 三号车 never got a fix, so the detail shows the no-position text, and its address does not
        // open the map.
        waitFor(() -> "暂时没有位置信息".equals(address.getText().toString()));
        assertFalse(address.isClickable());
        assertEquals(View.VISIBLE, noFix.findViewById(R.id.btn_unlock).getVisibility());

        row(cars.findViewById(R.id.recyclerView), "旧车").performClick();
        LockCarDetailActivity opened = next(cars, LockCarDetailActivity.class);
        // An already unlocked car gets no unlock button.
        assertEquals(View.GONE, opened.findViewById(R.id.btn_unlock).getVisibility());
    }
}
