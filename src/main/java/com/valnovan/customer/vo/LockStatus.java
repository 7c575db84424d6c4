/*
 * Gson maps "0" to OPEN and "1" to CLOSED through SerializedName; unlike LockCarStatus, these
 * constants carry no numeric value.
 */
package com.valnovan.customer.vo;

import com.google.gson.annotations.SerializedName;

public enum LockStatus {
    //0-开锁;1-闭锁
    @SerializedName("0")
    OPEN,
    @SerializedName("1")
    CLOSED
}
