/*
 * Room entity for cities, keyed by the integer code, storing name variants, province, level and
 * pid as columns.
 */
package com.valnovan.customer.data.source.db.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = City.TABLE_NAME)
public class City {
    public static final String TABLE_NAME = "cities";

    @PrimaryKey
    @ColumnInfo(name = "code")
    public int code;

    @ColumnInfo(name = "pinyin")
    public String pinyin;

    @ColumnInfo(name = "abb")
    public String abb;

    @ColumnInfo(name = "full_name")
    public String fullName;

    @ColumnInfo(name = "short_name")
    public String shortName;

    @ColumnInfo(name = "province")
    public String province;

    @ColumnInfo(name = "level")
    public int level;

    @ColumnInfo(name = "pid")
    public int pid;

    @Ignore
    public int fromCode = 0;
}
