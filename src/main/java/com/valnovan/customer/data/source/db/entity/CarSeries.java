/*
 * Room entity for car_series, keyed by a supplied id, holding a series name, a catalog string, a
 * pid and an integer rank; no foreign key or index is declared on pid.
 */
package com.valnovan.customer.data.source.db.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = CarSeries.TABLE_NAME)
public class CarSeries {
    public static final String TABLE_NAME = "car_series";

    @PrimaryKey
    @ColumnInfo(name = "id")
    public long id;

    @ColumnInfo(name = "pid")
    public long pid;

    @ColumnInfo(name = "catalog")
    public String catalog;

    @ColumnInfo(name = "series")
    public String series;

    @ColumnInfo(name = "rank")
    public int rank;
}
