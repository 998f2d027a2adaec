/*
 * Carries one record's id, its int amounts and counts, and two double bonus amounts through plain
 * getters and setters, with no derived values or checks.
 */
package com.lantevan.modal;

public class TodayBonus {

    /**
     * The only object field here. It starts null, while every numeric field starts at 0.
     */
    private String id;

    /**
     * Held as an int, so unlike the two double amounts it cannot carry a fractional value.
     */
    private int perGramAmt;

    private int weight;

    private int everydayBonusUserCnt;

    /**
     * Held as a double, so it can carry fractions but rounds in binary. For example, 0.1 + 0.2
     * gives 0.30000000000000004, so exact equality checks on sums can fail.
     */
    private double everydayActualBonusAmt;

    private int activeBonusUserCnt;

    private double activeActualBonusAmt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPerGramAmt() {
        return perGramAmt;
    }

    public void setPerGramAmt(int perGramAmt) {
        this.perGramAmt = perGramAmt;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getEverydayBonusUserCnt() {
        return everydayBonusUserCnt;
    }

    public void setEverydayBonusUserCnt(int everydayBonusUserCnt) {
        this.everydayBonusUserCnt = everydayBonusUserCnt;
    }

    public double getEverydayActualBonusAmt() {
        return everydayActualBonusAmt;
    }

    public void setEverydayActualBonusAmt(double everydayActualBonusAmt) {
        this.everydayActualBonusAmt = everydayActualBonusAmt;
    }

    public int getActiveBonusUserCnt() {
        return activeBonusUserCnt;
    }

    public void setActiveBonusUserCnt(int activeBonusUserCnt) {
        this.activeBonusUserCnt = activeBonusUserCnt;
    }

    public double getActiveActualBonusAmt() {
        return activeActualBonusAmt;
    }

    public void setActiveActualBonusAmt(double activeActualBonusAmt) {
        this.activeActualBonusAmt = activeActualBonusAmt;
    }
}
