/*
 * Holds one recharge row whose three text fields are given together through the constructor and
 * can later be replaced one by one through setters.
 */
package com.lantevan.mine.bean;

/**
 * A black gold recharge row.
 */
public class BlackGoldRechargeBean {

    private String id;
    private String rechargeNum;
    private String rechargeTime;

    /**
     * The only constructor takes all three values, so no instance is made without passing them,
     * though any of them may be null.
     */
    public BlackGoldRechargeBean(String id, String rechargeNum, String rechargeTime) {
        this.id = id;
        this.rechargeNum = rechargeNum;
        this.rechargeTime = rechargeTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRechargeNum() {
        return rechargeNum;
    }

    public void setRechargeNum(String rechargeNum) {
        this.rechargeNum = rechargeNum;
    }

    public String getRechargeTime() {
        return rechargeTime;
    }

    public void setRechargeTime(String rechargeTime) {
        this.rechargeTime = rechargeTime;
    }
}
