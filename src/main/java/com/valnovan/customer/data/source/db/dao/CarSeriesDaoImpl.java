/*
 * Prepares the write statements for the car_series table, whose rows hold an id, a numeric pid,
 * nullable catalog and series text, and a rank. Each adapter compiles its SQL once against the
 * given Room database and binds a CarSeries by placeholder position. Together they cover inserts
 * that replace or abort, a delete and an update keyed by id, and clearing the table.
 */
package com.valnovan.customer.data.source.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

import com.valnovan.customer.data.source.db.entity.CarSeries;

public class CarSeriesDaoImpl implements CarSeriesDao {
    /**
     * Database against which every adapter below compiles and runs its statement.
     */
    private final RoomDatabase database;
    private final EntityInsertionAdapter<CarSeries> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<CarSeries> deleteAdapter;
    private final EntityDeletionOrUpdateAdapter<CarSeries> updateAdapter;
    private final SharedSQLiteStatement deleteAllAdapter;
    private final EntityInsertionAdapter<CarSeries> insertOrAbortAdapter;

    public CarSeriesDaoImpl(final RoomDatabase db) {
        this.database = db;
        // INSERT OR REPLACE: a row that conflicts with an existing one is overwritten instead of
        // raising an error.
        this.insertAdapter = new EntityInsertionAdapter<CarSeries>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `car_series`(`id`,`pid`,`catalog`,`series`,`rank`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CarSeries carSeries) {
                // The column list fixes the order: id, pid, catalog, series and rank go to
                // placeholders 1 to 5; only the two text fields need a null branch.
                statement.bindLong(1, carSeries.id);
                statement.bindLong(2, carSeries.pid);
                if (carSeries.catalog == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, carSeries.catalog);
                }
                if (carSeries.series == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, carSeries.series);
                }
                statement.bindLong(5, carSeries.rank);
            }
        };
        // Identical binding to insertAdapter, but INSERT OR ABORT fails a conflicting insert
        // instead of replacing the stored row.
        this.insertOrAbortAdapter = new EntityInsertionAdapter<CarSeries>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `car_series`(`id`,`pid`,`catalog`,`series`,`rank`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CarSeries carSeries) {
                statement.bindLong(1, carSeries.id);
                statement.bindLong(2, carSeries.pid);
                if (carSeries.catalog == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, carSeries.catalog);
                }
                if (carSeries.series == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, carSeries.series);
                }
                statement.bindLong(5, carSeries.rank);
            }
        };
        // Deletes by id alone; the other fields of the passed CarSeries are not bound.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<CarSeries>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `car_series` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CarSeries carSeries) {
                statement.bindLong(1, carSeries.id);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<CarSeries>(db) {
            @Override
            public String createQuery() {
                // Six placeholders: the five columns, then the id for WHERE; for id 9 and rank 3,
                // the first, fifth and sixth bindings are 9, 3 and 9.
                return "UPDATE OR ABORT `car_series` SET `id` = ?,`pid` = ?,`catalog` = ?,`series` = ?,`rank` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CarSeries carSeries) {
                statement.bindLong(1, carSeries.id);
                statement.bindLong(2, carSeries.pid);
                if (carSeries.catalog == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, carSeries.catalog);
                }
                if (carSeries.series == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, carSeries.series);
                }
                statement.bindLong(5, carSeries.rank);
                // Binds the same id used in SET, so the row keeps its key.
                statement.bindLong(6, carSeries.id);
            }
        };
        // Shared statement with no arguments; with no WHERE clause it deletes every row in
        // car_series.
        this.deleteAllAdapter = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM car_series";
            }
        };
    }
}
