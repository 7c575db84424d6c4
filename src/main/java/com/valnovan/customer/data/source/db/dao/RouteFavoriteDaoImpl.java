package com.valnovan.customer.data.source.db.dao;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import com.valnovan.customer.data.source.db.entity.RouteFavorite;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Maps RouteFavorite to route_favorites. Column names and bind order here must match both the
 * entity fields and the table's schema.
 */
public class RouteFavoriteDaoImpl implements RouteFavoriteDao {
    private final android.arch.b.b.f db;

    private final android.arch.b.b.c_2 insertAdapter;

    private final android.arch.b.b.c_2 insertOrAbortAdapter;

    private final android.arch.b.b.b_2 deleteAdapter;

    private final android.arch.b.b.b_2 updateAdapter;

    private final android.arch.b.b.j deleteAllStatement;

    private final android.arch.b.b.j deleteByCodeStatement;

    public RouteFavoriteDaoImpl(android.arch.b.b.f db) {
        this.db = db;
        this.insertAdapter = new android.arch.b.b.c_2<RouteFavorite>(db) {
            @Override
            public String a() {
                // INSERT OR REPLACE lets a row that clashes on a unique column replace the stored
                // one instead of aborting the write.
                return "INSERT OR REPLACE INTO `route_favorites`(`id`,`user_id`,`fromCode`,`toCode`,`fromCity`,`toCity`,`logisticsCompany`,`logisticsId`,`count`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void a(android.arch.b.a.f stmt, RouteFavorite value) {
                // Bind positions 1 to 9 follow the column list above. fromCity, toCity,
                // logisticsCompany and logisticsId are the only values checked for null; a null
                // one takes the one-argument call.
                stmt.a(1, value.id);
                stmt.a(2, value.userId);
                stmt.a(3, value.fromCode);
                stmt.a(4, value.toCode);
                if (value.fromCity == null) {
                    stmt.a(5);
                } else {
                    stmt.a(5, value.fromCity);
                }
                if (value.toCity == null) {
                    stmt.a(6);
                } else {
                    stmt.a(6, value.toCity);
                }
                if (value.logisticsCompany == null) {
                    stmt.a(7);
                } else {
                    stmt.a(7, value.logisticsCompany);
                }
                if (value.logisticsId == null) {
                    stmt.a(8);
                } else {
                    stmt.a(8, value.logisticsId);
                }
                stmt.a(9, value.count);
            }
        };
        this.insertOrAbortAdapter = new android.arch.b.b.c_2<RouteFavorite>(db) {
            @Override
            public String a() {
                return "INSERT OR ABORT INTO `route_favorites`(`id`,`user_id`,`fromCode`,`toCode`,`fromCity`,`toCity`,`logisticsCompany`,`logisticsId`,`count`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void a(android.arch.b.a.f stmt, RouteFavorite value) {
                stmt.a(1, value.id);
                stmt.a(2, value.userId);
                stmt.a(3, value.fromCode);
                stmt.a(4, value.toCode);
                if (value.fromCity == null) {
                    stmt.a(5);
                } else {
                    stmt.a(5, value.fromCity);
                }
                if (value.toCity == null) {
                    stmt.a(6);
                } else {
                    stmt.a(6, value.toCity);
                }
                if (value.logisticsCompany == null) {
                    stmt.a(7);
                } else {
                    stmt.a(7, value.logisticsCompany);
                }
                if (value.logisticsId == null) {
                    stmt.a(8);
                } else {
                    stmt.a(8, value.logisticsId);
                }
                stmt.a(9, value.count);
            }
        };
        this.deleteAdapter = new android.arch.b.b.b_2<RouteFavorite>(db) {
            @Override
            public String a() {
                return "DELETE FROM `route_favorites` WHERE `id` = ?";
            }

            @Override
            public void a(android.arch.b.a.f stmt, RouteFavorite value) {
                stmt.a(1, value.id);
            }
        };
        this.updateAdapter = new android.arch.b.b.b_2<RouteFavorite>(db) {
            @Override
            public String a() {
                return "UPDATE OR ABORT `route_favorites` SET `id` = ?,`user_id` = ?,`fromCode` = ?,`toCode` = ?,`fromCity` = ?,`toCity` = ?,`logisticsCompany` = ?,`logisticsId` = ?,`count` = ? WHERE `id` = ?";
            }

            @Override
            public void a(android.arch.b.a.f stmt, RouteFavorite value) {
                stmt.a(1, value.id);
                stmt.a(2, value.userId);
                stmt.a(3, value.fromCode);
                stmt.a(4, value.toCode);
                if (value.fromCity == null) {
                    stmt.a(5);
                } else {
                    stmt.a(5, value.fromCity);
                }
                if (value.toCity == null) {
                    stmt.a(6);
                } else {
                    stmt.a(6, value.toCity);
                }
                if (value.logisticsCompany == null) {
                    stmt.a(7);
                } else {
                    stmt.a(7, value.logisticsCompany);
                }
                if (value.logisticsId == null) {
                    stmt.a(8);
                } else {
                    stmt.a(8, value.logisticsId);
                }
                stmt.a(9, value.count);
                // the row to update is matched by its id
                stmt.a(10, value.id);
            }
        };
        this.deleteAllStatement = new android.arch.b.b.j(db) {
            @Override
            public String a() {
                final String _query = "DELETE FROM route_favorites";
                return _query;
            }
        };
        this.deleteByCodeStatement = new android.arch.b.b.j(db) {
            @Override
            public String a() {
                final String _query = "DELETE FROM route_favorites WHERE fromCode = ?";
                return _query;
            }
        };
    }

    @Override
    public LiveData<List<RouteFavorite>> observeAll() {
        final String _sql = "select * from route_favorites";
        final android.arch.b.b.i _statement = android.arch.b.b.i.a(_sql, 0);
        // The query statement is created once and reused every time the result is recomputed. That
        // is why it is released only in finalize and not after each read.
        return new android.arch.lifecycle.b_2<List<RouteFavorite>>() {
            private android.arch.b.b.d_2.b_2 _observer;

            @Override
            protected List<RouteFavorite> c() {
                // The observer is created and registered only on the first computation. Later runs
                // reuse it rather than registering again.
                if (_observer == null) {
                    // recompute the result whenever the route_favorites table changes
                    _observer = new android.arch.b.b.d_2.b_2("route_favorites") {
                        @Override
                        public void a(Set<String> tables) {
                            b();
                        }
                    };
                    db.i().b(_observer);
                }
                // Every run queries the whole table afresh. An empty table gives an empty list.
                final Cursor _cursor = db.a(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
                    final int _cursorIndexOfFromCode = _cursor.getColumnIndexOrThrow("fromCode");
                    final int _cursorIndexOfToCode = _cursor.getColumnIndexOrThrow("toCode");
                    final int _cursorIndexOfFromCity = _cursor.getColumnIndexOrThrow("fromCity");
                    final int _cursorIndexOfToCity = _cursor.getColumnIndexOrThrow("toCity");
                    final int _cursorIndexOfLogisticsCompany = _cursor.getColumnIndexOrThrow("logisticsCompany");
                    final int _cursorIndexOfLogisticsId = _cursor.getColumnIndexOrThrow("logisticsId");
                    final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
                    final List<RouteFavorite> _result = new ArrayList<RouteFavorite>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final RouteFavorite _item;
                        _item = new RouteFavorite();
                        final int _tmpId;
                        // id is read as an int here, unlike the long ids elsewhere. id, user_id,
                        // fromCode, toCode and count have no null check, so a stored NULL may read
                        // as 0.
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
                        // The String columns read back as null when stored as NULL, mirroring the
                        // null binds used when writing.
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
                    // Only the cursor is closed here. _statement must stay open for the next
                    // recomputation.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.b();
            }
        }.a();
    }

    @Override
    public void insert(List<RouteFavorite> favorites) {
        // The whole list is written inside one f()/h()/g() bracket. If any row throws, h() is
        // skipped for the entire list, not just that row. An empty list runs the bracket with
        // nothing written.
        db.f();
        try {
            // Rows go in list order. If two entries share a unique key, the later one is what
            // remains stored.
            insertAdapter.a(favorites);
            db.h();
        } finally {
            db.g();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is taken before f() and handed back to deleteAllStatement after g(), on
        // every path including a throwing delete.
        final android.arch.b.a.f _stmt = deleteAllStatement.c();
        db.f();
        try {
            _stmt.a();
            db.h();
        } finally {
            db.g();
            deleteAllStatement.a(_stmt);
        }
    }

}
