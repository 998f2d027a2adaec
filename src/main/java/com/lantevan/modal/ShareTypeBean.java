package com.lantevan.modal;

/**
 * Poster type used when a goods is shared.
 */
public class ShareTypeBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
