/*
 * Parcelable value for a photo with an id and two image addresses. CREATOR rebuilds it through the
 * protected constructor, which must read the long and the two strings in the order writeToParcel
 * writes them.
 */
package com.valnovan.customer.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 车辆照片
 */
public class Photo implements Parcelable {

    public static final Parcelable.Creator<Photo> CREATOR = new Parcelable.Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
    public long id;
    public String url;
    public String thumbnail;

    public Photo() {
    }

    protected Photo(Parcel in) {
        // readLong pairs with writeLong; reading the id as an int would misalign the two strings
        // after it.
        id = in.readLong();
        url = in.readString();
        thumbnail = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(url);
        dest.writeString(thumbnail);
    }
}
