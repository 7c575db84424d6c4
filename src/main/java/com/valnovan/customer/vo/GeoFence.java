/*
 * Parcelable value object for a geofence whose public fields are set directly. writeToParcel
 * flattens them into a Parcel, and CREATOR rebuilds an instance through the protected Parcel
 * constructor. Both must handle the same fields in the same order and with the same types, because
 * a Parcel carries no field names.
 */
package com.valnovan.customer.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 电子围栏
 */
public class GeoFence implements Parcelable {

    public static final Parcelable.Creator<GeoFence> CREATOR = new Parcelable.Creator<GeoFence>() {
        @Override
        public GeoFence createFromParcel(Parcel in) {
            return new GeoFence(in);
        }

        @Override
        public GeoFence[] newArray(int size) {
            return new GeoFence[size];
        }
    };
    public int id;
    public String name;
    public String center;// 中心点坐标
    public String address;
    public int radius;// 半径(米)
    public int status;
    public int distance;
    public String valid_time;

    public GeoFence() {
    }

    /**
     * A new field must go at the same position here and in writeToParcel, or every later read
     * picks up the wrong value.
     */
    protected GeoFence(Parcel in) {
        id = in.readInt();
        name = in.readString();
        center = in.readString();
        address = in.readString();
        radius = in.readInt();
        status = in.readInt();
        distance = in.readInt();
        valid_time = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(center);
        dest.writeString(address);
        dest.writeInt(radius);
        dest.writeInt(status);
        dest.writeInt(distance);
        dest.writeString(valid_time);
    }
}
