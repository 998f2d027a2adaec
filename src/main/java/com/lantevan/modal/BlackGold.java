/*
 * Holds two amounts. blackGoldAmt is a String, so it keeps every digit as sent, such as the
 * trailing zeros in 0.00001000. bonusCoinAmt is a double, which holds only a binary approximation
 * and drops trailing zeros when printed.
 */
package com.lantevan.modal;

/**
 * 黑金
 */

public class BlackGold {
    /**
     * blackGoldAmt : 0.00001000
     * bonusCoinAmt : 0.004305450000
     */

    private String blackGoldAmt;
    private double bonusCoinAmt;

    public String getBlackGoldAmt() {
        return blackGoldAmt;
    }

    public void setBlackGoldAmt(String blackGoldAmt) {
        this.blackGoldAmt = blackGoldAmt;
    }

    public double getBonusCoinAmt() {
        return bonusCoinAmt;
    }

    public void setBonusCoinAmt(double bonusCoinAmt) {
        this.bonusCoinAmt = bonusCoinAmt;
    }
}
