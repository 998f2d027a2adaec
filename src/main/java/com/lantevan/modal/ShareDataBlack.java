/*
 * Carries four int amounts through plain getters and setters with no logic. Every field starts at
 * 0, so an amount that was never set cannot be told from a real zero.
 */
package com.lantevan.modal;

public class ShareDataBlack {

    private int blackGoldAmt;

    private int fullYearEarning;

    /**
     * Held as an int, so a fractional amount cannot be stored here.
     */
    private int perGramAmt;

    private int totalBonusAmt;

    public int getBlackGoldAmt() {
        return blackGoldAmt;
    }

    public void setBlackGoldAmt(int blackGoldAmt) {
        this.blackGoldAmt = blackGoldAmt;
    }

    public int getFullYearEarning() {
        return fullYearEarning;
    }

    public void setFullYearEarning(int fullYearEarning) {
        this.fullYearEarning = fullYearEarning;
    }

    public int getPerGramAmt() {
        return perGramAmt;
    }

    public void setPerGramAmt(int perGramAmt) {
        this.perGramAmt = perGramAmt;
    }

    public int getTotalBonusAmt() {
        return totalBonusAmt;
    }

    public void setTotalBonusAmt(int totalBonusAmt) {
        this.totalBonusAmt = totalBonusAmt;
    }
}
