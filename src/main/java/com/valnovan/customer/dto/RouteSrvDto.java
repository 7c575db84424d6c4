/*
 * Holds a from and to value with chaining setters; isEmpty reports true when either one is zero or
 * negative.
 */
package com.valnovan.customer.dto;

/**
 * 线路服务查询条件
 */
public class RouteSrvDto {
    private int from;
    private int to;

    public int getFrom() {
        return from;
    }

    public RouteSrvDto setFrom(int from) {
        this.from = from;
        return this;
    }

    public int getTo() {
        return to;
    }

    public RouteSrvDto setTo(int to) {
        this.to = to;
        return this;
    }

    /**
     * For example, from=3 and to=0 counts as empty, because one unset end is enough.
     */
    public boolean isEmpty() {
        return from <= 0 || to <= 0;
    }
}
