/*
 * Holds one review as plain getter and setter pairs: ids as Strings, two grades, text and a
 * picture list, with no checks on ranges or lengths.
 */
package com.lantevan.modal;

import java.util.List;

/**
 * A review to be sent for one goods line of an order.
 */
public class UploadEvaluteBean {

    private String orderId;
    /**
     * A String here while ShopCarBean keeps skuId as a long, so copying one over needs
     * String.valueOf, e.g. 123L becomes "123".
     */
    private String skuId;
    private boolean anonymous;
    /**
     * goodsGrade is an int while logisticsGrade is a float, so only the latter keeps a half step
     * such as 4.5.
     */
    private int goodsGrade;
    private float logisticsGrade;
    private String evaluation;
    /**
     * Each entry is one picture string; null until set, and kept as the list passed in.
     */
    private List<String> pics;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public int getGoodsGrade() {
        return goodsGrade;
    }

    public void setGoodsGrade(int goodsGrade) {
        this.goodsGrade = goodsGrade;
    }

    public float getLogisticsGrade() {
        return logisticsGrade;
    }

    public void setLogisticsGrade(float logisticsGrade) {
        this.logisticsGrade = logisticsGrade;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }
}
