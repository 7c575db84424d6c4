/*
 * Holds a logistics provider record with contact details, a rating and order counters, and lets
 * Android pass it between components by flattening it into a Parcel. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order and with the same types, because a
 * Parcel carries no field names.
 */
package com.valnovan.common.data.source.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Logistics implements Parcelable {
    public static final String TABLE_NAME = "logistics";
    public long id;
    public String name;
    public String phone;
    public String company;
    public float rate;
    public String homePage;
    public String address;
    public String introduce;
    /**
     * These counters start at zero only for objects built with the no-arg constructor; the Parcel
     * constructor overwrites them with the stored values.
     */
    public int orderNum = 0;
    public int successNum = 0;
    public int failNum = 0;

    protected Logistics(Parcel in) {
        id = in.readLong();
        name = in.readString();
        phone = in.readString();
        company = in.readString();
        rate = in.readFloat();
        homePage = in.readString();
        address = in.readString();
        introduce = in.readString();
        orderNum = in.readInt();
        successNum = in.readInt();
        failNum = in.readInt();
    }

    public Logistics() {

    }

    /**
     * Android calls this factory to rebuild objects from a Parcel and to allocate arrays through
     * newArray.
     */
    public static final Creator<Logistics> CREATOR = new Creator<Logistics>() {
        @Override
        public Logistics createFromParcel(Parcel in) {
            return new Logistics(in);
        }

        @Override
        public Logistics[] newArray(int size) {
            return new Logistics[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(company);
        dest.writeFloat(rate);
        dest.writeString(homePage);
        dest.writeString(address);
        dest.writeString(introduce);
        dest.writeInt(orderNum);
        dest.writeInt(successNum);
        dest.writeInt(failNum);
    }
}
