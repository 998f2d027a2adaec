/*
 * Joins a fan's profile fields with one order's code, time, status and three reward counts, stored
 * as plain fields that the accessors return unchanged.
 */
package com.lantevan.modal;

/**
 * An order of a fan with the extra rewards it gave.
 */
public class FansOrderBean {

    private String avatar;
    private int memberLevel;
    private String memberId;
    private String nickname;
    /**
     * Primitive long time, 0 when never set.
     */
    private long createTime;
    private String orderCode;
    /**
     * stamp, coin and blackGold are whole int counts rather than text, so no fractional reward
     * fits; each reads 0 when unset.
     */
    private int stamp;
    private int coin;
    private int blackGold;
    /**
     * A bare int code with no meaning given here; it reads 0 when unset, so an unset status cannot
     * be told from a real code 0.
     */
    private int statusCode;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getStamp() {
        return stamp;
    }

    public void setStamp(int stamp) {
        this.stamp = stamp;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getBlackGold() {
        return blackGold;
    }

    public void setBlackGold(int blackGold) {
        this.blackGold = blackGold;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
