/*
 * Mutable location record whose setters return this, so calls chain. Until set, lat and lon are
 * 0.0, time is 0, address is null and status is -1.
 */
package com.valnovan.customer.vo;

public class LocationDto {
    double lat=0.0;
    double lon=0.0;
    long time;
    String address;
    int status=-1;

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    public LocationDto setAddress(String address) {
        this.address = address;
        return this;
    }

    public LocationDto setLat(double lat) {
        this.lat = lat;
        return this;
    }

    public LocationDto setLon(double lon) {
        this.lon = lon;
        return this;
    }

    public LocationDto setStatus(int status) {
        this.status = status;
        return this;
    }

    public LocationDto setTime(long time) {
        this.time = time;
        return this;
    }
}
