package com.lantevan.modal;

/**
 * Payment result sent back to the Weex page.
 */
public class PayResultBean {

    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
