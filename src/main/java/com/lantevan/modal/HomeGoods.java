/*
 * Data holder for one goods in a special recommendation area, held in the list HomeSpecial.goods.
 */
package com.lantevan.modal;

/**
 * A goods of a special recommendation area. Prices are in cents.
 */
public class HomeGoods {

    /**
     * An int here, while GoodsItemsBean and OtherGoodsBean keep id as a String, so ids from these
     * types cannot be compared directly.
     */
    private int id;
    private String name;
    private String image;
    /**
     * Cents in an int, so 2590 stands for 25.90.
     */
    private int salesPrice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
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
}
