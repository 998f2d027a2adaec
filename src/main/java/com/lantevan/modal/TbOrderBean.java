/*
 * The outer class has no fields or methods; only the static nested Item holds data, one order
 * each, through plain getter and setter pairs.
 */
package com.lantevan.modal;

/**
 * Affiliate (Taobao, JD, PDD) orders; the list holds Item.
 */
public class TbOrderBean {


    /**
     * createdTime is in milliseconds.
     */
    public static class Item {

        private String orderCode;
        private String goodsName;
        private String goodsImg;
        /**
         * A double in whole currency units, not int cents as in RecordsBean; e.g. 19.9 is stored
         * as 19.9.
         */
        private double paidAmount;
        /**
         * Ready-made status text, so no status code is mapped here.
         */
        private String statusMsg;
        /**
         * A String of milliseconds, so a reader parses it with Long.parseLong before building a
         * date; e.g. "60000" is one minute after the epoch.
         */
        private String createdTime;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public double getPaidAmount() {
            return paidAmount;
        }

        public void setPaidAmount(double paidAmount) {
            this.paidAmount = paidAmount;
        }

        public String getStatusMsg() {
            return statusMsg;
        }

        public void setStatusMsg(String statusMsg) {
            this.statusMsg = statusMsg;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }
    }
}
