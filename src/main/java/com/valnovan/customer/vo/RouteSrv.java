/*
 * Two route service flags, delivery and credit, both false until set; unlike the DTOs here, the
 * setters return void.
 */
package com.valnovan.customer.vo;

public class RouteSrv {
    private boolean delivery=false;
    private boolean credit=false;

    public boolean isCredit() {
        return credit;
    }

    public boolean isDelivery() {
        return delivery;
    }

    public void setCredit(boolean credit) {
        this.credit = credit;
    }

    public void setDelivery(boolean delivery) {
        this.delivery = delivery;
    }
}
