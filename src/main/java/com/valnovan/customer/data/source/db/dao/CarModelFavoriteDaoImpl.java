/*
 * Stores CarModelFavorite rows in car_model_favorites by flattening each favorite's nested
 * CarModel into model_-prefixed columns beside id, user_id and count. Every write adapter binds
 * the nested model's six fields, or six NULLs when the favorite has no model. getAllFavorites
 * reverses this: it builds a CarModel only when at least one of those columns is non-null, and it
 * serves the rows through a LiveData that runs the query again whenever the table changes.
 * insertFavorites writes a list through the replacing adapter in one transaction.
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

import com.valnovan.customer.data.source.db.entity.CarModel;
import com.valnovan.customer.data.source.db.entity.CarModelFavorite;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CarModelFavoriteDaoImpl implements CarModelFavoriteDao {
    /**
     * Supplies the connection, transactions and invalidation tracker used by the adapters and by
     * getAllFavorites.
     */
    private final RoomDatabase database;
    /**
     * INSERT OR REPLACE adapter; insertFavorites writes through it, so a conflicting row is
     * overwritten.
     */
    private final EntityInsertionAdapter<CarModelFavorite> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<CarModelFavorite> deleteAdapter;
    private final EntityDeletionOrUpdateAdapter<CarModelFavorite> updateAdapter;
    /**
     * Single reusable statement that empties car_model_favorites.
     */
    private final SharedSQLiteStatement deleteAllAdapter;
    /**
     * Same binding as insertAdapter, but INSERT OR ABORT fails on a conflict instead of replacing.
     */
    private final EntityInsertionAdapter<CarModelFavorite> insertOrAbortAdapter;

    public CarModelFavoriteDaoImpl(final RoomDatabase db) {
        this.database = db;
        this.insertAdapter = new EntityInsertionAdapter<CarModelFavorite>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `car_model_favorites`(`id`,`user_id`,`count`,`model_id`,`model_pid`,`model_catalog`,`model_model`,`model_display_name`,`model_price`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CarModelFavorite carModelFavorite) {
                // Placeholders 1 to 3 take the favorite's own id, user_id and count; 4 to 9 take
                // the nested model's id, pid, catalog, model, display_name and price, in that
                // order.
                statement.bindLong(1, carModelFavorite.id);
                statement.bindLong(2, carModelFavorite.userId);
                statement.bindLong(3, carModelFavorite.count);
                // The nested model is optional; when it is present, its fields fill placeholders 4
                // to 9 and the early return skips the NULL block below.
                CarModel model = carModelFavorite.carmodel;
                if (model != null) {
                    statement.bindLong(4, model.id);
                    statement.bindLong(5, model.pid);
                    if (model.catalog == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, model.catalog);
                    }
                    if (model.model == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, model.model);
                    }
                    if (model.displayName == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, model.displayName);
                    }
                    statement.bindLong(9, model.price);
                    return;
                }
                // With no model, all six model columns are bound to NULL so the read side sees an
                // absent model; binding 0 for id, pid or price would instead make getAllFavorites
                // rebuild a CarModel full of zeros.
                statement.bindNull(4);
                statement.bindNull(5);
                statement.bindNull(6);
                statement.bindNull(7);
                statement.bindNull(8);
                statement.bindNull(9);
            }
        };
        this.insertOrAbortAdapter = new EntityInsertionAdapter<CarModelFavorite>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `car_model_favorites`(`id`,`user_id`,`count`,`model_id`,`model_pid`,`model_catalog`,`model_model`,`model_display_name`,`model_price`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CarModelFavorite carModelFavorite) {
                statement.bindLong(1, carModelFavorite.id);
                statement.bindLong(2, carModelFavorite.userId);
                statement.bindLong(3, carModelFavorite.count);
                // The binding mirrors insertAdapter exactly, so a favorite stored by either insert
                // reads back the same way.
                CarModel model = carModelFavorite.carmodel;
                if (model != null) {
                    statement.bindLong(4, model.id);
                    statement.bindLong(5, model.pid);
                    if (model.catalog == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, model.catalog);
                    }
                    if (model.model == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, model.model);
                    }
                    if (model.displayName == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, model.displayName);
                    }
                    statement.bindLong(9, model.price);
                    return;
                }
                statement.bindNull(4);
                statement.bindNull(5);
                statement.bindNull(6);
                statement.bindNull(7);
                statement.bindNull(8);
                statement.bindNull(9);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<CarModelFavorite>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `car_model_favorites` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CarModelFavorite carModelFavorite) {
                // Only the favorite's id is bound; the nested model and the other fields are
                // ignored when matching.
                statement.bindLong(1, carModelFavorite.id);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<CarModelFavorite>(db) {
            @Override
            public String createQuery() {
                // Ten placeholders: the nine columns, then the favorite's id again for the WHERE
                // clause.
                return "UPDATE OR ABORT `car_model_favorites` SET `id` = ?,`user_id` = ?,`count` = ?,`model_id` = ?,`model_pid` = ?,`model_catalog` = ?,`model_model` = ?,`model_display_name` = ?,`model_price` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CarModelFavorite carModelFavorite) {
                statement.bindLong(1, carModelFavorite.id);
                statement.bindLong(2, carModelFavorite.userId);
                statement.bindLong(3, carModelFavorite.count);
                // The NULL block sits in an else here rather than after a return, because
                // placeholder 10 must still be bound once the model columns are filled.
                CarModel model = carModelFavorite.carmodel;
                if (model != null) {
                    statement.bindLong(4, model.id);
                    statement.bindLong(5, model.pid);
                    if (model.catalog == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, model.catalog);
                    }
                    if (model.model == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, model.model);
                    }
                    if (model.displayName == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, model.displayName);
                    }
                    statement.bindLong(9, model.price);
                } else {
                    statement.bindNull(4);
                    statement.bindNull(5);
                    statement.bindNull(6);
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                }
                // For a favorite with id 4 and no model, the bindings are 4, userId, count, six
                // NULLs, then 4, so the key does not change.
                statement.bindLong(10, carModelFavorite.id);
            }
        };
        // Shared statement with no WHERE clause; it deletes every favorite row.
        this.deleteAllAdapter = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM car_model_favorites";
            }
        };
    }

    @Override
    public LiveData<List<CarModelFavorite>> getAllFavorites() {
        // Pooled query with zero arguments; it is released only in finalize, since the LiveData
        // may run it many times.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from car_model_favorites", 0);
        // ComputableLiveData runs compute on a background executor when the LiveData is active and
        // after each invalidate, then posts the result.
        return new ComputableLiveData<List<CarModelFavorite>>() {
            // Kept in a field because the tracker holds it weakly; as a local it could be
            // collected, and updates would stop arriving.
            private InvalidationTracker.Observer observer;

            @Override
            protected List<CarModelFavorite> compute() {
                // register once so the data is recomputed when the table changes
                if (observer == null) {
                    observer = new InvalidationTracker.Observer("car_model_favorites") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Any write to car_model_favorites marks the list stale and schedules
                            // a new compute.
                            invalidate();
                        }
                    };
                    database.getInvalidationTracker().addWeakObserver(observer);
                }
                Cursor cursor = database.query(query);
                try {
                    // Reassigned on every row, so one row's model is never carried over to the
                    // next.
                    CarModel carModel;
                    // Columns are found by name; a missing one throws IllegalArgumentException and
                    // the finally still closes the cursor.
                    int idColumn = cursor.getColumnIndexOrThrow("id");
                    int userIdColumn = cursor.getColumnIndexOrThrow("user_id");
                    int countColumn = cursor.getColumnIndexOrThrow("count");
                    int modelIdColumn = cursor.getColumnIndexOrThrow("model_id");
                    int modelPidColumn = cursor.getColumnIndexOrThrow("model_pid");
                    int modelCatalogColumn = cursor.getColumnIndexOrThrow("model_catalog");
                    int modelModelColumn = cursor.getColumnIndexOrThrow("model_model");
                    int modelDisplayNameColumn = cursor.getColumnIndexOrThrow("model_display_name");
                    int modelPriceColumn = cursor.getColumnIndexOrThrow("model_price");
                    // Sized from getCount; an empty table yields an empty list, not null.
                    List<CarModelFavorite> carModelFavorites = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // the embedded car model is absent when all its columns are null
                        if (cursor.isNull(modelIdColumn) && cursor.isNull(modelPidColumn)
                                && cursor.isNull(modelCatalogColumn) && cursor.isNull(modelModelColumn)
                                && cursor.isNull(modelDisplayNameColumn) && cursor.isNull(modelPriceColumn)) {
                            // A row written without a model has NULL in all six model columns and
                            // so gets a null carmodel; a row with any one of them set still yields
                            // a CarModel.
                            carModel = null;
                        } else {
                            carModel = new CarModel();
                            carModel.id = cursor.getLong(modelIdColumn);
                            carModel.pid = cursor.getLong(modelPidColumn);
                            carModel.catalog = cursor.getString(modelCatalogColumn);
                            carModel.model = cursor.getString(modelModelColumn);
                            carModel.displayName = cursor.getString(modelDisplayNameColumn);
                            carModel.price = cursor.getInt(modelPriceColumn);
                        }
                        // The favorite's own id, user_id and count are read for every row, whether
                        // or not a model is present.
                        CarModelFavorite favorite = new CarModelFavorite();
                        favorite.id = cursor.getInt(idColumn);
                        favorite.userId = cursor.getLong(userIdColumn);
                        favorite.count = cursor.getInt(countColumn);
                        favorite.carmodel = carModel;
                        carModelFavorites.add(favorite);
                    }
                    return carModelFavorites;
                } finally {
                    // Closed in finally so that a failed read does not leak the cursor.
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query when this ComputableLiveData is garbage collected.
                query.release();
            }
        }.getLiveData();
    }

    @Override
    public void insertFavorites(List<CarModelFavorite> list) {
        // The whole list is inserted in one transaction: if any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row.
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
