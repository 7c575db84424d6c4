/*
 * Parcelable vehicle lock record carrying terminal id, VIN, mark, secret, status, photo and fixed
 * geofence. writeToParcel and the Parcel constructor move the same fields in the same order. The
 * GPS list is left out, so a copy rebuilt from a Parcel has null gpses.
 */
package com.valnovan.customer.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LockCar implements Parcelable {

    /**
     * Android unmarshals through this CREATOR; createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<LockCar> CREATOR = new Parcelable.Creator<LockCar>() {
        @Override
        public LockCar createFromParcel(Parcel in) {
            return new LockCar(in);
        }

        @Override
        public LockCar[] newArray(int size) {
            return new LockCar[size];
        }
    };
    private long id;
    private String sn;// 终端ID
    private String vin;// 车架号
    private String mark;
    private String secret;// 密钥
    private Photo photo;

    private GeoFence geofence;// 固定电子围栏
    private int status;
    /**
     * Not parceled; only set through setGpses or other code that fills the object.
     */
    private List<LockGps> gpses;
    public LockCar() {
    }

    /**
     * Reads must match writeToParcel exactly: id, sn, mark, vin, secret, status, photo, geofence.
     * Mark comes before vin here, unlike the field order, and swapping either side alone would put
     * each string into the other field.
     */
    protected LockCar(Parcel in) {
        id = in.readLong();
        sn = in.readString();
        mark = in.readString();
        vin = in.readString();
        secret = in.readString();
        status = in.readInt();
        // Nested Parcelables are read with their own class loaders; a null written by
        // writeParcelable comes back as null.
        photo = in.readParcelable(Photo.class.getClassLoader());
        geofence = in.readParcelable(GeoFence.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public GeoFence getGeofence() {
        return geofence;
    }

    public List<LockGps> getGpses() {
        return gpses;
    }

    public long getId() {
        return id;
    }

    public String getMark() {
        return mark;
    }

    public Photo getPhoto() {
        return photo;
    }

    public String getSecret() {
        return secret;
    }

    public String getSn() {
        return sn;
    }

    public int getStatus() {
        return status;
    }

    public String getVin() {
        return vin;
    }

    public void setGeofence(GeoFence geofence) {
        this.geofence = geofence;
    }

    public void setGpses(List<LockGps> gpses) {
        this.gpses = gpses;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Mirrors the Parcel constructor's order; adding a field means adding it at the same position
     * in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(sn);
        dest.writeString(mark);
        dest.writeString(vin);
        dest.writeString(secret);
        dest.writeInt(status);
        dest.writeParcelable(photo, flags);
        dest.writeParcelable(geofence, flags);
    }
}
