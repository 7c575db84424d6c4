/*
 * Stores and reads City rows in the `cities` table of a Room database. The constructor prepares
 * one adapter or shared statement per SQL form, and each adapter binds a City's fields to
 * positional placeholders in the same order as its column list. The public methods run these
 * statements inside transactions on the shared `__db`. Reads return LiveData that re-runs its
 * query whenever Room's invalidation tracker reports a change to `cities`, so a later write to
 * that table delivers a fresh list to active observers.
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

import com.valnovan.customer.data.source.db.entity.City;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CityDaoImpl implements CityDao {
  /**
   * Every adapter and statement below is bound to this database, and each method opens its
   * transactions and gets its invalidation tracker from it.
   */
  private final RoomDatabase __db;

  /**
   * Inserts with REPLACE conflict handling: a row that breaks a uniqueness constraint replaces the
   * existing row instead of failing, so repeated loads of the same cities overwrite rather than
   * throw. insertCities uses this adapter.
   */
  private final EntityInsertionAdapter<City> __insertionAdapterOfCity;

  /**
   * Same column binding as the REPLACE adapter, but with ABORT: a constraint conflict fails the
   * statement instead of replacing the stored row.
   */
  private final EntityInsertionAdapter<City> __insertionAdapterOfCity_1;

  /**
   * Matches rows by `code` alone, so only that field of the passed City matters.
   */
  private final EntityDeletionOrUpdateAdapter<City> __deletionAdapterOfCity;

  /**
   * Placeholder 10 is the WHERE `code` taken from the same object, so the row is found by the
   * City's current code and the SET part rewrites every column, `code` included.
   */
  private final EntityDeletionOrUpdateAdapter<City> __updateAdapterOfCity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCities;

  /**
   * A SharedSQLiteStatement is compiled once and then lent out by acquire() and handed back by
   * release(), so callers must always release the statement they acquired.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCitiesByFromCode;

  public CityDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCity = new EntityInsertionAdapter<City>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1–9 follow the column list in order, and bind() below must fill them at
        // exactly these positions.
        return "INSERT OR REPLACE INTO `cities`(`code`,`from_code`,`level`,`pid`,`province`,`fullName`,`shortName`,`abb`,`pinyin`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, City value) {
        stmt.bindLong(1, value.code);
        stmt.bindLong(2, value.fromCode);
        stmt.bindLong(3, value.level);
        stmt.bindLong(4, value.pid);
        // Each nullable string column takes the bindNull branch when the field is null, because a
        // null cannot go through bindString.
        if (value.province == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.province);
        }
        if (value.fullName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.fullName);
        }
        if (value.shortName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.shortName);
        }
        if (value.abb == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.abb);
        }
        if (value.pinyin == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.pinyin);
        }
      }
    };
    this.__insertionAdapterOfCity_1 = new EntityInsertionAdapter<City>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `cities`(`code`,`from_code`,`level`,`pid`,`province`,`fullName`,`shortName`,`abb`,`pinyin`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, City value) {
        stmt.bindLong(1, value.code);
        stmt.bindLong(2, value.fromCode);
        stmt.bindLong(3, value.level);
        stmt.bindLong(4, value.pid);
        if (value.province == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.province);
        }
        if (value.fullName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.fullName);
        }
        if (value.shortName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.shortName);
        }
        if (value.abb == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.abb);
        }
        if (value.pinyin == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.pinyin);
        }
      }
    };
    this.__deletionAdapterOfCity = new EntityDeletionOrUpdateAdapter<City>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `cities` WHERE `code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, City value) {
        stmt.bindLong(1, value.code);
      }
    };
    this.__updateAdapterOfCity = new EntityDeletionOrUpdateAdapter<City>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `cities` SET `code` = ?,`from_code` = ?,`level` = ?,`pid` = ?,`province` = ?,`fullName` = ?,`shortName` = ?,`abb` = ?,`pinyin` = ? WHERE `code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, City value) {
        stmt.bindLong(1, value.code);
        stmt.bindLong(2, value.fromCode);
        stmt.bindLong(3, value.level);
        stmt.bindLong(4, value.pid);
        if (value.province == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.province);
        }
        if (value.fullName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.fullName);
        }
        if (value.shortName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.shortName);
        }
        if (value.abb == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.abb);
        }
        if (value.pinyin == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.pinyin);
        }
        // With `code` = 42, positions 1 and 10 both get 42, so the row whose code is 42 is
        // overwritten in place.
        stmt.bindLong(10, value.code);
      }
    };
    this.__preparedStmtOfDeleteAllCities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cities";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCitiesByFromCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cities WHERE from_code = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertCities(List<City> cities) {
    // The transaction makes the whole list commit together: if any row throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the rows already written.
    // An empty list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCity.insert(cities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteCitiesByFromCode(int fromCode) {
    // The statement is acquired before the transaction and released in the finally block, so it
    // returns to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteCitiesByFromCode.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, fromCode);
      // Returns the number of rows removed. For example, it returns 3 if three cities had this
      // from_code and 0 if none did.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      this.__preparedStmtOfDeleteCitiesByFromCode.release(_stmt);
    }
  }

  @Override
  public LiveData<List<City>> getCitiesByFromCode(int fromCode) {
    // Rows come back sorted by pinyin in ascending order. SQLite puts NULL values first in
    // ascending order, so cities with no pinyin lead the list.
    final String _sql = "select * from cities WHERE from_code = ? order by pinyin asc";
    // The query takes one argument slot and is bound once here. Every later recompute reuses that
    // binding, so the list always follows the fromCode given at this call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromCode);
    return new ComputableLiveData<List<City>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<City> compute() {
        // The observer is created on the first compute only. The tracker holds it weakly, and this
        // field keeps it reachable for as long as the LiveData holder lives.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("cities") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Marks the data stale, so the query runs again and a new list is posted to
              // observers.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final List<City> _result;
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per query. getColumnIndexOrThrow throws if
          // the table has no such column, for example when the schema and entity disagree.
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfFromCode = _cursor.getColumnIndexOrThrow("from_code");
          final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
          final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
          final int _cursorIndexOfProvince = _cursor.getColumnIndexOrThrow("province");
          final int _cursorIndexOfFullName = _cursor.getColumnIndexOrThrow("fullName");
          final int _cursorIndexOfShortName = _cursor.getColumnIndexOrThrow("shortName");
          final int _cursorIndexOfAbb = _cursor.getColumnIndexOrThrow("abb");
          final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
          // The list is presized to the row count. No matching rows gives an empty list, never
          // null.
          _result = new ArrayList<City>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final City _item;
            _item = new City();
            _item.code = _cursor.getInt(_cursorIndexOfCode);
            _item.fromCode = _cursor.getInt(_cursorIndexOfFromCode);
            _item.level = _cursor.getInt(_cursorIndexOfLevel);
            _item.pid = _cursor.getInt(_cursorIndexOfPid);
            // getString returns null for a NULL column, the mirror of the bindNull branches used
            // on write.
            _item.province = _cursor.getString(_cursorIndexOfProvince);
            _item.fullName = _cursor.getString(_cursorIndexOfFullName);
            _item.shortName = _cursor.getString(_cursorIndexOfShortName);
            _item.abb = _cursor.getString(_cursorIndexOfAbb);
            _item.pinyin = _cursor.getString(_cursorIndexOfPinyin);
            _result.add(_item);
          }
        } finally {
          // The cursor is closed in finally, so a failure while mapping a row does not leak it.
          _cursor.close();
        }
        return _result;
      }

      @Override
      protected void finalize() {
        // The pooled query is needed for every recompute, so it is returned to Room's pool only
        // when this holder is finalized.
        _statement.release();
      }
    }.getLiveData();
  }
}
