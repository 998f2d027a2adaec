/*
 * Holds one list entry of an affiliate goods as plain getter and setter pairs with no checks.
 * Prices, amounts, volume and discountRate all stay Strings, so a caller parses them before any
 * arithmetic or sorting. listId and searchId stay null on entries that never had them set.
 */
package com.lantevan.modal;

/**
 * An affiliate (Taobao, JD, PDD) goods in a list. tkUserType 1 is Tmall; listId and searchId
 * come with PDD search results.
 */
public class TkHomeGoodsItem {

    private String id;
    private String name;
    private String image;
    /**
     * price and goodsPrice are separate Strings; neither is computed from the other or from
     * couponAmt.
     */
    private String price;
    private String goodsPrice;
    private String couponAmt;
    /**
     * A String, so sorting sales as text puts "9" after "10"; parse it first.
     */
    private String volume;
    private String blackGoldAmt;
    /**
     * Text as given; no percent or ratio is worked out here.
     */
    private String discountRate;
    /**
     * An int, 0 on a new instance, which is not the Tmall value 1.
     */
    private int tkUserType;
    /**
     * Null on a new instance; the class copies nothing between listId and searchId.
     */
    private String listId;
    private String searchId;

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

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getCouponAmt() {
        return couponAmt;
    }

    public void setCouponAmt(String couponAmt) {
        this.couponAmt = couponAmt;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getBlackGoldAmt() {
        return blackGoldAmt;
    }

    public void setBlackGoldAmt(String blackGoldAmt) {
        this.blackGoldAmt = blackGoldAmt;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public int getTkUserType() {
        return tkUserType;
    }

    public void setTkUserType(int tkUserType) {
        this.tkUserType = tkUserType;
    }

    public String getListId() {
        return listId;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }
}
