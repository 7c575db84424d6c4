/*
 * Lock progress states. SerializedName lets Gson map the JSON strings "0" to "3" to these
 * constants, and getValue returns the same number for code that needs an int.
 */
package com.valnovan.customer.vo;

import com.google.gson.annotations.SerializedName;

public enum LockCarStatus {
    //0-闭锁中；1-闭锁成功；2-开锁中；3-开锁成功
    @SerializedName("0")
    LOCKING(0),
    @SerializedName("1")
    LOCKED(1),
    @SerializedName("2")
    OPENING(2),
    @SerializedName("3")
    OPEN(3);

    /**
     * Matches the SerializedName string of each constant, e.g. OPENING holds 2 and serializes as
     * "2".
     */
    private final int value;

    LockCarStatus(final int newValue) {
        value = newValue;
    }

    public int getValue() {
        return value;
    }
}
