/*
 * Request payload for a lock operation: terminal id, VIN, mark, an OkHttp multipart photo part and
 * a LocationDto. Setters return this for chaining. Only sn, vin and mark are validated; photo and
 * location may be null.
 */
package com.valnovan.customer.vo;

import okhttp3.MultipartBody;

public class LockDto {
    String sn;
    String vin;
    String mark;
    MultipartBody.Part photo;
    LocationDto location;

    public LocationDto getLocation() {
        return location;
    }

    public String getMark() {
        return mark;
    }

    public MultipartBody.Part getPhoto() {
        return photo;
    }

    public String getSn() {
        return sn;
    }

    public String getVin() {
        return vin;
    }

    /**
     * 验证
     */
    public boolean isEmpty() {
        // True when any of the three is null or has length 0. For example, sn "A1", vin "" and
        // mark "x" give true. No trimming is done, so " " counts as present.
        return sn == null || vin == null || mark == null ||
                (sn.length() == 0 || mark.length() == 0 || vin.length() == 0);
    }

    public LockDto setLocation(LocationDto location) {
        this.location = location;
        return this;
    }

    public LockDto setMark(String mark) {
        this.mark = mark;
        return this;
    }

    public LockDto setPhoto(MultipartBody.Part photo) {
        this.photo = photo;
        return this;
    }

    public LockDto setSn(String sn) {
        this.sn = sn;
        return this;
    }

    public LockDto setVin(String vin) {
        this.vin = vin;
        return this;
    }
}
