/*
 * Holds one sale session with its goods list; timeText and visible have setters like the other
 * fields, and nothing in the class fills them from saleTime or startTime.
 */
package com.lantevan.modal;

import java.util.List;

/**
 * A special sale session. timeText and visible are set by the app.
 */
public class SpecialOffersBean {

    private String id;
    private String saleTime;
    /**
     * An int, while saleTime is a String; the class converts neither into the other.
     */
    private int startTime;
    private String timeText;
    /**
     * Boxed Boolean, so it is null until the app sets it, and unboxing that null into a boolean
     * throws NullPointerException.
     */
    private Boolean visible;
    private List<GoodsItemsBean> goodsItems;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSaleTime() {
        return saleTime;
    }

    public void setSaleTime(String saleTime) {
        this.saleTime = saleTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public String getTimeText() {
        return timeText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public List<GoodsItemsBean> getGoodsItems() {
        return goodsItems;
    }

    public void setGoodsItems(List<GoodsItemsBean> goodsItems) {
        this.goodsItems = goodsItems;
    }
}
