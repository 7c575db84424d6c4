/*
 * Builds Room statement adapters for the order_cars table, each binding an OrderCar's seven fields
 * to positional parameters in the column order of its SQL. The adapters and the table-wide delete
 * statement are created once in the constructor, compiled against the single RoomDatabase passed
 * in, and held in final fields. The upsert and abort inserts share identical binding and differ
 * only in how an existing id is handled.
 */
package com.valnovan.customer.data.source.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

import com.valnovan.common.data.source.db.entity.OrderCar;

public class OrderCarDaoImpl implements OrderCarDao {
    /**
     * Every adapter below is tied to this database instance.
     */
    private final RoomDatabase database;
    /**
     * Upsert adapter: an OrderCar whose id already exists replaces that row.
     */
    private final EntityInsertionAdapter<OrderCar> insertionAdapter;
    /**
     * Plain insert adapter: a duplicate id aborts the statement with a constraint error.
     */
    private final EntityInsertionAdapter<OrderCar> insertAbortAdapter;
    private final EntityDeletionOrUpdateAdapter<OrderCar> deleteAdapter;
    private final EntityDeletionOrUpdateAdapter<OrderCar> updateAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public OrderCarDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<OrderCar>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `order_cars`(`id`,`carId`,`orderId`,`displayName`,`carPrice`,`carNum`,`quality`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OrderCar value) {
                // Indices follow the column list: id, carId and orderId take 1 to 3, displayName
                // is the only field that can be null and is then stored as NULL, and carPrice is
                // bound as a double.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.carId);
                stmt.bindLong(3, value.orderId);
                if (value.displayName == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.displayName);
                }
                stmt.bindDouble(5, value.carPrice);
                stmt.bindLong(6, value.carNum);
                stmt.bindLong(7, value.quality);
            }
        };
        this.insertAbortAdapter = new EntityInsertionAdapter<OrderCar>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `order_cars`(`id`,`carId`,`orderId`,`displayName`,`carPrice`,`carNum`,`quality`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OrderCar value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.carId);
                stmt.bindLong(3, value.orderId);
                if (value.displayName == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.displayName);
                }
                stmt.bindDouble(5, value.carPrice);
                stmt.bindLong(6, value.carNum);
                stmt.bindLong(7, value.quality);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<OrderCar>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `order_cars` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OrderCar value) {
                // Only the primary key is bound, so the other fields don't affect which row is
                // deleted.
                stmt.bindLong(1, value.id);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<OrderCar>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `order_cars` SET `id` = ?,`carId` = ?,`orderId` = ?,`displayName` = ?,`carPrice` = ?,`carNum` = ?,`quality` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OrderCar value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.carId);
                stmt.bindLong(3, value.orderId);
                if (value.displayName == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.displayName);
                }
                stmt.bindDouble(5, value.carPrice);
                stmt.bindLong(6, value.carNum);
                stmt.bindLong(7, value.quality);
                // Index 8 repeats the id for the WHERE clause, so an object with id 3 rewrites row
                // 3 and leaves its key at 3.
                stmt.bindLong(8, value.id);
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row of order_cars is removed.
                return "DELETE FROM order_cars";
            }
        };
    }
}
