/*
 * One trace entry for an order, linking orderId to an action text and an updatedAt long. Setters
 * return this for chaining, and every field defaults to 0 or null.
 */
package com.valnovan.customer.vo;

public class OrderTrace {

    private long orderId;
    private long id;
    private String action;
    private long updatedAt;

    public String getAction() {
        return action;
    }

    public long getId() {
        return id;
    }

    public long getOrderId() {
        return orderId;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public OrderTrace setAction(String action) {
        this.action = action;
        return this;
    }

    public OrderTrace setId(long id) {
        this.id = id;
        return this;
    }

    public OrderTrace setOrderId(long orderId) {
        this.orderId = orderId;
        return this;
    }

    public OrderTrace setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
        return this;
    }

}
