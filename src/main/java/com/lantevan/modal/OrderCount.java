/*
 * Four int counters of orders by state, each read and set independently; in the sample only
 * waitDeliver is 1 and the rest are 0. Unset counters read 0, so a missing key looks the same as
 * zero orders.
 */
package com.lantevan.modal;

/**
 * 我的订单数量
 */

public class OrderCount {

    /**
     * unpaid : 0
     * waitDeliver : 1
     * delivered : 0
     * unevaluated : 0
     */

    private int unpaid;
    private int waitDeliver;
    private int delivered;
    private int unevaluated;

    public int getUnpaid() {
        return unpaid;
    }

    public void setUnpaid(int unpaid) {
        this.unpaid = unpaid;
    }

    public int getWaitDeliver() {
        return waitDeliver;
    }

    public void setWaitDeliver(int waitDeliver) {
        this.waitDeliver = waitDeliver;
    }

    public int getDelivered() {
        return delivered;
    }

    public void setDelivered(int delivered) {
        this.delivered = delivered;
    }

    public int getUnevaluated() {
        return unevaluated;
    }

    public void setUnevaluated(int unevaluated) {
        this.unevaluated = unevaluated;
    }
}
