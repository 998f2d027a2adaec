/*
 * Stores one goods' id, name, image, description, sales count and price as plain fields with
 * pass-through accessors.
 */
package com.lantevan.modal;

/**
 * A goods of the new-user area. Prices are in cents.
 */
public class GoodsBean {

    /**
     * The id is an int here while GoodsDetailsBean keeps its id as String, so passing it between
     * them needs a conversion such as String.valueOf.
     */
    private int id;
    private String name;
    private String image;
    private String depict;
    private int salesCount;
    /**
     * Cents as int: 2500 is 25.00.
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
}
