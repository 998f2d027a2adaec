/*
 * Data holder for one special sale session, keeping its goods as a list of the nested
 * GoodsItemsBean. That nested class has the same simple name as the top-level
 * com.lantevan.modal.GoodsItemsBean but is a different type: it has marketPrice and lacks
 * salesCount, blackgoldAmt, inventory and btnText. Inside this file, the unqualified name refers
 * to the nested class.
 */
package com.lantevan.modal;

import java.util.List;

/**
 * The goods of one special sale session.
 */
public class HomeSpecialSaleItemBean {

    /**
     * The element type is the nested class, so a list of the top-level GoodsItemsBean cannot be
     * passed to setGoodsItems.
     */
    private List<GoodsItemsBean> goodsItems;

    public List<GoodsItemsBean> getGoodsItems() {
        return goodsItems;
    }

    public void setGoodsItems(List<GoodsItemsBean> goodsItems) {
        this.goodsItems = goodsItems;
    }

    /**
     * Prices are in cents.
     */
    public static class GoodsItemsBean {

        private String id;
        private String name;
        private String image;
        private String depict;
        private int salesPrice;
        /**
         * Also in cents: with salesPrice 1990 and marketPrice 2990, marketPrice minus salesPrice
         * is 1000 cents, or 10.00, and no code here ties the two values together.
         */
        private int marketPrice;
        private boolean isAvailable;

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

        public boolean isIsAvailable() {
            return isAvailable;
        }

        public void setIsAvailable(boolean isAvailable) {
            this.isAvailable = isAvailable;
        }
    }
}
