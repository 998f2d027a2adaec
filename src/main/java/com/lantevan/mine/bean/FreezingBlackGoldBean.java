/*
 * Serializable holder for frozen black gold: a frozen balance string and a list of records. Each
 * record has an amount, a thaw rate and a fee as strings, freezing and thawing times as longs, an
 * id and a type code. The members only store and return values.
 */
package com.lantevan.mine.bean;

import java.io.Serializable;
import java.util.List;

public class FreezingBlackGoldBean implements Serializable{

    private String frozenBalance;
    private List<freezingBlackGoldBean> records;

    /**
     * Despite the name, this accessor pair reads and writes frozenBalance, which is the balance
     * string and not a nested bean.
     */
    public String getFreezingBlackGoldBean() {
        return frozenBalance;
    }

    public void setFreezingBlackGoldBean(String frozenBalance) {
        this.frozenBalance = frozenBalance;
    }

    public List<freezingBlackGoldBean> getRecords() {
        return records;
    }

    public void setRecords(List<freezingBlackGoldBean> records) {
        this.records = records;
    }

    /**
     * The nested record class has a lowercase name that differs from the outer
     * FreezingBlackGoldBean only by case, so references must spell it exactly.
     */
    public static class freezingBlackGoldBean implements Serializable{

        private String thawingRate;
        /**
         * Unlike the string dates in ApplyForThawingBean, these times are longs, so any formatting
         * is left to whoever displays them.
         */
        private long thawingTime;
        private String amount;
        private long freezingTime;
        private String thawingFee;
        private int id;
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getThawingRate() {
            return thawingRate;
        }

        public void setThawingRate(String thawingRate) {
            this.thawingRate = thawingRate;
        }

        public String getThawingFee() {
            return thawingFee;
        }

        public void setThawingFee(String thawingFee) {
            this.thawingFee = thawingFee;
        }

        public long getThawingTime() {
            return thawingTime;
        }

        public void setThawingTime(long thawingTime) {
            this.thawingTime = thawingTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public long getFreezingTime() {
            return freezingTime;
        }

        public void setFreezingTime(long freezingTime) {
            this.freezingTime = freezingTime;
        }


    }
}
