/*
 * Holds one record as plain mutable fields that are filled through setters and read back through
 * getters; nothing here computes or checks a value, so each field stays null, or false for the
 * flag, until set.
 */
package com.lantevan.mine.bean;

/**
 * One black gold or coin record of a month.
 */
public class BlackGoldFragmentInfoBean {

    /**
     * The amount is kept as text, so any sum or comparison must parse it first.
     */
    private String amount;
    private String createTime;
    private String iconUrl;
    private String orderCode;
    private String reason;
    private boolean pendingFlag;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isPendingFlag() {
        return pendingFlag;
    }

    public void setPendingFlag(boolean pendingFlag) {
        this.pendingFlag = pendingFlag;
    }
}
