package com.valnovan.customer.data.source.db.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * Each row is one brand. The id comes from the caller; Room does not generate it.
 */
@Entity(tableName = CarBrand.TABLE_NAME)
public class CarBrand {
    public static final String TABLE_NAME = "car_brands";

    @PrimaryKey
    @ColumnInfo(name = "id")
    public long id;

    @ColumnInfo(name = "brand")
    public String brand;

    @ColumnInfo(name = "catalog")
    public String catalog;
}
