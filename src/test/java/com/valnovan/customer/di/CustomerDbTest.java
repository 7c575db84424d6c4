/*
 * Robolectric tests of the database that AppModule.createCustomerDb builds, read and written
 * through the DAOs the module's provide methods return. Writes and blocking reads go through
 * onDisk to a single background thread, which keeps database work off the test's main thread.
 * LiveData queries are read with value(), which observes and idles the main looper until a value
 * arrives. Each test opens one database first and closes it, with the executor, afterwards.
 */
package com.valnovan.customer.di;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;

import com.valnovan.common.data.source.db.entity.Order;
import com.valnovan.common.data.source.db.entity.PushReg;
import com.valnovan.common.data.source.db.entity.UserEntity;
import com.valnovan.customer.data.source.db.CustomerDb;
import com.valnovan.customer.data.source.db.CustomerDb_Impl;
import com.valnovan.customer.data.source.db.dao.LockCarDao;
import com.valnovan.customer.data.source.db.entity.City;
import com.valnovan.customer.data.source.db.entity.LockCarEntity;
import com.valnovan.customer.data.source.db.entity.RouteFavorite;
import com.valnovan.customer.vo.GeoFence;
import com.valnovan.customer.vo.Photo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The database AppModule builds, read and written through the DAOs it provides.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomerDbTest {
    /**
     * Used directly rather than through a component, so each provide method is called with the
     * database this test opened.
     */
    private final AppModule module = new AppModule();
    /**
     * One thread runs database work in submission order, and onDisk waits for each result, so
     * every write has finished before the next step reads.
     */
    private final ExecutorService disk = Executors.newSingleThreadExecutor();
    private CustomerDb db;

    @Before
    public void open() {
        db = module.createCustomerDb(RuntimeEnvironment.getApplication());
    }

    @After
    public void close() {
        db.close();
        disk.shutdown();
    }

    @Test
    public void usersPushesAndOrdersRoundTrip() throws Exception {
        assertTrue(db instanceof CustomerDb_Impl);
        UserEntity user = new UserEntity();
        user.phone = "13800000001";
        user.access_token = "t1";
        user.expires_in = 3600;
        onDisk(() -> module.provideUserDao(db).insert(user));
        // These are changed after the insert, so only the update can store the name and roles;
        // update returns the row count, 1 here.
        user.name = "张三";
        user.roles = "ROLE_USER,ROLE_TENANT,";
        assertEquals(1, (int) onDisk(() -> module.provideUserDao(db).update(user)));
        UserEntity read = value(module.provideUserDao(db).findByPhone("13800000001"));
        assertEquals("张三", read.name);
        assertEquals("t1", read.access_token);
        assertEquals(3600, read.expires_in);

        PushReg reg = new PushReg();
        reg.id = 5;
        reg.alias = "customer-android-x";
        reg.platform = 0;
        onDisk(() -> module.providePushRegDao(db).insert(reg));
        List<PushReg> regs = onDisk(() -> module.providePushRegDao(db).loadAll());
        assertEquals("customer-android-x", regs.get(0).alias);
        // deleteAll returns nothing, so the lambda returns null to fit Callable.
        onDisk(() -> { module.providePushRegDao(db).deleteAll(); return null; });
        assertTrue(onDisk(() -> module.providePushRegDao(db).loadAll()).isEmpty());

        Order order = new Order();
        order.id = 9;
        order.orderNo = "NO9";
        order.logisticsId = 77;
        order.credit = true;
        order.receiverrName = "李四";
        onDisk(() -> module.provideOrderDao(db).insertOrder(order));
        Order stored = value(module.provideOrderDao(db).getOrder(9));
        assertEquals("NO9", stored.orderNo);
        assertEquals(77, stored.logisticsId);
        // invoice was never set, so its default false must survive the round trip.
        assertTrue(stored.credit && !stored.invoice);
        assertEquals("李四", stored.receiverrName);
    }

    @Test
    public void lockCarsCitiesAndFavoritesRoundTrip() throws Exception {
        LockCarDao lockCarDao = module.provideLockCarDao(db);
        // Car 1 has status 1 and car 2 status 3; the query and delete checks below depend on that
        // difference.
        LockCarEntity locked = lockCar(1, 1);
        // Photo and GeoFence are nested objects, so reading them back checks that they survive the
        // write and read.
        locked.photo = new Photo();
        locked.photo.url = "http://127.0.0.1/p.jpg";
        locked.geofence = new GeoFence();
        locked.geofence.name = "仓库";
        locked.geofence.radius = 500;
        onDisk(() -> { lockCarDao.insertLockCars(Arrays.asList(locked, lockCar(2, 3))); return null; });
        LockCarEntity read = value(lockCarDao.getLockCarById(1));
        assertEquals("http://127.0.0.1/p.jpg", read.photo.url);
        assertEquals("仓库", read.geofence.name);
        assertEquals(500, read.geofence.radius);
        // Two cars were inserted but getLockCarsSorted returns one, so that query filters as well
        // as sorts.
        assertEquals(1, value(lockCarDao.getLockCarsSorted()).size());
        // deleteStatusAtMostTwo() is the DAO's "DELETE ... WHERE status <= 2"
        onDisk(() -> { lockCarDao.deleteStatusAtMostTwo(); return null; });
        // Car 1 with status 1 is removed, and car 2 with status 3 is the first row left.
        assertEquals(2, value(lockCarDao.getAllLockCars()).get(0).id);

        City origin = city(110000, 0);
        // The destination's fromCode links it to the origin code 110000, so the query by that code
        // returns only it.
        City destination = city(310000, 110000);
        onDisk(() -> { module.provideCityDao(db).insertCities(Arrays.asList(origin, destination)); return null; });
        assertEquals(310000, value(module.provideCityDao(db).getCitiesByFromCode(110000)).get(0).code);
        // Deleting by fromCode 110000 removes one row, the destination, because the origin's
        // fromCode is 0.
        assertEquals(1, (int) onDisk(() -> module.provideCityDao(db).deleteCitiesByFromCode(110000)));

        RouteFavorite favorite = new RouteFavorite();
        favorite.id = 3;
        favorite.fromCity = "北京";
        favorite.logisticsId = "L1";
        onDisk(() -> { module.provideRouteFavoriteDao(db).insert(Arrays.asList(favorite)); return null; });
        List<RouteFavorite> favorites = value(module.provideRouteFavoriteDao(db).observeAll());
        assertEquals("北京", favorites.get(0).fromCity);
        assertEquals("L1", favorites.get(0).logisticsId);
    }

    /**
     * Sets only id, sn and status; every other field keeps its default.
     */
    private static LockCarEntity lockCar(long id, int status) {
        LockCarEntity car = new LockCarEntity();
        car.id = id;
        car.sn = "SN" + id;
        car.status = status;
        return car;
    }

    private static City city(int code, int fromCode) {
        City city = new City();
        city.code = code;
        city.fromCode = fromCode;
        city.fullName = "城市" + code;
        return city;
    }

    private <T> T onDisk(Callable<T> work) throws Exception {
        // get() blocks the test thread until the disk thread finishes, and rethrows any failure
        // wrapped in ExecutionException.
        return disk.submit(work).get();
    }

    static <T> T value(LiveData<T> live) throws InterruptedException {
        List<T> values = new ArrayList<>();
        Observer<T> observer = values::add;
        live.observeForever(observer);
        // Polls at most 300 times at 10 ms each, about 3 seconds, and idles the main looper each
        // time so values posted from background threads are delivered.
        for (int i = 0; i < 300 && values.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // If nothing arrived in time, the get below throws IndexOutOfBoundsException.
        live.removeObserver(observer);
        return values.get(values.size() - 1);
    }
}
