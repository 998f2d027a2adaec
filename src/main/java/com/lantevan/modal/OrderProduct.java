/*
 * Data holder for one goods line of an order; OrderDetail and OrderBean both keep their skus as
 * lists of this type.
 */
package com.lantevan.modal;

import java.util.List;

/**
 * A goods line of an order. salesPrice is in cents.
 */
public class OrderProduct {

    private String skuId;
    private String goodsName;
    private String image;
    /**
     * An int of cents: for example, salesPrice 1250 times quantity 3 gives 3750, but an int
     * product wraps around past 2147483647 unless one factor is widened to long first.
     */
    private int salesPrice;
    private int quantity;
    /**
     * Text values, null until set; the setter keeps the caller's list.
     */
    private List<String> salesProperties;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(int salesPrice) {
        this.salesPrice = salesPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public List<String> getSalesProperties() {
        return salesProperties;
    }

    public void setSalesProperties(List<String> salesProperties) {
        this.salesProperties = salesProperties;
    }
}
