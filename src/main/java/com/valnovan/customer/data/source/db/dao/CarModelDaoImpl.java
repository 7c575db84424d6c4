/*
 * Holds the write statements for the car_models table, whose rows carry an id, a numeric pid,
 * nullable catalog, model and display name text, and a price. The constructor prepares two inserts
 * (one that replaces, one that aborts), a delete by id, a full update by id and a statement that
 * clears the table. All of them are bound to the given Room database. Each adapter compiles its
 * SQL once and binds a CarModel by placeholder position.
 */
package com.valnovan.customer.data.source.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

import com.valnovan.customer.data.source.db.entity.CarModel;

public class CarModelDaoImpl implements CarModelDao {
    /**
     * Database against which every adapter below compiles and runs its statement.
     */
    private final RoomDatabase database;
    private final EntityInsertionAdapter<CarModel> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<CarModel> deleteAdapter;
    private final EntityDeletionOrUpdateAdapter<CarModel> updateAdapter;
    private final SharedSQLiteStatement deleteAllAdapter;
    private final EntityInsertionAdapter<CarModel> insertOrAbortAdapter;

    public CarModelDaoImpl(final RoomDatabase db) {
        this.database = db;
        // INSERT OR REPLACE: a row that conflicts with an existing one overwrites it instead of
        // failing.
        this.insertAdapter = new EntityInsertionAdapter<CarModel>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `car_models`(`id`,`pid`,`catalog`,`model`,`display_name`,`price`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CarModel carModel) {
                // Bind order must match the column list, so id, pid, catalog, model, display_name
                // and price go to placeholders 1 to 6; the displayName field maps to the
                // display_name column.
                statement.bindLong(1, carModel.id);
                // pid and price are bound directly with bindLong and have no null branch, unlike
                // the three text fields.
                statement.bindLong(2, carModel.pid);
                if (carModel.catalog == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, carModel.catalog);
                }
                if (carModel.model == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, carModel.model);
                }
                if (carModel.displayName == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, carModel.displayName);
                }
                statement.bindLong(6, carModel.price);
            }
        };
        // Same binding as insertAdapter, but INSERT OR ABORT makes a conflicting insert fail
        // instead of replacing the stored row.
        this.insertOrAbortAdapter = new EntityInsertionAdapter<CarModel>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `car_models`(`id`,`pid`,`catalog`,`model`,`display_name`,`price`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CarModel carModel) {
                statement.bindLong(1, carModel.id);
                statement.bindLong(2, carModel.pid);
                if (carModel.catalog == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, carModel.catalog);
                }
                if (carModel.model == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, carModel.model);
                }
                if (carModel.displayName == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, carModel.displayName);
                }
                statement.bindLong(6, carModel.price);
            }
        };
        // Matches by id only; the other fields of the passed CarModel are not bound.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<CarModel>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `car_models` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CarModel carModel) {
                statement.bindLong(1, carModel.id);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<CarModel>(db) {
            @Override
            public String createQuery() {
                // Seven placeholders: the six columns, then the id again for WHERE; for id 5, pid
                // 2 and price 300, the first, second, sixth and seventh bindings are 5, 2, 300 and
                // 5.
                return "UPDATE OR ABORT `car_models` SET `id` = ?,`pid` = ?,`catalog` = ?,`model` = ?,`display_name` = ?,`price` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CarModel carModel) {
                statement.bindLong(1, carModel.id);
                statement.bindLong(2, carModel.pid);
                if (carModel.catalog == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, carModel.catalog);
                }
                if (carModel.model == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, carModel.model);
                }
                if (carModel.displayName == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, carModel.displayName);
                }
                statement.bindLong(6, carModel.price);
                // Binds the same id used in SET, so the update never moves the row to a different
                // key.
                statement.bindLong(7, carModel.id);
            }
        };
        // Shared statement with no arguments; with no WHERE clause it deletes every row in
        // car_models.
        this.deleteAllAdapter = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM car_models";
            }
        };
    }
}
