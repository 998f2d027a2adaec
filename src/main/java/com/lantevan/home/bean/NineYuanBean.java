/*
 * Holds one goods entry with name, image, two prices, volume and depict, all as strings that are
 * stored and returned unchanged. Because price and goodsPrice are text, showing a difference or a
 * discount means the caller must parse both first. Unset fields read back as null.
 */
package com.lantevan.home.bean;

/**
 * Goods of the newcomer (nine yuan) area.
 */
public class NineYuanBean {

    private String name;
    private String image;
    private String price;
    private String goodsPrice;
    private String volume;
    private String depict;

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

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getDepict() {
        return depict;
    }

    public void setDepict(String depict) {
        this.depict = depict;
    }
}
