/*
 * Carries five int counters through plain getters and setters with no logic. Its last three fields
 * share names with PersonalCenter.SubordinatesBean, but the two types are unrelated, so converting
 * between them means copying those three values by hand. The two increasedFans counts have no
 * counterpart there.
 */
package com.lantevan.modal;

public class SubordinatesBean {

    /**
     * Like every field here, this reads 0 until it is set.
     */
    private int increasedFansCount;

    private int increasedFansOrderCount;

    private int suboridateCount;

    private int latestIncrement;

    private int latestOrderCount;

    public int getIncreasedFansCount() {
        return increasedFansCount;
    }

    public void setIncreasedFansCount(int increasedFansCount) {
        this.increasedFansCount = increasedFansCount;
    }

    public int getIncreasedFansOrderCount() {
        return increasedFansOrderCount;
    }

    public void setIncreasedFansOrderCount(int increasedFansOrderCount) {
        this.increasedFansOrderCount = increasedFansOrderCount;
    }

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
