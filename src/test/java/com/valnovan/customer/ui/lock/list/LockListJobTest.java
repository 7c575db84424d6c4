/*
 * Tests the user's lock list, reached from the home grid through LockCarActivity's menu. Each row
 * shows a battery level, a state, a serial and an address, and the test checks the icons by the
 * resource ids they were created from. Changes made directly on the backend, locking a car and
 * checking in another lock, appear only after a pull to refresh. Row actions open the map, unlock,
 * or remove the lock. A second test recreates MapActivity and checks it still holds one map
 * fragment with one marker.
 */
package com.valnovan.customer.ui.lock.list;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps2d.SupportMapFragment;
import com.amap.api.maps2d.model.Marker;
import com.valnovan.customer.R;
import com.valnovan.customer.ui.lock.LockAreaTest;
import com.valnovan.customer.ui.lockcar.list.LockCarActivity;
import com.valnovan.customer.ui.main.MainActivity;
import com.valnovan.customer.ui.map.MapActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class LockListJobTest extends LockAreaTest {

    /**
     * An ImageView's icon is its drawable; a TextView's icon is its start compound drawable, at
     * index 0 of the relative drawables.
     */
    static int icon(View row, int id) {
        View view = row.findViewById(id);
        return shadowOf(view instanceof ImageView ? ((ImageView) view).getDrawable()
                : ((TextView) view).getCompoundDrawablesRelative()[0]).getCreatedFromResId();
    }

    @Test
    public void myLocksShowBatteryAndStateRefreshAndEachRowLocatesUnlocksAndChecksOut() throws Exception {
        MainActivity main = home(TENANT, "车辆锁");
        row(main.findViewById(R.id.recyclerView), "车辆锁").performClick();
        LockCarActivity cars = next(main, LockCarActivity.class);
        assertNotNull(shadowOf(cars).getOptionsMenu().findItem(R.id.action_lockcar));
        shadowOf(cars).clickMenuItem(R.id.action_lockcar);
        LockListActivity locks = next(cars, LockListActivity.class);
        RecyclerView list = locks.findViewById(R.id.recyclerView);
        waitFor(() -> row(list, "车锁:一号锁") != null);
        for (String shown : new String[]{"90%", "序列号:L1000001", "上海市黄浦区人民广场"}) {
            assertNotNull(shown, find(row(list, "一号锁"), shown));
        }
        // A battery level of 90% is shown with the 60 icon.
        assertEquals(R.drawable.ic_battery_60_24dp, icon(row(list, "一号锁"), R.id.lock_battery));
        assertEquals(R.drawable.ic_lock_open, icon(row(list, "一号锁"), R.id.lock_state));

        // These changes reach the backend behind the screen's back, so the list shows them only
        // after the refresh below.
        lockCarElsewhere("L1000001", "一号车", "LSVAA4182E2111111");
        call("PUT", "api/locks/L1000003/checkin", new FormBody.Builder().add("mark", "三号锁").build());
        // The SwipeRefreshLayout is the list's grandparent.
        pull((SwipeRefreshLayout) list.getParent().getParent());
        waitFor(() -> row(list, "三号锁") != null);
        assertEquals(R.drawable.ic_battery_alert_24dp, icon(row(list, "三号锁"), R.id.lock_battery));
        // L1000001 now holds a locked car, so its state icon switches to closed.
        assertEquals(R.drawable.ic_lock_closed, icon(row(list, "一号锁"), R.id.lock_state));

        find(row(list, "三号锁"), "位置").performClick();
        // A lock with no location only shows a toast; one with a location opens MapActivity.
        assertEquals("没有位置信息", ShadowToast.getTextOfLatestToast());
        find(row(list, "一号锁"), "位置").performClick();
        MapActivity map = next(locks, MapActivity.class);
        // The marker sits at the lock's coordinates, and the address becomes the map's title.
        Marker marker = ((SupportMapFragment) map.getSupportFragmentManager().findFragmentByTag(MapActivity.TAG))
                .getMap().getMapScreenMarkers().get(0);
        assertEquals(31.2304, marker.getPosition().latitude, 1e-6);
        assertEquals(121.4737, marker.getPosition().longitude, 1e-6);
        assertEquals("上海市黄浦区人民广场", map.getSupportActionBar().getTitle());

        find(row(list, "一号锁"), "开锁").performClick();
        waitFor(() -> "开锁成功".equals(ShadowToast.getTextOfLatestToast()));
        find(row(list, "三号锁"), "移除").performClick();
        waitFor(() -> row(list, "三号锁") == null);
        // indexOf returns -1, so the removed lock is gone from the backend's list as well as from
        // the screen.
        assertEquals(-1, call("GET", "api/locks/ofmine?page=0", null).indexOf("L1000003"));
    }

    @Test
    public void theLockMapKeepsOneMapWithItsMarkerWhenTheScreenIsRecreated() {
        Intent intent = new Intent().putExtra("lat", 31.2304).putExtra("lon", 121.4737).putExtra("address", "上海市黄浦区人民广场");
        // The activity is set up and then recreated once; the checks make sure the map fragment
        // and marker were not added twice.
        MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).setup().recreate().get();
        assertEquals(1, map.getSupportFragmentManager().getFragments().size());
        assertEquals(1, ((SupportMapFragment) map.getSupportFragmentManager().findFragmentByTag(MapActivity.TAG))
                .getMap().getMapScreenMarkers().size());
    }
}
