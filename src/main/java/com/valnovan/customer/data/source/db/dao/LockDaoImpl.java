/*
 * Maps Lock rows in the locks table to and from SQLite through Room. Lock objects go out through
 * prepared adapters that bind 36 columns: 18 for the lock itself and 18 for its embedded LockGps,
 * whose columns carry a gps_ prefix. Rows come back through LiveData queries that re-run whenever
 * Room reports a write to locks. Writes and deletes each run inside their own transaction on the
 * shared RoomDatabase. Both read and write paths treat a null gps as a run of 18 NULL columns.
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

import com.valnovan.common.data.source.db.converter.DateConverter;
import com.valnovan.customer.data.source.db.entity.Lock;
import com.valnovan.customer.vo.LockGps;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements LockDao on top of a single RoomDatabase. All adapters and shared statements are built
 * once in the constructor and reused for the object's lifetime, so one instance should live as
 * long as the database it wraps.
 */
public class LockDaoImpl implements LockDao {
    /**
     * Database every adapter, statement and query in this class runs against; it also supplies the
     * transactions and the invalidation tracker the LiveData queries use.
     */
    private final RoomDatabase __db;
    /**
     * Insert adapter using INSERT OR REPLACE. On a uniqueness conflict the existing row is removed
     * and the new one written, so insertLock and insertLocks overwrite rather than fail.
     */
    private final EntityInsertionAdapter<Lock> __insertionAdapterOfLock;
  
    /**
     * Insert adapter with the same 36-column binding but INSERT OR ABORT. On a conflict the
     * statement is aborted and an exception is raised instead of replacing the row.
     */
    private final EntityInsertionAdapter<Lock> __insertionOnConflictAdapter_Lock;
  
    /**
     * Delete adapter that identifies a row only by its sn column and binds nothing else from the
     * Lock.
     */
    private final EntityDeletionOrUpdateAdapter<Lock> __deletionAdapterOfLock;
  
    /**
     * Update adapter that rewrites all 36 columns of the row whose sn matches the Lock's sn.
     */
    private final EntityDeletionOrUpdateAdapter<Lock> __updateAdapterOfLock;
  
    /**
     * Shared statement that empties the locks table, used by deleteAllLocks.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllLocks;
  
    /**
     * Shared statement that deletes by sn, used by deleteLockByKey with the key bound at parameter
     * 1.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteLockBySn;
  
    /**
     * Builds every adapter and shared statement up front. Each one only supplies SQL text and a
     * binding routine; Room compiles and caches the statement when it is first acquired.
     */
    public LockDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLock = new EntityInsertionAdapter<Lock>(__db) {
            @Override
            public String createQuery() {
                // The column list order defines the parameter positions used by bind below: sn is
                // 1, updatedAt is 18, gps_id is 19 and gps_updatedAt is 36. Adding or moving a
                // column here means renumbering every bind call to match.
                return "INSERT OR REPLACE INTO `locks`(`sn`,`imei`,`userId`,`source`,`mark`,`connectionId`,`status`,`batv`,`batp`,`terminalTime`,`rsvd`,`csq`,`warning`,`version`,`compileTime`,`connectedAt`,`createdAt`,`updatedAt`,`gps_id`,`gps_address`,`gps_time`,`gps_status`,`gps_lat`,`gps_degreeLat`,`gps_latHemi`,`gps_lon`,`gps_degreeLon`,`gps_lonHemi`,`gps_groundRate`,`gps_groundCourse`,`gps_date`,`gps_declination`,`gps_declinationDirection`,`gps_instruction`,`gps_createdAt`,`gps_updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
    
            // Binds one Lock into the 36 placeholders. Reference fields are checked for null and
            // bound as NULL; primitive fields are bound directly because they cannot be null.
            @Override
            public void bind(SupportSQLiteStatement stmt, Lock value) {
                if (value.sn == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.sn);
                }
                if (value.imei == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.imei);
                }
                // userId, status, batv, batp, csq and the three lock timestamps are primitives, so
                // they are always bound as numbers and are never NULL in a written row.
                stmt.bindLong(3, value.userId);
                if (value.source == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.source);
                }
                if (value.mark == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.mark);
                }
                if (value.connectionId == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.connectionId);
                }
                stmt.bindLong(7, value.status);
                stmt.bindLong(8, value.batv);
                stmt.bindLong(9, value.batp);
                if (value.terminalTime == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.terminalTime);
                }
                if (value.rsvd == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.rsvd);
                }
                stmt.bindLong(12, value.csq);
                if (value.warning == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.warning);
                }
                if (value.version == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.version);
                }
                if (value.compileTime == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.compileTime);
                }
                stmt.bindLong(16, value.connectedAt);
                stmt.bindLong(17, value.createdAt);
                stmt.bindLong(18, value.updatedAt);
                // The gps is read once into a local, so the null check and all 18 bindings use the
                // same object even if the field is reassigned meanwhile.
                final LockGps _tmpGps = value.gps;
                if (_tmpGps != null) {
                    // id is a boxed Long, so a LockGps without an id stores NULL in gps_id instead
                    // of 0.
                    if (_tmpGps.id == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindLong(19, _tmpGps.id);
                    }
                    if (_tmpGps.address == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, _tmpGps.address);
                    }
                    if (_tmpGps.time == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _tmpGps.time);
                    }
                    if (_tmpGps.status == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindString(22, _tmpGps.status);
                    }
                    // lat, degreeLat, lon, degreeLon, groundRate, groundCourse and declination are
                    // primitive doubles and are always bound when gps exists. As a result, a row
                    // written with a non-null gps always has a non-NULL gps_lat, which the
                    // all-NULL check in the readers depends on to tell the cases apart.
                    stmt.bindDouble(23, _tmpGps.lat);
                    stmt.bindDouble(24, _tmpGps.degreeLat);
                    if (_tmpGps.latHemi == null) {
                        stmt.bindNull(25);
                    } else {
                        stmt.bindString(25, _tmpGps.latHemi);
                    }
                    stmt.bindDouble(26, _tmpGps.lon);
                    stmt.bindDouble(27, _tmpGps.degreeLon);
                    if (_tmpGps.lonHemi == null) {
                        stmt.bindNull(28);
                    } else {
                        stmt.bindString(28, _tmpGps.lonHemi);
                    }
                    stmt.bindDouble(29, _tmpGps.groundRate);
                    stmt.bindDouble(30, _tmpGps.groundCourse);
                    if (_tmpGps.date == null) {
                        stmt.bindNull(31);
                    } else {
                        stmt.bindString(31, _tmpGps.date);
                    }
                    stmt.bindDouble(32, _tmpGps.declination);
                    if (_tmpGps.declinationDirection == null) {
                        stmt.bindNull(33);
                    } else {
                        stmt.bindString(33, _tmpGps.declinationDirection);
                    }
                    if (_tmpGps.instruction == null) {
                        stmt.bindNull(34);
                    } else {
                        stmt.bindString(34, _tmpGps.instruction);
                    }
                    final Long _tmp;
                    // The gps Date fields are stored as numbers through DateConverter.toTimestamp.
                    // Whenever the converter yields null, the column is bound as NULL, and the
                    // readers turn it back into a Date through DateConverter.toDate.
                    _tmp = DateConverter.toTimestamp(_tmpGps.createdAt);
                    if (_tmp == null) {
                        stmt.bindNull(35);
                    } else {
                        stmt.bindLong(35, _tmp);
                    }
                    final Long _tmp_1;
                    _tmp_1 = DateConverter.toTimestamp(_tmpGps.updatedAt);
                    if (_tmp_1 == null) {
                        stmt.bindNull(36);
                    } else {
                        stmt.bindLong(36, _tmp_1);
                    }
                } else {
                    // no embedded gps: all gps columns are stored as null
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                    stmt.bindNull(30);
                    stmt.bindNull(31);
                    stmt.bindNull(32);
                    stmt.bindNull(33);
                    stmt.bindNull(34);
                    stmt.bindNull(35);
                    stmt.bindNull(36);
                }
            }
        };
        // Apart from the conflict clause, this adapter's SQL and binding match
        // __insertionAdapterOfLock exactly, so the column order and the null rules described there
        // hold here too.
        this.__insertionOnConflictAdapter_Lock = new EntityInsertionAdapter<Lock>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `locks`(`sn`,`imei`,`userId`,`source`,`mark`,`connectionId`,`status`,`batv`,`batp`,`terminalTime`,`rsvd`,`csq`,`warning`,`version`,`compileTime`,`connectedAt`,`createdAt`,`updatedAt`,`gps_id`,`gps_address`,`gps_time`,`gps_status`,`gps_lat`,`gps_degreeLat`,`gps_latHemi`,`gps_lon`,`gps_degreeLon`,`gps_lonHemi`,`gps_groundRate`,`gps_groundCourse`,`gps_date`,`gps_declination`,`gps_declinationDirection`,`gps_instruction`,`gps_createdAt`,`gps_updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
    
            // Same 36-position binding as the replacing insert adapter; a change to the column
            // list must be mirrored in both.
            @Override
            public void bind(SupportSQLiteStatement stmt, Lock value) {
                if (value.sn == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.sn);
                }
                if (value.imei == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.imei);
                }
                stmt.bindLong(3, value.userId);
                if (value.source == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.source);
                }
                if (value.mark == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.mark);
                }
                if (value.connectionId == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.connectionId);
                }
                stmt.bindLong(7, value.status);
                stmt.bindLong(8, value.batv);
                stmt.bindLong(9, value.batp);
                if (value.terminalTime == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.terminalTime);
                }
                if (value.rsvd == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.rsvd);
                }
                stmt.bindLong(12, value.csq);
                if (value.warning == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.warning);
                }
                if (value.version == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.version);
                }
                if (value.compileTime == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.compileTime);
                }
                stmt.bindLong(16, value.connectedAt);
                stmt.bindLong(17, value.createdAt);
                stmt.bindLong(18, value.updatedAt);
                final LockGps _tmpGps = value.gps;
                if (_tmpGps != null) {
                    if (_tmpGps.id == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindLong(19, _tmpGps.id);
                    }
                    if (_tmpGps.address == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, _tmpGps.address);
                    }
                    if (_tmpGps.time == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _tmpGps.time);
                    }
                    if (_tmpGps.status == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindString(22, _tmpGps.status);
                    }
                    stmt.bindDouble(23, _tmpGps.lat);
                    stmt.bindDouble(24, _tmpGps.degreeLat);
                    if (_tmpGps.latHemi == null) {
                        stmt.bindNull(25);
                    } else {
                        stmt.bindString(25, _tmpGps.latHemi);
                    }
                    stmt.bindDouble(26, _tmpGps.lon);
                    stmt.bindDouble(27, _tmpGps.degreeLon);
                    if (_tmpGps.lonHemi == null) {
                        stmt.bindNull(28);
                    } else {
                        stmt.bindString(28, _tmpGps.lonHemi);
                    }
                    stmt.bindDouble(29, _tmpGps.groundRate);
                    stmt.bindDouble(30, _tmpGps.groundCourse);
                    if (_tmpGps.date == null) {
                        stmt.bindNull(31);
                    } else {
                        stmt.bindString(31, _tmpGps.date);
                    }
                    stmt.bindDouble(32, _tmpGps.declination);
                    if (_tmpGps.declinationDirection == null) {
                        stmt.bindNull(33);
                    } else {
                        stmt.bindString(33, _tmpGps.declinationDirection);
                    }
                    if (_tmpGps.instruction == null) {
                        stmt.bindNull(34);
                    } else {
                        stmt.bindString(34, _tmpGps.instruction);
                    }
                    final Long _tmp;
                    _tmp = DateConverter.toTimestamp(_tmpGps.createdAt);
                    if (_tmp == null) {
                        stmt.bindNull(35);
                    } else {
                        stmt.bindLong(35, _tmp);
                    }
                    final Long _tmp_1;
                    _tmp_1 = DateConverter.toTimestamp(_tmpGps.updatedAt);
                    if (_tmp_1 == null) {
                        stmt.bindNull(36);
                    } else {
                        stmt.bindLong(36, _tmp_1);
                    }
                } else {
                    // With no gps, all 18 gps positions are bound NULL, so a later read finds
                    // every gps column NULL and rebuilds the Lock with a null gps.
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                    stmt.bindNull(30);
                    stmt.bindNull(31);
                    stmt.bindNull(32);
                    stmt.bindNull(33);
                    stmt.bindNull(34);
                    stmt.bindNull(35);
                    stmt.bindNull(36);
                }
            }
        };
        // The deletion adapter needs only the key, so its statement has a single parameter filled
        // from value.sn.
        this.__deletionAdapterOfLock = new EntityDeletionOrUpdateAdapter<Lock>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `locks` WHERE `sn` = ?";
            }
    
            @Override
            public void bind(SupportSQLiteStatement stmt, Lock value) {
                // A null sn binds NULL, and since sn = NULL is never true in SQL, such a Lock
                // deletes no row.
                if (value.sn == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.sn);
                }
            }
        };
        // The update adapter matches rows by the Lock's current sn and writes that same sn back
        // into the row, so this path cannot move a row to a different key.
        this.__updateAdapterOfLock = new EntityDeletionOrUpdateAdapter<Lock>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT makes a constraint violation abort the statement and raise an
                // exception. The 36 SET placeholders come first and the WHERE placeholder is the
                // 37th.
                return "UPDATE OR ABORT `locks` SET `sn` = ?,`imei` = ?,`userId` = ?,`source` = ?,`mark` = ?,`connectionId` = ?,`status` = ?,`batv` = ?,`batp` = ?,`terminalTime` = ?,`rsvd` = ?,`csq` = ?,`warning` = ?,`version` = ?,`compileTime` = ?,`connectedAt` = ?,`createdAt` = ?,`updatedAt` = ?,`gps_id` = ?,`gps_address` = ?,`gps_time` = ?,`gps_status` = ?,`gps_lat` = ?,`gps_degreeLat` = ?,`gps_latHemi` = ?,`gps_lon` = ?,`gps_degreeLon` = ?,`gps_lonHemi` = ?,`gps_groundRate` = ?,`gps_groundCourse` = ?,`gps_date` = ?,`gps_declination` = ?,`gps_declinationDirection` = ?,`gps_instruction` = ?,`gps_createdAt` = ?,`gps_updatedAt` = ? WHERE `sn` = ?";
            }
    
            @Override
            public void bind(SupportSQLiteStatement stmt, Lock value) {
                // Positions 1 to 36 follow the same layout as the insert adapters; only position
                // 37 is extra.
                if (value.sn == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.sn);
                }
                if (value.imei == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.imei);
                }
                stmt.bindLong(3, value.userId);
                if (value.source == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.source);
                }
                if (value.mark == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.mark);
                }
                if (value.connectionId == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.connectionId);
                }
                stmt.bindLong(7, value.status);
                stmt.bindLong(8, value.batv);
                stmt.bindLong(9, value.batp);
                if (value.terminalTime == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.terminalTime);
                }
                if (value.rsvd == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.rsvd);
                }
                stmt.bindLong(12, value.csq);
                if (value.warning == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.warning);
                }
                if (value.version == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.version);
                }
                if (value.compileTime == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.compileTime);
                }
                stmt.bindLong(16, value.connectedAt);
                stmt.bindLong(17, value.createdAt);
                stmt.bindLong(18, value.updatedAt);
                final LockGps _tmpGps = value.gps;
                if (_tmpGps != null) {
                    if (_tmpGps.id == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindLong(19, _tmpGps.id);
                    }
                    if (_tmpGps.address == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, _tmpGps.address);
                    }
                    if (_tmpGps.time == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _tmpGps.time);
                    }
                    if (_tmpGps.status == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindString(22, _tmpGps.status);
                    }
                    stmt.bindDouble(23, _tmpGps.lat);
                    stmt.bindDouble(24, _tmpGps.degreeLat);
                    if (_tmpGps.latHemi == null) {
                        stmt.bindNull(25);
                    } else {
                        stmt.bindString(25, _tmpGps.latHemi);
                    }
                    stmt.bindDouble(26, _tmpGps.lon);
                    stmt.bindDouble(27, _tmpGps.degreeLon);
                    if (_tmpGps.lonHemi == null) {
                        stmt.bindNull(28);
                    } else {
                        stmt.bindString(28, _tmpGps.lonHemi);
                    }
                    stmt.bindDouble(29, _tmpGps.groundRate);
                    stmt.bindDouble(30, _tmpGps.groundCourse);
                    if (_tmpGps.date == null) {
                        stmt.bindNull(31);
                    } else {
                        stmt.bindString(31, _tmpGps.date);
                    }
                    stmt.bindDouble(32, _tmpGps.declination);
                    if (_tmpGps.declinationDirection == null) {
                        stmt.bindNull(33);
                    } else {
                        stmt.bindString(33, _tmpGps.declinationDirection);
                    }
                    if (_tmpGps.instruction == null) {
                        stmt.bindNull(34);
                    } else {
                        stmt.bindString(34, _tmpGps.instruction);
                    }
                    final Long _tmp;
                    _tmp = DateConverter.toTimestamp(_tmpGps.createdAt);
                    if (_tmp == null) {
                        stmt.bindNull(35);
                    } else {
                        stmt.bindLong(35, _tmp);
                    }
                    final Long _tmp_1;
                    _tmp_1 = DateConverter.toTimestamp(_tmpGps.updatedAt);
                    if (_tmp_1 == null) {
                        stmt.bindNull(36);
                    } else {
                        stmt.bindLong(36, _tmp_1);
                    }
                } else {
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                    stmt.bindNull(30);
                    stmt.bindNull(31);
                    stmt.bindNull(32);
                    stmt.bindNull(33);
                    stmt.bindNull(34);
                    stmt.bindNull(35);
                    stmt.bindNull(36);
                }
                // key for the WHERE clause
                if (value.sn == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.sn);
                }
            }
        };
        // Unconditional delete with no parameters; it removes every row in locks.
        this.__preparedStmtOfDeleteAllLocks = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM locks";
                return _query;
            }
        };
        // Single-parameter delete; the caller binds sn at index 1 before executing.
        this.__preparedStmtOfDeleteLockBySn = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM locks WHERE sn = ?";
                return _query;
            }
        };
    }
    
    /**
     * Inserts or replaces one Lock and returns the row id SQLite reports for the written row.
     */
    @Override
    public long insertLock(final Lock lock) {
        // The insert runs in its own transaction. If insertAndReturnId throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the work back.
        this.__db.beginTransaction();
        try {
            // The id is captured before the transaction is marked successful, so it is returned
            // only after a normal commit path.
            final long _result = this.__insertionAdapterOfLock.insertAndReturnId(lock);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            // endTransaction runs on both the success and the failure path; leaving it out would
            // keep the transaction open on the database.
            this.__db.endTransaction();
        }
    }
    
    /**
     * Returns a LiveData of every row in locks. The list is recomputed whenever the locks table is
     * written through this database.
     */
    @Override
    public LiveData<List<Lock>> getAllLocks() {
        final String _sql = "select * from locks";
        // The query has no arguments, so the acquired RoomSQLiteQuery is created with 0 bind
        // slots. It stays held by the LiveData and is released only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // ComputableLiveData runs compute off the main thread when the LiveData becomes active and
        // again after each invalidate(), then posts the result to observers.
        return new ComputableLiveData<List<Lock>>() {
            // Holds the table observer strongly. The tracker registers it only weakly, so this
            // field is what keeps it alive for as long as the LiveData exists.
            private InvalidationTracker.Observer _observer;
    
            @Override
            protected List<Lock> compute() {
                // The observer is registered lazily on the first compute, and the null check makes
                // sure a recompute does not register it a second time.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("locks") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Any change to locks marks the data stale, so compute runs again and
                            // emits a fresh list.
                            invalidate();
                        }
                    };
                    // A weak registration lets the tracker drop the observer once this
                    // ComputableLiveData is garbage collected, without requiring an explicit
                    // unregister call.
                    LockDaoImpl.this.__db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // Each compute re-runs the same prepared query; no arguments need rebinding, so
                // repeated runs see the current table contents.
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column indexes are looked up by name once per query rather than per row. A
                    // missing column throws immediately instead of silently reading the wrong
                    // data.
                    final int _cursorIndexOfSn = _cursor.getColumnIndexOrThrow("sn");
                    final int _cursorIndexOfImei = _cursor.getColumnIndexOrThrow("imei");
                    final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
                    final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
                    final int _cursorIndexOfMark = _cursor.getColumnIndexOrThrow("mark");
                    final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connectionId");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfBatv = _cursor.getColumnIndexOrThrow("batv");
                    final int _cursorIndexOfBatp = _cursor.getColumnIndexOrThrow("batp");
                    final int _cursorIndexOfTerminalTime = _cursor.getColumnIndexOrThrow("terminalTime");
                    final int _cursorIndexOfRsvd = _cursor.getColumnIndexOrThrow("rsvd");
                    final int _cursorIndexOfCsq = _cursor.getColumnIndexOrThrow("csq");
                    final int _cursorIndexOfWarning = _cursor.getColumnIndexOrThrow("warning");
                    final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
                    final int _cursorIndexOfCompileTime = _cursor.getColumnIndexOrThrow("compileTime");
                    final int _cursorIndexOfConnectedAt = _cursor.getColumnIndexOrThrow("connectedAt");
                    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
                    final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
                    final int _cursorIndexOfGpsId = _cursor.getColumnIndexOrThrow("gps_id");
                    final int _cursorIndexOfGpsAddress = _cursor.getColumnIndexOrThrow("gps_address");
                    final int _cursorIndexOfGpsTime = _cursor.getColumnIndexOrThrow("gps_time");
                    final int _cursorIndexOfGpsStatus = _cursor.getColumnIndexOrThrow("gps_status");
                    final int _cursorIndexOfGpsLat = _cursor.getColumnIndexOrThrow("gps_lat");
                    final int _cursorIndexOfGpsDegreeLat = _cursor.getColumnIndexOrThrow("gps_degreeLat");
                    final int _cursorIndexOfGpsLatHemi = _cursor.getColumnIndexOrThrow("gps_latHemi");
                    final int _cursorIndexOfGpsLon = _cursor.getColumnIndexOrThrow("gps_lon");
                    final int _cursorIndexOfGpsDegreeLon = _cursor.getColumnIndexOrThrow("gps_degreeLon");
                    final int _cursorIndexOfGpsLonHemi = _cursor.getColumnIndexOrThrow("gps_lonHemi");
                    final int _cursorIndexOfGpsGroundRate = _cursor.getColumnIndexOrThrow("gps_groundRate");
                    final int _cursorIndexOfGpsGroundCourse = _cursor.getColumnIndexOrThrow("gps_groundCourse");
                    final int _cursorIndexOfGpsDate = _cursor.getColumnIndexOrThrow("gps_date");
                    final int _cursorIndexOfGpsDeclination = _cursor.getColumnIndexOrThrow("gps_declination");
                    final int _cursorIndexOfGpsDeclinationDirection = _cursor.getColumnIndexOrThrow("gps_declinationDirection");
                    final int _cursorIndexOfGpsInstruction = _cursor.getColumnIndexOrThrow("gps_instruction");
                    final int _cursorIndexOfGpsCreatedAt = _cursor.getColumnIndexOrThrow("gps_createdAt");
                    final int _cursorIndexOfGpsUpdatedAt = _cursor.getColumnIndexOrThrow("gps_updatedAt");
                    // The list is pre-sized from the row count. An empty table gives an empty
                    // list, not null.
                    final List<Lock> _result = new ArrayList<Lock>(_cursor.getCount());
                    // moveToNext starts before the first row, so every row is visited once, in the
                    // order SQLite returns them.
                    while (_cursor.moveToNext()) {
                        final LockGps _tmpGps;
                        // the embedded gps is null only when all of its columns are null
                        if (!(_cursor.isNull(_cursorIndexOfGpsId) && _cursor.isNull(_cursorIndexOfGpsAddress) && _cursor.isNull(_cursorIndexOfGpsTime) && _cursor.isNull(_cursorIndexOfGpsStatus) && _cursor.isNull(_cursorIndexOfGpsLat) && _cursor.isNull(_cursorIndexOfGpsDegreeLat) && _cursor.isNull(_cursorIndexOfGpsLatHemi) && _cursor.isNull(_cursorIndexOfGpsLon) && _cursor.isNull(_cursorIndexOfGpsDegreeLon) && _cursor.isNull(_cursorIndexOfGpsLonHemi) && _cursor.isNull(_cursorIndexOfGpsGroundRate) && _cursor.isNull(_cursorIndexOfGpsGroundCourse) && _cursor.isNull(_cursorIndexOfGpsDate) && _cursor.isNull(_cursorIndexOfGpsDeclination) && _cursor.isNull(_cursorIndexOfGpsDeclinationDirection) && _cursor.isNull(_cursorIndexOfGpsInstruction) && _cursor.isNull(_cursorIndexOfGpsCreatedAt) && _cursor.isNull(_cursorIndexOfGpsUpdatedAt))) {
                            // At least one gps column is non-NULL here. Because writes always bind
                            // gps_lat when a gps exists, a gps stored from a non-null object takes
                            // this branch.
                            _tmpGps = new LockGps();
                            // id is boxed, so NULL must be checked explicitly. The numeric getters
                            // return a plain number and cannot represent NULL.
                            if (_cursor.isNull(_cursorIndexOfGpsId)) {
                                _tmpGps.id = null;
                            } else {
                                _tmpGps.id = _cursor.getLong(_cursorIndexOfGpsId);
                            }
                            // getString returns null for a NULL column, so nullable string fields
                            // round-trip without an explicit isNull check.
                            _tmpGps.address = _cursor.getString(_cursorIndexOfGpsAddress);
                            _tmpGps.time = _cursor.getString(_cursorIndexOfGpsTime);
                            _tmpGps.status = _cursor.getString(_cursorIndexOfGpsStatus);
                            // The double fields are read without an isNull check. A NULL column
                            // cannot be told apart from a stored number here, and these columns
                            // are non-NULL whenever the gps was written.
                            _tmpGps.lat = _cursor.getDouble(_cursorIndexOfGpsLat);
                            _tmpGps.degreeLat = _cursor.getDouble(_cursorIndexOfGpsDegreeLat);
                            _tmpGps.latHemi = _cursor.getString(_cursorIndexOfGpsLatHemi);
                            _tmpGps.lon = _cursor.getDouble(_cursorIndexOfGpsLon);
                            _tmpGps.degreeLon = _cursor.getDouble(_cursorIndexOfGpsDegreeLon);
                            _tmpGps.lonHemi = _cursor.getString(_cursorIndexOfGpsLonHemi);
                            _tmpGps.groundRate = _cursor.getDouble(_cursorIndexOfGpsGroundRate);
                            _tmpGps.groundCourse = _cursor.getDouble(_cursorIndexOfGpsGroundCourse);
                            _tmpGps.date = _cursor.getString(_cursorIndexOfGpsDate);
                            _tmpGps.declination = _cursor.getDouble(_cursorIndexOfGpsDeclination);
                            _tmpGps.declinationDirection = _cursor.getString(_cursorIndexOfGpsDeclinationDirection);
                            _tmpGps.instruction = _cursor.getString(_cursorIndexOfGpsInstruction);
                            final Long _tmp;
                            // The timestamp is read into a boxed Long so that a NULL column
                            // reaches DateConverter.toDate as null instead of as 0.
                            if (_cursor.isNull(_cursorIndexOfGpsCreatedAt)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getLong(_cursorIndexOfGpsCreatedAt);
                            }
                            _tmpGps.createdAt = DateConverter.toDate(_tmp);
                            final Long _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfGpsUpdatedAt)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getLong(_cursorIndexOfGpsUpdatedAt);
                            }
                            _tmpGps.updatedAt = DateConverter.toDate(_tmp_1);
                        } else {
                            // Every gps column was NULL, which is how a Lock stored with no gps is
                            // written, so the rebuilt Lock gets a null gps.
                            _tmpGps = null;
                        }
                        final Lock _item;
                        // A new Lock is built for each row and filled field by field from the
                        // cached indexes. The primitive fields take the column's number directly.
                        _item = new Lock();
                        _item.sn = _cursor.getString(_cursorIndexOfSn);
                        _item.imei = _cursor.getString(_cursorIndexOfImei);
                        _item.userId = _cursor.getLong(_cursorIndexOfUserId);
                        _item.source = _cursor.getString(_cursorIndexOfSource);
                        _item.mark = _cursor.getString(_cursorIndexOfMark);
                        _item.connectionId = _cursor.getString(_cursorIndexOfConnectionId);
                        _item.status = _cursor.getInt(_cursorIndexOfStatus);
                        _item.batv = _cursor.getInt(_cursorIndexOfBatv);
                        _item.batp = _cursor.getInt(_cursorIndexOfBatp);
                        _item.terminalTime = _cursor.getString(_cursorIndexOfTerminalTime);
                        _item.rsvd = _cursor.getString(_cursorIndexOfRsvd);
                        _item.csq = _cursor.getInt(_cursorIndexOfCsq);
                        _item.warning = _cursor.getString(_cursorIndexOfWarning);
                        _item.version = _cursor.getString(_cursorIndexOfVersion);
                        _item.compileTime = _cursor.getString(_cursorIndexOfCompileTime);
                        _item.connectedAt = _cursor.getLong(_cursorIndexOfConnectedAt);
                        _item.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        _item.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        // The gps decided above is attached last, so the Lock is fully populated
                        // before it is added to the list.
                        _item.gps = _tmpGps;
                        _result.add(_item);
                    }
                    // The cursor is closed in finally even when returning normally or when a
                    // column lookup throws.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
    
            // The pooled query is returned to Room's pool only when this ComputableLiveData is
            // collected, since compute may need it again on any later invalidation.
            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }
    
    /**
     * Returns a LiveData holding the Lock whose sn matches, or null when no row matches. It
     * updates whenever locks is written.
     */
    @Override
    public LiveData<Lock> getLockByKey(final String sn) {
        final String _sql = "select * from locks WHERE sn = ?";
        // One bind slot for sn. The argument is bound once here, and every later recompute reuses
        // it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null sn binds NULL. Because sn = NULL matches nothing in SQL, the LiveData then emits
        // null on each compute.
        if (sn == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sn);
        }
        // Uses the same observe-and-recompute scheme as getAllLocks, but yields a single Lock
        // instead of a list.
        return new ComputableLiveData<Lock>() {
            private InvalidationTracker.Observer _observer;
    
            @Override
            protected Lock compute() {
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("locks") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    LockDaoImpl.this.__db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // Re-running the bound statement after each invalidation picks up inserts, updates
                // or deletes of the matching row. For example, deleting it makes the next emission
                // null.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfSn = _cursor.getColumnIndexOrThrow("sn");
                    final int _cursorIndexOfImei = _cursor.getColumnIndexOrThrow("imei");
                    final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
                    final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
                    final int _cursorIndexOfMark = _cursor.getColumnIndexOrThrow("mark");
                    final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connectionId");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfBatv = _cursor.getColumnIndexOrThrow("batv");
                    final int _cursorIndexOfBatp = _cursor.getColumnIndexOrThrow("batp");
                    final int _cursorIndexOfTerminalTime = _cursor.getColumnIndexOrThrow("terminalTime");
                    final int _cursorIndexOfRsvd = _cursor.getColumnIndexOrThrow("rsvd");
                    final int _cursorIndexOfCsq = _cursor.getColumnIndexOrThrow("csq");
                    final int _cursorIndexOfWarning = _cursor.getColumnIndexOrThrow("warning");
                    final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
                    final int _cursorIndexOfCompileTime = _cursor.getColumnIndexOrThrow("compileTime");
                    final int _cursorIndexOfConnectedAt = _cursor.getColumnIndexOrThrow("connectedAt");
                    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
                    final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
                    final int _cursorIndexOfGpsId = _cursor.getColumnIndexOrThrow("gps_id");
                    final int _cursorIndexOfGpsAddress = _cursor.getColumnIndexOrThrow("gps_address");
                    final int _cursorIndexOfGpsTime = _cursor.getColumnIndexOrThrow("gps_time");
                    final int _cursorIndexOfGpsStatus = _cursor.getColumnIndexOrThrow("gps_status");
                    final int _cursorIndexOfGpsLat = _cursor.getColumnIndexOrThrow("gps_lat");
                    final int _cursorIndexOfGpsDegreeLat = _cursor.getColumnIndexOrThrow("gps_degreeLat");
                    final int _cursorIndexOfGpsLatHemi = _cursor.getColumnIndexOrThrow("gps_latHemi");
                    final int _cursorIndexOfGpsLon = _cursor.getColumnIndexOrThrow("gps_lon");
                    final int _cursorIndexOfGpsDegreeLon = _cursor.getColumnIndexOrThrow("gps_degreeLon");
                    final int _cursorIndexOfGpsLonHemi = _cursor.getColumnIndexOrThrow("gps_lonHemi");
                    final int _cursorIndexOfGpsGroundRate = _cursor.getColumnIndexOrThrow("gps_groundRate");
                    final int _cursorIndexOfGpsGroundCourse = _cursor.getColumnIndexOrThrow("gps_groundCourse");
                    final int _cursorIndexOfGpsDate = _cursor.getColumnIndexOrThrow("gps_date");
                    final int _cursorIndexOfGpsDeclination = _cursor.getColumnIndexOrThrow("gps_declination");
                    final int _cursorIndexOfGpsDeclinationDirection = _cursor.getColumnIndexOrThrow("gps_declinationDirection");
                    final int _cursorIndexOfGpsInstruction = _cursor.getColumnIndexOrThrow("gps_instruction");
                    final int _cursorIndexOfGpsCreatedAt = _cursor.getColumnIndexOrThrow("gps_createdAt");
                    final int _cursorIndexOfGpsUpdatedAt = _cursor.getColumnIndexOrThrow("gps_updatedAt");
                    final Lock _result;
                    // Only the first row is read. If several rows shared the same sn, the rest
                    // would be ignored.
                    if(_cursor.moveToFirst()) {
                        final LockGps _tmpGps;
                        // the embedded gps is null only when all of its columns are null
                        if (!(_cursor.isNull(_cursorIndexOfGpsId) && _cursor.isNull(_cursorIndexOfGpsAddress) && _cursor.isNull(_cursorIndexOfGpsTime) && _cursor.isNull(_cursorIndexOfGpsStatus) && _cursor.isNull(_cursorIndexOfGpsLat) && _cursor.isNull(_cursorIndexOfGpsDegreeLat) && _cursor.isNull(_cursorIndexOfGpsLatHemi) && _cursor.isNull(_cursorIndexOfGpsLon) && _cursor.isNull(_cursorIndexOfGpsDegreeLon) && _cursor.isNull(_cursorIndexOfGpsLonHemi) && _cursor.isNull(_cursorIndexOfGpsGroundRate) && _cursor.isNull(_cursorIndexOfGpsGroundCourse) && _cursor.isNull(_cursorIndexOfGpsDate) && _cursor.isNull(_cursorIndexOfGpsDeclination) && _cursor.isNull(_cursorIndexOfGpsDeclinationDirection) && _cursor.isNull(_cursorIndexOfGpsInstruction) && _cursor.isNull(_cursorIndexOfGpsCreatedAt) && _cursor.isNull(_cursorIndexOfGpsUpdatedAt))) {
                            _tmpGps = new LockGps();
                            if (_cursor.isNull(_cursorIndexOfGpsId)) {
                                _tmpGps.id = null;
                            } else {
                                _tmpGps.id = _cursor.getLong(_cursorIndexOfGpsId);
                            }
                            _tmpGps.address = _cursor.getString(_cursorIndexOfGpsAddress);
                            _tmpGps.time = _cursor.getString(_cursorIndexOfGpsTime);
                            _tmpGps.status = _cursor.getString(_cursorIndexOfGpsStatus);
                            _tmpGps.lat = _cursor.getDouble(_cursorIndexOfGpsLat);
                            _tmpGps.degreeLat = _cursor.getDouble(_cursorIndexOfGpsDegreeLat);
                            _tmpGps.latHemi = _cursor.getString(_cursorIndexOfGpsLatHemi);
                            _tmpGps.lon = _cursor.getDouble(_cursorIndexOfGpsLon);
                            _tmpGps.degreeLon = _cursor.getDouble(_cursorIndexOfGpsDegreeLon);
                            _tmpGps.lonHemi = _cursor.getString(_cursorIndexOfGpsLonHemi);
                            _tmpGps.groundRate = _cursor.getDouble(_cursorIndexOfGpsGroundRate);
                            _tmpGps.groundCourse = _cursor.getDouble(_cursorIndexOfGpsGroundCourse);
                            _tmpGps.date = _cursor.getString(_cursorIndexOfGpsDate);
                            _tmpGps.declination = _cursor.getDouble(_cursorIndexOfGpsDeclination);
                            _tmpGps.declinationDirection = _cursor.getString(_cursorIndexOfGpsDeclinationDirection);
                            _tmpGps.instruction = _cursor.getString(_cursorIndexOfGpsInstruction);
                            final Long _tmp;
                            if (_cursor.isNull(_cursorIndexOfGpsCreatedAt)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getLong(_cursorIndexOfGpsCreatedAt);
                            }
                            _tmpGps.createdAt = DateConverter.toDate(_tmp);
                            final Long _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfGpsUpdatedAt)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getLong(_cursorIndexOfGpsUpdatedAt);
                            }
                            _tmpGps.updatedAt = DateConverter.toDate(_tmp_1);
                        } else {
                            _tmpGps = null;
                        }
                        // The row is mapped with the same rules as getAllLocks, including the
                        // all-NULL gps check, so both queries return identical Lock contents for
                        // the same row.
                        _result = new Lock();
                        _result.sn = _cursor.getString(_cursorIndexOfSn);
                        _result.imei = _cursor.getString(_cursorIndexOfImei);
                        _result.userId = _cursor.getLong(_cursorIndexOfUserId);
                        _result.source = _cursor.getString(_cursorIndexOfSource);
                        _result.mark = _cursor.getString(_cursorIndexOfMark);
                        _result.connectionId = _cursor.getString(_cursorIndexOfConnectionId);
                        _result.status = _cursor.getInt(_cursorIndexOfStatus);
                        _result.batv = _cursor.getInt(_cursorIndexOfBatv);
                        _result.batp = _cursor.getInt(_cursorIndexOfBatp);
                        _result.terminalTime = _cursor.getString(_cursorIndexOfTerminalTime);
                        _result.rsvd = _cursor.getString(_cursorIndexOfRsvd);
                        _result.csq = _cursor.getInt(_cursorIndexOfCsq);
                        _result.warning = _cursor.getString(_cursorIndexOfWarning);
                        _result.version = _cursor.getString(_cursorIndexOfVersion);
                        _result.compileTime = _cursor.getString(_cursorIndexOfCompileTime);
                        _result.connectedAt = _cursor.getLong(_cursorIndexOfConnectedAt);
                        _result.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        _result.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        _result.gps = _tmpGps;
                    } else {
                        // No matching row yields null rather than an empty Lock, so observers must
                        // handle a null value.
                        _result = null;
                    }
                    // The result is returned from inside try, so the finally block still closes
                    // the cursor before the value reaches ComputableLiveData.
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
    
    /**
     * Writes the whole list in a single transaction, so either every Lock is committed or none is.
     */
    @Override
    public void insertLocks(final List<Lock> locks) {
        __db.beginTransaction();
        try {
            // Each Lock goes through INSERT OR REPLACE in list order. If two Locks in the list
            // conflict, the later one replaces the earlier within the same transaction.
            __insertionAdapterOfLock.insert(locks);
            // Only reached when every insert succeeded. Any exception skips this call, and
            // endTransaction then rolls back all rows written so far.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
    
    /**
     * Deletes the rows whose sn equals the argument and returns how many were removed: 0 when
     * nothing matched, including when sn is null.
     */
    @Override
    public int deleteLockByKey(final String sn) {
        // Acquires the shared delete statement, which Room reuses between calls. It must be
        // released after use, which the finally block does.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLockBySn.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // The statement is shared, so the key is rebound on each call. Passing null binds
            // NULL, which matches no row.
            if (sn == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, sn);
            }
            // executeUpdateDelete returns the affected row count, which becomes the method's
            // result after commit.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // The statement is released after the transaction ends, on both the success and the
            // failure path, so a later call can reuse it.
            __preparedStmtOfDeleteLockBySn.release(_stmt);
        }
    }
    
    /**
     * Removes every Lock in one transaction. Observers of getAllLocks and getLockByKey are then
     * invalidated and recompute to an empty list or null.
     */
    @Override
    public void deleteAllLocks() {
        // Acquire and release bracket the transaction, as in deleteLockByKey, so the shared
        // statement is not left marked in use after an exception.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLocks.acquire();
        __db.beginTransaction();
        try {
            // The removed-row count is discarded, since this method returns nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Returning the statement in finally keeps it reusable even if the delete threw.
            __preparedStmtOfDeleteAllLocks.release(_stmt);
        }
    }
}
