/*
 * Stand-in for the JD Kepler SDK (com.kepler.jd), which no registry here serves:
 * a running request to open a JD page, which the caller may cancel.
 */
package com.kepler.jd.sdk.bean;

public class KelperTask {

    private volatile boolean cancel;

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public boolean isCancel() {
        return cancel;
    }
}
