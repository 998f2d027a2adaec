/*
 * Data holder for another goods of the same shop: id, name, image, price in cents, sales count and
 * a share reward value, with no logic.
 */
package com.lantevan.modal;

/**
 * Another goods of the same shop. Prices are in cents; value is the share reward.
 */
public class OtherGoodsBean {

    /**
     * A String id, like GoodsItemsBean's, unlike the int id of HomeGoods.
     */
    private String id;
    private String name;
    private String image;
    private int salesPrice;
    private int salesCount;
    /**
     * A String rather than cents like salesPrice, so it is shown as given and must be parsed
     * before any arithmetic.
     */
    private String value;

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

    public int getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(int salesPrice) {
        this.salesPrice = salesPrice;
    }

    public int getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
