/*
 * Holds one reward record: an int id, the amount as text, a long time value, an order code and two
 * integer codes. Fields are plain and unchecked, and amt must be parsed before any arithmetic.
 */
package com.lantevan.home.bean;

/**
 * Pending black gold reward of an order.
 */
public class ValueAddRewardBean {

    private int id;
    private String amt;
    /**
     * Kept as a long with no unit fixed here, so callers converting it must know the unit.
     */
    private long time;
    private String orderCode;
    private int orderStatus;
    private int userType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
