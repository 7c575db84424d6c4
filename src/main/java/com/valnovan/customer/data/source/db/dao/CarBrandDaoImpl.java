/*
 * Implements CarBrandDao over the car_brands table of a Room database, where each row holds a
 * numeric id plus nullable catalog and brand text. The constructor builds one Room statement
 * adapter per kind of write; each adapter compiles its SQL once and binds a CarBrand's fields to
 * numbered placeholders. getAll wraps a select in a ComputableLiveData that runs the query again
 * whenever the table is invalidated. insertAll pushes a whole list through the replacing insert
 * adapter inside a single transaction.
 */
package com.valnovan.customer.data.source.db.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.valnovan.customer.data.source.db.entity.CarBrand;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CarBrandDaoImpl implements CarBrandDao {
    /**
     * Shared by every adapter and query here; it supplies the connection, the transactions and the
     * invalidation tracker that getAll listens to.
     */
    private final RoomDatabase database;
    /**
     * Uses INSERT OR REPLACE, so a row that conflicts with an existing one overwrites it instead
     * of failing; insertAll writes through this adapter.
     */
    private final EntityInsertionAdapter<CarBrand> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<CarBrand> deleteAdapter;
    private final EntityDeletionOrUpdateAdapter<CarBrand> updateAdapter;
    /**
     * Single reusable statement with no bound arguments that empties the whole table.
     */
    private final SharedSQLiteStatement deleteAllAdapter;
    /**
     * Same columns and binding as insertAdapter, but INSERT OR ABORT makes a conflicting insert
     * fail instead of replacing the old row.
     */
    private final EntityInsertionAdapter<CarBrand> insertOrAbortAdapter;

    public CarBrandDaoImpl(final RoomDatabase db) {
        this.database = db;
        this.insertAdapter = new EntityInsertionAdapter<CarBrand>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `car_brands`(`id`,`catalog`,`brand`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CarBrand carBrand) {
                // Placeholders are 1-based and follow the column list id, catalog, brand; a null
                // string must go through bindNull because bindString rejects null.
                statement.bindLong(1, carBrand.id);
                if (carBrand.catalog == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, carBrand.catalog);
                }
                if (carBrand.brand == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, carBrand.brand);
                }
            }
        };
        this.insertOrAbortAdapter = new EntityInsertionAdapter<CarBrand>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `car_brands`(`id`,`catalog`,`brand`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CarBrand carBrand) {
                statement.bindLong(1, carBrand.id);
                if (carBrand.catalog == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, carBrand.catalog);
                }
                if (carBrand.brand == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, carBrand.brand);
                }
            }
        };
        // Only the id is bound, so the row is matched by key alone and the other fields of the
        // passed CarBrand play no part.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<CarBrand>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `car_brands` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CarBrand carBrand) {
                statement.bindLong(1, carBrand.id);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<CarBrand>(db) {
            @Override
            public String createQuery() {
                // The WHERE placeholder is the fourth and gets the same id as the first, so the
                // row keeps its key; for id 7, catalog null, brand "b" the bindings are 7, NULL,
                // "b", 7.
                return "UPDATE OR ABORT `car_brands` SET `id` = ?,`catalog` = ?,`brand` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CarBrand carBrand) {
                statement.bindLong(1, carBrand.id);
                if (carBrand.catalog == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, carBrand.catalog);
                }
                if (carBrand.brand == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, carBrand.brand);
                }
                statement.bindLong(4, carBrand.id);
            }
        };
        // A SharedSQLiteStatement is compiled once and handed out again on each use; with no WHERE
        // clause, DELETE removes every row.
        this.deleteAllAdapter = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM car_brands";
            }
        };
    }

    @Override
    public LiveData<List<CarBrand>> getAll() {
        // Acquires a pooled query that takes zero arguments; it goes back to the pool only in
        // finalize below, because the LiveData may run it many times.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from car_brands", 0);
        // ComputableLiveData runs compute on a background executor when the LiveData becomes
        // active, and again after each invalidate, then posts the new list to observers.
        return new ComputableLiveData<List<CarBrand>>() {
            // Kept in a field because the tracker holds it only weakly; as a local it could be
            // collected, and table changes would stop triggering refreshes.
            private InvalidationTracker.Observer observer;

            @Override
            protected List<CarBrand> compute() {
                // register once so the data is recomputed when the table changes
                if (observer == null) {
                    observer = new InvalidationTracker.Observer("car_brands") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Any write to car_brands marks the cached list stale, so compute runs
                            // again and observers get fresh rows.
                            invalidate();
                        }
                    };
                    database.getInvalidationTracker().addWeakObserver(observer);
                }
                Cursor cursor = database.query(query);
                try {
                    // Columns are looked up by name, so the column order of select * does not
                    // matter; a missing column throws IllegalArgumentException.
                    int idColumn = cursor.getColumnIndexOrThrow("id");
                    int catalogColumn = cursor.getColumnIndexOrThrow("catalog");
                    int brandColumn = cursor.getColumnIndexOrThrow("brand");
                    // Sized from getCount; an empty table gives an empty list, never null.
                    List<CarBrand> carBrands = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        CarBrand carBrand = new CarBrand();
                        carBrand.id = cursor.getLong(idColumn);
                        carBrand.catalog = cursor.getString(catalogColumn);
                        carBrand.brand = cursor.getString(brandColumn);
                        carBrands.add(carBrand);
                    }
                    return carBrands;
                } finally {
                    // Closed in finally so that a failed lookup or read does not leak the cursor.
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query once this ComputableLiveData is garbage collected.
                query.release();
            }
        }.getLiveData();
    }

    @Override
    public void insertAll(List<CarBrand> list) {
        // One transaction covers the whole list: if any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row; without the transaction each row would
        // commit on its own.
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
