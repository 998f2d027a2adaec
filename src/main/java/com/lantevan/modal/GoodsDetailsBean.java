/*
 * Holds a goods page's whole payload: text and image lists, flags, a default SKU, the full SKU
 * list, the sales properties that name SKU options, descriptive properties, coupons, an offer
 * window, a list of OtherGoodsBean and areas it is not delivered to. A SKU's ValuesBean carries
 * propertyId and propertyItemId, which correspond to SalesPropertiesBean.id and ItemsBean.id, and
 * its two name fields are filled from that lookup. Every class here only stores and returns
 * values; no lookup is done in this file.
 */
package com.lantevan.modal;

import java.util.List;

/**
 * A shop goods with its SKUs. Prices are in cents; times are in seconds.
 */
public class GoodsDetailsBean {

    private String id;
    private String name;
    private String depict;
    /**
     * images and detailImages are separate lists of text; each getter returns the stored list
     * itself, which is null until set.
     */
    private List<String> images;
    private List<String> detailImages;
    /**
     * An int sales count, 0 when unset.
     */
    private int saleCount;
    /**
     * Both flags are primitive, so either reads false when never set, the same as an explicit
     * false.
     */
    private boolean isFreeForJunior;
    private boolean isOnShelves;
    /**
     * defaultSKU is a separate object from the entries of skus; nothing here checks that its id
     * matches one of them.
     */
    private DefaultSKUBean defaultSKU;
    private List<SkusBean> skus;
    private List<SalesPropertiesBean> salesProperties;
    private List<GoodsPropertiesBean> goodsProperties;
    /**
     * Coupons are plain text entries, not objects.
     */
    private List<String> couponList;
    /**
     * Null when no offer has been set.
     */
    private LatestSpecialOfferBean latestSpecialOffer;
    /**
     * Null until set; returned as the stored list itself.
     */
    private List<OtherGoodsBean> otherGoods;
    private List<NotDeliverAreaIdsArrayBean> notDeliverAreaIdsArray;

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

    public String getDepict() {
        return depict;
    }

    public void setDepict(String depict) {
        this.depict = depict;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getDetailImages() {
        return detailImages;
    }

    public void setDetailImages(List<String> detailImages) {
        this.detailImages = detailImages;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(int saleCount) {
        this.saleCount = saleCount;
    }

    public boolean isIsFreeForJunior() {
        return isFreeForJunior;
    }

    public void setIsFreeForJunior(boolean isFreeForJunior) {
        this.isFreeForJunior = isFreeForJunior;
    }

    public boolean isIsOnShelves() {
        return isOnShelves;
    }

    public void setIsOnShelves(boolean isOnShelves) {
        this.isOnShelves = isOnShelves;
    }

    public DefaultSKUBean getDefaultSKU() {
        return defaultSKU;
    }

    public void setDefaultSKU(DefaultSKUBean defaultSKU) {
        this.defaultSKU = defaultSKU;
    }

    public List<SkusBean> getSkus() {
        return skus;
    }

    public void setSkus(List<SkusBean> skus) {
        this.skus = skus;
    }

    public List<SalesPropertiesBean> getSalesProperties() {
        return salesProperties;
    }

    public void setSalesProperties(List<SalesPropertiesBean> salesProperties) {
        this.salesProperties = salesProperties;
    }

    public List<GoodsPropertiesBean> getGoodsProperties() {
        return goodsProperties;
    }

    public void setGoodsProperties(List<GoodsPropertiesBean> goodsProperties) {
        this.goodsProperties = goodsProperties;
    }

    public List<String> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<String> couponList) {
        this.couponList = couponList;
    }

    public LatestSpecialOfferBean getLatestSpecialOffer() {
        return latestSpecialOffer;
    }

    public void setLatestSpecialOffer(LatestSpecialOfferBean latestSpecialOffer) {
        this.latestSpecialOffer = latestSpecialOffer;
    }

    public List<OtherGoodsBean> getOtherGoods() {
        return otherGoods;
    }

    public void setOtherGoods(List<OtherGoodsBean> otherGoods) {
        this.otherGoods = otherGoods;
    }

    public List<NotDeliverAreaIdsArrayBean> getNotDeliverAreaIdsArray() {
        return notDeliverAreaIdsArray;
    }

    public void setNotDeliverAreaIdsArray(List<NotDeliverAreaIdsArrayBean> notDeliverAreaIdsArray) {
        this.notDeliverAreaIdsArray = notDeliverAreaIdsArray;
    }

    /**
     * shareType 0 shares for coins, else for stamps.
     */
    public static class DefaultSKUBean {

        private String id;
        private String productId;
        /**
         * salesPrice and marketPrice are int cents: a salesPrice of 12900 is 129.00.
         */
        private int salesPrice;
        private int marketPrice;
        /**
         * blackgoldAmt, deduction and stampInfo are whole int values with no unit given here, each
         * 0 when unset.
         */
        private int blackgoldAmt;
        private int deduction;
        private int stampInfo;
        /**
         * An unset shareType reads 0 and so falls into the coin case; shareValue likewise reads 0.
         */
        private int shareType;
        private int shareValue;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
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

        public int getBlackgoldAmt() {
            return blackgoldAmt;
        }

        public void setBlackgoldAmt(int blackgoldAmt) {
            this.blackgoldAmt = blackgoldAmt;
        }

        public int getDeduction() {
            return deduction;
        }

        public void setDeduction(int deduction) {
            this.deduction = deduction;
        }

        public int getStampInfo() {
            return stampInfo;
        }

        public void setStampInfo(int stampInfo) {
            this.stampInfo = stampInfo;
        }

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public int getShareValue() {
            return shareValue;
        }

        public void setShareValue(int shareValue) {
            this.shareValue = shareValue;
        }
    }

    /**
     * One SKU entry with three int prices and the list of property values that identify its
     * options.
     */
    public static class SkusBean {

        private String id;
        private int salesPrice;
        private int marketPrice;
        /**
         * hotPrice sits beside salesPrice and marketPrice as another int in cents; no ordering
         * among the three is enforced.
         */
        private int hotPrice;
        /**
         * The stored list is returned as is, so setting propertyName or propertyItemName on an
         * entry changes this SKU's data in place.
         */
        private List<ValuesBean> values;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public int getHotPrice() {
            return hotPrice;
        }

        public void setHotPrice(int hotPrice) {
            this.hotPrice = hotPrice;
        }

        public List<ValuesBean> getValues() {
            return values;
        }

        public void setValues(List<ValuesBean> values) {
            this.values = values;
        }

        /**
         * propertyName and propertyItemName are looked up by the app from salesProperties.
         */
        public static class ValuesBean {

            /**
             * The ids are what links this entry to salesProperties; the two name fields read null
             * until the lookup stores them.
             */
            private String propertyId;
            private String propertyItemId;
            private String propertyName;
            private String propertyItemName;

            public String getPropertyId() {
                return propertyId;
            }

            public void setPropertyId(String propertyId) {
                this.propertyId = propertyId;
            }

            public String getPropertyItemId() {
                return propertyItemId;
            }

            public void setPropertyItemId(String propertyItemId) {
                this.propertyItemId = propertyItemId;
            }

            public String getPropertyName() {
                return propertyName;
            }

            public void setPropertyName(String propertyName) {
                this.propertyName = propertyName;
            }

            public String getPropertyItemName() {
                return propertyItemName;
            }

            public void setPropertyItemName(String propertyItemName) {
                this.propertyItemName = propertyItemName;
            }
        }
    }

    /**
     * A sales property with an id, a display value and its list of ItemsBean choices; the id pairs
     * with ValuesBean.propertyId in the name lookup.
     */
    public static class SalesPropertiesBean {

        private String id;
        private String value;
        private List<ItemsBean> items;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One choice of a sales property; its id pairs with ValuesBean.propertyItemId and its
         * value supplies propertyItemName.
         */
        public static class ItemsBean {

            private String id;
            private String value;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }

    /**
     * A plain title and value text pair; unlike sales properties it has no id, so nothing in the
     * SKU classes refers to it.
     */
    public static class GoodsPropertiesBean {

        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * An offer price in int cents with start and end times in int seconds; an endTime 86400 above
     * startTime spans one day, and nothing here keeps startTime at or below endTime.
     */
    public static class LatestSpecialOfferBean {

        private int price;
        /**
         * Seconds as int: widen to long before scaling, since 1700000000 * 1000 overflows int
         * while 1700000000 * 1000L gives the milliseconds that many Java time APIs take.
         */
        private int startTime;
        private int endTime;

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }
    }

    /**
     * An area kept only by its name text; no id field is stored.
     */
    public static class NotDeliverAreaIdsArrayBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
