/*
 * Room entity for lock_car_gpses, one GPS fix per row, with raw lat/lon values, hemisphere
 * strings, degree values, an address and an update time.
 */
package com.valnovan.customer.data.source.db.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = LockCarGps.TABLE_NAME)
public class LockCarGps {
    public final static String TABLE_NAME = "lock_car_gpses";

    /**
     * The time string, not id, is the primary key, so two fixes with the same time string share
     * one row, and inserting the second conflicts with the first.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "time")
    public String time;

    @ColumnInfo(name = "id")
    public long id;

    @ColumnInfo(name = "status")
    public String status;

    @ColumnInfo(name = "lat")
    public double lat;

    @ColumnInfo(name = "lat_hemi")
    public String latHemi;

    @ColumnInfo(name = "lon")
    public double lon;

    @ColumnInfo(name = "lon_hemi")
    public String lonHemi;

    @ColumnInfo(name = "degree_lon")
    public double degreeLon;

    @ColumnInfo(name = "degree_lat")
    public double degreeLat;

    @ColumnInfo(name = "address")
    public String address;

    @ColumnInfo(name = "updated_at")
    public long updatedAt;

    @Ignore
    public int carId;
}
