/*
 * Implements UserDao over the users table, using statement adapters that are built once in the
 * constructor and reused on every call. Each write runs inside a transaction that commits only if
 * setTransactionSuccessful is reached before endTransaction, so an exception rolls the change
 * back. Update, delete and lookup all match rows by phone, not by id. findByPhone returns LiveData
 * that reruns its query whenever the database's invalidation tracker reports a change to users, so
 * writes made through this class reach its observers.
 */
package com.valnovan.customer.data.source.db.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker.Observer;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.valnovan.common.data.source.db.entity.UserEntity;

import java.util.Set;

@SuppressWarnings("unchecked")
public class UserDaoImpl implements UserDao {
    /**
     * Supplies transactions, queries and the invalidation tracker to every method here.
     */
    private final RoomDatabase __db;
    /**
     * Used by insert(); OR REPLACE means a row that conflicts on a unique key is replaced instead
     * of the insert failing.
     */
    private final EntityInsertionAdapter __insertionAdapterOfUserEntity;
    /**
     * Same columns and binding as the adapter above, but a conflict aborts the statement with an
     * error instead of replacing.
     */
    private final EntityInsertionAdapter __insertionAdapterOfUserEntity_1;
    /**
     * Deletes by the entity's phone alone, so every row sharing that phone goes, whatever its id.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserEntity;
    /**
     * Used by update(); matches the row by phone.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserEntity;
    /**
     * Compiled once and handed out through acquire; each use must be followed by release so the
     * statement can be reused.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByPhone;

    /**
     * Only builds the adapters; no SQL runs until a method is called.
     */
    public UserDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
            @Override
            public String createQuery() {
                // The column list fixes the placeholder order, id = 1 through roles = 12, and bind
                // below must use the same indexes.
                return "INSERT OR REPLACE INTO `users`(`id`,`phone`,`name`,`access_token`,`token_type`,`refresh_token`,`expires_in`,`scope`,`certification`,`enabled`,`locked`,`roles`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserEntity value) {
                stmt.bindLong(1, value.id);
                // Android's bindString throws on null, so each nullable string binds NULL
                // explicitly instead.
                if (value.phone == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.phone);
                }
                if (value.name == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.name);
                }
                if (value.access_token == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.access_token);
                }
                if (value.token_type == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.token_type);
                }
                if (value.refresh_token == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.refresh_token);
                }
                stmt.bindLong(7, value.expires_in);
                if (value.scope == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.scope);
                }
                stmt.bindLong(9, value.certification);
                // SQLite has no boolean type, so flags are stored as 1 or 0; findByPhone turns any
                // non-zero value back into true.
                stmt.bindLong(10, value.enabled ? 1 : 0);
                stmt.bindLong(11, value.locked ? 1 : 0);
                if (value.roles == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.roles);
                }
            }
        };
        this.__insertionAdapterOfUserEntity_1 = new EntityInsertionAdapter<UserEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `users`(`id`,`phone`,`name`,`access_token`,`token_type`,`refresh_token`,`expires_in`,`scope`,`certification`,`enabled`,`locked`,`roles`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserEntity value) {
                stmt.bindLong(1, value.id);
                if (value.phone == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.phone);
                }
                if (value.name == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.name);
                }
                if (value.access_token == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.access_token);
                }
                if (value.token_type == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.token_type);
                }
                if (value.refresh_token == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.refresh_token);
                }
                stmt.bindLong(7, value.expires_in);
                if (value.scope == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.scope);
                }
                stmt.bindLong(9, value.certification);
                stmt.bindLong(10, value.enabled ? 1 : 0);
                stmt.bindLong(11, value.locked ? 1 : 0);
                if (value.roles == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.roles);
                }
            }
        };
        this.__deletionAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `users` WHERE `phone` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserEntity value) {
                if (value.phone == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.phone);
                }
            }
        };
        this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
            @Override
            public String createQuery() {
                // The 13th placeholder is the WHERE key, and it is bound from the same value.phone
                // as the SET clause, so this update can never change a user's phone.
                return "UPDATE OR ABORT `users` SET `id` = ?,`phone` = ?,`name` = ?,`access_token` = ?,`token_type` = ?,`refresh_token` = ?,`expires_in` = ?,`scope` = ?,`certification` = ?,`enabled` = ?,`locked` = ?,`roles` = ? WHERE `phone` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserEntity value) {
                stmt.bindLong(1, value.id);
                if (value.phone == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.phone);
                }
                if (value.name == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.name);
                }
                if (value.access_token == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.access_token);
                }
                if (value.token_type == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.token_type);
                }
                if (value.refresh_token == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.refresh_token);
                }
                stmt.bindLong(7, value.expires_in);
                if (value.scope == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.scope);
                }
                stmt.bindLong(9, value.certification);
                stmt.bindLong(10, value.enabled ? 1 : 0);
                stmt.bindLong(11, value.locked ? 1 : 0);
                if (value.roles == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.roles);
                }
                // With a null phone the condition phone = NULL matches no row in SQL, so update
                // returns 0; deleteByPhone(null) and findByPhone(null) likewise delete or find
                // nothing.
                if (value.phone == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.phone);
                }
            }
        };
        this.__preparedStmtOfDeleteByPhone = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM users WHERE phone = ?";
            }
        };
    }

    @Override
    public int deleteByPhone(String phone) {
        // The statement is acquired before the transaction and released in finally, so it returns
        // to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByPhone.acquire();
        this.__db.beginTransaction();
        try {
            if (phone == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, phone);
            }
            // Number of rows removed, for example 0 when no user has that phone.
            int _result = _stmt.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back.
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteByPhone.release(_stmt);
        }
    }

    @Override
    public long insert(UserEntity user) {
        this.__db.beginTransaction();
        try {
            // Returns the rowid of the row just written; under OR REPLACE a conflicting row is
            // removed first and the new row's id is returned.
            long _result = this.__insertionAdapterOfUserEntity.insertAndReturnId(user);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int update(UserEntity user) {
        this.__db.beginTransaction();
        try {
            int _count = 0;
            // handle returns how many rows matched the phone, so the count can exceed 1 if more
            // than one row shares it.
            _count += __updateAdapterOfUserEntity.handle(user);
            this.__db.setTransactionSuccessful();
            return _count;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public LiveData<UserEntity> findByPhone(String phone) {
        // The argument is bound once here, and the same statement is run again on every recompute.
        final String _sql = "select * from users where phone = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (phone == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, phone);
        }
        // ComputableLiveData computes off the main thread when the LiveData becomes active and
        // again after each invalidate().
        return new ComputableLiveData<UserEntity>() {
            private Observer _observer;

            @Override
            protected UserEntity compute() {
                // The observer is registered on the first compute only; a weak registration keeps
                // the tracker from holding this LiveData alive.
                if (_observer == null) {
                    _observer = new Observer("users") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Any change to users, not only to this phone's row, schedules a fresh
                            // query.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                UserEntity _result = null;
                final Cursor _cursor = UserDaoImpl.this.__db.query(_statement);
                try {
                    // Indexes are looked up by name, so the column order of SELECT * does not
                    // matter; a missing column throws.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("access_token");
                    final int _cursorIndexOfTokenType = _cursor.getColumnIndexOrThrow("token_type");
                    final int _cursorIndexOfRefreshToken = _cursor.getColumnIndexOrThrow("refresh_token");
                    final int _cursorIndexOfExpiresIn = _cursor.getColumnIndexOrThrow("expires_in");
                    final int _cursorIndexOfScope = _cursor.getColumnIndexOrThrow("scope");
                    final int _cursorIndexOfCertification = _cursor.getColumnIndexOrThrow("certification");
                    final int _cursorIndexOfEnabled = _cursor.getColumnIndexOrThrow("enabled");
                    final int _cursorIndexOfLocked = _cursor.getColumnIndexOrThrow("locked");
                    final int _cursorIndexOfRoles = _cursor.getColumnIndexOrThrow("roles");
                    // Only the first row is read; with no match _result stays null and observers
                    // receive null.
                    if (_cursor.moveToFirst()) {
                        _result = new UserEntity();
                        _result.id = _cursor.getLong(_cursorIndexOfId);
                        _result.phone = _cursor.getString(_cursorIndexOfPhone);
                        _result.name = _cursor.getString(_cursorIndexOfName);
                        _result.access_token = _cursor.getString(_cursorIndexOfAccessToken);
                        _result.token_type = _cursor.getString(_cursorIndexOfTokenType);
                        _result.refresh_token = _cursor.getString(_cursorIndexOfRefreshToken);
                        _result.expires_in = _cursor.getInt(_cursorIndexOfExpiresIn);
                        _result.scope = _cursor.getString(_cursorIndexOfScope);
                        _result.certification = _cursor.getInt(_cursorIndexOfCertification);
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
                        // Reverses the 1/0 binding: any non-zero value becomes true.
                        _result.enabled = _tmp != 0;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfLocked);
                        _result.locked = _tmp_1 != 0;
                        _result.roles = _cursor.getString(_cursorIndexOfRoles);
                    }
                } finally {
                    // Closed in finally so the cursor is freed even if a read throws.
                    _cursor.close();
                }
                return _result;
            }

            @Override
            protected void finalize() {
                // The bound query is released only when this object is finalized, because every
                // recompute needs it again.
                _statement.release();
            }
        }.getLiveData();
    }

}
