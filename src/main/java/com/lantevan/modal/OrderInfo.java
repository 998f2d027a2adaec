/*
 * Data holder for the order passed to the Weex confirm page, with amounts, SKU ids, goods grouped
 * into ItemsBean entries, and an address. The groups nest two levels: each ItemsBean holds its
 * total, its count and its SkusBean lines. The address type extends fastjson's JSONObject, so it
 * holds any set of key and value pairs rather than fixed fields. Prices for the whole order and
 * for each group are longs, while the price and num of each SkusBean are Strings.
 */
package com.lantevan.modal;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * The order handed to the Weex confirm page. Prices are in cents.
 */
public class OrderInfo {

    private int stamp;
    private int coin;
    private int vipCard;
    private String skuIds;
    /**
     * A long of cents, so it can hold totals above an int's limit of 2147483647.
     */
    private long price;
    private List<ItemsBean> groupedSKUs;
    /**
     * The field and its type share the lower-case name address; as a JSONObject subclass, it is
     * read through Map-style calls such as getString with a key.
     */
    private address address;

    public int getStamp() {
        return stamp;
    }

    public void setStamp(int stamp) {
        this.stamp = stamp;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getVipCard() {
        return vipCard;
    }

    public void setVipCard(int vipCard) {
        this.vipCard = vipCard;
    }

    public String getSkuIds() {
        return skuIds;
    }

    public void setSkuIds(String skuIds) {
        this.skuIds = skuIds;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public List<ItemsBean> getGroupedSKUs() {
        return groupedSKUs;
    }

    public void setGroupedSKUs(List<ItemsBean> groupedSKUs) {
        this.groupedSKUs = groupedSKUs;
    }

    public address getAddress() {
        return address;
    }

    public void setAddress(address address) {
        this.address = address;
    }

    /**
     * One seller's goods with their count and total.
     */
    public static class ItemsBean {

        /**
         * Cents in a long, like OrderInfo.price; no code here works it out from the SkusBean
         * lines, so it holds whatever was set.
         */
        private long totalPrice;
        private int totalNum;
        private List<SkusBean> skus;

        public long getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(long totalPrice) {
            this.totalPrice = totalPrice;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public List<SkusBean> getSkus() {
            return skus;
        }

        public void setSkus(List<SkusBean> skus) {
            this.skus = skus;
        }

        /**
         * One goods line within a seller group; every field except isFreeForJunior is a String.
         */
        public static class SkusBean {

            private String skuId;
            private String goodsId;
            private String name;
            private String image;
            /**
             * Kept as a String, unlike the long totals, so any sum needs parsing first: "1990"
             * becomes 1990 cents.
             */
            private String price;
            /**
             * Also a String: a line with price "1990" and num "2" comes to 3980 cents once both
             * are parsed and multiplied.
             */
            private String num;
            private String showSku;
            /**
             * The accessors isIsFreeForJunior and setIsFreeForJunior give the bean property name
             * isFreeForJunior.
             */
            private boolean isFreeForJunior;

            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getShowSku() {
                return showSku;
            }

            public void setShowSku(String showSku) {
                this.showSku = showSku;
            }

            public boolean isIsFreeForJunior() {
                return isFreeForJunior;
            }

            public void setIsFreeForJunior(boolean isFreeForJunior) {
                this.isFreeForJunior = isFreeForJunior;
            }
        }
    }

    /**
     * The address picked on the Weex page, kept with all the keys that the page sent.
     */
    public static class address extends JSONObject {
    }
}
