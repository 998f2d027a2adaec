/*
 * Describes one sale session: its time label, a description, an integer type code and the goods
 * offered in it. The outer bean and its nested goods bean both implement Serializable, so a whole
 * session with its goods list can be put in a Bundle or Intent extra; the list's own
 * implementation must be serializable as well. All fields are stored and returned as given,
 * without parsing or checks.
 */
package com.lantevan.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One session of the time-limited seckill; type 2 is the running one.
 */
public class LimitTimeInfoBean implements Serializable {

    /**
     * Kept as a String and never parsed or compared here.
     */
    private String time;
    private String typeDesc;
    private int type;
    /**
     * Null until set. SeckillGoodsListBean must stay Serializable, or serializing a session that
     * has goods fails.
     */
    private List<SeckillGoodsListBean> seckillGoodsList;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<SeckillGoodsListBean> getSeckillGoodsList() {
        return seckillGoodsList;
    }

    public void setSeckillGoodsList(List<SeckillGoodsListBean> seckillGoodsList) {
        this.seckillGoodsList = seckillGoodsList;
    }

    /**
     * status 1 is on sale, 3 is coming soon.
     */
    public static class SeckillGoodsListBean implements Serializable {

        /**
         * Every price, coupon, rate and amount field below is kept as text exactly as received, so
         * arithmetic or sorting on them needs parsing first.
         */
        private String id;
        private String name;
        private String image;
        private String price;
        private String couponPrice;
        private String couponAmt;
        private String couponRate;
        private String discountRate;
        private String blackGoldAmt;
        /**
         * status is an int code and its text form arrives separately in statusDesc; nothing here
         * keeps the two in step.
         */
        private int status;
        private String statusDesc;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }

        public String getCouponAmt() {
            return couponAmt;
        }

        public void setCouponAmt(String couponAmt) {
            this.couponAmt = couponAmt;
        }

        public String getCouponRate() {
            return couponRate;
        }

        public void setCouponRate(String couponRate) {
            this.couponRate = couponRate;
        }

        public String getDiscountRate() {
            return discountRate;
        }

        public void setDiscountRate(String discountRate) {
            this.discountRate = discountRate;
        }

        public String getBlackGoldAmt() {
            return blackGoldAmt;
        }

        public void setBlackGoldAmt(String blackGoldAmt) {
            this.blackGoldAmt = blackGoldAmt;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }
    }
}
