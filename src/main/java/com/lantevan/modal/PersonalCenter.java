/*
 * Holds a two-part snapshot: an InterestsBean of seven int counters and a nested SubordinatesBean
 * of three int counters, each reached through plain getters and setters on the outer object. No
 * method computes or checks anything; values are only stored and returned. Both parts start null,
 * so a caller must set a part before reading its counters.
 */
package com.lantevan.modal;

public class PersonalCenter {

    private boolean bindSuperiorFlag;

    /**
     * Starts null. getInterests hands back this same reference, so changes made through the
     * returned object show up on this PersonalCenter.
     */
    private InterestsBean interests;

    /**
     * Typed as the nested three-field SubordinatesBean, not the five-field top-level class, so an
     * instance of the top-level class cannot be assigned here.
     */
    private SubordinatesBean subordinates;

    public InterestsBean getInterests() {
        return interests;
    }

    public void setInterests(InterestsBean interests) {
        this.interests = interests;
    }



    public SubordinatesBean getSubordinates() {
        return subordinates;
    }

    public void setSubordinates(SubordinatesBean subordinates) {
        this.subordinates = subordinates;
    }


    /**
     * All seven counters are primitive ints that start at 0, so a counter that was never set reads
     * the same as a real zero.
     */
    public static class InterestsBean {

        private int stampBalance;

        private int coinBalance;

        private int withdrawableCoin;

        private int blackGoldBalance;

        /**
         * Each latestIncremental field is stored apart from its matching balance. No setter
         * touches the other field, so keeping a pair consistent is up to the caller.
         */
        private int latestIncrementalBlackGold;

        private int latestIncrementalStamp;

        private  int latestIncrementalCoin;

        public int getStampBalance() {
            return stampBalance;
        }

        public void setStampBalance(int stampBalance) {
            this.stampBalance = stampBalance;
        }

        public int getCoinBalance() {
            return coinBalance;
        }

        public void setCoinBalance(int coinBalance) {
            this.coinBalance = coinBalance;
        }

        public int getWithdrawableCoin() {
            return withdrawableCoin;
        }

        public void setWithdrawableCoin(int withdrawableCoin) {
            this.withdrawableCoin = withdrawableCoin;
        }

        public int getBlackGoldBalance() {
            return blackGoldBalance;
        }

        public void setBlackGoldBalance(int blackGoldBalance) {
            this.blackGoldBalance = blackGoldBalance;
        }

        public int getLatestIncrementalBlackGold() {
            return latestIncrementalBlackGold;
        }

        public void setLatestIncrementalBlackGold(int latestIncrementalBlackGold) {
            this.latestIncrementalBlackGold = latestIncrementalBlackGold;
        }

        public int getLatestIncrementalStamp() {
            return latestIncrementalStamp;
        }

        public void setLatestIncrementalStamp(int latestIncrementalStamp) {
            this.latestIncrementalStamp = latestIncrementalStamp;
        }

        public int getLatestIncrementalCoin() {
            return latestIncrementalCoin;
        }

        public void setLatestIncrementalCoin(int latestIncrementalCoin) {
            this.latestIncrementalCoin = latestIncrementalCoin;
        }
    }

    /**
     * Inside PersonalCenter, this class shadows com.lantevan.modal.SubordinatesBean, so an
     * unqualified SubordinatesBean here always means this three-field type.
     */
    public static class SubordinatesBean {

        /**
         * The name and spelling match the top-level SubordinatesBean, so code that copies values
         * between the two types uses the same accessor names on both sides.
         */
        private int suboridateCount;

        private int latestIncrement;

        private int latestOrderCount;

        public int getSuboridateCount() {
            return suboridateCount;
        }

        public void setSuboridateCount(int suboridateCount) {
            this.suboridateCount = suboridateCount;
        }

        public int getLatestIncrement() {
            return latestIncrement;
        }

        public void setLatestIncrement(int latestIncrement) {
            this.latestIncrement = latestIncrement;
        }

        public int getLatestOrderCount() {
            return latestOrderCount;
        }

        public void setLatestOrderCount(int latestOrderCount) {
            this.latestOrderCount = latestOrderCount;
        }
    }
}
