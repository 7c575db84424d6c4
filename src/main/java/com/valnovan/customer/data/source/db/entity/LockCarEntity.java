/*
 * Room entity for lockcars, keyed by a supplied id, linking a lock serial and secret to a car's
 * mark, VIN, photo and geofence; status starts at -1.
 */
package com.valnovan.customer.data.source.db.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.valnovan.customer.vo.GeoFence;
import com.valnovan.customer.vo.Photo;

@Entity(tableName = LockCarEntity.TABLE_NAME)
public class LockCarEntity {
    public static final String TABLE_NAME = "lockcars";

    @PrimaryKey
    @ColumnInfo(name = "id")
    public long id;

    @ColumnInfo(name = "sn")
    public String sn;

    @ColumnInfo(name = "secret")
    public String secret;

    /**
     * Photo and GeoFence are objects stored in one column each, so Room needs a TypeConverter
     * registered for both types before it can save them.
     */
    @ColumnInfo(name = "photo")
    public Photo photo;

    @ColumnInfo(name = "mark")
    public String mark;

    @ColumnInfo(name = "status")
    public int status = -1;

    @ColumnInfo(name = "vin")
    public String vin;

    @ColumnInfo(name = "geofence")
    public GeoFence geofence;
}
