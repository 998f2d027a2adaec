package com.lantevan.modal;

/**
 * A coin or black gold drop shown in the water view. type 4 and 5 are pending black gold
 * rewards; viewPos is its place among the drops.
 */
public class GoldCoinBean {

    private String id;
    private String amt;
    private int type;
    private String time;
    private int viewPos;

    public GoldCoinBean() {
    }

    public GoldCoinBean(String id, String amt, int type, String time, int viewPos) {
        this.id = id;
        this.amt = amt;
        this.type = type;
        this.time = time;
        this.viewPos = viewPos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getViewPos() {
        return viewPos;
    }

    public void setViewPos(int viewPos) {
        this.viewPos = viewPos;
    }
}
