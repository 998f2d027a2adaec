/*
 * Plain data holder for one recommended item: a name, an image reference, a sales count and two
 * prices, each read and written through a getter and setter pair with no checks.
 */
package com.lantevan.modal;

/**
 * A recommended new goods. Prices are in cents.
 */
public class newRecommandBean {

    private String name;
    private String image;
    /**
     * No range check, so a setter may store a negative count.
     */
    private int salesCount;
    /**
     * As an int in cents, the largest price this can hold is 2147483647 cents.
     */
    private int salesPrice;
    private int marketPrice;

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

    public int getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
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
}
