/*
 * Plain data holder for a virtual good: SKU id and name, icon, price and stock count, each with a
 * getter and setter and no validation.
 */
package com.lantevan.home.bean;

/**
 * Virtual good of the black street (fulu).
 */
public class BlackJieBean {

    private String skuId;
    private String skuName;
    private String goodsIcon;
    /**
     * Held as text, so any arithmetic must parse it first.
     */
    private String price;
    /**
     * A primitive, so it reads 0 until set.
     */
    private int stockNum;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getGoodsIcon() {
        return goodsIcon;
    }

    public void setGoodsIcon(String goodsIcon) {
        this.goodsIcon = goodsIcon;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }
}
