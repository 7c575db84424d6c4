/*
 * Room entity for car_model_favorites that stores a per-user count next to a full copy of a
 * CarModel; the model's fields are flattened into this table as columns prefixed cm_, such as
 * cm_id and cm_price.
 */
package com.valnovan.customer.data.source.db.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Embedded;
import android.arch.persistence.room.Entity;
import android.support.annotation.NonNull;

@Entity(tableName = CarModelFavorite.TABLE_NAME, primaryKeys = {"id"})
public class CarModelFavorite {
    public static final String TABLE_NAME = "car_model_favorites";

    @NonNull
    @ColumnInfo(name = "id")
    public int id;

    @NonNull
    @ColumnInfo(name = "user_id")
    public long userId;

    @ColumnInfo(name = "count")
    public int count;

    @Embedded(prefix = "cm_")
    public CarModel carmodel;
}
