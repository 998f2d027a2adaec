/*
 * Carries the balance figures, two minimum limits, a switch, two prices and a list of RecordsBean
 * rows. Every amount and price is text, so comparing a balance with a minimum means parsing both
 * first; the class itself only stores and returns values.
 */
package com.lantevan.modal;

import java.util.List;

/**
 * Black gold balances with a page of income and outcome records.
 */
public class BlackGoldBean {

    /**
     * No check ties totalBalance to availableBalance plus frozenBalance; the three are set
     * independently.
     */
    private String totalBalance;
    private String availableBalance;
    private String frozenBalance;
    /**
     * As text, a plain string comparison misorders values, since "9" sorts after "10"; parse to a
     * number, for example BigDecimal, before testing a transfer against this minimum.
     */
    private String minTransferBalance;
    private String minFreezeBalance;
    /**
     * Primitive boolean, so it reads false when never set.
     */
    private boolean longbitUrlSwitch;
    private String uctUsdtPrice;
    private String uctCnyPrice;
    /**
     * The stored list itself is returned, not a copy; null until set.
     */
    private List<RecordsBean> records;

    public String getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public String getFrozenBalance() {
        return frozenBalance;
    }

    public void setFrozenBalance(String frozenBalance) {
        this.frozenBalance = frozenBalance;
    }

    public String getMinTransferBalance() {
        return minTransferBalance;
    }

    public void setMinTransferBalance(String minTransferBalance) {
        this.minTransferBalance = minTransferBalance;
    }

    public String getMinFreezeBalance() {
        return minFreezeBalance;
    }

    public void setMinFreezeBalance(String minFreezeBalance) {
        this.minFreezeBalance = minFreezeBalance;
    }

    public boolean isLongbitUrlSwitch() {
        return longbitUrlSwitch;
    }

    public void setLongbitUrlSwitch(boolean longbitUrlSwitch) {
        this.longbitUrlSwitch = longbitUrlSwitch;
    }

    public String getUctUsdtPrice() {
        return uctUsdtPrice;
    }

    public void setUctUsdtPrice(String uctUsdtPrice) {
        this.uctUsdtPrice = uctUsdtPrice;
    }

    public String getUctCnyPrice() {
        return uctCnyPrice;
    }

    public void setUctCnyPrice(String uctCnyPrice) {
        this.uctCnyPrice = uctCnyPrice;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {

        private String amount;
        /**
         * Primitive long, reading 0 when never set.
         */
        private long createTime;
        private String details;
        /**
         * Boxed Integer, unlike the int codes elsewhere, so it can be null; unboxing a null value
         * into an int throws NullPointerException.
         */
        private Integer reason;
        private String reasonDesc;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public Integer getReason() {
            return reason;
        }

        public void setReason(Integer reason) {
            this.reason = reason;
        }

        public String getReasonDesc() {
            return reasonDesc;
        }

        public void setReasonDesc(String reasonDesc) {
            this.reasonDesc = reasonDesc;
        }
    }
}
