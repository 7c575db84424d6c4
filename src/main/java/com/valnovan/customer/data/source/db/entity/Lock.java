/*
 * Room entity for the locks table, one row per lock, keyed by its non-null serial string. Each row
 * holds the owner id, status, battery and signal readings, firmware and time strings, and an
 * embedded LockGps whose fields become gps_-prefixed columns.
 */
package com.valnovan.customer.data.source.db.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Embedded;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.valnovan.customer.vo.LockGps;

@Entity(tableName = Lock.TABLE_NAME)
public class Lock {
    public static final String TABLE_NAME = "locks";

    @PrimaryKey
    @ColumnInfo(name = "sn")
    @NonNull
    public String sn;

    @ColumnInfo(name = "user_id")
    public long userId = 0;

    @ColumnInfo(name = "mark")
    public String mark;

    /**
     * The field name and the column name differ: connectedAt reads and writes the car_info_id
     * column, so queries must refer to car_info_id.
     */
    @ColumnInfo(name = "car_info_id")
    public long connectedAt;

    /**
     * A new Lock carries -1 for status, batv and csq and 100 for batp until a reading is assigned.
     */
    @ColumnInfo(name = "status")
    public int status = -1;

    @Embedded(prefix = "gps_")
    public LockGps gps;

    @ColumnInfo(name = "batv")
    public int batv = -1;

    @ColumnInfo(name = "batp")
    public int batp = 100;

    @ColumnInfo(name = "csq")
    public int csq = -1;

    @ColumnInfo(name = "version")
    public String version;

    @ColumnInfo(name = "compile_time")
    public String compileTime;

    @ColumnInfo(name = "terminal_time")
    public String terminalTime;

    @ColumnInfo(name = "source")
    public String source;

    @ColumnInfo(name = "connection_id")
    public String connectionId;

    @ColumnInfo(name = "imei")
    public String imei;

    @ColumnInfo(name = "rsvd")
    public String rsvd;

    @ColumnInfo(name = "warning")
    public String warning;

    @ColumnInfo(name = "created_at")
    public long createdAt;

    @ColumnInfo(name = "updated_at")
    public long updatedAt;
}
