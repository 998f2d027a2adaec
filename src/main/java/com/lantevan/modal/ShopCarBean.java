/*
 * Holds one cart line as plain getter and setter pairs; no setter validates or recomputes
 * anything, so a line total is left to the caller, e.g. salesPrice 1990 times quantity 3 gives
 * 5970 cents, that is 59.70.
 */
package com.lantevan.modal;

import java.util.List;

/**
 * A cart line. Prices are in cents; status 1 is no longer valid and firstflag marks
 * the first valid line after the invalid ones.
 */
public class ShopCarBean {

    private String goodsId;
    /**
     * A long, while goodsId is a String, so the two ids are read and compared in different ways.
     */
    private long skuId;
    private String goodsName;
    private String image;
    private int salesPrice;
    private int marketPrice;
    private int quantity;
    /**
     * Each entry is one chosen property text of the SKU; the list is null until set and may be
     * empty.
     */
    private List<String> salesProperties;
    /**
     * Defaults to 0 on a new instance, so a line counts as valid until status 1 is set.
     */
    private int status;
    private boolean checked;
    /**
     * An int flag, not a boolean; it is 0 on a new instance and the class never sets it itself.
     */
    private int firstflag;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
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

    public int getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(int marketPrice) {
        this.marketPrice = marketPrice;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getFirstflag() {
        return firstflag;
    }

    public void setFirstflag(int firstflag) {
        this.firstflag = firstflag;
    }
}
