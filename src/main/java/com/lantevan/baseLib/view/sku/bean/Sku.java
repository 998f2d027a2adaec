package com.lantevan.baseLib.view.sku.bean;

/**
 * A chosen SKU, with how many are in stock.
 */
public class Sku {
    private int stockQuantity;

    public int getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(int stockQuantity) {
        this.stockQuantity = stockQuantity;
    }
}
