/*
 * Room entity for car_models, keyed by a caller-supplied id; pid is a plain long column with no
 * foreign key declared, so Room never checks it against another table.
 */
package com.valnovan.customer.data.source.db.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = CarModel.TABLE_NAME)
public class CarModel {
    public static final String TABLE_NAME = "car_models";

    @PrimaryKey
    @ColumnInfo(name = "id")
    public long id;

    @ColumnInfo(name = "pid")
    public long pid;

    @ColumnInfo(name = "catalog")
    public String catalog;

    @ColumnInfo(name = "model")
    public String model;

    @ColumnInfo(name = "displayName")
    public String displayName;

    @ColumnInfo(name = "price")
    public int price;
}
