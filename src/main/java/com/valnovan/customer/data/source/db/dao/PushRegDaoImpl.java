/*
 * Reads and writes rows of the pushes table through the Room database passed to the constructor,
 * which also builds the statement objects the methods reuse. insert binds one PushReg's seven
 * fields into an INSERT OR REPLACE and runs it inside a transaction. loadAll selects every row and
 * maps each cursor row back into a new PushReg. deleteAll empties the table through a shared
 * DELETE statement, also inside a transaction. The two date fields are stored as nullable longs,
 * converted by DateConverter on the way in and on the way out.
 */
package com.valnovan.customer.data.source.db.dao;

import android.database.Cursor;

import com.valnovan.common.data.source.db.converter.DateConverter;
import com.valnovan.common.data.source.db.entity.PushReg;

import java.util.ArrayList;
import java.util.List;

public class PushRegDaoImpl implements PushRegDao {
    /**
     * Database that every adapter and statement in this class is built on; it also opens the
     * transactions and query cursors the methods use.
     */
    private final android.arch.persistence.room.RoomDatabase db;

    /**
     * Reusable INSERT OR REPLACE adapter for PushReg, used by insert.
     */
    private final android.arch.persistence.room.EntityInsertionAdapter insertAdapter;

    private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * Compiled DELETE of the whole table, reused across deleteAll calls; each acquire must be
     * matched by a release.
     */
    private final android.arch.persistence.room.SharedSQLiteStatement deleteAllStatement;

    public PushRegDaoImpl(android.arch.persistence.room.RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new android.arch.persistence.room.EntityInsertionAdapter<PushReg>(db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row whose id already exists is overwritten instead of
                // failing: inserting id 5 twice leaves one row holding the second call's values.
                return "INSERT OR REPLACE INTO `pushes`(`id`,`alias`,`platform`,`app`,`user_id`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, PushReg value) {
                // Placeholder numbers 1 to 7 follow the column list in createQuery, so adding or
                // reordering a column means changing both together.
                stmt.bindLong(1, value.id);
                // A null alias is bound as SQL NULL, so bindString is given non-null strings only.
                if (value.alias == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.alias);
                }
                stmt.bindLong(3, value.platform);
                stmt.bindLong(4, value.app);
                stmt.bindLong(5, value.userId);
                Long _tmp;
                // toTimestamp yields a boxed Long that can be null, so each date is checked and
                // bound as NULL when absent; the same temporary serves both dates.
                _tmp = DateConverter.toTimestamp(value.createdAt);
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp);
                }
                _tmp = DateConverter.toTimestamp(value.updatedAt);
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp);
                }
            }
        };
        this.updateAdapter = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<PushReg>(db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `pushes` SET `id` = ?,`alias` = ?,`platform` = ?,`app` = ?,`user_id` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, PushReg value) {
                stmt.bindLong(1, value.id);
                if (value.alias == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.alias);
                }
                stmt.bindLong(3, value.platform);
                stmt.bindLong(4, value.app);
                stmt.bindLong(5, value.userId);
                Long _tmp;
                _tmp = DateConverter.toTimestamp(value.createdAt);
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp);
                }
                _tmp = DateConverter.toTimestamp(value.updatedAt);
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp);
                }
                // the row to update is matched by its id
                stmt.bindLong(8, value.id);
            }
        };
        this.deleteAllStatement = new android.arch.persistence.room.SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM pushes";
                return _query;
            }
        };
    }

    @Override
    public long insert(PushReg reg) {
        // setTransactionSuccessful() runs only after the write returns normally. endTransaction() sits in finally, so it runs on every
        // path, including a throwing write.
        db.beginTransaction();
        try {
            // insertAndReturnId returns the SQLite rowid of the written row, and that becomes
            // insert's result.
            long _result = insertAdapter.insertAndReturnId(reg);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<PushReg> loadAll() {
        final String _sql = "select * from pushes";
        // The query has zero bind arguments; the RoomSQLiteQuery is taken from a pool and handed
        // back in the finally block below.
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = db.query(_statement);
        try {
            // Column positions are resolved by name once, before the loop; getColumnIndexOrThrow
            // throws if a column is absent, so a schema mismatch fails before any row is read.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfAlias = _cursor.getColumnIndexOrThrow("alias");
            final int _cursorIndexOfPlatform = _cursor.getColumnIndexOrThrow("platform");
            final int _cursorIndexOfApp = _cursor.getColumnIndexOrThrow("app");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
            final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
            final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
            // Presized to the row count; an empty table returns an empty list, not null.
            final List<PushReg> _result = new ArrayList<PushReg>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PushReg _item;
                _item = new PushReg();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.id = _tmpId;
                final String _tmpAlias;
                // getString gives null for a NULL alias, so a null alias written by insert reads
                // back as null.
                _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                _item.alias = _tmpAlias;
                final int _tmpPlatform;
                _tmpPlatform = _cursor.getInt(_cursorIndexOfPlatform);
                _item.platform = _tmpPlatform;
                final int _tmpApp;
                _tmpApp = _cursor.getInt(_cursorIndexOfApp);
                _item.app = _tmpApp;
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                _item.userId = _tmpUserId;
                final Long _tmp;
                // getLong has no way to report NULL, so isNull is checked first to keep a missing
                // created_at as a null Long for DateConverter.toDate.
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                _item.createdAt = DateConverter.toDate(_tmp);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                _item.updatedAt = DateConverter.toDate(_tmp_1);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs whether mapping succeeds or throws: the cursor is closed first, then the query
            // goes back to its pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is taken before beginTransaction() and handed back to deleteAllStatement in finally,
        // after endTransaction(). This way it is returned even when the delete throws.
        final android.arch.persistence.db.SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
            // The count of deleted rows returned by executeUpdateDelete is discarded; deleteAll
            // reports nothing.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }
}
