/*
 * Flat holder of account balances and estimates, read and written only through JavaBean accessors.
 * Property names therefore follow the accessor names, and longbitUrlSwitch is read through
 * isLongbitUrlSwitch. The fields come in three kinds: whole-number int counters, one double, and
 * Strings for values the sample shows as decimal text or empty. Unset ints read 0, the double
 * reads 0.0, the boolean reads false and the Strings read null.
 */
package com.lantevan.modal;

/**
 * 我的资产
 */

public class InterestsBean {
    /**
     * coinBalance : 0
     * withdrawableCoin : 0
     * blackGoldBalance : 0
     * latestIncrementalBlackGold : 0
     * latestIncrementalStamp : 0
     * latestIncrementalCoin : 0
     * stampBalance : 0.0
     * monthEstimateCoin : 0.00
     * todayEstimateCoin : 0.00
     * newTotalIncomeCoin :
     * blackGoldDebris :
     * newBlackGoldBalance :
     * newCoinBalance :
     * uctCnyAmt :
     * longbitUrl :
     * longbitUrlSwitch : true
     */

    private int coinBalance;
    private int withdrawableCoin;
    private int blackGoldBalance;
    private int latestIncrementalBlackGold;
    private int latestIncrementalStamp;
    private int latestIncrementalCoin;
    private double stampBalance;
    /**
     * Kept as text so a value such as 0.00 keeps its two decimals; parse it before comparing or
     * adding.
     */
    private String monthEstimateCoin;
    private String todayEstimateCoin;
    /**
     * Several balances appear twice, once as an int such as coinBalance and once as a String such
     * as newCoinBalance. Nothing here keeps each pair in step, so each one is set and read on its
     * own.
     */
    private String newTotalIncomeCoin;
    private String blackGoldDebris;
    private String newBlackGoldBalance;
    private String newCoinBalance;
    private String uctCnyAmt;
    /**
     * longbitUrlSwitch is a separate flag; this class does not tie it to longbitUrl, so any rule
     * combining them lives in the caller.
     */
    private String longbitUrl;
    private boolean longbitUrlSwitch;

    public boolean isLongbitUrlSwitch() {
        return longbitUrlSwitch;
    }

    public void setLongbitUrlSwitch(boolean longbitUrlSwitch) {
        this.longbitUrlSwitch = longbitUrlSwitch;
    }

    public String getLongbitUrl() {
        return longbitUrl;
    }

    public void setLongbitUrl(String longbitUrl) {
        this.longbitUrl = longbitUrl;
    }

    public String getUctCnyAmt() {
        return uctCnyAmt;
    }

    public void setUctCnyAmt(String uctCnyAmt) {
        this.uctCnyAmt = uctCnyAmt;
    }

    public String getNewCoinBalance() {
        return newCoinBalance;
    }

    public void setNewCoinBalance(String newCoinBalance) {
        this.newCoinBalance = newCoinBalance;
    }

    public String getNewBlackGoldBalance() {
        return newBlackGoldBalance;
    }

    public void setNewBlackGoldBalance(String newBlackGoldBalance) {
        this.newBlackGoldBalance = newBlackGoldBalance;
    }

    public String getBlackGoldDebris() {
        return blackGoldDebris;
    }

    public void setBlackGoldDebris(String blackGoldDebris) {
        this.blackGoldDebris = blackGoldDebris;
    }

    public String getNewTotalIncomeCoin() {
        return newTotalIncomeCoin;
    }

    public void setNewTotalIncomeCoin(String newTotalIncomeCoin) {
        this.newTotalIncomeCoin = newTotalIncomeCoin;
    }

    public String getTodayEstimateCoin() {
        return todayEstimateCoin;
    }

    public void setTodayEstimateCoin(String todayEstimateCoin) {
        this.todayEstimateCoin = todayEstimateCoin;
    }

    public String getMonthEstimateCoin() {
        return monthEstimateCoin;
    }

    public void setMonthEstimateCoin(String monthEstimateCoin) {
        this.monthEstimateCoin = monthEstimateCoin;
    }

    public double getStampBalance() {
        return stampBalance;
    }

    public void setStampBalance(double stampBalance) {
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
