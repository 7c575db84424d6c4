/*
 * Stores, deletes and observes GPS records for lock-car devices in the `lock_car_gpses` table
 * through Room. The constructor builds insertion and update adapters that bind the twelve
 * LockCarGps fields by position, plus shared delete statements that are acquired and released
 * around each use. Writes run inside transactions on the shared database. The per-device read
 * returns LiveData that re-queries whenever the invalidation tracker reports a change to
 * `lock_car_gpses`, so an insert or delete there reaches any observer of an affected device list.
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

import com.valnovan.customer.data.source.db.entity.LockCarGps;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class LockCarGpsDaoImpl implements LockCarGpsDao {
  /**
   * The database every statement runs on. It also supplies the transactions and the invalidation
   * tracker used by the read.
   */
  private final RoomDatabase __db;

  /**
   * A REPLACE insert: an incoming record that breaks a uniqueness constraint overwrites the stored
   * one, matching the replace-on-same-ID behaviour the interface describes. insertLockCarGps uses
   * this adapter.
   */
  private final EntityInsertionAdapter<LockCarGps> __insertionAdapterOfLockCarGps;

  /**
   * Same binding as the REPLACE adapter, but a constraint conflict aborts the statement instead of
   * replacing the row.
   */
  private final EntityInsertionAdapter<LockCarGps> __insertionAdapterOfLockCarGps_1;

  /**
   * Finds the row by `id` through placeholder 13 and rewrites all twelve columns from the same
   * object.
   */
  private final EntityDeletionOrUpdateAdapter<LockCarGps> __updateAdapterOfLockCarGps;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLockCarGps;

  /**
   * Deletes every GPS row of one device. As a shared statement it must be released after each
   * acquire.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLockCarGpsByCarId;

  public LockCarGpsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLockCarGps = new EntityInsertionAdapter<LockCarGps>(__db) {
      @Override
      public String createQuery() {
        // The Java field updatedAt is written to the column `updated_at`. Both this column list
        // and the reader below use that column name, so a rename must change them together.
        return "INSERT OR REPLACE INTO `lock_car_gpses`(`id`,`carId`,`address`,`time`,`status`,`lat`,`degreeLat`,`latHemi`,`lon`,`degreeLon`,`lonHemi`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LockCarGps value) {
        // Placeholders 1–12 are filled in column-list order. A value put at the wrong position
        // would land in a different column without any error.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.carId);
        if (value.address == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.address);
        }
        if (value.time == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.time);
        }
        if (value.status == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.status);
        }
        // Coordinates and degree values are bound as doubles with no null branch, unlike the text
        // fields around them, which fall back to bindNull.
        stmt.bindDouble(6, value.lat);
        stmt.bindDouble(7, value.degreeLat);
        if (value.latHemi == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.latHemi);
        }
        stmt.bindDouble(9, value.lon);
        stmt.bindDouble(10, value.degreeLon);
        if (value.lonHemi == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.lonHemi);
        }
        // The last insert placeholder carries updatedAt, so every stored row records its own
        // update value.
        stmt.bindLong(12, value.updatedAt);
      }
    };
    this.__insertionAdapterOfLockCarGps_1 = new EntityInsertionAdapter<LockCarGps>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `lock_car_gpses`(`id`,`carId`,`address`,`time`,`status`,`lat`,`degreeLat`,`latHemi`,`lon`,`degreeLon`,`lonHemi`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LockCarGps value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.carId);
        if (value.address == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.address);
        }
        if (value.time == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.time);
        }
        if (value.status == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.status);
        }
        stmt.bindDouble(6, value.lat);
        stmt.bindDouble(7, value.degreeLat);
        if (value.latHemi == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.latHemi);
        }
        stmt.bindDouble(9, value.lon);
        stmt.bindDouble(10, value.degreeLon);
        if (value.lonHemi == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.lonHemi);
        }
        stmt.bindLong(12, value.updatedAt);
      }
    };
    this.__updateAdapterOfLockCarGps = new EntityDeletionOrUpdateAdapter<LockCarGps>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `lock_car_gpses` SET `id` = ?,`carId` = ?,`address` = ?,`time` = ?,`status` = ?,`lat` = ?,`degreeLat` = ?,`latHemi` = ?,`lon` = ?,`degreeLon` = ?,`lonHemi` = ?,`updated_at` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LockCarGps value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.carId);
        if (value.address == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.address);
        }
        if (value.time == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.time);
        }
        if (value.status == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.status);
        }
        stmt.bindDouble(6, value.lat);
        stmt.bindDouble(7, value.degreeLat);
        if (value.latHemi == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.latHemi);
        }
        stmt.bindDouble(9, value.lon);
        stmt.bindDouble(10, value.degreeLon);
        if (value.lonHemi == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.lonHemi);
        }
        stmt.bindLong(12, value.updatedAt);
        // Placeholder 13 is the WHERE `id` from the same object. An id of 9 therefore updates only
        // the row whose id is 9.
        stmt.bindLong(13, value.id);
      }
    };
    this.__preparedStmtOfDeleteAllLockCarGps = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM lock_car_gpses";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLockCarGpsByCarId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM lock_car_gpses WHERE carId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertLockCarGps(List<LockCarGps> gpses) {
    // Either the whole batch is written or none of it: a throw skips setTransactionSuccessful, and
    // endTransaction then rolls back. An empty list writes nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLockCarGps.insert(gpses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLockCarGpsByCarId(long carId) {
    // The statement is acquired before the transaction and released in finally, so the shared slot
    // is handed back even after a failed delete.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteLockCarGpsByCarId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, carId);
      // The count of removed rows is not returned. A carId with no GPS rows finishes normally with
      // nothing deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      this.__preparedStmtOfDeleteLockCarGpsByCarId.release(_stmt);
    }
  }

  @Override
  public LiveData<List<LockCarGps>> getLockCarGpsByCarId(long carId) {
    // Rows are ordered by id, highest first. For example, stored ids 3, 7 and 5 come back as 7, 5,
    // 3.
    final String _sql = "SELECT * FROM lock_car_gpses WHERE carId = ? ORDER BY id DESC";
    // The single carId argument is bound once. Each recompute reuses it, so the LiveData stays
    // tied to the device given at this call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, carId);
    return new ComputableLiveData<List<LockCarGps>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<LockCarGps> compute() {
        // The observer is registered lazily on the first compute. The tracker keeps only a weak
        // reference, so this field is what keeps the observer alive alongside the LiveData.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("lock_car_gpses") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any change to `lock_car_gpses` marks the result stale, which re-runs compute and
              // posts a new list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final List<LockCarGps> _result;
        // Each recompute opens a new cursor on the same pooled query and returns a separate list.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are located by name, and a missing column makes getColumnIndexOrThrow throw
          // before any row is read.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCarId = _cursor.getColumnIndexOrThrow("carId");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
          final int _cursorIndexOfDegreeLat = _cursor.getColumnIndexOrThrow("degreeLat");
          final int _cursorIndexOfLatHemi = _cursor.getColumnIndexOrThrow("latHemi");
          final int _cursorIndexOfLon = _cursor.getColumnIndexOrThrow("lon");
          final int _cursorIndexOfDegreeLon = _cursor.getColumnIndexOrThrow("degreeLon");
          final int _cursorIndexOfLonHemi = _cursor.getColumnIndexOrThrow("lonHemi");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          // Capacity comes from the row count. When no rows match, the list is empty rather than
          // null.
          _result = new ArrayList<LockCarGps>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LockCarGps _item;
            _item = new LockCarGps();
            // id and updatedAt are read as longs, carId as an int, and the coordinates as doubles.
            // A NULL text column comes back as a null String.
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.carId = _cursor.getInt(_cursorIndexOfCarId);
            _item.address = _cursor.getString(_cursorIndexOfAddress);
            _item.time = _cursor.getString(_cursorIndexOfTime);
            _item.status = _cursor.getString(_cursorIndexOfStatus);
            _item.lat = _cursor.getDouble(_cursorIndexOfLat);
            _item.degreeLat = _cursor.getDouble(_cursorIndexOfDegreeLat);
            _item.latHemi = _cursor.getString(_cursorIndexOfLatHemi);
            _item.lon = _cursor.getDouble(_cursorIndexOfLon);
            _item.degreeLon = _cursor.getDouble(_cursorIndexOfDegreeLon);
            _item.lonHemi = _cursor.getString(_cursorIndexOfLonHemi);
            _item.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result.add(_item);
          }
        } finally {
          // Closing in finally frees the cursor even if a row fails to map.
          _cursor.close();
        }
        return _result;
      }

      @Override
      protected void finalize() {
        // The pooled query is given back only when this holder is finalized, because every
        // recompute until then needs it.
        _statement.release();
      }
    }.getLiveData();
  }
}
