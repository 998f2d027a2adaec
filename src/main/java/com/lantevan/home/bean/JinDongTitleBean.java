/*
 * Holds one category tab as a display name and an integer tid; fields are set and returned
 * unchanged, with no checks.
 */
package com.lantevan.home.bean;

/**
 * JD goods category tab.
 */
public class JinDongTitleBean {

    private String name;
    private int tid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }
}
