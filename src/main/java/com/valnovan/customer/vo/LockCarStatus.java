package com.valnovan.customer.vo;

import com.b.a.a.c_2;

public enum LockCarStatus {
    //0-闭锁中；1-闭锁成功；2-开锁中；3-开锁成功
    @c_2(a = "0")
    LOCKING(0),
    @c_2(a = "1")
    LOCKED(1),
    @c_2(a = "2")
    OPENING(2),
    @c_2(a = "3")
    OPEN(3);

    private final int value;

    /**
     * getValue returns the number given to each constant (0–3, as in the comment above),
     * independent of declaration order.
     */
    LockCarStatus(final int newValue) {
        value = newValue;
    }

    public int getValue() {
        return value;
    }
}
