/*
 * Holds one item as a plain serializable data object, with a getter and setter per field and no
 * logic of its own. CircleFragment fills lists of it from the list response through
 * FastJsonUtil.toList and hands them to MaterialAdapter. Its share path reads the tapped item's
 * title, copyContent and itemPic to build clipboard text and save pictures. Because the class
 * implements Serializable, every field it holds must stay serializable for instances to pass
 * through that mechanism.
 */
package com.lantevan.material.bean;

import java.io.Serializable;
import java.util.List;

public class MaterialBean implements Serializable {

    private String image;
    private String name;
    private String itemId;
    private String title;
    private String comment;
    /**
     * The int and double fields default to 0, and showTime to 0L, when they are never set, such as
     * when a response leaves them out. A zero here therefore cannot be told apart from a missing
     * value.
     */
    private int itemEndPrice;
    private int couponMoney;
    private String dummyClickStatistics;
    private int itemPrice;
    private int tkrates;
    private String copyContent;
    private String solaImage;
    private String shopTitle;
    private String volume;

    private double commission;
    /**
     * The picture list is stored and returned as the same reference with no copy. A list changed
     * by a caller after setItemPic, or through getItemPic, therefore changes this bean too. The
     * share path passes this list to both FileUtils.saveProductPic and WeiChatDialog.
     */
    private List<String> itemPic;
    private long showTime;

    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getItemEndPrice() {
        return itemEndPrice;
    }

    public void setItemEndPrice(int itemEndPrice) {
        this.itemEndPrice = itemEndPrice;
    }

    public int getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(int couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getDummyClickStatistics() {
        return dummyClickStatistics;
    }

    public void setDummyClickStatistics(String dummyClickStatistics) {
        this.dummyClickStatistics = dummyClickStatistics;
    }

    public int getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(int itemPrice) {
        this.itemPrice = itemPrice;
    }

    public int getTkrates() {
        return tkrates;
    }

    public void setTkrates(int tkrates) {
        this.tkrates = tkrates;
    }

    public String getCopyContent() {
        return copyContent;
    }

    public void setCopyContent(String copyContent) {
        this.copyContent = copyContent;
    }

    public String getSolaImage() {
        return solaImage;
    }

    public void setSolaImage(String solaImage) {
        this.solaImage = solaImage;
    }

    public String getShopTitle() {
        return shopTitle;
    }

    public void setShopTitle(String shopTitle) {
        this.shopTitle = shopTitle;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public List<String> getItemPic() {
        return itemPic;
    }

    public void setItemPic(List<String> itemPic) {
        this.itemPic = itemPic;
    }
}
