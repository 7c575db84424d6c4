/*
 * Holds schema migrations that Room runs when it opens a database file of an older version; each
 * one only adds columns and keeps existing rows.
 */
package com.valnovan.customer.data.source.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;

public class DbMigrations {
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // NOT NULL needs a default for rows already present, so every existing push row reads
            // app = 0.
            database.execSQL("ALTER TABLE pushes " + " ADD COLUMN app INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Both columns are nullable, so existing orders read null for them.
            database.execSQL("ALTER TABLE orders ADD COLUMN shippingName TEXT");
            database.execSQL("ALTER TABLE orders ADD COLUMN shippingPhone TEXT");
        }
    };
}
