/*
 * Wraps one page of fan orders as a content list of ContentBean rows, each joining who the fan is
 * with the order they placed and the amount it carries; all members only store and return values.
 */
package com.lantevan.mine.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * A page of fans' affiliate orders.
 */
public class FansOrderTbBean {

    /**
     * The list is returned as the same object that was set, not a copy, and is null until a page
     * is stored.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        private String avatar;
        private String nickName;
        private String memberId;
        private String orderCode;
        /**
         * orderType and statusCode are bare int codes whose meanings are not given here; unset,
         * they read 0.
         */
        private int orderType;
        private int statusCode;
        private long createTime;
        /**
         * Kept as BigDecimal so the amount has no binary rounding; compare with compareTo, since
         * equals also weighs scale and finds 1.0 and 1.00 unequal.
         */
        private BigDecimal blackGoldDebris;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(int statusCode) {
            this.statusCode = statusCode;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public BigDecimal getBlackGoldDebris() {
            return blackGoldDebris;
        }

        public void setBlackGoldDebris(BigDecimal blackGoldDebris) {
            this.blackGoldDebris = blackGoldDebris;
        }
    }
}
