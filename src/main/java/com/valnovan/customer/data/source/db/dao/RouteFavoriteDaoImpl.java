/*
 * Implements RouteFavoriteDao over the route_favorites table of the Room database given to the
 * constructor, which prepares the statements the methods reuse. insert writes a whole list through
 * an INSERT OR REPLACE adapter in one transaction. deleteAll clears the table through a shared
 * DELETE statement, also in a transaction. observeAll returns LiveData from a ComputableLiveData
 * whose compute reruns the full select whenever Room's invalidation tracker reports a change to
 * route_favorites, so writes made through insert and deleteAll reach active observers as a freshly
 * read list. That select statement is shared by every recompute and held until the holder is
 * finalized.
 */
package com.valnovan.customer.data.source.db.dao;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import com.valnovan.customer.data.source.db.entity.RouteFavorite;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class RouteFavoriteDaoImpl implements RouteFavoriteDao {
    /**
     * Database that owns the statements below; it opens the transactions, runs the cursors and
     * supplies the invalidation tracker that observeAll registers with.
     */
    private final android.arch.persistence.room.RoomDatabase db;

    /**
     * INSERT OR REPLACE adapter used by insert.
     */
    private final android.arch.persistence.room.EntityInsertionAdapter insertAdapter;

    private final android.arch.persistence.room.EntityInsertionAdapter insertOrAbortAdapter;

    private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter deleteAdapter;

    private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * Compiled DELETE of every row, reused across deleteAll calls; each acquire needs a matching
     * release.
     */
    private final android.arch.persistence.room.SharedSQLiteStatement deleteAllStatement;

    private final android.arch.persistence.room.SharedSQLiteStatement deleteByCodeStatement;

    public RouteFavoriteDaoImpl(android.arch.persistence.room.RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new android.arch.persistence.room.EntityInsertionAdapter<RouteFavorite>(db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a clashing id overwrite the stored row: a list holding two
                // favorites with id 3 ends as one row with the later element's values.
                return "INSERT OR REPLACE INTO `route_favorites`(`id`,`user_id`,`fromCode`,`toCode`,`fromCity`,`toCity`,`logisticsCompany`,`logisticsId`,`count`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, RouteFavorite value) {
                // Bind positions 1 to 9 follow the column list in createQuery; changing one side
                // means changing the other.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.userId);
                stmt.bindLong(3, value.fromCode);
                stmt.bindLong(4, value.toCode);
                // The four text columns are null-checked, so a null field is stored as SQL NULL
                // rather than passed to bindString.
                if (value.fromCity == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.fromCity);
                }
                if (value.toCity == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.toCity);
                }
                if (value.logisticsCompany == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.logisticsCompany);
                }
                if (value.logisticsId == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.logisticsId);
                }
                stmt.bindLong(9, value.count);
            }
        };
        this.insertOrAbortAdapter = new android.arch.persistence.room.EntityInsertionAdapter<RouteFavorite>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `route_favorites`(`id`,`user_id`,`fromCode`,`toCode`,`fromCity`,`toCity`,`logisticsCompany`,`logisticsId`,`count`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, RouteFavorite value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.userId);
                stmt.bindLong(3, value.fromCode);
                stmt.bindLong(4, value.toCode);
                if (value.fromCity == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.fromCity);
                }
                if (value.toCity == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.toCity);
                }
                if (value.logisticsCompany == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.logisticsCompany);
                }
                if (value.logisticsId == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.logisticsId);
                }
                stmt.bindLong(9, value.count);
            }
        };
        this.deleteAdapter = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<RouteFavorite>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `route_favorites` WHERE `id` = ?";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, RouteFavorite value) {
                stmt.bindLong(1, value.id);
            }
        };
        this.updateAdapter = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<RouteFavorite>(db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `route_favorites` SET `id` = ?,`user_id` = ?,`fromCode` = ?,`toCode` = ?,`fromCity` = ?,`toCity` = ?,`logisticsCompany` = ?,`logisticsId` = ?,`count` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, RouteFavorite value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.userId);
                stmt.bindLong(3, value.fromCode);
                stmt.bindLong(4, value.toCode);
                if (value.fromCity == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.fromCity);
                }
                if (value.toCity == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.toCity);
                }
                if (value.logisticsCompany == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.logisticsCompany);
                }
                if (value.logisticsId == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.logisticsId);
                }
                stmt.bindLong(9, value.count);
                // the row to update is matched by its id
                stmt.bindLong(10, value.id);
            }
        };
        this.deleteAllStatement = new android.arch.persistence.room.SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM route_favorites";
                return _query;
            }
        };
        this.deleteByCodeStatement = new android.arch.persistence.room.SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM route_favorites WHERE fromCode = ?";
                return _query;
            }
        };
    }

    @Override
    public LiveData<List<RouteFavorite>> observeAll() {
        // Selects every column of every row with no ordering, so the list order is whatever SQLite
        // returns.
        final String _sql = "select * from route_favorites";
        // Acquired once per observeAll call and shared by every later compute; it is released in
        // finalize below, not after each query, because compute may run many times.
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 0);
        // ComputableLiveData runs compute on a background executor when the LiveData becomes
        // active and again after each invalidate(), then posts the result; getLiveData exposes it.
        return new android.arch.lifecycle.ComputableLiveData<List<RouteFavorite>>() {
            // Kept in a field because the tracker holds the observer only weakly; this reference
            // keeps it alive as long as the ComputableLiveData.
            private android.arch.persistence.room.InvalidationTracker.Observer _observer;

            @Override
            protected List<RouteFavorite> compute() {
                // Registration is deferred to the first compute and happens once; without the null
                // check every recompute would add another observer.
                if (_observer == null) {
                    // recompute the result whenever the route_favorites table changes
                    _observer = new android.arch.persistence.room.InvalidationTracker.Observer("route_favorites") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Marks the data stale so compute runs again and observers get the new
                            // list.
                            invalidate();
                        }
                    };
                    // Weak registration lets the observer be collected along with the
                    // ComputableLiveData without an explicit removal.
                    db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // Each compute opens a fresh cursor on the shared statement.
                final Cursor _cursor = db.query(_statement);
                try {
                    // Column positions are looked up by name on each run; a missing column makes
                    // getColumnIndexOrThrow throw and the compute fails.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
                    final int _cursorIndexOfFromCode = _cursor.getColumnIndexOrThrow("fromCode");
                    final int _cursorIndexOfToCode = _cursor.getColumnIndexOrThrow("toCode");
                    final int _cursorIndexOfFromCity = _cursor.getColumnIndexOrThrow("fromCity");
                    final int _cursorIndexOfToCity = _cursor.getColumnIndexOrThrow("toCity");
                    final int _cursorIndexOfLogisticsCompany = _cursor.getColumnIndexOrThrow("logisticsCompany");
                    final int _cursorIndexOfLogisticsId = _cursor.getColumnIndexOrThrow("logisticsId");
                    final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
                    // Presized to the row count; an empty table yields an empty list, which
                    // observers receive as such.
                    final List<RouteFavorite> _result = new ArrayList<RouteFavorite>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final RouteFavorite _item;
                        _item = new RouteFavorite();
                        final int _tmpId;
                        // id and the two codes are read with getInt and user_id with getLong,
                        // matching the int and long locals they pass through.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.id = _tmpId;
                        final long _tmpUserId;
                        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        _item.userId = _tmpUserId;
                        final int _tmpFromCode;
                        _tmpFromCode = _cursor.getInt(_cursorIndexOfFromCode);
                        _item.fromCode = _tmpFromCode;
                        final int _tmpToCode;
                        _tmpToCode = _cursor.getInt(_cursorIndexOfToCode);
                        _item.toCode = _tmpToCode;
                        final String _tmpFromCity;
                        // getString returns null for NULL text, so a null city, company or
                        // logistics id written by insert reads back as null.
                        _tmpFromCity = _cursor.getString(_cursorIndexOfFromCity);
                        _item.fromCity = _tmpFromCity;
                        final String _tmpToCity;
                        _tmpToCity = _cursor.getString(_cursorIndexOfToCity);
                        _item.toCity = _tmpToCity;
                        final String _tmpLogisticsCompany;
                        _tmpLogisticsCompany = _cursor.getString(_cursorIndexOfLogisticsCompany);
                        _item.logisticsCompany = _tmpLogisticsCompany;
                        final String _tmpLogisticsId;
                        _tmpLogisticsId = _cursor.getString(_cursorIndexOfLogisticsId);
                        _item.logisticsId = _tmpLogisticsId;
                        final int _tmpCount;
                        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                        _item.count = _tmpCount;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the statement stays held for the next
                    // recompute.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query when the ComputableLiveData is garbage collected, so
                // the release time depends on the collector.
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public void insert(List<RouteFavorite> favorites) {
        // The whole list is written inside one beginTransaction()/setTransactionSuccessful()/endTransaction() bracket. If any row throws, setTransactionSuccessful() is
        // skipped for the entire list, not just that row. An empty list runs the bracket with
        // nothing written.
        db.beginTransaction();
        try {
            // Every element of the list is bound and run with the same compiled INSERT statement.
            insertAdapter.insert(favorites);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is taken before beginTransaction() and handed back to deleteAllStatement after endTransaction(), on
        // every path including a throwing delete.
        final android.arch.persistence.db.SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
            // The deleted-row count from executeUpdateDelete is discarded; observers of observeAll
            // learn of the change through the invalidation tracker.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

}
