package com.valnovan.customer.vo;

import com.b.a.a.c_2;

/**
 * No explicit value field, so ordinals (OPEN=0, CLOSED=1) follow declaration order. Reordering the
 * constants changes them.
 */
public enum LockStatus {
    //0-开锁;1-闭锁
    @c_2(a = "0")
    OPEN,
    @c_2(a = "1")
    CLOSED
}
