/*
 * Room entity for route_favorites that also travels between Android components as a Parcelable.
 * Each row stores a user id, origin and destination codes and city names, a logistics company and
 * id, and a count. writeToParcel and the Parcel constructor move the same nine fields in the same
 * order, and CREATOR relies on that order to rebuild an instance.
 */
package com.valnovan.customer.data.source.db.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

@Entity(tableName = RouteFavorite.TABLE_NAME)
public class RouteFavorite implements Parcelable {
    public static final String TABLE_NAME = "route_favorites";
    /**
     * Leaves every field at its Java default, 0 or null, for Room or the caller to fill.
     */
    public RouteFavorite() {
    }

    @PrimaryKey
    @ColumnInfo(name = "id")
    public int id;

    @ColumnInfo(name = "user_id")
    public long userId;

    @ColumnInfo(name = "from_code")
    public int fromCode;

    @ColumnInfo(name = "to_code")
    public int toCode;

    @ColumnInfo(name = "from_city")
    public String fromCity;

    @ColumnInfo(name = "to_city")
    public String toCity;

    @ColumnInfo(name = "logistics_company")
    public String logisticsCompany;

    @ColumnInfo(name = "logistics_id")
    public String logisticsId;

    @ColumnInfo(name = "count")
    public int count;

    /**
     * Reads must mirror writeToParcel exactly: int, long, int, int, four strings, int. A Parcel
     * stores values by position without names, so swapping fromCode and userId on one side would
     * misread the bytes.
     */
    protected RouteFavorite(Parcel in) {
        id = in.readInt();
        userId = in.readLong();
        fromCode = in.readInt();
        toCode = in.readInt();
        fromCity = in.readString();
        toCity = in.readString();
        logisticsCompany = in.readString();
        logisticsId = in.readString();
        count = in.readInt();
    }

    public static final Creator<RouteFavorite> CREATOR = new Creator<RouteFavorite>() {
        @Override
        public RouteFavorite createFromParcel(Parcel in) {
            return new RouteFavorite(in);
        }

        @Override
        public RouteFavorite[] newArray(int size) {
            return new RouteFavorite[size];
        }
    };

    /**
     * Returning 0 declares that the contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(userId);
        dest.writeInt(fromCode);
        dest.writeInt(toCode);
        dest.writeString(fromCity);
        dest.writeString(toCity);
        dest.writeString(logisticsCompany);
        dest.writeString(logisticsId);
        dest.writeInt(count);
    }
}
