/*
 * Declares the Room database type that hands out one data-access object per stored area: users,
 * push registrations, cities, favorite routes and car models, car brands, series and models,
 * locked cars and their GPS points, locks, orders, order cars and logistics. Every accessor is
 * abstract, so a concrete subclass must supply the DAO instances, and callers reach all tables
 * through them.
 */
package com.valnovan.customer.data.source.db;

import android.arch.persistence.room.RoomDatabase;

import com.valnovan.customer.data.source.db.dao.CarBrandDao;
import com.valnovan.customer.data.source.db.dao.CarModelDao;
import com.valnovan.customer.data.source.db.dao.CarModelFavoriteDao;
import com.valnovan.customer.data.source.db.dao.CarSeriesDao;
import com.valnovan.customer.data.source.db.dao.CityDao;
import com.valnovan.customer.data.source.db.dao.LockCarDao;
import com.valnovan.customer.data.source.db.dao.LockCarGpsDao;
import com.valnovan.customer.data.source.db.dao.LockDao;
import com.valnovan.customer.data.source.db.dao.LogisticsDao;
import com.valnovan.customer.data.source.db.dao.OrderCarDao;
import com.valnovan.customer.data.source.db.dao.OrderDao;
import com.valnovan.customer.data.source.db.dao.PushRegDao;
import com.valnovan.customer.data.source.db.dao.RouteFavoriteDao;
import com.valnovan.customer.data.source.db.dao.UserDao;

/**
 * Extends RoomDatabase so each DAO built on it shares its transactions and invalidation tracker,
 * which UserDaoImpl relies on for writes and for refreshing observed queries.
 */
public abstract class CustomerDb extends RoomDatabase {
    /**
     * Gives access to the users table, where rows are matched by phone.
     */
    public abstract UserDao userDao();

    public abstract PushRegDao pushRegDao();

    public abstract CityDao cityDao();

    public abstract RouteFavoriteDao routeFavoriteDao();

    public abstract CarModelFavoriteDao carModelFavoriteDao();

    public abstract CarSeriesDao carSeriesDao();

    public abstract CarModelDao carModelDao();

    public abstract CarBrandDao carBrandDao();

    public abstract LockCarDao lockCarDao();

    public abstract OrderDao orderDao();

    public abstract OrderCarDao orderCarDao();

    public abstract LogisticsDao logisticsDao();

    public abstract LockCarGpsDao lockCarGpsDao();

    public abstract LockDao lockDao();
}
