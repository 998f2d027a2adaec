/*
 * Carries one recommended goods as plain getter and setter pairs with no checks or conversion;
 * prices stay int cents, so a caller divides by 100 to show them, e.g. salesPrice 1990 is 19.90.
 */
package com.lantevan.modal;

/**
 * A recommended goods. Prices are in cents; type 1 returns value as stamps,
 * else value is coins in cents.
 */
public class RecordsBean {

    private int id;
    private String name;
    private String image;
    private String depict;
    private int salesCount;
    /**
     * Cents as an int, like marketPrice; e.g. 1990 and a marketPrice of 2990 mean 19.90 against
     * 29.90.
     */
    private int salesPrice;
    private int marketPrice;
    /**
     * Defaults to 0 on a new instance, which is not 1, so value is then read as coins in cents.
     */
    private int type;
    /**
     * Kept as a String even when it holds coins in cents, so a reader parses it first; e.g. "500"
     * is 5.00 coins.
     */
    private String value;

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

    public String getDepict() {
        return depict;
    }

    public void setDepict(String depict) {
        this.depict = depict;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
