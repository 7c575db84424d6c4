/*
 * Carries one car line of an order as a Parcelable value: id, display name, guide price, car
 * price, quantity and quality. Setters return this, so a caller can build one in a chain such as
 * new CarDto().setCarId(5).setCarNum(2); unset ints stay at 0 and the name stays null. The Parcel
 * constructor and writeToParcel handle the six fields in one fixed order, which CREATOR and
 * OrderCreateDto's typed list both depend on.
 */
package com.valnovan.customer.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class CarDto implements Parcelable {
    private long carId;
    private String displayName;
    private int guidePrice;
    private int carPrice;
    private int carNum;
    private int quality;

    public CarDto() {}

    /**
     * The order long, string, then four ints must match writeToParcel; a Parcel keeps no field
     * names, so reordering one side shifts every later value.
     */
    protected CarDto(Parcel in) {
        carId = in.readLong();
        displayName = in.readString();
        guidePrice = in.readInt();
        carPrice = in.readInt();
        carNum = in.readInt();
        quality = in.readInt();
    }

    public static final Creator<CarDto> CREATOR = new Creator<CarDto>() {
        @Override
        public CarDto createFromParcel(Parcel in) {
            return new CarDto(in);
        }

        @Override
        public CarDto[] newArray(int size) {
            return new CarDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(carId);
        dest.writeString(displayName);
        dest.writeInt(guidePrice);
        dest.writeInt(carPrice);
        dest.writeInt(carNum);
        dest.writeInt(quality);
    }

    public long getCarId() {
        return carId;
    }

    public int getCarNum() {
        return carNum;
    }

    public int getCarPrice() {
        return carPrice;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getGuidePrice() {
        return guidePrice;
    }

    public int getQuality() {
        return quality;
    }

    /**
     * Returns this so calls can be chained; every setter below follows the same pattern.
     */
    public CarDto setCarId(long carId) {
        this.carId = carId;
        return this;
    }

    public CarDto setCarNum(int carNum) {
        this.carNum = carNum;
        return this;
    }

    public CarDto setCarPrice(int carPrice) {
        this.carPrice = carPrice;
        return this;
    }

    public CarDto setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public CarDto setGuidePrice(int guidePrice) {
        this.guidePrice = guidePrice;
        return this;
    }

    public CarDto setQuality(int quality) {
        this.quality = quality;
        return this;
    }
}
