/*
 * Stores LockCarEntity objects in the lockcars table through Room, and reads them back. On write,
 * the nested Photo and GeoFence are flattened into photo_* and fence_* columns; on read, they are
 * rebuilt from those columns. The constructor builds the insert, update and delete statement
 * objects once, and the DAO methods reuse them, wrapping every write in a beginTransaction,
 * setTransactionSuccessful, endTransaction span. Each query returns LiveData that recomputes
 * whenever Room's invalidation tracker reports a change to lockcars, so a write made through any
 * method here refreshes every live query. The status column splits the rows: status <= 2 and
 * status = 3 each get a filtered query and a matching delete.
 */
package com.valnovan.customer.data.source.db.dao;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import com.valnovan.customer.data.source.db.entity.LockCarEntity;
import com.valnovan.customer.vo.GeoFence;
import com.valnovan.customer.vo.Photo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class LockCarDaoImpl implements LockCarDao {
  /**
   * The database that every adapter, shared statement, query cursor and transaction in this class
   * is bound to; all reads and writes go through it.
   */
  private final android.arch.persistence.room.RoomDatabase __db;

  /**
   * Insert adapter with INSERT OR REPLACE; both insertLockCar and insertLockCars write through
   * this one, so a row whose id is already present is overwritten, not rejected.
   */
  private final android.arch.persistence.room.EntityInsertionAdapter<LockCarEntity> __insertionAdapterOfLockCarEntity;

  /**
   * Second insert adapter with the same columns and binding, but INSERT OR ABORT: a conflicting id
   * makes the statement fail instead of replacing the existing row.
   */
  private final android.arch.persistence.room.EntityInsertionAdapter<LockCarEntity> __insertionAdapterOfLockCarEntity_1;

  /**
   * Update adapter that rewrites every column of the row whose id equals the entity's id.
   */
  private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter<LockCarEntity> __updateAdapterOfLockCarEntity;

  /**
   * This and the next two fields are shared delete statements; each delete method acquires its
   * statement, runs it once inside a transaction and releases it, so the compiled SQL can be
   * reused on the next call.
   */
  private final android.arch.persistence.room.SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final android.arch.persistence.room.SharedSQLiteStatement __preparedStmtOfDeleteStatusAtMostTwo;

  private final android.arch.persistence.room.SharedSQLiteStatement __preparedStmtOfDeleteStatusThree;

  /**
   * Only builds the adapter and statement objects; no SQL runs here, and each object hands its SQL
   * text to Room through createQuery.
   */
  public LockCarDaoImpl(android.arch.persistence.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLockCarEntity = new android.arch.persistence.room.EntityInsertionAdapter<LockCarEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder positions 1 to 17 that bind() fills, so adding or
        // reordering a column means changing this list and every bind() below in step.
        return "INSERT OR REPLACE INTO `lockcars`(`id`,`sn`,`mark`,`vin`,`secret`,`status`,`photo_id`,`photo_url`,`photo_thumbnail`,`fence_id`,`fence_name`,`fence_center`,`fence_address`,`fence_radius`,`fence_status`,`fence_distance`,`fence_valid_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, LockCarEntity value) {
        // The id is a primitive long, so position 1 is never NULL.
        stmt.bindLong(1, value.id);
        // Each nullable string is bound as an explicit SQL NULL when absent rather than passed to
        // bindString, and the same pattern repeats for mark, vin and secret.
        if (value.sn == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.sn);
        }
        if (value.mark == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.mark);
        }
        if (value.vin == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.vin);
        }
        if (value.secret == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.secret);
        }
        // Status is an int widened to long; the status <= 2 and status = 3 queries and deletes
        // select on this column.
        stmt.bindLong(6, value.status);
        // The photo fills positions 7 to 9. When it is present, photo_id is always non-NULL
        // because the id is a primitive, and the read side relies on that non-NULL id to tell that
        // a photo existed.
        final Photo _tmpPhoto = value.photo;
        if (_tmpPhoto != null) {
          stmt.bindLong(7, _tmpPhoto.id);
          if (_tmpPhoto.url == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpPhoto.url);
          }
          if (_tmpPhoto.thumbnail == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpPhoto.thumbnail);
          }
        } else {
          // An absent photo writes NULL into all three photo columns; on read, all three being
          // NULL is exactly the case that restores photo as null, so a null photo survives a round
          // trip.
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
        // The geofence fills positions 10 to 17; the id, radius, status and distance are
        // primitives bound as numbers, and the four strings may be NULL.
        final GeoFence _tmpGeofence = value.geofence;
        if (_tmpGeofence != null) {
          stmt.bindLong(10, _tmpGeofence.id);
          if (_tmpGeofence.name == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpGeofence.name);
          }
          if (_tmpGeofence.center == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpGeofence.center);
          }
          if (_tmpGeofence.address == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpGeofence.address);
          }
          stmt.bindLong(14, _tmpGeofence.radius);
          stmt.bindLong(15, _tmpGeofence.status);
          stmt.bindLong(16, _tmpGeofence.distance);
          if (_tmpGeofence.valid_time == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpGeofence.valid_time);
          }
        } else {
          // An absent geofence writes NULL into all eight fence columns, which the read side maps
          // back to a null geofence.
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
      }
    };
    this.__insertionAdapterOfLockCarEntity_1 = new android.arch.persistence.room.EntityInsertionAdapter<LockCarEntity>(__db) {
      @Override
      public String createQuery() {
        // Same column list and placeholder order as the REPLACE query above; only the conflict
        // clause differs, so this bind() must stay identical to the first one.
        return "INSERT OR ABORT INTO `lockcars`(`id`,`sn`,`mark`,`vin`,`secret`,`status`,`photo_id`,`photo_url`,`photo_thumbnail`,`fence_id`,`fence_name`,`fence_center`,`fence_address`,`fence_radius`,`fence_status`,`fence_distance`,`fence_valid_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, LockCarEntity value) {
        // Binding is position for position the same as in the REPLACE adapter, including the NULL
        // handling for the absent photo and absent geofence.
        stmt.bindLong(1, value.id);
        if (value.sn == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.sn);
        }
        if (value.mark == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.mark);
        }
        if (value.vin == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.vin);
        }
        if (value.secret == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.secret);
        }
        stmt.bindLong(6, value.status);
        final Photo _tmpPhoto = value.photo;
        if (_tmpPhoto != null) {
          stmt.bindLong(7, _tmpPhoto.id);
          if (_tmpPhoto.url == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpPhoto.url);
          }
          if (_tmpPhoto.thumbnail == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpPhoto.thumbnail);
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
        final GeoFence _tmpGeofence = value.geofence;
        if (_tmpGeofence != null) {
          stmt.bindLong(10, _tmpGeofence.id);
          if (_tmpGeofence.name == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpGeofence.name);
          }
          if (_tmpGeofence.center == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpGeofence.center);
          }
          if (_tmpGeofence.address == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpGeofence.address);
          }
          stmt.bindLong(14, _tmpGeofence.radius);
          stmt.bindLong(15, _tmpGeofence.status);
          stmt.bindLong(16, _tmpGeofence.distance);
          if (_tmpGeofence.valid_time == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpGeofence.valid_time);
          }
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
      }
    };
    this.__updateAdapterOfLockCarEntity = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<LockCarEntity>(__db) {
      @Override
      public String createQuery() {
        // There are 18 placeholders: positions 1 to 17 are the SET values in the insert column
        // order, and position 18 is the id in the WHERE clause.
        return "UPDATE OR ABORT `lockcars` SET `id` = ?,`sn` = ?,`mark` = ?,`vin` = ?,`secret` = ?,`status` = ?,`photo_id` = ?,`photo_url` = ?,`photo_thumbnail` = ?,`fence_id` = ?,`fence_name` = ?,`fence_center` = ?,`fence_address` = ?,`fence_radius` = ?,`fence_status` = ?,`fence_distance` = ?,`fence_valid_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, LockCarEntity value) {
        // Position 1 sets id to the entity's own id, the same value matched in the WHERE clause,
        // so an update never moves a row to a different id.
        stmt.bindLong(1, value.id);
        if (value.sn == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.sn);
        }
        if (value.mark == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.mark);
        }
        if (value.vin == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.vin);
        }
        if (value.secret == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.secret);
        }
        stmt.bindLong(6, value.status);
        final Photo _tmpPhoto = value.photo;
        if (_tmpPhoto != null) {
          stmt.bindLong(7, _tmpPhoto.id);
          if (_tmpPhoto.url == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpPhoto.url);
          }
          if (_tmpPhoto.thumbnail == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpPhoto.thumbnail);
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
        final GeoFence _tmpGeofence = value.geofence;
        if (_tmpGeofence != null) {
          stmt.bindLong(10, _tmpGeofence.id);
          if (_tmpGeofence.name == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpGeofence.name);
          }
          if (_tmpGeofence.center == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpGeofence.center);
          }
          if (_tmpGeofence.address == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpGeofence.address);
          }
          stmt.bindLong(14, _tmpGeofence.radius);
          stmt.bindLong(15, _tmpGeofence.status);
          stmt.bindLong(16, _tmpGeofence.distance);
          if (_tmpGeofence.valid_time == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpGeofence.valid_time);
          }
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
        // The WHERE id gets the same value as position 1; for example, an entity with id 42 runs
        // SET id = 42, ... WHERE id = 42, and if no row 42 exists, nothing changes.
        stmt.bindLong(18, value.id);
      }
    };
    // Shared statement that removes every row regardless of status.
    this.__preparedStmtOfDeleteAll = new android.arch.persistence.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM lockcars";
        return _query;
      }
    };
    // Shared statement that removes rows with status 0, 1, 2 or any negative status: the same rows
    // getLockCarsSorted shows.
    this.__preparedStmtOfDeleteStatusAtMostTwo = new android.arch.persistence.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM lockcars WHERE status <= 2";
        return _query;
      }
    };
    // Shared statement that removes only rows with status exactly 3: the same rows
    // getLockCarsLatest shows.
    this.__preparedStmtOfDeleteStatusThree = new android.arch.persistence.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM lockcars WHERE status = 3";
        return _query;
      }
    };
  }

  /**
   * Returns the rowid that the REPLACE insert produced; inserting an entity with an id already in
   * the table first removes the old row, then writes the new values.
   */
  @Override
  public long insertLockCar(LockCarEntity carEntity) {
    // beginTransaction() is always matched by endTransaction() in the finally block, even when the insert throws. setTransactionSuccessful() sits
    // after the insert, so it runs only when the insert succeeded.
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the entity through the REPLACE adapter's bind() and runs the
      // insert, returning its rowid.
      long _result = __insertionAdapterOfLockCarEntity.insertAndReturnId(carEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<LockCarEntity>> getAllLockCars() {
    // No bind arguments are needed; ORDER BY id DESC lists higher ids first, so ids 3, 9 and 5
    // come out as 9, 5, 3.
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire("select * from lockcars ORDER BY id DESC", 0);
    // compute() builds the list; ComputableLiveData calls it when the LiveData becomes active and
    // again after each invalidate(), and getLiveData() hands out the LiveData that receives each
    // result.
    return new android.arch.lifecycle.ComputableLiveData<List<LockCarEntity>>() {
      // Held in a field because the tracker keeps only a weak reference to it; this field is what
      // keeps the observer alive as long as this ComputableLiveData.
      private android.arch.persistence.room.InvalidationTracker.Observer _observer;

      @Override
      protected List<LockCarEntity> compute() {
        // The observer is created and registered on the first compute only, so later recomputes do
        // not add duplicate observers.
        if (_observer == null) {
          _observer = new android.arch.persistence.room.InvalidationTracker.Observer("lockcars") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any change to lockcars, including one that moves a row between the status-filtered
              // lists, marks this result stale and triggers a new compute.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same bound statement is reused for every recompute; the cursor from each run is
        // closed in the finally block even if the mapping throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name, so the order of columns returned by select * does not
          // matter; a missing column throws instead of reading the wrong field.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfSn = _cursor.getColumnIndexOrThrow("sn");
          final int _cursorIndexOfMark = _cursor.getColumnIndexOrThrow("mark");
          final int _cursorIndexOfVin = _cursor.getColumnIndexOrThrow("vin");
          final int _cursorIndexOfSecret = _cursor.getColumnIndexOrThrow("secret");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("photo_id");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("photo_url");
          final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("photo_thumbnail");
          final int _cursorIndexOfId_2 = _cursor.getColumnIndexOrThrow("fence_id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("fence_name");
          final int _cursorIndexOfCenter = _cursor.getColumnIndexOrThrow("fence_center");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("fence_address");
          final int _cursorIndexOfRadius = _cursor.getColumnIndexOrThrow("fence_radius");
          final int _cursorIndexOfStatus_1 = _cursor.getColumnIndexOrThrow("fence_status");
          final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("fence_distance");
          final int _cursorIndexOfValidTime = _cursor.getColumnIndexOrThrow("fence_valid_time");
          // The list is presized to the cursor's row count; an empty table yields an empty list,
          // not null.
          final List<LockCarEntity> _result = new ArrayList<LockCarEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Photo _tmpPhoto;
            // A Photo is built when any of its three columns is non-NULL. For example, photo_id
            // NULL with photo_url set still builds a Photo, and its id is then read with getLong
            // from a NULL column instead of being left unset.
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfThumbnail))) {
              _tmpPhoto = new Photo();
              _tmpPhoto.id = _cursor.getLong(_cursorIndexOfId_1);
              _tmpPhoto.url = _cursor.getString(_cursorIndexOfUrl);
              _tmpPhoto.thumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }  else  {
              _tmpPhoto = null;
            }
            final GeoFence _tmpGeofence;
            // The same any-column-non-NULL rule applies to the eight fence columns; only a row
            // with all eight NULL gets a null geofence.
            if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCenter) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfRadius) && _cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfValidTime))) {
              _tmpGeofence = new GeoFence();
              _tmpGeofence.id = _cursor.getInt(_cursorIndexOfId_2);
              _tmpGeofence.name = _cursor.getString(_cursorIndexOfName);
              _tmpGeofence.center = _cursor.getString(_cursorIndexOfCenter);
              _tmpGeofence.address = _cursor.getString(_cursorIndexOfAddress);
              _tmpGeofence.radius = _cursor.getInt(_cursorIndexOfRadius);
              _tmpGeofence.status = _cursor.getInt(_cursorIndexOfStatus_1);
              _tmpGeofence.distance = _cursor.getInt(_cursorIndexOfDistance);
              _tmpGeofence.valid_time = _cursor.getString(_cursorIndexOfValidTime);
            }  else  {
              _tmpGeofence = null;
            }
            // The nested objects are built first and attached afterwards, so each entity gets a
            // fresh Photo and GeoFence and no object is shared between rows.
            final LockCarEntity _item;
            _item = new LockCarEntity();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.sn = _cursor.getString(_cursorIndexOfSn);
            _item.mark = _cursor.getString(_cursorIndexOfMark);
            _item.vin = _cursor.getString(_cursorIndexOfVin);
            _item.secret = _cursor.getString(_cursorIndexOfSecret);
            _item.status = _cursor.getInt(_cursorIndexOfStatus);
            _item.photo = _tmpPhoto;
            _item.geofence = _tmpGeofence;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // _statement lives as long as this LiveData and is shared by every recompute. It is handed
        // to release() only here, not after each query.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<LockCarEntity> getLockCarById(long id) {
    // The id is bound once at position 1 when the LiveData is created, and every recompute re-runs
    // the query with that same id.
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire("SELECT * FROM lockcars WHERE id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return new android.arch.lifecycle.ComputableLiveData<LockCarEntity>() {
      private android.arch.persistence.room.InvalidationTracker.Observer _observer;

      @Override
      protected LockCarEntity compute() {
        if (_observer == null) {
          _observer = new android.arch.persistence.room.InvalidationTracker.Observer("lockcars") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfSn = _cursor.getColumnIndexOrThrow("sn");
          final int _cursorIndexOfMark = _cursor.getColumnIndexOrThrow("mark");
          final int _cursorIndexOfVin = _cursor.getColumnIndexOrThrow("vin");
          final int _cursorIndexOfSecret = _cursor.getColumnIndexOrThrow("secret");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("photo_id");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("photo_url");
          final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("photo_thumbnail");
          final int _cursorIndexOfId_2 = _cursor.getColumnIndexOrThrow("fence_id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("fence_name");
          final int _cursorIndexOfCenter = _cursor.getColumnIndexOrThrow("fence_center");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("fence_address");
          final int _cursorIndexOfRadius = _cursor.getColumnIndexOrThrow("fence_radius");
          final int _cursorIndexOfStatus_1 = _cursor.getColumnIndexOrThrow("fence_status");
          final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("fence_distance");
          final int _cursorIndexOfValidTime = _cursor.getColumnIndexOrThrow("fence_valid_time");
          final LockCarEntity _result;
          // Only the first matching row is mapped; when no row has this id, the LiveData emits
          // null, and it emits null again if the row is later deleted.
          if(_cursor.moveToFirst()) {
            final Photo _tmpPhoto;
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfThumbnail))) {
              _tmpPhoto = new Photo();
              _tmpPhoto.id = _cursor.getLong(_cursorIndexOfId_1);
              _tmpPhoto.url = _cursor.getString(_cursorIndexOfUrl);
              _tmpPhoto.thumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }  else  {
              _tmpPhoto = null;
            }
            final GeoFence _tmpGeofence;
            if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCenter) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfRadius) && _cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfValidTime))) {
              _tmpGeofence = new GeoFence();
              _tmpGeofence.id = _cursor.getInt(_cursorIndexOfId_2);
              _tmpGeofence.name = _cursor.getString(_cursorIndexOfName);
              _tmpGeofence.center = _cursor.getString(_cursorIndexOfCenter);
              _tmpGeofence.address = _cursor.getString(_cursorIndexOfAddress);
              _tmpGeofence.radius = _cursor.getInt(_cursorIndexOfRadius);
              _tmpGeofence.status = _cursor.getInt(_cursorIndexOfStatus_1);
              _tmpGeofence.distance = _cursor.getInt(_cursorIndexOfDistance);
              _tmpGeofence.valid_time = _cursor.getString(_cursorIndexOfValidTime);
            }  else  {
              _tmpGeofence = null;
            }
            _result = new LockCarEntity();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            _result.sn = _cursor.getString(_cursorIndexOfSn);
            _result.mark = _cursor.getString(_cursorIndexOfMark);
            _result.vin = _cursor.getString(_cursorIndexOfVin);
            _result.secret = _cursor.getString(_cursorIndexOfSecret);
            _result.status = _cursor.getInt(_cursorIndexOfStatus);
            _result.photo = _tmpPhoto;
            _result.geofence = _tmpGeofence;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public void insertLockCars(List<LockCarEntity> carEntities) {
    // The whole list is written between one beginTransaction() and one endTransaction(), and setTransactionSuccessful() is reached only when no
    // element threw.
    __db.beginTransaction();
    try {
      // Each element is bound and inserted in list order with REPLACE. For duplicate ids in one
      // list, the later element wins: for example, [id 7 status 1, id 7 status 3] leaves row 7
      // with status 3. An empty list commits a transaction with no writes.
      __insertionAdapterOfLockCarEntity.insert(carEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<LockCarEntity>> getLockCarsSorted() {
    // The status <= 2 filter returns rows with status 0, 1 or 2 (and any negative status), highest
    // id first; a row with status 3 is left out, and one with status 5 shows only in
    // getAllLockCars.
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire("select * from lockcars WHERE status <= 2  ORDER BY id DESC", 0);
    return new android.arch.lifecycle.ComputableLiveData<List<LockCarEntity>>() {
      private android.arch.persistence.room.InvalidationTracker.Observer _observer;

      @Override
      protected List<LockCarEntity> compute() {
        if (_observer == null) {
          _observer = new android.arch.persistence.room.InvalidationTracker.Observer("lockcars") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfSn = _cursor.getColumnIndexOrThrow("sn");
          final int _cursorIndexOfMark = _cursor.getColumnIndexOrThrow("mark");
          final int _cursorIndexOfVin = _cursor.getColumnIndexOrThrow("vin");
          final int _cursorIndexOfSecret = _cursor.getColumnIndexOrThrow("secret");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("photo_id");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("photo_url");
          final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("photo_thumbnail");
          final int _cursorIndexOfId_2 = _cursor.getColumnIndexOrThrow("fence_id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("fence_name");
          final int _cursorIndexOfCenter = _cursor.getColumnIndexOrThrow("fence_center");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("fence_address");
          final int _cursorIndexOfRadius = _cursor.getColumnIndexOrThrow("fence_radius");
          final int _cursorIndexOfStatus_1 = _cursor.getColumnIndexOrThrow("fence_status");
          final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("fence_distance");
          final int _cursorIndexOfValidTime = _cursor.getColumnIndexOrThrow("fence_valid_time");
          // Same row mapping as getAllLockCars; only the WHERE clause differs, so a column change
          // has to be repeated in every query method.
          final List<LockCarEntity> _result = new ArrayList<LockCarEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Photo _tmpPhoto;
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfThumbnail))) {
              _tmpPhoto = new Photo();
              _tmpPhoto.id = _cursor.getLong(_cursorIndexOfId_1);
              _tmpPhoto.url = _cursor.getString(_cursorIndexOfUrl);
              _tmpPhoto.thumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }  else  {
              _tmpPhoto = null;
            }
            final GeoFence _tmpGeofence;
            if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCenter) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfRadius) && _cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfValidTime))) {
              _tmpGeofence = new GeoFence();
              _tmpGeofence.id = _cursor.getInt(_cursorIndexOfId_2);
              _tmpGeofence.name = _cursor.getString(_cursorIndexOfName);
              _tmpGeofence.center = _cursor.getString(_cursorIndexOfCenter);
              _tmpGeofence.address = _cursor.getString(_cursorIndexOfAddress);
              _tmpGeofence.radius = _cursor.getInt(_cursorIndexOfRadius);
              _tmpGeofence.status = _cursor.getInt(_cursorIndexOfStatus_1);
              _tmpGeofence.distance = _cursor.getInt(_cursorIndexOfDistance);
              _tmpGeofence.valid_time = _cursor.getString(_cursorIndexOfValidTime);
            }  else  {
              _tmpGeofence = null;
            }
            final LockCarEntity _item;
            _item = new LockCarEntity();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.sn = _cursor.getString(_cursorIndexOfSn);
            _item.mark = _cursor.getString(_cursorIndexOfMark);
            _item.vin = _cursor.getString(_cursorIndexOfVin);
            _item.secret = _cursor.getString(_cursorIndexOfSecret);
            _item.status = _cursor.getInt(_cursorIndexOfStatus);
            _item.photo = _tmpPhoto;
            _item.geofence = _tmpGeofence;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<LockCarEntity>> getLockCarsLatest() {
    // Only rows with status exactly 3, highest id first; deleteStatusThree removes exactly this
    // set.
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire("select * from lockcars WHERE status = 3  ORDER BY id DESC", 0);
    return new android.arch.lifecycle.ComputableLiveData<List<LockCarEntity>>() {
      private android.arch.persistence.room.InvalidationTracker.Observer _observer;

      @Override
      protected List<LockCarEntity> compute() {
        if (_observer == null) {
          _observer = new android.arch.persistence.room.InvalidationTracker.Observer("lockcars") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfSn = _cursor.getColumnIndexOrThrow("sn");
          final int _cursorIndexOfMark = _cursor.getColumnIndexOrThrow("mark");
          final int _cursorIndexOfVin = _cursor.getColumnIndexOrThrow("vin");
          final int _cursorIndexOfSecret = _cursor.getColumnIndexOrThrow("secret");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("photo_id");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("photo_url");
          final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("photo_thumbnail");
          final int _cursorIndexOfId_2 = _cursor.getColumnIndexOrThrow("fence_id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("fence_name");
          final int _cursorIndexOfCenter = _cursor.getColumnIndexOrThrow("fence_center");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("fence_address");
          final int _cursorIndexOfRadius = _cursor.getColumnIndexOrThrow("fence_radius");
          final int _cursorIndexOfStatus_1 = _cursor.getColumnIndexOrThrow("fence_status");
          final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("fence_distance");
          final int _cursorIndexOfValidTime = _cursor.getColumnIndexOrThrow("fence_valid_time");
          // Same row mapping as the other list queries, applied to the status = 3 rows.
          final List<LockCarEntity> _result = new ArrayList<LockCarEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Photo _tmpPhoto;
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfThumbnail))) {
              _tmpPhoto = new Photo();
              _tmpPhoto.id = _cursor.getLong(_cursorIndexOfId_1);
              _tmpPhoto.url = _cursor.getString(_cursorIndexOfUrl);
              _tmpPhoto.thumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }  else  {
              _tmpPhoto = null;
            }
            final GeoFence _tmpGeofence;
            if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCenter) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfRadius) && _cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfValidTime))) {
              _tmpGeofence = new GeoFence();
              _tmpGeofence.id = _cursor.getInt(_cursorIndexOfId_2);
              _tmpGeofence.name = _cursor.getString(_cursorIndexOfName);
              _tmpGeofence.center = _cursor.getString(_cursorIndexOfCenter);
              _tmpGeofence.address = _cursor.getString(_cursorIndexOfAddress);
              _tmpGeofence.radius = _cursor.getInt(_cursorIndexOfRadius);
              _tmpGeofence.status = _cursor.getInt(_cursorIndexOfStatus_1);
              _tmpGeofence.distance = _cursor.getInt(_cursorIndexOfDistance);
              _tmpGeofence.valid_time = _cursor.getString(_cursorIndexOfValidTime);
            }  else  {
              _tmpGeofence = null;
            }
            final LockCarEntity _item;
            _item = new LockCarEntity();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.sn = _cursor.getString(_cursorIndexOfSn);
            _item.mark = _cursor.getString(_cursorIndexOfMark);
            _item.vin = _cursor.getString(_cursorIndexOfVin);
            _item.secret = _cursor.getString(_cursorIndexOfSecret);
            _item.status = _cursor.getInt(_cursorIndexOfStatus);
            _item.photo = _tmpPhoto;
            _item.geofence = _tmpGeofence;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  // Deletes every row of lockcars.
  @Override
  public void deleteAll() {
    // This runs DELETE FROM lockcars. The statement is taken with acquire()
    // before beginTransaction() so it is ready before the beginTransaction()/endTransaction() span opens.
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows returned here is discarded; once the transaction commits, the
      // invalidation tracker refreshes the active query LiveData.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is given back after endTransaction(), on both the success and the throwing path.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Deletes the lock cars whose status is at most 2.
  @Override
  public void deleteStatusAtMostTwo() {
    // This runs the status <= 2 delete. It uses the same acquire, run,
    // give-back order as the delete-all method above.
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStatusAtMostTwo.acquire();
    __db.beginTransaction();
    try {
      // Removes exactly the rows getLockCarsSorted returns; the returned row count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteStatusAtMostTwo.release(_stmt);
    }
  }

  // Deletes the lock cars whose status is 3.
  @Override
  public void deleteStatusThree() {
    // This runs the status = 3 delete. A row with a status above 3
    // survives both this and the status <= 2 delete.
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStatusThree.acquire();
    __db.beginTransaction();
    try {
      // Removes exactly the rows getLockCarsLatest returns; rows with status 0 to 2 stay.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Given back after endTransaction() on both the normal and the throwing path, like the other
      // two delete statements.
      __preparedStmtOfDeleteStatusThree.release(_stmt);
    }
  }
}
