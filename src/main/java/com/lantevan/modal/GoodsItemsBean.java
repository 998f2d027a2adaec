/*
 * Plain data holder for one goods of a special sale session: private fields, each with a getter
 * and setter pair and no logic or checks, so any value is stored as given, including null or a
 * negative int.
 */
package com.lantevan.modal;

/**
 * A goods of a special sale session. Prices are in cents; btnText is set by the app
 * from the session's time text.
 */
public class GoodsItemsBean {

    private String id;
    private String name;
    private String image;
    private String depict;
    private int salesCount;
    /**
     * An int count of cents, so 1999 stands for 19.99; an int holds at most 2147483647 cents.
     */
    private int salesPrice;
    private int blackgoldAmt;
    private int inventory;
    /**
     * The accessors are named isIsAvailable and setIsAvailable, so a JavaBeans property reader
     * sees the property as isAvailable; renaming either changes that property name.
     */
    private boolean isAvailable;
    /**
     * Stays null until setBtnText is called, so a reader that runs earlier must handle null.
     */
    private String btnText;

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

    public int getBlackgoldAmt() {
        return blackgoldAmt;
    }

    public void setBlackgoldAmt(int blackgoldAmt) {
        this.blackgoldAmt = blackgoldAmt;
    }

    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public boolean isIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }
}
