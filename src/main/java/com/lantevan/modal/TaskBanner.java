/*
 * Pairs a boolean flag with a subordinate count that is held as text.
 */
package com.lantevan.modal;

public class TaskBanner {

    private boolean needBindSuperior;

    /**
     * Held as a String, so it starts null and callers must parse it before using it as a number.
     */
    private String subordinateCount;

    public String getSubordinateCount() {
        return subordinateCount;
    }

    public void setSubordinateCount(String subordinateCount) {
        this.subordinateCount = subordinateCount;
    }

    public boolean isNeedBindSuperior() {
        return needBindSuperior;
    }

    public void setNeedBindSuperior(boolean needBindSuperior) {
        this.needBindSuperior = needBindSuperior;
    }
}
