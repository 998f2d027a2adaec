/*
 * Models an order confirmation: a total price, a nested InterestsBean of four int counts, and SKUs
 * grouped by seller. Inside this class the simple name InterestsBean means the nested static
 * class, not com.lantevan.modal.InterestsBean, so the interests field has only coin, stamp,
 * blockGold and vipCard. In the sample, two SKUs at salesPrice 120000 and amount 1 match
 * totalPrice 240000, but the class stores the total as given rather than summing it.
 */
package com.lantevan.modal;

import java.util.List;

public class OrderConfirm {

    /**
     * groupedSKUs : [{"skus":[{"amount":1,"skuId":1525241046599,"limit":1,"goodsId":"975acc8381750029","salesPrice":120000},{"amount":1,"skuId":1525241046452,"limit":1,"goodsId":"975acc8381750029","salesPrice":120000}],"sellerId":52746}]
     * totalPrice : 240000
     * interests : {"coin":10,"stamp":0,"blockGold":0,"vipCard":0}
     */

    private int totalPrice;
    private InterestsBean interests;
    private List<GroupedSKUsBean> groupedSKUs;

    public InterestsBean getInterests() {
        return interests;
    }

    public void setInterests(InterestsBean interests) {
        this.interests = interests;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<GroupedSKUsBean> getGroupedSKUs() {
        return groupedSKUs;
    }

    public void setGroupedSKUs(List<GroupedSKUsBean> groupedSKUs) {
        this.groupedSKUs = groupedSKUs;
    }

    /**
     * A different class from the package-level InterestsBean of the same simple name, holding only
     * four int counts that default to 0.
     */
    public static class InterestsBean {
        /**
         * coin : 10
         * stamp : 0
         * blockGold : 0
         * vipCard : 0
         */

        private int coin;
        private int stamp;
        private int blockGold;
        private int vipCard;

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public int getStamp() {
            return stamp;
        }

        public void setStamp(int stamp) {
            this.stamp = stamp;
        }

        public int getBlockGold() {
            return blockGold;
        }

        public void setBlockGold(int blockGold) {
            this.blockGold = blockGold;
        }

        public int getVipCard() {
            return vipCard;
        }

        public void setVipCard(int vipCard) {
            this.vipCard = vipCard;
        }
    }

    /**
     * One seller's group of SKUs. sellerId is declared as a String although the sample shows a
     * bare number, so compare it as text.
     */
    public static class GroupedSKUsBean {
        /**
         * skus : [{"amount":1,"skuId":1525241046599,"limit":1,"goodsId":"975acc8381750029","salesPrice":120000},{"amount":1,"skuId":1525241046452,"limit":1,"goodsId":"975acc8381750029","salesPrice":120000}]
         * sellerId : 52746
         */

        private String sellerId;
        private List<SkusBean> skus;

        public String getSellerId() {
            return sellerId;
        }

        public void setSellerId(String sellerId) {
            this.sellerId = sellerId;
        }

        public List<SkusBean> getSkus() {
            return skus;
        }

        public void setSkus(List<SkusBean> skus) {
            this.skus = skus;
        }

        /**
         * One line of the order, holding amount, limit, goodsId, skuId and salesPrice. In the
         * sample, amount 1 times salesPrice 120000 gives 120000 per line.
         */
        public static class SkusBean {
            /**
             * amount : 1
             * skuId : 1525241046599
             * limit : 1
             * goodsId : 975acc8381750029
             * salesPrice : 120000
             */

            private int amount;
            /**
             * Declared as a String; the sample value 1525241046599 is beyond int's 2147483647, so
             * an int field could not hold it.
             */
            private String skuId;
            private int limit;
            private String goodsId;
            private int salesPrice;

            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public int getLimit() {
                return limit;
            }

            public void setLimit(int limit) {
                this.limit = limit;
            }

            public int getSalesPrice() {
                return salesPrice;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public void setSalesPrice(int salesPrice) {
                this.salesPrice = salesPrice;
            }
        }
    }
}
