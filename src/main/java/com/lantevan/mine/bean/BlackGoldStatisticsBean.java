/*
 * Serializable summary of a black gold account. It holds several amounts as strings (minDebris,
 * debris, blackgold, pending balance, total and balance) and a list of ItemListBean entries. Each
 * entry carries an icon URL, a title, an amount, a creation time as a long and an int type code.
 * getTypeDes turns that code into a Chinese label; apart from it, every member only stores and
 * returns a value.
 */
package com.lantevan.mine.bean;

import java.io.Serializable;
import java.util.List;

public class BlackGoldStatisticsBean implements Serializable {

    private String minDebris;
    private String debris;
    private String blackgold;
    private String pendingBalance;
    private String totalAmt;
    private String balance; //余额

    public String getMinDebris() {
        return minDebris;
    }

    public void setMinDebris(String minDebris) {
        this.minDebris = minDebris;
    }

    public String getDebris() {
        return debris;
    }

    public void setDebris(String debris) {
        this.debris = debris;
    }

    public String getBlackgold() {
        return blackgold;
    }

    public void setBlackgold(String blackgold) {
        this.blackgold = blackgold;
    }

    public String getPendingBalance() {
        return pendingBalance;
    }

    public void setPendingBalance(String pendingBalance) {
        this.pendingBalance = pendingBalance;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * This list belongs to the same object as the amounts above. It is null until something sets
     * it.
     */
    private List<ItemListBean> itemList;

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    public static class ItemListBean implements Serializable{

        private String iconUrl;
        private String title;
        /**
         * This is the code that getTypeDes maps to a label; 0 maps to the "all" label.
         */
        private int type;
        private String amt;
        private long createTime;
        private String typeDes;

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * The label is computed from type on every call. Codes 0 to 6 map to fixed labels; for
         * example, type 4 returns 消费退款. Any other code, such as 7 or -1, returns an empty string.
         */
        public String getTypeDes() {
            if (type==0) return "全部";
            if (type==1) return "淘宝消费奖励";
            if (type==2) return "邀请新人奖励";
            if (type==3) return "消费奖励";
            if (type==4) return "消费退款";
            if (type==5) return "合成黑金";
            if (type==6) return "其他奖励";
            return "";
        }

        public void setTypeDes(String typeDes) {
            this.typeDes = typeDes;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getAmt() {
            return amt;
        }

        public void setAmt(String amt) {
            this.amt = amt;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
