/*
 * Describes one order: its status text, number, time and paid amount as text, a list of
 * HeiJieGoodsOrdersBean lines and one HeiJieTicketBean. Of the three classes only the ticket
 * implements Serializable, so it alone can be passed on as a serialized object by itself; the
 * outer order and its goods lines cannot.
 */
package com.lantevan.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A virtual goods order with its goods and card ticket.
 */
public class OrderDetailBean {

    private String statusName;
    private String number;
    private String createTime;
    /**
     * Money and time are text here, so they are shown as given and must be parsed before any
     * arithmetic.
     */
    private String paymentAmt;
    /**
     * Returned as the stored list itself, not a copy; null until set.
     */
    private List<HeiJieGoodsOrdersBean> heiJieGoodsOrders;
    /**
     * A single ticket per order, null when none has been set.
     */
    private HeiJieTicketBean heiJieTicket;

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPaymentAmt() {
        return paymentAmt;
    }

    public void setPaymentAmt(String paymentAmt) {
        this.paymentAmt = paymentAmt;
    }

    public List<HeiJieGoodsOrdersBean> getHeiJieGoodsOrders() {
        return heiJieGoodsOrders;
    }

    public void setHeiJieGoodsOrders(List<HeiJieGoodsOrdersBean> heiJieGoodsOrders) {
        this.heiJieGoodsOrders = heiJieGoodsOrders;
    }

    public HeiJieTicketBean getHeiJieTicket() {
        return heiJieTicket;
    }

    public void setHeiJieTicket(HeiJieTicketBean heiJieTicket) {
        this.heiJieTicket = heiJieTicket;
    }

    public static class HeiJieGoodsOrdersBean {

        private String goodsIcon;
        private String goodsName;
        private String goodsAmt;

        public String getGoodsIcon() {
            return goodsIcon;
        }

        public void setGoodsIcon(String goodsIcon) {
            this.goodsIcon = goodsIcon;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsAmt() {
            return goodsAmt;
        }

        public void setGoodsAmt(String goodsAmt) {
            this.goodsAmt = goodsAmt;
        }
    }

    /**
     * cardType 2 shows the card password.
     */
    public static class HeiJieTicketBean implements Serializable {

        /**
         * Every field of the ticket is a String or an int, so Java serialization can write it with
         * no further work.
         */
        private String cardName;
        private String cardValue;
        private String cardPwd;
        private String rechargeUrl;
        /**
         * Unset, cardType reads 0. With no serialVersionUID declared, Java derives one from the
         * class shape, so adding, removing or retyping a field makes tickets serialized before the
         * change fail to read back.
         */
        private int cardType;

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getCardValue() {
            return cardValue;
        }

        public void setCardValue(String cardValue) {
            this.cardValue = cardValue;
        }

        public String getCardPwd() {
            return cardPwd;
        }

        public void setCardPwd(String cardPwd) {
            this.cardPwd = cardPwd;
        }

        public String getRechargeUrl() {
            return rechargeUrl;
        }

        public void setRechargeUrl(String rechargeUrl) {
            this.rechargeUrl = rechargeUrl;
        }

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }
    }
}
