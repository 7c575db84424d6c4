/*
 * Holds one car line of an order, carrying carId and orderId values along with its price, count
 * and quality, and serializes itself to a Parcel so that Order can embed a list of them. The
 * constructor must read the fields in exactly the order writeToParcel writes them.
 */
package com.valnovan.common.data.source.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderCar implements Parcelable {
    public static final String TABLE_NAME = "order_cars";
    public long id;
    public long carId;
    public long orderId;
    public String displayName;
    public int carPrice;
    public int carNum;
    public int quality;

    protected OrderCar(Parcel in) {
        id = in.readLong();
        carId = in.readLong();
        orderId = in.readLong();
        displayName = in.readString();
        carPrice = in.readInt();
        carNum = in.readInt();
        quality = in.readInt();
    }

    public OrderCar() {

    }

    /**
     * Order calls this through createTypedArrayList to rebuild each element of its cars list.
     */
    public static final Creator<OrderCar> CREATOR = new Creator<OrderCar>() {
        @Override
        public OrderCar createFromParcel(Parcel in) {
            return new OrderCar(in);
        }

        @Override
        public OrderCar[] newArray(int size) {
            return new OrderCar[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(carId);
        dest.writeLong(orderId);
        dest.writeString(displayName);
        dest.writeInt(carPrice);
        dest.writeInt(carNum);
        dest.writeInt(quality);
    }
}
