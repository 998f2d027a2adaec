/*
 * Holds three WeChat pay order fields as Strings with getter and setter pairs; each is null until
 * set, and nothing here signs or checks them.
 */
package com.lantevan.modal;

/**
 * WeChat pay order fields handed over by the Weex cashier.
 */
public class WechatRespModel {

    private String mch_id;
    private String prepay_id;
    /**
     * Stored as given; no new value is generated here.
     */
    private String nonce_str;

    public String getMch_id() {
        return mch_id;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }
}
