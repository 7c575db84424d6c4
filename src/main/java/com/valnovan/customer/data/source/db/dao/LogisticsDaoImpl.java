/*
 * Stores and reads rows of the logistics table through a Room database. The constructor builds one
 * reusable statement adapter per kind of write, each binding a Logistics object's eleven fields to
 * positional parameters, and the public methods run those statements. getAllLogistics returns
 * LiveData that re-queries the whole table whenever Room reports the table changed.
 * insertLogistics and deleteAllLogistics each run inside a transaction on the shared database. The
 * column order in every SQL string must match the bind indices and the cursor reads below.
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

import com.valnovan.common.data.source.db.entity.Logistics;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class LogisticsDaoImpl implements LogisticsDao {
    /**
     * Shared with every adapter and query here: all statements compile against it, and all
     * transactions begin and end on it.
     */
    private final RoomDatabase database;
    /**
     * Upsert adapter: a row whose id already exists is replaced rather than rejected;
     * insertLogistics writes through this one.
     */
    private final EntityInsertionAdapter<Logistics> insertionAdapter;
    /**
     * Plain insert adapter: a duplicate id aborts the statement with a constraint error instead of
     * replacing the row.
     */
    private final EntityInsertionAdapter<Logistics> insertAbortAdapter;
    /**
     * Deletes by primary key alone.
     */
    private final EntityDeletionOrUpdateAdapter<Logistics> deleteAdapter;
    /**
     * Rewrites every column of the row whose id matches the passed object.
     */
    private final EntityDeletionOrUpdateAdapter<Logistics> updateAdapter;
    /**
     * Precompiled DELETE for the whole table, reused across calls through acquire and release.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    public LogisticsDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Logistics>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `logistics`(`id`,`name`,`phone`,`company`,`rate`,`homePage`,`address`,`introduce`,`orderNum`,`successNum`,`failNum`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Logistics value) {
                // Parameters are 1-based and follow the column list in createQuery; null strings
                // go through bindNull so the column stores NULL, while primitive fields are bound
                // as they are.
                stmt.bindLong(1, value.id);
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                if (value.phone == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.phone);
                }
                if (value.company == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.company);
                }
                // Bound as a double, but getAllLogistics reads it back with getFloat, so any
                // precision beyond float is lost on the round trip.
                stmt.bindDouble(5, value.rate);
                if (value.homePage == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.homePage);
                }
                if (value.address == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.address);
                }
                if (value.introduce == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.introduce);
                }
                stmt.bindLong(9, value.orderNum);
                stmt.bindLong(10, value.successNum);
                stmt.bindLong(11, value.failNum);
            }
        };
        // Same columns and binding as the upsert adapter; only the conflict rule in the SQL
        // differs.
        this.insertAbortAdapter = new EntityInsertionAdapter<Logistics>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `logistics`(`id`,`name`,`phone`,`company`,`rate`,`homePage`,`address`,`introduce`,`orderNum`,`successNum`,`failNum`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Logistics value) {
                stmt.bindLong(1, value.id);
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                if (value.phone == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.phone);
                }
                if (value.company == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.company);
                }
                stmt.bindDouble(5, value.rate);
                if (value.homePage == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.homePage);
                }
                if (value.address == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.address);
                }
                if (value.introduce == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.introduce);
                }
                stmt.bindLong(9, value.orderNum);
                stmt.bindLong(10, value.successNum);
                stmt.bindLong(11, value.failNum);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Logistics>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `logistics` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Logistics value) {
                // Only the id is bound, so the other fields of the passed object have no effect on
                // which row is removed.
                stmt.bindLong(1, value.id);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Logistics>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `logistics` SET `id` = ?,`name` = ?,`phone` = ?,`company` = ?,`rate` = ?,`homePage` = ?,`address` = ?,`introduce` = ?,`orderNum` = ?,`successNum` = ?,`failNum` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Logistics value) {
                stmt.bindLong(1, value.id);
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                if (value.phone == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.phone);
                }
                if (value.company == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.company);
                }
                stmt.bindDouble(5, value.rate);
                if (value.homePage == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.homePage);
                }
                if (value.address == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.address);
                }
                if (value.introduce == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.introduce);
                }
                stmt.bindLong(9, value.orderNum);
                stmt.bindLong(10, value.successNum);
                stmt.bindLong(11, value.failNum);
                // The id is bound twice: index 1 sets the id column and index 12 picks the row, so
                // an object with id 7 updates row 7 in place and it keeps key 7.
                stmt.bindLong(12, value.id);
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row in the table is removed.
                return "DELETE FROM logistics";
            }
        };
    }

    @Override
    public LiveData<List<Logistics>> getAllLogistics() {
        // Zero arguments because the query has no placeholders; the statement comes from a shared
        // pool and is handed back in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from logistics", 0);
        return new ComputableLiveData<List<Logistics>>() {
            // Created on the first compute and kept in this field so it lives as long as the
            // LiveData, since the tracker holds it only weakly.
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<Logistics> compute() {
                if (_observer == null) {
                    // Recompute whenever the logistics table changes
                    _observer = new InvalidationTracker.Observer("logistics") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Marks the result stale so compute runs again and observers get a
                            // freshly read list.
                            invalidate();
                        }
                    };
                    database.getInvalidationTracker().addWeakObserver(_observer);
                }
                // Runs synchronously inside compute, which ComputableLiveData calls off the main
                // thread.
                Cursor _cursor = database.query(_statement);
                try {
                    // Column positions are looked up once before the row loop; a missing column
                    // throws here instead of reading the wrong field.
                    int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
                    int _cursorIndexOfCompany = _cursor.getColumnIndexOrThrow("company");
                    int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
                    int _cursorIndexOfHomePage = _cursor.getColumnIndexOrThrow("homePage");
                    int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
                    int _cursorIndexOfIntroduce = _cursor.getColumnIndexOrThrow("introduce");
                    int _cursorIndexOfOrderNum = _cursor.getColumnIndexOrThrow("orderNum");
                    int _cursorIndexOfSuccessNum = _cursor.getColumnIndexOrThrow("successNum");
                    int _cursorIndexOfFailNum = _cursor.getColumnIndexOrThrow("failNum");
                    // Presized to the row count; an empty table yields an empty list, not null.
                    List<Logistics> _result = new ArrayList<Logistics>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        Logistics _item;
                        final long _tmpId;
                        // Each row becomes a new Logistics, and string columns holding NULL come
                        // back as null fields.
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item = new Logistics();
                        _item.id = _tmpId;
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.name = _tmpName;
                        final String _tmpPhone;
                        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                        _item.phone = _tmpPhone;
                        final String _tmpCompany;
                        _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                        _item.company = _tmpCompany;
                        final float _tmpRate;
                        _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
                        _item.rate = _tmpRate;
                        final String _tmpHomePage;
                        _tmpHomePage = _cursor.getString(_cursorIndexOfHomePage);
                        _item.homePage = _tmpHomePage;
                        final String _tmpAddress;
                        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        _item.address = _tmpAddress;
                        final String _tmpIntroduce;
                        _tmpIntroduce = _cursor.getString(_cursorIndexOfIntroduce);
                        _item.introduce = _tmpIntroduce;
                        final int _tmpOrderNum;
                        _tmpOrderNum = _cursor.getInt(_cursorIndexOfOrderNum);
                        _item.orderNum = _tmpOrderNum;
                        final int _tmpSuccessNum;
                        _tmpSuccessNum = _cursor.getInt(_cursorIndexOfSuccessNum);
                        _item.successNum = _tmpSuccessNum;
                        final int _tmpFailNum;
                        _tmpFailNum = _cursor.getInt(_cursorIndexOfFailNum);
                        _item.failNum = _tmpFailNum;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed even if reading a row throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query once this LiveData source is garbage collected.
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public void insertLogistics(List<Logistics> logisticsList) {
        // One transaction for the whole list: if any row throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row already written in this call.
        database.beginTransaction();
        try {
            insertionAdapter.insert(logisticsList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAllLogistics() {
        // Acquired before the transaction and released only after it ends, in finally, so the
        // shared statement goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }
}
