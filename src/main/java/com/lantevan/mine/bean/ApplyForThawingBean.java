/*
 * Serializable data holder for a thaw request. It carries a flag for whether the thaw time has
 * been reached, an id, and a nested bean with the freezing and thawing dates, remaining days, rate
 * and fee. The accessors pass values through unchanged. Because the nested class is also static
 * and Serializable, the whole object can be serialized.
 */
package com.lantevan.mine.bean;

import java.io.Serializable;

public class ApplyForThawingBean implements Serializable{

    private boolean isReachedThawingTime;
    private ThawingBlackGoldInAdvanceBean thawingBlackGoldInAdvance;
    private int id;

    /**
     * The accessor follows the field name literally, which gives isIsReachedThawingTime, and
     * callers must use that exact name.
     */
    public boolean isIsReachedThawingTime() {
        return isReachedThawingTime;
    }

    public void setIsReachedThawingTime(boolean isReachedThawingTime) {
        this.isReachedThawingTime = isReachedThawingTime;
    }

    public ThawingBlackGoldInAdvanceBean getThawingBlackGoldInAdvance() {
        return thawingBlackGoldInAdvance;
    }

    public void setThawingBlackGoldInAdvance(ThawingBlackGoldInAdvanceBean thawingBlackGoldInAdvance) {
        this.thawingBlackGoldInAdvance = thawingBlackGoldInAdvance;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Holds the thaw preview details. Every field is a String, so the dates, day count, rate and
     * fee are kept as received, and any arithmetic on them needs the caller to parse them first.
     */
    public static class ThawingBlackGoldInAdvanceBean implements Serializable{

        private String freezingDate;
        private String thawingDate;
        private String thawingRemainingDays;
        private String thawingRate;
        private String thawingFee;

        public String getFreezingDate() {
            return freezingDate;
        }

        public void setFreezingDate(String freezingDate) {
            this.freezingDate = freezingDate;
        }

        public String getThawingDate() {
            return thawingDate;
        }

        public void setThawingDate(String thawingDate) {
            this.thawingDate = thawingDate;
        }

        public String getThawingRemainingDays() {
            return thawingRemainingDays;
        }

        public void setThawingRemainingDays(String thawingRemainingDays) {
            this.thawingRemainingDays = thawingRemainingDays;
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
    }
}
