/*
 * Price quote for an order: id, order number, origin and destination cities, a list of
 * LogisticsPrice entries, and a status with its description. Setters return this so a quote can be
 * built in one chain.
 */
package com.valnovan.customer.vo;

import com.valnovan.common.vo.LogisticsPrice;

import java.util.ArrayList;
import java.util.List;

public class OrderPrice {

    private long id;
    private String orderNo;

    private String fromCity;
    private String toCity;
    private List<LogisticsPrice> prices;
    private int status;
    private String statusDesc;

    /**
     * Starting with an empty list means getPrices is non-null for objects built here, until
     * setPrices(null) is called.
     */
    public OrderPrice() {
        this.prices = new ArrayList<>();
    }

    public String getFromCity() {
        return fromCity;
    }

    public long getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Returns the internal list itself, so adding to it changes this quote.
     */
    public List<LogisticsPrice> getPrices() {
        return prices;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getToCity() {
        return toCity;
    }

    public OrderPrice setFromCity(String fromCity) {
        this.fromCity = fromCity;
        return this;
    }

    public OrderPrice setId(long id) {
        this.id = id;
        return this;
    }

    public OrderPrice setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show up here.
     */
    public OrderPrice setPrices(List<LogisticsPrice> prices) {
        this.prices = prices;
        return this;
    }

    public OrderPrice setStatus(int status) {
        this.status = status;
        return this;
    }

    public OrderPrice setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
        return this;
    }

    public OrderPrice setToCity(String toCity) {
        this.toCity = toCity;
        return this;
    }
}
